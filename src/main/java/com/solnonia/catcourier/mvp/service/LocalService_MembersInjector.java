/*
 * Dagger MembersInjector for LocalService. It holds a Provider for the presenter, and each inject
 * call writes the value that Provider returns into the service's mLocalServicePresenter field.
 */
package com.solnonia.catcourier.mvp.service;

import com.solnonia.catcourier.mvp.presenter.service.LocalServicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalService_MembersInjector implements MembersInjector<LocalService> {
  private final Provider<LocalServicePresenter> mLocalServicePresenterProvider;

  public LocalService_MembersInjector(Provider<LocalServicePresenter> mLocalServicePresenterProvider) {  
    assert mLocalServicePresenterProvider != null;
    this.mLocalServicePresenterProvider = mLocalServicePresenterProvider;
  }

  public static MembersInjector<LocalService> create(Provider<LocalServicePresenter> mLocalServicePresenterProvider) {  
      return new LocalService_MembersInjector(mLocalServicePresenterProvider);
  }

  @Override
  public void injectMembers(LocalService instance) {  
    // A null target throws NullPointerException instead of being silently skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mLocalServicePresenter = mLocalServicePresenterProvider.get();
  }

  /**
   * This static form sets the same field from a Provider given by the caller, and it skips the
   * null check on the instance.
   */
  public static void injectMLocalServicePresenter(LocalService instance, Provider<LocalServicePresenter> mLocalServicePresenterProvider) {  
    instance.mLocalServicePresenter = mLocalServicePresenterProvider.get();
  }
}
