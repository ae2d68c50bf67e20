/*
 * Supplies the PracticeActivity presenter field from a Provider. create wraps the provider in an
 * injector. injectMembers rejects a null activity with a NullPointerException and then asks the
 * provider for a presenter. The static injectMPracticePresenter makes the same assignment without
 * the null check.
 */
package com.solnonia.catcourier.mvp.ui.home;

import com.solnonia.catcourier.mvp.presenter.home.PracticePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PracticeActivity_MembersInjector implements MembersInjector<PracticeActivity> {
    /**
     * Queried once per injection call. Whether each call yields a new presenter depends on how the
     * provider is scoped.
     */
    private final Provider<PracticePresenter> mPracticePresenterProvider;

    public PracticeActivity_MembersInjector(Provider<PracticePresenter> mPracticePresenterProvider) {
        assert mPracticePresenterProvider != null;
        this.mPracticePresenterProvider = mPracticePresenterProvider;
    }

    public static MembersInjector<PracticeActivity> create(Provider<PracticePresenter> mPracticePresenterProvider) {
        return new PracticeActivity_MembersInjector(mPracticePresenterProvider);
    }

    @Override
    public void injectMembers(PracticeActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPracticePresenter = mPracticePresenterProvider.get();
    }

    public static void injectMPracticePresenter(PracticeActivity instance, Provider<PracticePresenter> mPracticePresenterProvider) {
        instance.mPracticePresenter = mPracticePresenterProvider.get();
    }
}
