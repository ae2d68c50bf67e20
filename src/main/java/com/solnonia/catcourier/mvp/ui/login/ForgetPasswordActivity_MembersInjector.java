/*
 * Dagger members injector that fills ForgetPasswordActivity's mForgetPasswordPresenter from a
 * Provider. Every injection calls get() again, so whether activities share one presenter depends
 * on the provider.
 */
package com.solnonia.catcourier.mvp.ui.login;

import com.solnonia.catcourier.mvp.presenter.login.ForgetPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordActivity_MembersInjector implements MembersInjector<ForgetPasswordActivity> {
  private final Provider<ForgetPasswordPresenter> mForgetPasswordPresenterProvider;

  public ForgetPasswordActivity_MembersInjector(Provider<ForgetPasswordPresenter> mForgetPasswordPresenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails later, on
    // the first get().
    assert mForgetPasswordPresenterProvider != null;
    this.mForgetPasswordPresenterProvider = mForgetPasswordPresenterProvider;
  }

  public static MembersInjector<ForgetPasswordActivity> create(Provider<ForgetPasswordPresenter> mForgetPasswordPresenterProvider) {
    return new ForgetPasswordActivity_MembersInjector(mForgetPasswordPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mForgetPasswordPresenter = mForgetPasswordPresenterProvider.get();
  }

  /**
   * Static form of the same assignment, with no null check on instance, so a null instance fails
   * with NullPointerException on the field write.
   */
  public static void injectMForgetPasswordPresenter(ForgetPasswordActivity instance, Provider<ForgetPasswordPresenter> mForgetPasswordPresenterProvider) {
    instance.mForgetPasswordPresenter = mForgetPasswordPresenterProvider.get();
  }
}
