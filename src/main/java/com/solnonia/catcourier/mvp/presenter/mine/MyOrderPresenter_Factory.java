/*
 * Produces MyOrderPresenter instances: get pulls an ApiService from the provider, constructs a new
 * presenter with it, then runs the members injector over it and returns the result.
 */
package com.solnonia.catcourier.mvp.presenter.mine;

import com.solnonia.catcourier.retrofit.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyOrderPresenter_Factory implements Factory<MyOrderPresenter> {
  private final MembersInjector<MyOrderPresenter> myOrderPresenterMembersInjector;
  private final Provider<ApiService> apiServiceProvider;

  public MyOrderPresenter_Factory(
      MembersInjector<MyOrderPresenter> myOrderPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    // Runs only with assertions enabled; without them, nulls are stored and surface later.
    assert myOrderPresenterMembersInjector != null;
    this.myOrderPresenterMembersInjector = myOrderPresenterMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MyOrderPresenter get() {
    // The presenter is fully constructed before member injection, and each call returns a new one.
    return MembersInjectors.injectMembers(
        myOrderPresenterMembersInjector, new MyOrderPresenter(apiServiceProvider.get()));
  }

  /**
   * Static method that returns a new factory instance.
   */
  public static Factory<MyOrderPresenter> create(
      MembersInjector<MyOrderPresenter> myOrderPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new MyOrderPresenter_Factory(myOrderPresenterMembersInjector, apiServiceProvider);
  }
}
