/*
 * Produces SplashPresenter instances for injection. get() builds the presenter from a provided
 * ApiService and then runs the members injector on it before returning. create() is a static route
 * to the same constructor.
 */
package com.solnonia.catcourier.mvp.presenter.splash;

import com.solnonia.catcourier.retrofit.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> splashPresenterMembersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public SplashPresenter_Factory(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    // The asserts guard against null arguments only when assertions are on.
    assert splashPresenterMembersInjector != null;
    this.splashPresenterMembersInjector = splashPresenterMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * A new presenter is created on every call; this factory keeps no state beyond its two
   * collaborators.
   */
  @Override
  public SplashPresenter get() {
    return MembersInjectors.injectMembers(
        splashPresenterMembersInjector, new SplashPresenter(apiServiceProvider.get()));
  }

  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new SplashPresenter_Factory(splashPresenterMembersInjector, apiServiceProvider);
  }
}
