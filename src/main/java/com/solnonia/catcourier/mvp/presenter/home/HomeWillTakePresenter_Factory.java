/*
 * Builds HomeWillTakePresenter instances for dependency injection. Each get() constructs a new
 * presenter from the ApiService the provider supplies, runs it through the members injector and
 * returns that result. create is a static shortcut for the constructor.
 */
package com.solnonia.catcourier.mvp.presenter.home;

import com.solnonia.catcourier.retrofit.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeWillTakePresenter_Factory implements Factory<HomeWillTakePresenter> {
  private final MembersInjector<HomeWillTakePresenter> homeWillTakePresenterMembersInjector;
  private final Provider<ApiService> apiServiceProvider;

  public HomeWillTakePresenter_Factory(
      MembersInjector<HomeWillTakePresenter> homeWillTakePresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    // These null checks are assert statements, so they only run when the JVM has assertions
    // enabled.
    assert homeWillTakePresenterMembersInjector != null;
    this.homeWillTakePresenterMembersInjector = homeWillTakePresenterMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HomeWillTakePresenter get() {
    // Nothing is cached: every call asks the provider for an ApiService again and yields a fresh
    // presenter.
    return MembersInjectors.injectMembers(
        homeWillTakePresenterMembersInjector,
        new HomeWillTakePresenter(apiServiceProvider.get()));
  }

  public static Factory<HomeWillTakePresenter> create(
      MembersInjector<HomeWillTakePresenter> homeWillTakePresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new HomeWillTakePresenter_Factory(homeWillTakePresenterMembersInjector, apiServiceProvider);
  }
}
