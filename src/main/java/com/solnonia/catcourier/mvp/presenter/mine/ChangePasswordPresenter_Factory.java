/*
 * Dagger factory for ChangePasswordPresenter. Each get call takes an ApiService from the provider,
 * builds a new presenter with it and runs the members injector on that presenter before returning
 * it.
 */
package com.solnonia.catcourier.mvp.presenter.mine;

import com.solnonia.catcourier.retrofit.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangePasswordPresenter_Factory implements Factory<ChangePasswordPresenter> {
  private final MembersInjector<ChangePasswordPresenter> changePasswordPresenterMembersInjector;
  private final Provider<ApiService> apiServiceProvider;

  public ChangePasswordPresenter_Factory(
      MembersInjector<ChangePasswordPresenter> changePasswordPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null argument is stored and fails later in get.
    assert changePasswordPresenterMembersInjector != null;
    this.changePasswordPresenterMembersInjector = changePasswordPresenterMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    // Each call returns a new instance and nothing is cached here, so any single-instance
    // behaviour has to come from the caller's scoping.
    return MembersInjectors.injectMembers(
        changePasswordPresenterMembersInjector, new ChangePasswordPresenter(apiServiceProvider.get()));
  }

  /**
   * Static way in that does the same as calling the constructor.
   */
  public static Factory<ChangePasswordPresenter> create(
      MembersInjector<ChangePasswordPresenter> changePasswordPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new ChangePasswordPresenter_Factory(
        changePasswordPresenterMembersInjector, apiServiceProvider);
  }
}
