/*
 * Creates UserMoneyDetailsPresenter objects for injection. get() takes a fresh ApiService from the
 * provider, constructs the presenter with it, and then lets the members injector complete the
 * object before returning it. The static create() only forwards to the constructor and adds no
 * caching.
 */
package com.solnonia.catcourier.mvp.presenter.mine.money;

import com.solnonia.catcourier.retrofit.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserMoneyDetailsPresenter_Factory implements Factory<UserMoneyDetailsPresenter> {
  private final MembersInjector<UserMoneyDetailsPresenter> userMoneyDetailsPresenterMembersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public UserMoneyDetailsPresenter_Factory(
      MembersInjector<UserMoneyDetailsPresenter> userMoneyDetailsPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    // A null injector or provider trips these asserts only when assertions are enabled. Otherwise
    // the failure is deferred until get() dereferences it.
    assert userMoneyDetailsPresenterMembersInjector != null;
    this.userMoneyDetailsPresenterMembersInjector = userMoneyDetailsPresenterMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Each call returns a new presenter, because nothing here keeps the result.
   */
  @Override
  public UserMoneyDetailsPresenter get() {
    return MembersInjectors.injectMembers(
        userMoneyDetailsPresenterMembersInjector,
        new UserMoneyDetailsPresenter(apiServiceProvider.get()));
  }

  public static Factory<UserMoneyDetailsPresenter> create(
      MembersInjector<UserMoneyDetailsPresenter> userMoneyDetailsPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new UserMoneyDetailsPresenter_Factory(userMoneyDetailsPresenterMembersInjector, apiServiceProvider);
  }
}
