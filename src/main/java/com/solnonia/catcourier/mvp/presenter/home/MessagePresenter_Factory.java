/*
 * Builds MessagePresenter instances for dependency injection. get() creates a new presenter around
 * the provider's ApiService, passes it through the members injector and returns it. The static
 * create does the same as calling the constructor.
 */
package com.solnonia.catcourier.mvp.presenter.home;

import com.solnonia.catcourier.retrofit.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final MembersInjector<MessagePresenter> messagePresenterMembersInjector;
  private final Provider<ApiService> apiServiceProvider;

  public MessagePresenter_Factory(
      MembersInjector<MessagePresenter> messagePresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    // The checks are asserts and only take effect when the JVM runs with assertions enabled.
    assert messagePresenterMembersInjector != null;
    this.messagePresenterMembersInjector = messagePresenterMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MessagePresenter get() {
    // Each call asks the provider again and returns a separate presenter; no instance is kept.
    return MembersInjectors.injectMembers(
        messagePresenterMembersInjector, new MessagePresenter(apiServiceProvider.get()));
  }

  public static Factory<MessagePresenter> create(
      MembersInjector<MessagePresenter> messagePresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new MessagePresenter_Factory(messagePresenterMembersInjector, apiServiceProvider);
  }
}
