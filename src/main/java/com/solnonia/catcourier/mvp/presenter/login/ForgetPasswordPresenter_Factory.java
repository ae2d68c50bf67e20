/*
 * Dagger provider that creates one ForgetPasswordPresenter per get() call from the current
 * ApiService in its Provider, then completes it with the members injector. create() is a static
 * shortcut to the constructor with the same two arguments.
 */
package com.solnonia.catcourier.mvp.presenter.login;

import com.solnonia.catcourier.retrofit.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ForgetPasswordPresenter_Factory implements Factory<ForgetPasswordPresenter> {
    private final MembersInjector<ForgetPasswordPresenter> forgetPasswordPresenterMembersInjector;
    private final Provider<ApiService> apiServiceProvider;

    public ForgetPasswordPresenter_Factory(
            MembersInjector<ForgetPasswordPresenter> forgetPasswordPresenterMembersInjector,
            Provider<ApiService> apiServiceProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null injector or
        // provider is stored here and fails later in get().
        assert forgetPasswordPresenterMembersInjector != null;
        this.forgetPasswordPresenterMembersInjector = forgetPasswordPresenterMembersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public ForgetPasswordPresenter get() {
        // A new presenter is built on every call, so each call yields a separate presenter with
        // its own mMessageU token and mFirst flag.
        return MembersInjectors.injectMembers(
                forgetPasswordPresenterMembersInjector,
                new ForgetPasswordPresenter(apiServiceProvider.get()));
    }

    public static Factory<ForgetPasswordPresenter> create(
            MembersInjector<ForgetPasswordPresenter> forgetPasswordPresenterMembersInjector,
            Provider<ApiService> apiServiceProvider) {
        return new ForgetPasswordPresenter_Factory(forgetPasswordPresenterMembersInjector, apiServiceProvider);
    }
}
