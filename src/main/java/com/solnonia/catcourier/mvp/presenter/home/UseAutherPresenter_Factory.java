/*
 * Dagger provider for UseAutherPresenter: each get() builds a new presenter around the ApiService
 * that the injected Provider returns at that moment. It then runs the members injector on that
 * presenter before handing it back, so this class caches no instance.
 */
package com.solnonia.catcourier.mvp.presenter.home;

import com.solnonia.catcourier.retrofit.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UseAutherPresenter_Factory implements Factory<UseAutherPresenter> {
    private final MembersInjector<UseAutherPresenter> useAutherPresenterMembersInjector;
    private final Provider<ApiService> apiServiceProvider;

    public UseAutherPresenter_Factory(
            MembersInjector<UseAutherPresenter> useAutherPresenterMembersInjector,
            Provider<ApiService> apiServiceProvider) {
        // Java assert statements run only when assertions are enabled; with them off, a null
        // argument is stored without complaint and fails later in get().
        assert useAutherPresenterMembersInjector != null;
        this.useAutherPresenterMembersInjector = useAutherPresenterMembersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public UseAutherPresenter get() {
        // injectMembers applies field and method injection to the freshly constructed presenter
        // and returns that same instance.
        return MembersInjectors.injectMembers(
                useAutherPresenterMembersInjector, new UseAutherPresenter(apiServiceProvider.get()));
    }

    public static Factory<UseAutherPresenter> create(
            MembersInjector<UseAutherPresenter> useAutherPresenterMembersInjector,
            Provider<ApiService> apiServiceProvider) {
        return new UseAutherPresenter_Factory(useAutherPresenterMembersInjector, apiServiceProvider);
    }
}
