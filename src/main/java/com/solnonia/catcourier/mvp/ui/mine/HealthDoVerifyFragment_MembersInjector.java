/*
 * Fills a health card fragment's presenter field from a Provider. Each injection calls get() once,
 * so the provider alone decides whether fragments share a presenter. The instance method rejects a
 * null fragment, while the static helper does no check of its own.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import com.solnonia.catcourier.mvp.presenter.mine.HealthDoVerifyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthDoVerifyFragment_MembersInjector implements MembersInjector<HealthDoVerifyFragment> {
  private final Provider<HealthDoVerifyPresenter> mHealthDoVerifyPresenterProvider;

  public HealthDoVerifyFragment_MembersInjector(
      Provider<HealthDoVerifyPresenter> mHealthDoVerifyPresenterProvider) {
    // This check runs only when the JVM has assertions enabled; otherwise a null provider fails
    // later, at injection time.
    assert mHealthDoVerifyPresenterProvider != null;
    this.mHealthDoVerifyPresenterProvider = mHealthDoVerifyPresenterProvider;
  }

  public static MembersInjector<HealthDoVerifyFragment> create(
      Provider<HealthDoVerifyPresenter> mHealthDoVerifyPresenterProvider) {
    return new HealthDoVerifyFragment_MembersInjector(mHealthDoVerifyPresenterProvider);
  }

  @Override
  public void injectMembers(HealthDoVerifyFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs once per injectMembers call, replacing any presenter already set on the fragment.
    instance.mHealthDoVerifyPresenter = mHealthDoVerifyPresenterProvider.get();
  }

  public static void injectMHealthDoVerifyPresenter(HealthDoVerifyFragment instance, Provider<HealthDoVerifyPresenter> mHealthDoVerifyPresenterProvider) {
    // Sets the same field as injectMembers but without its null check on the fragment.
    instance.mHealthDoVerifyPresenter = mHealthDoVerifyPresenterProvider.get();
  }
}
