/*
 * Dagger members injector for SplashActivity; the provider given to create or the constructor is
 * read once per injection, either by injectMembers or by the static injectMSplashPresenter.
 */
package com.solnonia.catcourier.mvp.ui.splash;

import com.solnonia.catcourier.mvp.presenter.splash.SplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets SplashActivity's injected presenter from the given provider.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> mSplashPresenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> mSplashPresenterProvider) {
    // The assert is checked only with assertions enabled; otherwise a null provider is stored and
    // fails at the first get().
    assert mSplashPresenterProvider != null;
    this.mSplashPresenterProvider = mSplashPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<SplashPresenter> mSplashPresenterProvider) {
    return new SplashActivity_MembersInjector(mSplashPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether activities share one presenter depends on how
    // the provider is scoped.
    instance.mSplashPresenter = mSplashPresenterProvider.get();
  }

  public static void injectMSplashPresenter(SplashActivity instance, Provider<SplashPresenter> mSplashPresenterProvider) {
    instance.mSplashPresenter = mSplashPresenterProvider.get();
  }
}
