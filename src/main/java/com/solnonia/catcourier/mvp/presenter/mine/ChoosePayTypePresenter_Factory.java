/*
 * Builds ChoosePayTypePresenter instances for Dagger. get() creates the presenter with an
 * ApiService taken from the provider, then applies the members injector to that instance before
 * returning it. create() is a static wrapper around the constructor.
 */
package com.solnonia.catcourier.mvp.presenter.mine;

import com.solnonia.catcourier.retrofit.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChoosePayTypePresenter_Factory
    implements Factory<ChoosePayTypePresenter> {
  private final MembersInjector<ChoosePayTypePresenter>
      choosePayTypePresenterMembersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public ChoosePayTypePresenter_Factory(
      MembersInjector<ChoosePayTypePresenter> choosePayTypePresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    // These asserts only run when assertions are enabled; without them, null arguments are stored
    // as given.
    assert choosePayTypePresenterMembersInjector != null;
    this.choosePayTypePresenterMembersInjector = choosePayTypePresenterMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ChoosePayTypePresenter get() {
    // Each get() call builds a new presenter and asks the provider for an ApiService again.
    return MembersInjectors.injectMembers(
        choosePayTypePresenterMembersInjector,
        new ChoosePayTypePresenter(apiServiceProvider.get()));
  }

  public static Factory<ChoosePayTypePresenter> create(
      MembersInjector<ChoosePayTypePresenter> choosePayTypePresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new ChoosePayTypePresenter_Factory(
        choosePayTypePresenterMembersInjector, apiServiceProvider);
  }
}
