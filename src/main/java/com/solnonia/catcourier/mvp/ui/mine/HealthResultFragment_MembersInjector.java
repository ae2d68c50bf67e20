/*
 * Fills a health result fragment's presenter field from a Provider. Each injection calls get()
 * once. The instance method rejects a null fragment, while the static helper writes the field
 * without that check.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import com.solnonia.catcourier.mvp.presenter.mine.HealthResultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthResultFragment_MembersInjector implements MembersInjector<HealthResultFragment> {
  private final Provider<HealthResultPresenter> mHealthResultPresenterProvider;

  public HealthResultFragment_MembersInjector(
      Provider<HealthResultPresenter> mHealthResultPresenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider surfaces as an exception
    // on the first injection.
    assert mHealthResultPresenterProvider != null;
    this.mHealthResultPresenterProvider = mHealthResultPresenterProvider;
  }

  public static MembersInjector<HealthResultFragment> create(
      Provider<HealthResultPresenter> mHealthResultPresenterProvider) {
    return new HealthResultFragment_MembersInjector(mHealthResultPresenterProvider);
  }

  @Override
  public void injectMembers(HealthResultFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call replaces the presenter already held by the fragment with a fresh provider result.
    instance.mHealthResultPresenter = mHealthResultPresenterProvider.get();
  }

  public static void injectMHealthResultPresenter(HealthResultFragment instance, Provider<HealthResultPresenter> mHealthResultPresenterProvider) {
    // Unlike injectMembers, this does not check the fragment for null before writing its field.
    instance.mHealthResultPresenter = mHealthResultPresenterProvider.get();
  }
}
