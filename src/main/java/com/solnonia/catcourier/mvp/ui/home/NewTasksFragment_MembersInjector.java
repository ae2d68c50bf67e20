/*
 * Supplies NewTasksFragment's mNewTasksPresenter from a Provider, through an injector instance or
 * through the static helper. The constructor's assert rejects a null provider only when assertions
 * are enabled.
 */
package com.solnonia.catcourier.mvp.ui.home;

import com.solnonia.catcourier.mvp.presenter.home.NewTasksPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewTasksFragment_MembersInjector
    implements MembersInjector<NewTasksFragment> {
  private final Provider<NewTasksPresenter> mNewTasksPresenterProvider;

  public NewTasksFragment_MembersInjector(
      Provider<NewTasksPresenter> mNewTasksPresenterProvider) {
    assert mNewTasksPresenterProvider != null;
    this.mNewTasksPresenterProvider = mNewTasksPresenterProvider;
  }

  public static MembersInjector<NewTasksFragment> create(
      Provider<NewTasksPresenter> mNewTasksPresenterProvider) {
    return new NewTasksFragment_MembersInjector(mNewTasksPresenterProvider);
  }

  @Override
  public void injectMembers(NewTasksFragment instance) {
    // A null fragment fails with a NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mNewTasksPresenter = mNewTasksPresenterProvider.get();
  }

  public static void injectMNewTasksPresenter(
      NewTasksFragment instance, Provider<NewTasksPresenter> mNewTasksPresenterProvider) {
    // This static helper has no null check on the instance, and it asks the provider again on
    // every call.
    instance.mNewTasksPresenter = mNewTasksPresenterProvider.get();
  }
}
