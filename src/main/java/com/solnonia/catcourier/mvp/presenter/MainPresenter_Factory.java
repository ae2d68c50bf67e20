/*
 * Dagger factory for MainPresenter. Each get() builds a new presenter from the ApiService the
 * provider returns, then runs the members injector on it before returning it. The constructor
 * asserts that both dependencies are non-null, which takes effect only when Java assertions are
 * enabled. create() is a static shortcut to the constructor.
 */
package com.solnonia.catcourier.mvp.presenter;

import com.solnonia.catcourier.retrofit.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    assert mainPresenterMembersInjector != null;
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MainPresenter get() {
    return MembersInjectors.injectMembers(
        mainPresenterMembersInjector, new MainPresenter(apiServiceProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new MainPresenter_Factory(mainPresenterMembersInjector, apiServiceProvider);
  }
}
