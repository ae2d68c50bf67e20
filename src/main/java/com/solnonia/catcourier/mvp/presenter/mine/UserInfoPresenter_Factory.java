/*
 * Dagger Factory that builds a UserInfoPresenter. get() constructs one with an ApiService taken
 * from the provider, then runs the members injector on it before returning it. create is a static
 * shortcut to the constructor.
 */
package com.solnonia.catcourier.mvp.presenter.mine;

import com.solnonia.catcourier.retrofit.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * This factory creates {@link UserInfoPresenter} instances.
 */
public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
  /**
   * Applies member injection to each presenter after it is constructed.
   */
  private final MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector;
  private final Provider<ApiService> apiServiceProvider;

  public UserInfoPresenter_Factory(
      MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {  
    // These asserts run only when Java assertions are enabled. Otherwise a null argument is stored
    // and fails later in get().
    assert userInfoPresenterMembersInjector != null;
    this.userInfoPresenterMembersInjector = userInfoPresenterMembersInjector;  
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;  
  }

  @Override
  public UserInfoPresenter get() {  
    // Makes a new presenter on every call, and asks the provider for an ApiService each time.
    return MembersInjectors.injectMembers(
        userInfoPresenterMembersInjector, new UserInfoPresenter(apiServiceProvider.get()));  
  }

  public static Factory<UserInfoPresenter> create(
      MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {  
    return new UserInfoPresenter_Factory(userInfoPresenterMembersInjector, apiServiceProvider);
  }
}
