/*
 * Builds ChangeUserPhonePresenter instances for Dagger. get() constructs the presenter with an
 * ApiService taken from the provider, then runs the members injector on that instance before
 * returning it. create() is a static shortcut to the constructor.
 */
package com.solnonia.catcourier.mvp.presenter.mine;

import com.solnonia.catcourier.retrofit.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangeUserPhonePresenter_Factory
    implements Factory<ChangeUserPhonePresenter> {
  private final MembersInjector<ChangeUserPhonePresenter>
      changeUserPhonePresenterMembersInjector;

  private final Provider<ApiService> apiServiceProvider;

  public ChangeUserPhonePresenter_Factory(
      MembersInjector<ChangeUserPhonePresenter> changeUserPhonePresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise null arguments are
    // stored unchecked.
    assert changeUserPhonePresenterMembersInjector != null;
    this.changeUserPhonePresenterMembersInjector = changeUserPhonePresenterMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ChangeUserPhonePresenter get() {
    // The constructor runs first and members are injected afterward, so injected fields are not
    // yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        changeUserPhonePresenterMembersInjector,
        new ChangeUserPhonePresenter(apiServiceProvider.get()));
  }

  public static Factory<ChangeUserPhonePresenter> create(
      MembersInjector<ChangeUserPhonePresenter> changeUserPhonePresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {
    return new ChangeUserPhonePresenter_Factory(
        changeUserPhonePresenterMembersInjector, apiServiceProvider);
  }
}
