/*
 * Sets FinishOrderActivity's mFinishOrderPresenter from the given provider. injectMembers rejects
 * a null activity with a NullPointerException, then takes one presenter from the provider on each
 * call. The static injectMFinishOrderPresenter does the same assignment without that guard.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import com.solnonia.catcourier.mvp.presenter.mine.FinishOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinishOrderActivity_MembersInjector
    implements MembersInjector<FinishOrderActivity> {
  private final Provider<FinishOrderPresenter> mFinishOrderPresenterProvider;

  public FinishOrderActivity_MembersInjector(
      Provider<FinishOrderPresenter> mFinishOrderPresenterProvider) {
    assert mFinishOrderPresenterProvider != null;
    this.mFinishOrderPresenterProvider = mFinishOrderPresenterProvider;
  }

  public static MembersInjector<FinishOrderActivity> create(
      Provider<FinishOrderPresenter> mFinishOrderPresenterProvider) {
    return new FinishOrderActivity_MembersInjector(mFinishOrderPresenterProvider);
  }

  @Override
  public void injectMembers(FinishOrderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The activity reads this field in injectActivity right after injection, so the provider must
    // not return null here.
    instance.mFinishOrderPresenter = mFinishOrderPresenterProvider.get();
  }

  public static void injectMFinishOrderPresenter(
      FinishOrderActivity instance, Provider<FinishOrderPresenter> mFinishOrderPresenterProvider) {
    // Each call asks the provider again, so two calls may leave different presenters depending on
    // its scoping.
    instance.mFinishOrderPresenter = mFinishOrderPresenterProvider.get();
  }
}
