/*
 * Fills the change-phone activity's presenter field from a provider. injectMembers rejects a null
 * activity before asking the provider, then stores whatever it returns; the static method does the
 * same assignment for a provider passed in.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import com.solnonia.catcourier.mvp.presenter.mine.ChangeUserPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeUserPhoneActivity_MembersInjector
    implements MembersInjector<ChangeUserPhoneActivity> {
  private final Provider<ChangeUserPhonePresenter> mChangeUserPhonePresenterProvider;

  public ChangeUserPhoneActivity_MembersInjector(
      Provider<ChangeUserPhonePresenter> mChangeUserPhonePresenterProvider) {
    // This assert is checked only when assertions are enabled, so a null provider normally fails
    // later, at get.
    assert mChangeUserPhonePresenterProvider != null;
    this.mChangeUserPhonePresenterProvider = mChangeUserPhonePresenterProvider;
  }

  public static MembersInjector<ChangeUserPhoneActivity> create(
      Provider<ChangeUserPhonePresenter> mChangeUserPhonePresenterProvider) {
    return new ChangeUserPhoneActivity_MembersInjector(mChangeUserPhonePresenterProvider);
  }

  @Override
  public void injectMembers(ChangeUserPhoneActivity instance) {
    // Checked first, so a null activity fails with a clear message before the provider is asked
    // for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mChangeUserPhonePresenter = mChangeUserPhonePresenterProvider.get();
  }

  /**
   * This path skips the null check, so a null instance fails on the field assignment itself.
   */
  public static void injectMChangeUserPhonePresenter(
      ChangeUserPhoneActivity instance,
      Provider<ChangeUserPhonePresenter> mChangeUserPhonePresenterProvider) {
    instance.mChangeUserPhonePresenter = mChangeUserPhonePresenterProvider.get();
  }
}
