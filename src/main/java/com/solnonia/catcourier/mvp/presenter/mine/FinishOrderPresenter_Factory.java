/*
 * Builds FinishOrderPresenter instances: get takes an ApiService from the provider, passes it to
 * the constructor, then runs the members injector on the new object. Each get call creates a new
 * presenter.
 */
package com.solnonia.catcourier.mvp.presenter.mine;

import com.solnonia.catcourier.retrofit.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FinishOrderPresenter_Factory implements Factory<FinishOrderPresenter> {
  private final MembersInjector<FinishOrderPresenter> finishOrderPresenterMembersInjector;
  private final Provider<ApiService> apiServiceProvider;

  public FinishOrderPresenter_Factory(
      MembersInjector<FinishOrderPresenter> finishOrderPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored as is.
    assert finishOrderPresenterMembersInjector != null;
    this.finishOrderPresenterMembersInjector = finishOrderPresenterMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FinishOrderPresenter get() {
    // The constructor dependency is supplied first, and member injection follows on the finished
    // object, which is then returned.
    return MembersInjectors.injectMembers(
        finishOrderPresenterMembersInjector, new FinishOrderPresenter(apiServiceProvider.get()));
  }

  /**
   * Static entry point that just wraps the two arguments in a new factory.
   */
  public static Factory<FinishOrderPresenter> create(
      MembersInjector<FinishOrderPresenter> finishOrderPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new FinishOrderPresenter_Factory(finishOrderPresenterMembersInjector, apiServiceProvider);
  }
}
