/*
 * Fills the two injected fields of a TakeMoneyAccountInfoActivity, its presenter and its
 * ApiService, from Dagger providers. create wraps the two providers in an injector. injectMembers
 * asks each provider for a value every time it runs. The static inject methods set a single field
 * from a provider passed in by the caller.
 */
package com.solnonia.catcourier.mvp.ui.mine.money;

import com.solnonia.catcourier.mvp.presenter.mine.money.TakeMoneyAccountInfoPresenter;
import com.solnonia.catcourier.retrofit.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TakeMoneyAccountInfoActivity_MembersInjector
    implements MembersInjector<TakeMoneyAccountInfoActivity> {
  private final Provider<TakeMoneyAccountInfoPresenter> mTakeMoneyAccountInfoPresenterProvider;

  private final Provider<ApiService> mApiServiceProvider;

  public TakeMoneyAccountInfoActivity_MembersInjector(
      Provider<TakeMoneyAccountInfoPresenter> mTakeMoneyAccountInfoPresenterProvider,
      Provider<ApiService> mApiServiceProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored here and only fails later, when get() is called on it.
    assert mTakeMoneyAccountInfoPresenterProvider != null;
    this.mTakeMoneyAccountInfoPresenterProvider = mTakeMoneyAccountInfoPresenterProvider;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
  }

  public static MembersInjector<TakeMoneyAccountInfoActivity> create(
      Provider<TakeMoneyAccountInfoPresenter> mTakeMoneyAccountInfoPresenterProvider,
      Provider<ApiService> mApiServiceProvider) {
    return new TakeMoneyAccountInfoActivity_MembersInjector(
        mTakeMoneyAccountInfoPresenterProvider, mApiServiceProvider);
  }

  @Override
  public void injectMembers(TakeMoneyAccountInfoActivity instance) {
    // A null activity is rejected before either provider is asked for a value, so no presenter or
    // ApiService is created for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTakeMoneyAccountInfoPresenter = mTakeMoneyAccountInfoPresenterProvider.get();
    instance.mApiService = mApiServiceProvider.get();
  }

  public static void injectMTakeMoneyAccountInfoPresenter(
      TakeMoneyAccountInfoActivity instance,
      Provider<TakeMoneyAccountInfoPresenter> mTakeMoneyAccountInfoPresenterProvider) {
    // Sets only the presenter and leaves mApiService as it was; unlike injectMembers there is no
    // null check on instance here.
    instance.mTakeMoneyAccountInfoPresenter = mTakeMoneyAccountInfoPresenterProvider.get();
  }

  public static void injectMApiService(
      TakeMoneyAccountInfoActivity instance, Provider<ApiService> mApiServiceProvider) {
    instance.mApiService = mApiServiceProvider.get();
  }
}
