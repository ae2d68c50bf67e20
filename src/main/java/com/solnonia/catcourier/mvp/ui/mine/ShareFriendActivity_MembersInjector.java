/*
 * Dagger's member injector for ShareFriendActivity: it sets the activity's mShareFriendPresenter
 * field from a Provider, either through injectMembers or through the static helper.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import com.solnonia.catcourier.mvp.presenter.mine.ShareFriendPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareFriendActivity_MembersInjector implements MembersInjector<ShareFriendActivity> {
  private final Provider<ShareFriendPresenter> mShareFriendPresenterProvider;

  public ShareFriendActivity_MembersInjector(Provider<ShareFriendPresenter> mShareFriendPresenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider gets through and
    // fails later at get().
    assert mShareFriendPresenterProvider != null;
    this.mShareFriendPresenterProvider = mShareFriendPresenterProvider;
  }

  public static MembersInjector<ShareFriendActivity> create(Provider<ShareFriendPresenter> mShareFriendPresenterProvider) {
    return new ShareFriendActivity_MembersInjector(mShareFriendPresenterProvider);
  }

  @Override
  public void injectMembers(ShareFriendActivity instance) {
    // A null activity fails fast here, while the static helper below has no such check and would
    // throw on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mShareFriendPresenter = mShareFriendPresenterProvider.get();
  }

  public static void injectMShareFriendPresenter(ShareFriendActivity instance, Provider<ShareFriendPresenter> mShareFriendPresenterProvider) {
    instance.mShareFriendPresenter = mShareFriendPresenterProvider.get();
  }
}
