/*
 * Dagger's member injector for ShoppingDetailActivity: given a Provider of
 * ShoppingDetailPresenter, it writes the presenter into the activity's mShoppingDetailPresenter
 * field.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import com.solnonia.catcourier.mvp.presenter.mine.ShoppingDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoppingDetailActivity_MembersInjector implements MembersInjector<ShoppingDetailActivity> {
  private final Provider<ShoppingDetailPresenter> mShoppingDetailPresenterProvider;

  public ShoppingDetailActivity_MembersInjector(Provider<ShoppingDetailPresenter> mShoppingDetailPresenterProvider) {
    // The null check is an assert, active only when assertions are enabled; without them a null
    // provider fails at the first get().
    assert mShoppingDetailPresenterProvider != null;
    this.mShoppingDetailPresenterProvider = mShoppingDetailPresenterProvider;
  }

  public static MembersInjector<ShoppingDetailActivity> create(Provider<ShoppingDetailPresenter> mShoppingDetailPresenterProvider) {
    return new ShoppingDetailActivity_MembersInjector(mShoppingDetailPresenterProvider);
  }

  @Override
  public void injectMembers(ShoppingDetailActivity instance) {
    // Injecting into null throws a NullPointerException with an explicit message rather than
    // failing at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mShoppingDetailPresenter = mShoppingDetailPresenterProvider.get();
  }

  public static void injectMShoppingDetailPresenter(ShoppingDetailActivity instance, Provider<ShoppingDetailPresenter> mShoppingDetailPresenterProvider) {
    instance.mShoppingDetailPresenter = mShoppingDetailPresenterProvider.get();
  }
}
