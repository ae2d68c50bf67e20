/*
 * Dagger Factory for TakeMoneyAccountInfoPresenter. It pairs a members injector with an ApiService
 * provider, and each get() builds a fresh presenter from the provided service and then injects its
 * members.
 */
package com.solnonia.catcourier.mvp.presenter.mine.money;

import com.solnonia.catcourier.retrofit.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * This factory creates {@link TakeMoneyAccountInfoPresenter} instances.
 */
public final class TakeMoneyAccountInfoPresenter_Factory
    implements Factory<TakeMoneyAccountInfoPresenter> {
  /**
   * Run on each new presenter, after its constructor has finished.
   */
  private final MembersInjector<TakeMoneyAccountInfoPresenter>
      takeMoneyAccountInfoPresenterMembersInjector;
  /**
   * Queried once per get(), so each presenter receives whatever the provider returns at that
   * moment.
   */
  private final Provider<ApiService> apiServiceProvider;

  public TakeMoneyAccountInfoPresenter_Factory(
      MembersInjector<TakeMoneyAccountInfoPresenter> takeMoneyAccountInfoPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {  
    // Checked only when assertions are enabled; otherwise nulls pass here and surface as an
    // exception inside get().
    assert takeMoneyAccountInfoPresenterMembersInjector != null;
    this.takeMoneyAccountInfoPresenterMembersInjector =
        takeMoneyAccountInfoPresenterMembersInjector;  
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;  
  }

  @Override
  public TakeMoneyAccountInfoPresenter get() {  
    // The order is construct first, then inject members, so member fields are not yet set while
    // the constructor runs.
    return MembersInjectors.injectMembers(
        takeMoneyAccountInfoPresenterMembersInjector,
        new TakeMoneyAccountInfoPresenter(apiServiceProvider.get()));  
  }

  /**
   * Static entry point that simply wraps the constructor.
   */
  public static Factory<TakeMoneyAccountInfoPresenter> create(
      MembersInjector<TakeMoneyAccountInfoPresenter> takeMoneyAccountInfoPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {  
    return new TakeMoneyAccountInfoPresenter_Factory(
        takeMoneyAccountInfoPresenterMembersInjector, apiServiceProvider);
  }
}
