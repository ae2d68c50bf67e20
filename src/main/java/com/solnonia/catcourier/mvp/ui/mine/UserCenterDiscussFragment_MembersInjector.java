/*
 * Puts a UserCenterDiscussPresenter into a UserCenterDiscussFragment for Dagger. The provider
 * given to the constructor or to create is kept. Each injectMembers call then asks it for a
 * presenter and assigns that to the fragment's field, so the fragment must not use the presenter
 * before injection.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import com.solnonia.catcourier.mvp.presenter.mine.UserCenterDiscussPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserCenterDiscussFragment_MembersInjector implements MembersInjector<UserCenterDiscussFragment> {
  private final Provider<UserCenterDiscussPresenter> mUserCenterDiscussPresenterProvider;

  public UserCenterDiscussFragment_MembersInjector(Provider<UserCenterDiscussPresenter> mUserCenterDiscussPresenterProvider) {  
    // Java checks this only when assertions are enabled; otherwise a null provider is stored and
    // fails later, at the first get().
    assert mUserCenterDiscussPresenterProvider != null;
    this.mUserCenterDiscussPresenterProvider = mUserCenterDiscussPresenterProvider;
  }

  public static MembersInjector<UserCenterDiscussFragment> create(Provider<UserCenterDiscussPresenter> mUserCenterDiscussPresenterProvider) {  
      return new UserCenterDiscussFragment_MembersInjector(mUserCenterDiscussPresenterProvider); 
  }

  @Override
  public void injectMembers(UserCenterDiscussFragment instance) {  
    // A null fragment is rejected at once with an explicit message, before the provider is ever
    // asked for a presenter.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    instance.mUserCenterDiscussPresenter = mUserCenterDiscussPresenterProvider.get();  
  }

  /**
   * Static path that sets the same field without the null check on the fragment.
   */
  public static void injectMUserCenterDiscussPresenter(UserCenterDiscussFragment instance, Provider<UserCenterDiscussPresenter> mUserCenterDiscussPresenterProvider) {  
    instance.mUserCenterDiscussPresenter = mUserCenterDiscussPresenterProvider.get();  
  }
}
