/*
 * Holds a provider of OrderDetailPresenter and writes what its get() returns into
 * OrderDetailActivity's mOrderDetailPresenter. This happens either through injectMembers, which
 * rejects a null activity with a NullPointerException, or through the static
 * injectMOrderDetailPresenter, which takes the provider on each call.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import com.solnonia.catcourier.mvp.presenter.mine.OrderDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailActivity_MembersInjector
    implements MembersInjector<OrderDetailActivity> {
  private final Provider<OrderDetailPresenter> mOrderDetailPresenterProvider;

  public OrderDetailActivity_MembersInjector(
      Provider<OrderDetailPresenter> mOrderDetailPresenterProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider surfaces as a
    // NullPointerException at injection.
    assert mOrderDetailPresenterProvider != null;
    this.mOrderDetailPresenterProvider = mOrderDetailPresenterProvider;
  }

  public static MembersInjector<OrderDetailActivity> create(
      Provider<OrderDetailPresenter> mOrderDetailPresenterProvider) {  
      return new OrderDetailActivity_MembersInjector(mOrderDetailPresenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mOrderDetailPresenter = mOrderDetailPresenterProvider.get();
  }

  public static void injectMOrderDetailPresenter(
      OrderDetailActivity instance, Provider<OrderDetailPresenter> mOrderDetailPresenterProvider) {
    instance.mOrderDetailPresenter = mOrderDetailPresenterProvider.get();
  }
}
