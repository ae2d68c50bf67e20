/*
 * Builds HealthDoVerifyPresenter instances on demand: each get call constructs a new presenter
 * with an ApiService from the provider, then applies the members injector to it before returning
 * it.
 */
package com.solnonia.catcourier.mvp.presenter.mine;

import com.solnonia.catcourier.retrofit.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HealthDoVerifyPresenter_Factory implements Factory<HealthDoVerifyPresenter> {
  private final MembersInjector<HealthDoVerifyPresenter> healthDoVerifyPresenterMembersInjector;
  private final Provider<ApiService> apiServiceProvider;

  public HealthDoVerifyPresenter_Factory(
      MembersInjector<HealthDoVerifyPresenter> healthDoVerifyPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    // Assert checks take effect only with assertions enabled, so these do not stop null inputs in
    // a normal run.
    assert healthDoVerifyPresenterMembersInjector != null;
    this.healthDoVerifyPresenterMembersInjector = healthDoVerifyPresenterMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HealthDoVerifyPresenter get() {
    // Construction comes first because the presenter needs the ApiService in its constructor;
    // member injection then completes the instance.
    return MembersInjectors.injectMembers(
        healthDoVerifyPresenterMembersInjector, new HealthDoVerifyPresenter(apiServiceProvider.get()));
  }

  /**
   * Convenience constructor call for code that wires the factory.
   */
  public static Factory<HealthDoVerifyPresenter> create(
      MembersInjector<HealthDoVerifyPresenter> healthDoVerifyPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new HealthDoVerifyPresenter_Factory(healthDoVerifyPresenterMembersInjector, apiServiceProvider);
  }
}
