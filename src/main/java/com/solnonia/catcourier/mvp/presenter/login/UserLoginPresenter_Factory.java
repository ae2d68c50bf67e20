/*
 * Dagger provider for UserLoginPresenter: each get() call constructs a fresh presenter from the
 * ApiService its Provider returns, then applies the members injector to it. create() wraps the
 * constructor.
 */
package com.solnonia.catcourier.mvp.presenter.login;

import com.solnonia.catcourier.retrofit.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserLoginPresenter_Factory implements Factory<UserLoginPresenter> {
    private final MembersInjector<UserLoginPresenter> userLoginPresenterMembersInjector;
    private final Provider<ApiService> apiServiceProvider;

    public UserLoginPresenter_Factory(
            MembersInjector<UserLoginPresenter> userLoginPresenterMembersInjector,
            Provider<ApiService> apiServiceProvider) {
        // Java asserts are skipped unless the runtime enables assertions, in which case a null
        // argument passes through unchecked.
        assert userLoginPresenterMembersInjector != null;
        this.userLoginPresenterMembersInjector = userLoginPresenterMembersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public UserLoginPresenter get() {
        // Returns the presenter built in this call after injection, never a cached one.
        return MembersInjectors.injectMembers(
                userLoginPresenterMembersInjector, new UserLoginPresenter(apiServiceProvider.get()));
    }

    public static Factory<UserLoginPresenter> create(
            MembersInjector<UserLoginPresenter> userLoginPresenterMembersInjector,
            Provider<ApiService> apiServiceProvider) {
        return new UserLoginPresenter_Factory(userLoginPresenterMembersInjector, apiServiceProvider);
    }
}
