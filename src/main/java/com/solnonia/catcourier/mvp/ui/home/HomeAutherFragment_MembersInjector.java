/*
 * Dagger members injector that fills HomeAutherFragment's presenter field from a Provider, either
 * through injectMembers on an instance or through the static helper.
 */
package com.solnonia.catcourier.mvp.ui.home;

import com.solnonia.catcourier.mvp.presenter.home.HomeAutherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeAutherFragment_MembersInjector
    implements MembersInjector<HomeAutherFragment> {
  private final Provider<HomeAutherPresenter> mHomeAutherPresenterProvider;

  public HomeAutherFragment_MembersInjector(
      Provider<HomeAutherPresenter> mHomeAutherPresenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is stored and
    // fails on the first injection.
    assert mHomeAutherPresenterProvider != null;
    this.mHomeAutherPresenterProvider = mHomeAutherPresenterProvider;
  }

  public static MembersInjector<HomeAutherFragment> create(
      Provider<HomeAutherPresenter> mHomeAutherPresenterProvider) {
    return new HomeAutherFragment_MembersInjector(mHomeAutherPresenterProvider);
  }

  @Override
  public void injectMembers(HomeAutherFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mHomeAutherPresenter = mHomeAutherPresenterProvider.get();
  }

  public static void injectMHomeAutherPresenter(
      HomeAutherFragment instance, Provider<HomeAutherPresenter> mHomeAutherPresenterProvider) {
    // Unlike injectMembers, this path has no null check on the instance, so a null instance fails
    // with a plain NullPointerException.
    instance.mHomeAutherPresenter = mHomeAutherPresenterProvider.get();
  }
}
