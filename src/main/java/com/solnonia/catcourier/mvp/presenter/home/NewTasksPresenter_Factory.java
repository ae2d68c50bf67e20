/*
 * Builds NewTasksPresenter instances for dependency injection. Each get() wraps a fresh ApiService
 * from the provider in a new presenter, applies the members injector and returns the result. The
 * static create is equivalent to the constructor.
 */
package com.solnonia.catcourier.mvp.presenter.home;

import com.solnonia.catcourier.retrofit.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewTasksPresenter_Factory implements Factory<NewTasksPresenter> {
  private final MembersInjector<NewTasksPresenter> newTasksPresenterMembersInjector;
  private final Provider<ApiService> apiServiceProvider;

  public NewTasksPresenter_Factory(
      MembersInjector<NewTasksPresenter> newTasksPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    // These are assert statements, so the null checks run only when the JVM enables assertions.
    assert newTasksPresenterMembersInjector != null;
    this.newTasksPresenterMembersInjector = newTasksPresenterMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public NewTasksPresenter get() {
    // No instance is reused: the provider is queried and a new presenter built on every call.
    return MembersInjectors.injectMembers(
        newTasksPresenterMembersInjector, new NewTasksPresenter(apiServiceProvider.get()));
  }

  public static Factory<NewTasksPresenter> create(
      MembersInjector<NewTasksPresenter> newTasksPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new NewTasksPresenter_Factory(newTasksPresenterMembersInjector, apiServiceProvider);
  }
}
