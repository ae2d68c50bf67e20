/*
 * Dagger members injector for HealthActivity: create or the constructor keeps a presenter
 * provider, and each injectMembers call writes one get() result into the activity's
 * mHealthPresenter field.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import com.solnonia.catcourier.mvp.presenter.mine.HealthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthActivity_MembersInjector
    implements MembersInjector<HealthActivity> {
  private final Provider<HealthPresenter> mHealthPresenterProvider;

  public HealthActivity_MembersInjector(
      Provider<HealthPresenter> mHealthPresenterProvider) {
    // Java asserts run only when assertions are enabled, so a null provider may pass here and fail
    // at the first injection instead.
    assert mHealthPresenterProvider != null;
    this.mHealthPresenterProvider = mHealthPresenterProvider;
  }

  public static MembersInjector<HealthActivity> create(
      Provider<HealthPresenter> mHealthPresenterProvider) {
    return new HealthActivity_MembersInjector(mHealthPresenterProvider);
  }

  @Override
  public void injectMembers(HealthActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mHealthPresenter = mHealthPresenterProvider.get();
  }

  public static void injectMHealthPresenter(
      HealthActivity instance, Provider<HealthPresenter> mHealthPresenterProvider) {
    // Static form for a given provider; unlike injectMembers it does not check instance before
    // writing the field.
    instance.mHealthPresenter = mHealthPresenterProvider.get();
  }
}
