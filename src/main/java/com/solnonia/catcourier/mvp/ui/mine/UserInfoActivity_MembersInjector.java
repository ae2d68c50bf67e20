/*
 * Puts a UserInfoPresenter into a UserInfoActivity for Dagger. The provider given to the
 * constructor or to create is kept. Each injectMembers call asks it for a presenter and assigns
 * that to the activity's field. The activity's injectActivity depends on this field being set
 * before it binds the view.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import com.solnonia.catcourier.mvp.presenter.mine.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoActivity_MembersInjector implements MembersInjector<UserInfoActivity> {
  private final Provider<UserInfoPresenter> mUserInfoPresenterProvider;

  public UserInfoActivity_MembersInjector(Provider<UserInfoPresenter> mUserInfoPresenterProvider) {  
    // Java checks this only with assertions enabled; otherwise a null provider fails at the first
    // get().
    assert mUserInfoPresenterProvider != null;
    this.mUserInfoPresenterProvider = mUserInfoPresenterProvider;
  }

  public static MembersInjector<UserInfoActivity> create(Provider<UserInfoPresenter> mUserInfoPresenterProvider) {  
      return new UserInfoActivity_MembersInjector(mUserInfoPresenterProvider); 
  }

  @Override
  public void injectMembers(UserInfoActivity instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    instance.mUserInfoPresenter = mUserInfoPresenterProvider.get();  
  }

  /**
   * Static path that sets the field directly, without the null check that injectMembers performs.
   */
  public static void injectMUserInfoPresenter(UserInfoActivity instance, Provider<UserInfoPresenter> mUserInfoPresenterProvider) {  
    instance.mUserInfoPresenter = mUserInfoPresenterProvider.get();  
  }
}
