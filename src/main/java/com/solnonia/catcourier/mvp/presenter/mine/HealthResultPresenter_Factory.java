/*
 * Supplies HealthResultPresenter instances: get obtains an ApiService from its provider, passes it
 * to a new presenter's constructor, and lets the members injector finish the object before
 * returning it.
 */
package com.solnonia.catcourier.mvp.presenter.mine;

import com.solnonia.catcourier.retrofit.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HealthResultPresenter_Factory implements Factory<HealthResultPresenter> {
  private final MembersInjector<HealthResultPresenter> healthResultPresenterMembersInjector;
  private final Provider<ApiService> apiServiceProvider;

  public HealthResultPresenter_Factory(
      MembersInjector<HealthResultPresenter> healthResultPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    // Ignored unless assertions are enabled, in which case a null argument fails here instead of
    // at the first get call.
    assert healthResultPresenterMembersInjector != null;
    this.healthResultPresenterMembersInjector = healthResultPresenterMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HealthResultPresenter get() {
    // Each get builds a separate presenter, so callers do not share state through this factory.
    return MembersInjectors.injectMembers(
        healthResultPresenterMembersInjector, new HealthResultPresenter(apiServiceProvider.get()));
  }

  /**
   * Static creator that simply calls the constructor.
   */
  public static Factory<HealthResultPresenter> create(
      MembersInjector<HealthResultPresenter> healthResultPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new HealthResultPresenter_Factory(healthResultPresenterMembersInjector, apiServiceProvider);
  }
}
