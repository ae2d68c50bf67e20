/*
 * Dagger factory for UserRegistePresenter. Each get call takes an ApiService from the provider,
 * builds a new presenter with it and runs the members injector on that presenter before returning
 * it.
 */
package com.solnonia.catcourier.mvp.presenter.login;

import com.solnonia.catcourier.retrofit.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserRegistePresenter_Factory implements Factory<UserRegistePresenter> {
  private final MembersInjector<UserRegistePresenter> userRegistePresenterMembersInjector;
  private final Provider<ApiService> apiServiceProvider;

  public UserRegistePresenter_Factory(
      MembersInjector<UserRegistePresenter> userRegistePresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null argument is stored and fails later in get.
    assert userRegistePresenterMembersInjector != null;
    this.userRegistePresenterMembersInjector = userRegistePresenterMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public UserRegistePresenter get() {
    // Each call returns a new instance and nothing is cached here, so any single-instance
    // behaviour has to come from the caller's scoping.
    return MembersInjectors.injectMembers(
        userRegistePresenterMembersInjector, new UserRegistePresenter(apiServiceProvider.get()));
  }

  /**
   * Static way in that does the same as calling the constructor.
   */
  public static Factory<UserRegistePresenter> create(
      MembersInjector<UserRegistePresenter> userRegistePresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new UserRegistePresenter_Factory(userRegistePresenterMembersInjector, apiServiceProvider);
  }
}
