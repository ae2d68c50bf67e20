/*
 * Sets the one injected field of TakeMoneyHistoryActivity, its presenter, from a Dagger provider,
 * either through an injector built by create or through the static helper. The provider is asked
 * again on every call, so its scope decides whether each activity gets a shared or a fresh
 * presenter.
 */
package com.solnonia.catcourier.mvp.ui.mine.money;

import com.solnonia.catcourier.mvp.presenter.mine.money.TakeMoneyHistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TakeMoneyHistoryActivity_MembersInjector
    implements MembersInjector<TakeMoneyHistoryActivity> {
  private final Provider<TakeMoneyHistoryPresenter> mTakeMoneyHistoryPresenterProvider;

  public TakeMoneyHistoryActivity_MembersInjector(
      Provider<TakeMoneyHistoryPresenter> mTakeMoneyHistoryPresenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, at get().
    assert mTakeMoneyHistoryPresenterProvider != null;
    this.mTakeMoneyHistoryPresenterProvider = mTakeMoneyHistoryPresenterProvider;
  }

  public static MembersInjector<TakeMoneyHistoryActivity> create(
      Provider<TakeMoneyHistoryPresenter> mTakeMoneyHistoryPresenterProvider) {
    return new TakeMoneyHistoryActivity_MembersInjector(mTakeMoneyHistoryPresenterProvider);
  }

  @Override
  public void injectMembers(TakeMoneyHistoryActivity instance) {
    // A null activity is rejected before the provider builds anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTakeMoneyHistoryPresenter = mTakeMoneyHistoryPresenterProvider.get();
  }

  /**
   * This helper does no null check on instance.
   */
  public static void injectMTakeMoneyHistoryPresenter(
      TakeMoneyHistoryActivity instance,
      Provider<TakeMoneyHistoryPresenter> mTakeMoneyHistoryPresenterProvider) {
    instance.mTakeMoneyHistoryPresenter = mTakeMoneyHistoryPresenterProvider.get();
  }
}
