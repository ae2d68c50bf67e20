/*
 * Dagger Factory for TakeMoneyHistoryPresenter. Its get() creates a new presenter around an
 * ApiService from the provider and passes it through the members injector. The static create
 * method only forwards to the constructor.
 */
package com.solnonia.catcourier.mvp.presenter.mine.money;

import com.solnonia.catcourier.retrofit.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * This factory creates {@link TakeMoneyHistoryPresenter} instances.
 */
public final class TakeMoneyHistoryPresenter_Factory implements Factory<TakeMoneyHistoryPresenter> {
  /**
   * Fills injectable members of each presenter after construction.
   */
  private final MembersInjector<TakeMoneyHistoryPresenter> takeMoneyHistoryPresenterMembersInjector;
  private final Provider<ApiService> apiServiceProvider;

  public TakeMoneyHistoryPresenter_Factory(
      MembersInjector<TakeMoneyHistoryPresenter> takeMoneyHistoryPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {  
    // Enforced only with assertions enabled. Without them, a null injector or provider is stored
    // and breaks at the first get().
    assert takeMoneyHistoryPresenterMembersInjector != null;
    this.takeMoneyHistoryPresenterMembersInjector = takeMoneyHistoryPresenterMembersInjector;  
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;  
  }

  @Override
  public TakeMoneyHistoryPresenter get() {  
    // A separate presenter is produced per call; nothing is cached here.
    return MembersInjectors.injectMembers(
        takeMoneyHistoryPresenterMembersInjector,
        new TakeMoneyHistoryPresenter(apiServiceProvider.get()));  
  }

  public static Factory<TakeMoneyHistoryPresenter> create(
      MembersInjector<TakeMoneyHistoryPresenter> takeMoneyHistoryPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {  
    return new TakeMoneyHistoryPresenter_Factory(
        takeMoneyHistoryPresenterMembersInjector, apiServiceProvider);
  }
}
