package com.solnonia.catcourier.mvp.ui.home;

import com.solnonia.catcourier.mvp.presenter.home.UseAutherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UseAutherActivity_MembersInjector implements MembersInjector<UseAutherActivity> {
    private final Provider<UseAutherPresenter> mUseAutherPresenterProvider;

    public UseAutherActivity_MembersInjector(Provider<UseAutherPresenter> mUseAutherPresenterProvider) {
        // This check applies only when assertions are enabled; otherwise a null provider fails at
        // the first injection.
        assert mUseAutherPresenterProvider != null;
        this.mUseAutherPresenterProvider = mUseAutherPresenterProvider;
    }

    public static MembersInjector<UseAutherActivity> create(Provider<UseAutherPresenter> mUseAutherPresenterProvider) {
        return new UseAutherActivity_MembersInjector(mUseAutherPresenterProvider);
    }

    @Override
    public void injectMembers(UseAutherActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mUseAutherPresenter = mUseAutherPresenterProvider.get();
    }

    /**
     * The static form skips the null check that injectMembers performs.
     */
    public static void injectMUseAutherPresenter(UseAutherActivity instance, Provider<UseAutherPresenter> mUseAutherPresenterProvider) {
        instance.mUseAutherPresenter = mUseAutherPresenterProvider.get();
    }
}
