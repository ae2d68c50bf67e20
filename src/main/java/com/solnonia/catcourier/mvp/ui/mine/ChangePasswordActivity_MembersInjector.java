/*
 * Sets ChangePasswordActivity's presenter field from a provider. The constructor asserts the
 * provider is non-null. injectMembers throws on a null activity, then asks the provider once per
 * call. injectMChangePasswordPresenter offers the same single-field assignment as a static call
 * without the null guard.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import com.solnonia.catcourier.mvp.presenter.mine.ChangePasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ChangePasswordActivity's injected presenter from the given provider.
 */
public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<ChangePasswordPresenter> mChangePasswordPresenterProvider;

  public ChangePasswordActivity_MembersInjector(Provider<ChangePasswordPresenter> mChangePasswordPresenterProvider) {
    assert mChangePasswordPresenterProvider != null;
    this.mChangePasswordPresenterProvider = mChangePasswordPresenterProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(Provider<ChangePasswordPresenter> mChangePasswordPresenterProvider) {
    return new ChangePasswordActivity_MembersInjector(mChangePasswordPresenterProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether repeated injections share a presenter depends on the provider passed in, not on this
    // class.
    instance.mChangePasswordPresenter = mChangePasswordPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, a null instance is not reported with a message; the assignment itself
   * throws.
   */
  public static void injectMChangePasswordPresenter(ChangePasswordActivity instance, Provider<ChangePasswordPresenter> mChangePasswordPresenterProvider) {
    instance.mChangePasswordPresenter = mChangePasswordPresenterProvider.get();
  }
}
