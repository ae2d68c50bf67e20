/*
 * Dagger factory for HomeOrderDetailsPresenter. get() takes an ApiService from the provider,
 * constructs the presenter with it, and then applies the members injector. create() wraps the same
 * two dependencies into a new factory. The presenter keeps per-order state such as its cached
 * response and route flags, so each get() returning a new instance keeps one screen's state
 * separate from another's.
 */
package com.solnonia.catcourier.mvp.presenter.home;

import com.solnonia.catcourier.retrofit.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeOrderDetailsPresenter_Factory implements Factory<HomeOrderDetailsPresenter> {
  private final MembersInjector<HomeOrderDetailsPresenter> homeOrderDetailsPresenterMembersInjector;
  private final Provider<ApiService> apiServiceProvider;  public HomeOrderDetailsPresenter_Factory(
      MembersInjector<HomeOrderDetailsPresenter> homeOrderDetailsPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    // The null checks hold only when assertions are enabled; with them off, a null argument is
    // stored and fails only when get() uses it.
    assert homeOrderDetailsPresenterMembersInjector != null;
    this.homeOrderDetailsPresenterMembersInjector = homeOrderDetailsPresenterMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HomeOrderDetailsPresenter get() {  
    // The constructor runs first with the provided ApiService, and member injection follows on
    // that same instance.
    return MembersInjectors.injectMembers(
        homeOrderDetailsPresenterMembersInjector,
        new HomeOrderDetailsPresenter(apiServiceProvider.get())
        );
  }

  public static Factory<HomeOrderDetailsPresenter> create(
      MembersInjector<HomeOrderDetailsPresenter> homeOrderDetailsPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {  
    return new HomeOrderDetailsPresenter_Factory(
        homeOrderDetailsPresenterMembersInjector, apiServiceProvider);
  }
}
