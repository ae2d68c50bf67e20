/*
 * Fills the registration activity's presenter field from a provider. injectMembers rejects a null
 * activity, then stores whatever the provider returns; the static method does the same assignment
 * for a provider passed in.
 */
package com.solnonia.catcourier.mvp.ui.login;

import com.solnonia.catcourier.mvp.presenter.login.UserRegistePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserRegisterActivity_MembersInjector
    implements MembersInjector<UserRegisterActivity> {
  private final Provider<UserRegistePresenter> mUserRegistePresenterProvider;

  public UserRegisterActivity_MembersInjector(
      Provider<UserRegistePresenter> mUserRegistePresenterProvider) {
    // Java asserts run only when assertions are enabled, so a null provider usually gets through
    // and fails only when injection calls get.
    assert mUserRegistePresenterProvider != null;
    this.mUserRegistePresenterProvider = mUserRegistePresenterProvider;
  }

  public static MembersInjector<UserRegisterActivity> create(
      Provider<UserRegistePresenter> mUserRegistePresenterProvider) {
    return new UserRegisterActivity_MembersInjector(mUserRegistePresenterProvider);
  }

  @Override
  public void injectMembers(UserRegisterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserRegistePresenter = mUserRegistePresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this path has no null check, so a null instance fails with a plain field
   * access error.
   */
  public static void injectMUserRegistePresenter(
      UserRegisterActivity instance, Provider<UserRegistePresenter> mUserRegistePresenterProvider) {
    instance.mUserRegistePresenter = mUserRegistePresenterProvider.get();
  }
}
