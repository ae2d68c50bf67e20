/*
 * Contract between the base views and their presenters: binding a view, loading, re-login and
 * tracking subscriptions for cleanup.
 */
package com.solnonia.catcourier.base;

import com.solnonia.library.base.BaseView;

import rx.Observable;
import rx.Subscription;

public interface BasePresenter {

    void unBindView();

    void bingView(BaseView baseView);

    void loading();

    Observable<?> relogin();

    void addSubscriptions(final Subscription subscriptions);
}
