/*
 * Builds UserCenterDiscussPresenter instances for dependency injection: each get() takes an
 * ApiService from the provider, constructs a new presenter with it, runs the members injector on
 * it and returns that instance.
 */
package com.solnonia.catcourier.mvp.presenter.mine;

import com.solnonia.catcourier.retrofit.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserCenterDiscussPresenter_Factory implements Factory<UserCenterDiscussPresenter> {
  private final MembersInjector<UserCenterDiscussPresenter> userCenterDiscussPresenterMembersInjector;
  private final Provider<ApiService> apiServiceProvider;

  public UserCenterDiscussPresenter_Factory(
      MembersInjector<UserCenterDiscussPresenter> userCenterDiscussPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    // These null checks take effect only when Java assertions are enabled; otherwise the arguments
    // are stored as given.
    assert userCenterDiscussPresenterMembersInjector != null;
    this.userCenterDiscussPresenterMembersInjector = userCenterDiscussPresenterMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public UserCenterDiscussPresenter get() {
    // Member injection runs after construction, so fields it fills are not yet set inside the
    // constructor.
    return MembersInjectors.injectMembers(
        userCenterDiscussPresenterMembersInjector, new UserCenterDiscussPresenter(apiServiceProvider.get()));
  }

  /**
   * Static equivalent of the constructor, returning the factory typed as Factory.
   */
  public static Factory<UserCenterDiscussPresenter> create(
      MembersInjector<UserCenterDiscussPresenter> userCenterDiscussPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new UserCenterDiscussPresenter_Factory(userCenterDiscussPresenterMembersInjector, apiServiceProvider);
  }
}
