/*
 * Builds PracticePresenter instances for dependency injection. get() constructs a new presenter
 * with the ApiService from the provider, runs it through the members injector and returns that
 * result. The static create is a shortcut for the constructor.
 */
package com.solnonia.catcourier.mvp.presenter.home;

import com.solnonia.catcourier.retrofit.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PracticePresenter_Factory implements Factory<PracticePresenter> {
  private final MembersInjector<PracticePresenter> practicePresenterMembersInjector;
  private final Provider<ApiService> apiServiceProvider;

  public PracticePresenter_Factory(
      MembersInjector<PracticePresenter> practicePresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    // Both checks are asserts, so they only run when the JVM has assertions turned on.
    assert practicePresenterMembersInjector != null;
    this.practicePresenterMembersInjector = practicePresenterMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PracticePresenter get() {
    // Every call builds a separate presenter and asks the provider again; nothing is cached.
    return MembersInjectors.injectMembers(
        practicePresenterMembersInjector, new PracticePresenter(apiServiceProvider.get()));
  }

  public static Factory<PracticePresenter> create(
      MembersInjector<PracticePresenter> practicePresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new PracticePresenter_Factory(practicePresenterMembersInjector, apiServiceProvider);
  }
}
