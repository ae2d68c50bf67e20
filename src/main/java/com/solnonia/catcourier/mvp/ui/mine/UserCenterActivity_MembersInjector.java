/*
 * Fills UserCenterActivity's presenter field from a Dagger Provider. injectMembers rejects a null
 * instance and takes a value from the provider on every call.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import com.solnonia.catcourier.mvp.presenter.mine.UserCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserCenterActivity_MembersInjector implements MembersInjector<UserCenterActivity> {
  private final Provider<UserCenterPresenter> mUserCenterPresenterProvider;

  public UserCenterActivity_MembersInjector(Provider<UserCenterPresenter> mUserCenterPresenterProvider) {  
    // A Java assert is checked only when assertions are enabled, so in other runs a null provider
    // is accepted here.
    assert mUserCenterPresenterProvider != null;
    this.mUserCenterPresenterProvider = mUserCenterPresenterProvider;
  }

  public static MembersInjector<UserCenterActivity> create(Provider<UserCenterPresenter> mUserCenterPresenterProvider) {  
      return new UserCenterActivity_MembersInjector(mUserCenterPresenterProvider);
  }

  @Override
  public void injectMembers(UserCenterActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserCenterPresenter = mUserCenterPresenterProvider.get();
  }

  /**
   * This static form sets only the presenter field and takes the provider per call instead of
   * holding it.
   */
  public static void injectMUserCenterPresenter(UserCenterActivity instance, Provider<UserCenterPresenter> mUserCenterPresenterProvider) {  
    instance.mUserCenterPresenter = mUserCenterPresenterProvider.get();
  }
}
