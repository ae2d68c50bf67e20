/*
 * Sets the one injected field of TakeMoneyChooseActivity, its presenter, from a Dagger provider,
 * either through an injector built by create or through the static helper. Each call asks the
 * provider again, so whether the activity gets a shared or a fresh presenter depends on how that
 * provider is scoped.
 */
package com.solnonia.catcourier.mvp.ui.mine.money;

import com.solnonia.catcourier.mvp.presenter.mine.money.TakeMonyChoosePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TakeMoneyChooseActivity_MembersInjector
    implements MembersInjector<TakeMoneyChooseActivity> {
  private final Provider<TakeMonyChoosePresenter> mTakeMonyChoosePresenterProvider;

  public TakeMoneyChooseActivity_MembersInjector(
      Provider<TakeMonyChoosePresenter> mTakeMonyChoosePresenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, at get().
    assert mTakeMonyChoosePresenterProvider != null;
    this.mTakeMonyChoosePresenterProvider = mTakeMonyChoosePresenterProvider;
  }

  public static MembersInjector<TakeMoneyChooseActivity> create(
      Provider<TakeMonyChoosePresenter> mTakeMonyChoosePresenterProvider) {
    return new TakeMoneyChooseActivity_MembersInjector(mTakeMonyChoosePresenterProvider);
  }

  @Override
  public void injectMembers(TakeMoneyChooseActivity instance) {
    // Null is rejected before the provider is asked, so no presenter is built for a missing
    // activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTakeMonyChoosePresenter = mTakeMonyChoosePresenterProvider.get();
  }

  /**
   * This helper does no null check on instance.
   */
  public static void injectMTakeMonyChoosePresenter(
      TakeMoneyChooseActivity instance,
      Provider<TakeMonyChoosePresenter> mTakeMonyChoosePresenterProvider) {
    instance.mTakeMonyChoosePresenter = mTakeMonyChoosePresenterProvider.get();
  }
}
