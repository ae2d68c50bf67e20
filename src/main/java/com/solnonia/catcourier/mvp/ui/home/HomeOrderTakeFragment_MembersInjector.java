/*
 * Dagger members injector that assigns HomeOrderTakeFragment's HomeWillTakePresenter field from a
 * Provider, through injectMembers or the static injectMHomeWillTakePresenter.
 */
package com.solnonia.catcourier.mvp.ui.home;

import com.solnonia.catcourier.mvp.presenter.home.HomeWillTakePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeOrderTakeFragment_MembersInjector
    implements MembersInjector<HomeOrderTakeFragment> {
  private final Provider<HomeWillTakePresenter> mHomeWillTakePresenterProvider;

  public HomeOrderTakeFragment_MembersInjector(
      Provider<HomeWillTakePresenter> mHomeWillTakePresenterProvider) {
    assert mHomeWillTakePresenterProvider != null;
    this.mHomeWillTakePresenterProvider = mHomeWillTakePresenterProvider;
  }

  public static MembersInjector<HomeOrderTakeFragment> create(
      Provider<HomeWillTakePresenter> mHomeWillTakePresenterProvider) {
    return new HomeOrderTakeFragment_MembersInjector(mHomeWillTakePresenterProvider);
  }

  @Override
  public void injectMembers(HomeOrderTakeFragment instance) {
    // An explicit check turns a null instance into a NullPointerException with a message before
    // get is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mHomeWillTakePresenter = mHomeWillTakePresenterProvider.get();
  }

  public static void injectMHomeWillTakePresenter(
      HomeOrderTakeFragment instance,
      Provider<HomeWillTakePresenter> mHomeWillTakePresenterProvider) {
    // Uses the provider passed in rather than the stored one and skips the null check; for a null
    // instance, get still runs before the write throws.
    instance.mHomeWillTakePresenter = mHomeWillTakePresenterProvider.get();
  }
}
