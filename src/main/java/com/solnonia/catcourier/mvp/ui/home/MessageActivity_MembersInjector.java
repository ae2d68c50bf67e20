/*
 * Fills MessageActivity's mMessagePresenter field from a Provider, either through an injector
 * instance or through the static helper. The constructor checks the provider only with assert,
 * which runs only when Java assertions are enabled.
 */
package com.solnonia.catcourier.mvp.ui.home;

import com.solnonia.catcourier.mvp.presenter.home.MessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageActivity_MembersInjector
    implements MembersInjector<MessageActivity> {
  private final Provider<MessagePresenter> mMessagePresenterProvider;

  public MessageActivity_MembersInjector(
      Provider<MessagePresenter> mMessagePresenterProvider) {
    assert mMessagePresenterProvider != null;
    this.mMessagePresenterProvider = mMessagePresenterProvider;
  }

  public static MembersInjector<MessageActivity> create(
      Provider<MessagePresenter> mMessagePresenterProvider) {
    return new MessageActivity_MembersInjector(mMessagePresenterProvider);
  }

  @Override
  public void injectMembers(MessageActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mMessagePresenter = mMessagePresenterProvider.get();
  }

  public static void injectMMessagePresenter(
      MessageActivity instance, Provider<MessagePresenter> mMessagePresenterProvider) {
    // The provider is asked again on every call, so whether activities share a presenter depends
    // on the provider.
    instance.mMessagePresenter = mMessagePresenterProvider.get();
  }
}
