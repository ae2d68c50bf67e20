/*
 * Builds ShopingPresenter instances for dependency injection: each get() takes an ApiService from
 * the provider, constructs a new presenter with it, runs the members injector on that instance and
 * returns it.
 */
package com.solnonia.catcourier.mvp.presenter.mine;

import com.solnonia.catcourier.retrofit.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShopingPresenter_Factory implements Factory<ShopingPresenter> {
  private final MembersInjector<ShopingPresenter> shopingPresenterMembersInjector;
  private final Provider<ApiService> apiServiceProvider;

  public ShopingPresenter_Factory(
      MembersInjector<ShopingPresenter> shopingPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    // These null checks run only when Java assertions are enabled; otherwise the arguments are
    // stored as given.
    assert shopingPresenterMembersInjector != null;
    this.shopingPresenterMembersInjector = shopingPresenterMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ShopingPresenter get() {
    return MembersInjectors.injectMembers(
        shopingPresenterMembersInjector, new ShopingPresenter(apiServiceProvider.get()));
  }

  /**
   * Static equivalent of the constructor, returning the new factory typed as Factory.
   */
  public static Factory<ShopingPresenter> create(
      MembersInjector<ShopingPresenter> shopingPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new ShopingPresenter_Factory(shopingPresenterMembersInjector, apiServiceProvider);
  }
}
