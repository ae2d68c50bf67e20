/*
 * Supplies ShareFriendPresenter instances to Dagger. Each get call takes an ApiService from the
 * provider, constructs a new presenter with it, and runs the members injector on that presenter
 * before returning it. create is a static shorthand for the constructor.
 */
package com.solnonia.catcourier.mvp.presenter.mine;

import com.solnonia.catcourier.retrofit.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShareFriendPresenter_Factory implements Factory<ShareFriendPresenter> {
  private final MembersInjector<ShareFriendPresenter>
      shareFriendPresenterMembersInjector;
  private final Provider<ApiService> apiServiceProvider;

  public ShareFriendPresenter_Factory(
      MembersInjector<ShareFriendPresenter> shareFriendPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise the arguments are
    // stored exactly as given.
    assert shareFriendPresenterMembersInjector != null;
    this.shareFriendPresenterMembersInjector = shareFriendPresenterMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ShareFriendPresenter get() {  
    // Returns a new presenter on every call, so callers never share an instance through this
    // factory.
    return MembersInjectors.injectMembers(
        shareFriendPresenterMembersInjector,
        new ShareFriendPresenter(apiServiceProvider.get()));
  }

  public static Factory<ShareFriendPresenter> create(
      MembersInjector<ShareFriendPresenter> shareFriendPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {  
    return new ShareFriendPresenter_Factory(shareFriendPresenterMembersInjector, apiServiceProvider);
  }
}
