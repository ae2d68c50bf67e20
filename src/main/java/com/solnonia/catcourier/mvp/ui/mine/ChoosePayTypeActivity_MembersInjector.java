/*
 * Dagger member injector that sets ChoosePayTypeActivity's presenter field from a provider.
 * injectMembers rejects a null instance, while the static injectMChoosePayTypePresenter makes the
 * same assignment without that check. Each call asks the provider again, so whether activities
 * share a presenter depends on the provider.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import com.solnonia.catcourier.mvp.presenter.mine.ChoosePayTypePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoosePayTypeActivity_MembersInjector implements MembersInjector<ChoosePayTypeActivity> {
  private final Provider<ChoosePayTypePresenter> mChoosePayTypePresenterProvider;

  public ChoosePayTypeActivity_MembersInjector(Provider<ChoosePayTypePresenter> mChoosePayTypePresenterProvider) {
    // This check runs only when the JVM has assertions enabled.
    assert mChoosePayTypePresenterProvider != null;
    this.mChoosePayTypePresenterProvider = mChoosePayTypePresenterProvider;
  }

  public static MembersInjector<ChoosePayTypeActivity> create(Provider<ChoosePayTypePresenter> mChoosePayTypePresenterProvider) {
      return new ChoosePayTypeActivity_MembersInjector(mChoosePayTypePresenterProvider);
  }

  @Override
  public void injectMembers(ChoosePayTypeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mChoosePayTypePresenter = mChoosePayTypePresenterProvider.get();
  }

  public static void injectMChoosePayTypePresenter(ChoosePayTypeActivity instance, Provider<ChoosePayTypePresenter> mChoosePayTypePresenterProvider) {
    instance.mChoosePayTypePresenter = mChoosePayTypePresenterProvider.get();
  }
}
