/*
 * Supplies OrderDetailPresenter instances to Dagger. Each get call takes an ApiService from the
 * provider, constructs a new presenter with it, and runs the members injector on that presenter
 * before returning it. create is a static shorthand for the constructor.
 */
package com.solnonia.catcourier.mvp.presenter.mine;

import com.solnonia.catcourier.retrofit.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  private final MembersInjector<OrderDetailPresenter>
      orderDetailPresenterMembersInjector;
  private final Provider<ApiService> apiServiceProvider;

  public OrderDetailPresenter_Factory(
      MembersInjector<OrderDetailPresenter> orderDetailPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise the arguments are
    // stored exactly as given.
    assert orderDetailPresenterMembersInjector != null;
    this.orderDetailPresenterMembersInjector = orderDetailPresenterMembersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public OrderDetailPresenter get() {  
    // Returns a new presenter on every call, so callers never share an instance through this
    // factory.
    return MembersInjectors.injectMembers(
        orderDetailPresenterMembersInjector,
        new OrderDetailPresenter(apiServiceProvider.get()));
  }

  public static Factory<OrderDetailPresenter> create(
      MembersInjector<OrderDetailPresenter> orderDetailPresenterMembersInjector,
      Provider<ApiService> apiServiceProvider) {  
    return new OrderDetailPresenter_Factory(orderDetailPresenterMembersInjector, apiServiceProvider);
  }
}
