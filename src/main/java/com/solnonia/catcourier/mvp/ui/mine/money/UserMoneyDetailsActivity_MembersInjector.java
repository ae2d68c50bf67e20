/*
 * Fills UserMoneyDetailsActivity's presenter field from a Provider. injectMembers does this for a
 * given instance and throws on null. The static injectMUserMoneyDeatailPresenter sets the same
 * field without the null check. Both take whatever the provider returns at the moment of the call.
 */
package com.solnonia.catcourier.mvp.ui.mine.money;

import com.solnonia.catcourier.mvp.presenter.mine.money.UserMoneyDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserMoneyDetailsActivity_MembersInjector implements MembersInjector<UserMoneyDetailsActivity> {
  private final Provider<UserMoneyDetailsPresenter> mUserMoneyDeatailPresenterProvider;

  public UserMoneyDetailsActivity_MembersInjector(
      Provider<UserMoneyDetailsPresenter> mUserMoneyDeatailPresenterProvider) {
    // This check only runs when assertions are enabled; otherwise a null provider fails later, at
    // get().
    assert mUserMoneyDeatailPresenterProvider != null;
    this.mUserMoneyDeatailPresenterProvider = mUserMoneyDeatailPresenterProvider;
  }

  public static MembersInjector<UserMoneyDetailsActivity> create(
      Provider<UserMoneyDetailsPresenter> mUserMoneyDeatailPresenterProvider) {
    return new UserMoneyDetailsActivity_MembersInjector(mUserMoneyDeatailPresenterProvider);
  }

  @Override
  public void injectMembers(UserMoneyDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked once per injection, so whether activities share a presenter depends on
    // the provider passed in.
    instance.mUserMoneyDeatailPresenter = mUserMoneyDeatailPresenterProvider.get();
  }

  public static void injectMUserMoneyDeatailPresenter(
      UserMoneyDetailsActivity instance,
      Provider<UserMoneyDetailsPresenter> mUserMoneyDeatailPresenterProvider) {
    instance.mUserMoneyDeatailPresenter = mUserMoneyDeatailPresenterProvider.get();
  }
}
