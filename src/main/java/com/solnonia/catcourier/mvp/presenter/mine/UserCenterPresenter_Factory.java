/*
 * Builds UserCenterPresenter instances for dependency injection: each get() takes an ApiService
 * from the provider, constructs a new presenter with it, runs the members injector on that
 * instance and returns it.
 */
package com.solnonia.catcourier.mvp.presenter.mine;

import com.solnonia.catcourier.retrofit.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserCenterPresenter_Factory implements Factory<UserCenterPresenter> {
  private final MembersInjector<UserCenterPresenter> userCenterPresenterMembersInjector;
  private final Provider<ApiService> apiServiceProvider;

  public UserCenterPresenter_Factory(
      MembersInjector<UserCenterPresenter> userCenterPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    // These null checks take effect only when Java assertions are enabled; otherwise the arguments
    // are stored as given.
    assert userCenterPresenterMembersInjector != null;
    this.userCenterPresenterMembersInjector = userCenterPresenterMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public UserCenterPresenter get() {
    return MembersInjectors.injectMembers(
        userCenterPresenterMembersInjector, new UserCenterPresenter(apiServiceProvider.get()));
  }

  /**
   * Static equivalent of the constructor, returning the factory typed as Factory.
   */
  public static Factory<UserCenterPresenter> create(
      MembersInjector<UserCenterPresenter> userCenterPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new UserCenterPresenter_Factory(userCenterPresenterMembersInjector, apiServiceProvider);
  }
}
