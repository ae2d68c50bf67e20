/*
 * Dagger members injector for HomeOrderDetailsActivity. It sets the activity's presenter field
 * from the Provider passed to the constructor or to create, and it offers a static helper that
 * does the same with a Provider given per call.
 */
package com.solnonia.catcourier.mvp.ui.home;

import com.solnonia.catcourier.mvp.presenter.home.HomeOrderDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeOrderDetailsActivity_MembersInjector
    implements MembersInjector<HomeOrderDetailsActivity> {
  private final Provider<HomeOrderDetailsPresenter> mHomeOrderDetailsPresenterProvider;

  public HomeOrderDetailsActivity_MembersInjector(
      Provider<HomeOrderDetailsPresenter> mHomeOrderDetailsPresenterProvider) {
    assert mHomeOrderDetailsPresenterProvider != null;
    this.mHomeOrderDetailsPresenterProvider = mHomeOrderDetailsPresenterProvider;
  }

  public static MembersInjector<HomeOrderDetailsActivity> create(
      Provider<HomeOrderDetailsPresenter> mHomeOrderDetailsPresenterProvider) {
    return new HomeOrderDetailsActivity_MembersInjector(mHomeOrderDetailsPresenterProvider);
  }

  @Override
  public void injectMembers(HomeOrderDetailsActivity instance) {
    // A null instance is rejected with an explicit message before the provider is asked for a
    // value, so get is never called for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mHomeOrderDetailsPresenter = mHomeOrderDetailsPresenterProvider.get();
  }

  public static void injectMHomeOrderDetailsPresenter(
      HomeOrderDetailsActivity instance,
      Provider<HomeOrderDetailsPresenter> mHomeOrderDetailsPresenterProvider) {
    // No null check here: for a null instance, get is still called, and the field write then
    // throws.
    instance.mHomeOrderDetailsPresenter = mHomeOrderDetailsPresenterProvider.get();
  }
}
