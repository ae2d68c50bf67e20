/*
 * Builds a TakeMonyChoosePresenter on each get() call. It takes an ApiService from the provider
 * and passes it to the constructor, then runs the members injector on the finished object so any
 * field or method injection follows construction. create() is a static shortcut to the
 * constructor.
 */
package com.solnonia.catcourier.mvp.presenter.mine.money;

import com.solnonia.catcourier.retrofit.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TakeMonyChoosePresenter_Factory implements Factory<TakeMonyChoosePresenter> {
  private final MembersInjector<TakeMonyChoosePresenter> takeMonyChoosePresenterMembersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public TakeMonyChoosePresenter_Factory(
      MembersInjector<TakeMonyChoosePresenter> takeMonyChoosePresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    // Both collaborators are required. With assertions on, a null fails here; otherwise it shows
    // up only when get() runs.
    assert takeMonyChoosePresenterMembersInjector != null;
    this.takeMonyChoosePresenterMembersInjector = takeMonyChoosePresenterMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Each call builds a new presenter, so callers never share an instance through this factory.
   */
  @Override
  public TakeMonyChoosePresenter get() {
    return MembersInjectors.injectMembers(
        takeMonyChoosePresenterMembersInjector,
        new TakeMonyChoosePresenter(apiServiceProvider.get()));
  }

  public static Factory<TakeMonyChoosePresenter> create(
      MembersInjector<TakeMonyChoosePresenter> takeMonyChoosePresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new TakeMonyChoosePresenter_Factory(takeMonyChoosePresenterMembersInjector, apiServiceProvider);
  }
}
