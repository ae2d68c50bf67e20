/*
 * Fills MainActivity's mMainPresenter from a presenter provider. injectMembers refuses a null
 * activity and otherwise takes one presenter from the provider on each call. The static
 * injectMMainPresenter does the same assignment without the null check.
 */
package com.solnonia.catcourier.mvp.ui;

import com.solnonia.catcourier.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets MainActivity's injected presenter from the given provider.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> mMainPresenterProvider;

  public MainActivity_MembersInjector(Provider<MainPresenter> mMainPresenterProvider) {
    assert mMainPresenterProvider != null;
    this.mMainPresenterProvider = mMainPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainPresenter> mMainPresenterProvider) {
    return new MainActivity_MembersInjector(mMainPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field assignment, so mMainPresenter must stay non-private and visible from this
    // package.
    instance.mMainPresenter = mMainPresenterProvider.get();
  }

  public static void injectMMainPresenter(MainActivity instance, Provider<MainPresenter> mMainPresenterProvider) {
    // No null check here: a null instance surfaces as a plain NullPointerException on the
    // assignment.
    instance.mMainPresenter = mMainPresenterProvider.get();
  }
}
