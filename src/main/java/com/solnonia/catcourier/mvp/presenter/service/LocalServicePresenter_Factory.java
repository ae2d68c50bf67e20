/*
 * Supplies LocalServicePresenter instances. get() pulls an ApiService from the provider, hands it
 * to the presenter's constructor, and then passes the new object through the members injector so
 * injection finishes after construction. create() wraps the same two arguments in a new factory.
 */
package com.solnonia.catcourier.mvp.presenter.service;

import com.solnonia.catcourier.retrofit.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocalServicePresenter_Factory implements Factory<LocalServicePresenter> {
  private final MembersInjector<LocalServicePresenter> localServicePresenterMembersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public LocalServicePresenter_Factory(
      MembersInjector<LocalServicePresenter> localServicePresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    // Null checks here depend on assertions being enabled. Without them, a null provider fails
    // later inside get().
    assert localServicePresenterMembersInjector != null;
    this.localServicePresenterMembersInjector = localServicePresenterMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Nothing is cached, so every call yields a separate presenter.
   */
  @Override
  public LocalServicePresenter get() {
    return MembersInjectors.injectMembers(
        localServicePresenterMembersInjector,
        new LocalServicePresenter(apiServiceProvider.get()));
  }

  public static Factory<LocalServicePresenter> create(
      MembersInjector<LocalServicePresenter> localServicePresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new LocalServicePresenter_Factory(localServicePresenterMembersInjector, apiServiceProvider);
  }
}
