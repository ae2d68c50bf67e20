/*
 * Holds a provider of MyOrderPresenter and writes what its get() returns into MyOrderActivity's
 * mMyOrderPresenter field, either through injectMembers, which rejects a null activity, or through
 * the static injectMMyOrderPresenter, which takes the provider on each call.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import com.solnonia.catcourier.mvp.presenter.mine.MyOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderActivity_MembersInjector
    implements MembersInjector<MyOrderActivity> {
  private final Provider<MyOrderPresenter> mMyOrderPresenterProvider;

  public MyOrderActivity_MembersInjector(
      Provider<MyOrderPresenter> mMyOrderPresenterProvider) {  
    // The assert runs only when assertions are enabled; otherwise a null provider is stored and
    // fails with a NullPointerException at the first get().
    assert mMyOrderPresenterProvider != null;
    this.mMyOrderPresenterProvider = mMyOrderPresenterProvider;
  }

  public static MembersInjector<MyOrderActivity> create(
      Provider<MyOrderPresenter> mMyOrderPresenterProvider) {  
      return new MyOrderActivity_MembersInjector(mMyOrderPresenterProvider);
  }

  @Override
  public void injectMembers(MyOrderActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mMyOrderPresenter = mMyOrderPresenterProvider.get();
  }

  public static void injectMMyOrderPresenter(
      MyOrderActivity instance, Provider<MyOrderPresenter> mMyOrderPresenterProvider) {
    instance.mMyOrderPresenter = mMyOrderPresenterProvider.get();
  }
}
