/*
 * Dagger's member injector for ShopingActivity: it sets mShopingPresenter from a Provider, either
 * through injectMembers or through the static injectMShopingPresenter.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import com.solnonia.catcourier.mvp.presenter.mine.ShopingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopingActivity_MembersInjector implements MembersInjector<ShopingActivity> {
  private final Provider<ShopingPresenter> mShopingPresenterProvider;

  public ShopingActivity_MembersInjector(Provider<ShopingPresenter> mShopingPresenterProvider) {
    assert mShopingPresenterProvider != null;
    this.mShopingPresenterProvider = mShopingPresenterProvider;
  }

  public static MembersInjector<ShopingActivity> create(Provider<ShopingPresenter> mShopingPresenterProvider) {
    return new ShopingActivity_MembersInjector(mShopingPresenterProvider);
  }

  @Override
  public void injectMembers(ShopingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether each activity gets its own presenter depends
    // on the provider's scope.
    instance.mShopingPresenter = mShopingPresenterProvider.get();
  }

  public static void injectMShopingPresenter(ShopingActivity instance, Provider<ShopingPresenter> mShopingPresenterProvider) {
    // Unlike injectMembers, this has no null check on instance, so a null activity throws a
    // NullPointerException at the field write.
    instance.mShopingPresenter = mShopingPresenterProvider.get();
  }
}
