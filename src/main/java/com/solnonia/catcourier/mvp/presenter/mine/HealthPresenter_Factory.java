/*
 * Creates HealthPresenter objects: get asks the provider for an ApiService, builds a new presenter
 * with it, and then hands the presenter to the members injector, which returns it.
 */
package com.solnonia.catcourier.mvp.presenter.mine;

import com.solnonia.catcourier.retrofit.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HealthPresenter_Factory implements Factory<HealthPresenter> {
  private final MembersInjector<HealthPresenter> healthPresenterMembersInjector;
  private final Provider<ApiService> apiServiceProvider;

  public HealthPresenter_Factory(
      MembersInjector<HealthPresenter> healthPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    // Only enforced when Java assertions are turned on.
    assert healthPresenterMembersInjector != null;
    this.healthPresenterMembersInjector = healthPresenterMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HealthPresenter get() {
    // A fresh presenter is returned on every call; nothing is cached here.
    return MembersInjectors.injectMembers(
        healthPresenterMembersInjector, new HealthPresenter(apiServiceProvider.get()));
  }

  /**
   * Static helper that returns a new factory over the given injector and provider.
   */
  public static Factory<HealthPresenter> create(
      MembersInjector<HealthPresenter> healthPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new HealthPresenter_Factory(healthPresenterMembersInjector, apiServiceProvider);
  }
}
