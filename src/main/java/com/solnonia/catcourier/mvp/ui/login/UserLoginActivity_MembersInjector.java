/*
 * Dagger members injector that assigns UserLoginActivity's mUserLoginPresenter from a Provider,
 * calling get() again on every injection. injectMembers rejects a null activity with
 * NullPointerException, and the static helper does the same assignment without that check.
 */
package com.solnonia.catcourier.mvp.ui.login;

import com.solnonia.catcourier.mvp.presenter.login.UserLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserLoginActivity_MembersInjector implements MembersInjector<UserLoginActivity> {
  private final Provider<UserLoginPresenter> mUserLoginPresenterProvider;

  public UserLoginActivity_MembersInjector(Provider<UserLoginPresenter> mUserLoginPresenterProvider) {
    // The assert is checked only when assertions are enabled; otherwise a null provider fails at
    // the first get().
    assert mUserLoginPresenterProvider != null;
    this.mUserLoginPresenterProvider = mUserLoginPresenterProvider;
  }

  public static MembersInjector<UserLoginActivity> create(Provider<UserLoginPresenter> mUserLoginPresenterProvider) {
    return new UserLoginActivity_MembersInjector(mUserLoginPresenterProvider);
  }

  @Override
  public void injectMembers(UserLoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserLoginPresenter = mUserLoginPresenterProvider.get();
  }

  public static void injectMUserLoginPresenter(UserLoginActivity instance, Provider<UserLoginPresenter> mUserLoginPresenterProvider) {
    instance.mUserLoginPresenter = mUserLoginPresenterProvider.get();
  }
}
