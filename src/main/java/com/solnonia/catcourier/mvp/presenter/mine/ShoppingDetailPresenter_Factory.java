/*
 * Builds ShoppingDetailPresenter instances for dependency injection: get() takes an ApiService
 * from the provider, constructs a new presenter with it, then runs the members injector on that
 * same instance before returning it.
 */
package com.solnonia.catcourier.mvp.presenter.mine;

import com.solnonia.catcourier.retrofit.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShoppingDetailPresenter_Factory implements Factory<ShoppingDetailPresenter> {
  private final MembersInjector<ShoppingDetailPresenter> shoppingDetailPresenterMembersInjector;
  private final Provider<ApiService> apiServiceProvider;

  public ShoppingDetailPresenter_Factory(
      MembersInjector<ShoppingDetailPresenter> shoppingDetailPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    // These null checks take effect only when Java assertions are enabled; otherwise the arguments
    // are stored as given.
    assert shoppingDetailPresenterMembersInjector != null;
    this.shoppingDetailPresenterMembersInjector = shoppingDetailPresenterMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ShoppingDetailPresenter get() {
    // Member injection runs after construction, so fields it fills are not yet set while the
    // constructor executes.
    return MembersInjectors.injectMembers(
        shoppingDetailPresenterMembersInjector, new ShoppingDetailPresenter(apiServiceProvider.get()));
  }

  /**
   * Static equivalent of the constructor, returning the factory typed as Factory.
   */
  public static Factory<ShoppingDetailPresenter> create(
      MembersInjector<ShoppingDetailPresenter> shoppingDetailPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new ShoppingDetailPresenter_Factory(shoppingDetailPresenterMembersInjector, apiServiceProvider);
  }
}
