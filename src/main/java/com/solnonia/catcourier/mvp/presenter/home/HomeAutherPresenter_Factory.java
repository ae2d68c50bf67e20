/*
 * Dagger factory that builds a HomeAutherPresenter. It takes an ApiService from its provider,
 * passes it to the constructor, and then runs the members injector on the new instance. create()
 * is the static entry point that wires the two dependencies.
 */
package com.solnonia.catcourier.mvp.presenter.home;

import com.solnonia.catcourier.retrofit.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeAutherPresenter_Factory implements Factory<HomeAutherPresenter> {
  private final MembersInjector<HomeAutherPresenter> homeAutherPresenterMembersInjector;
  private final Provider<ApiService> apiServiceProvider;  public HomeAutherPresenter_Factory(
      MembersInjector<HomeAutherPresenter> homeAutherPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails only once get() calls it.
    assert homeAutherPresenterMembersInjector != null;
    this.homeAutherPresenterMembersInjector = homeAutherPresenterMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HomeAutherPresenter get() {  
    // Each call builds a new presenter, and the provider is asked for the ApiService every time,
    // so whether instances share it depends on that provider.
    return MembersInjectors.injectMembers(
        homeAutherPresenterMembersInjector, new HomeAutherPresenter(apiServiceProvider.get()));
  }

  public static Factory<HomeAutherPresenter> create(
      MembersInjector<HomeAutherPresenter> homeAutherPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {  
    return new HomeAutherPresenter_Factory(homeAutherPresenterMembersInjector, apiServiceProvider);
  }
}
