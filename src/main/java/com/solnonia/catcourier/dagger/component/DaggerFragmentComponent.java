/*
 * Implements FragmentComponent by building a chain of providers once per instance. The chain runs
 * from ApiService taken from the parent AppComponent, to one presenter provider per screen, to one
 * members injector per fragment that places that presenter into the fragment. A Builder collects
 * the AppComponent, build() rejects a missing one, and the constructor runs initialize() to fill
 * every field. After that, each inject call just hands the fragment to its prepared injector. All
 * six presenter providers share one ApiService provider, and no field is written outside
 * initialize.
 */
package com.solnonia.catcourier.dagger.component;

import com.solnonia.catcourier.dagger.module.FragmentModule;
import com.solnonia.catcourier.mvp.presenter.home.HomeAutherPresenter;
import com.solnonia.catcourier.mvp.presenter.home.HomeAutherPresenter_Factory;
import com.solnonia.catcourier.mvp.presenter.home.HomeWillTakePresenter;
import com.solnonia.catcourier.mvp.presenter.home.HomeWillTakePresenter_Factory;
import com.solnonia.catcourier.mvp.presenter.home.NewTasksPresenter;
import com.solnonia.catcourier.mvp.presenter.home.NewTasksPresenter_Factory;
import com.solnonia.catcourier.mvp.presenter.mine.HealthDoVerifyPresenter;
import com.solnonia.catcourier.mvp.presenter.mine.HealthDoVerifyPresenter_Factory;
import com.solnonia.catcourier.mvp.presenter.mine.HealthResultPresenter;
import com.solnonia.catcourier.mvp.presenter.mine.HealthResultPresenter_Factory;
import com.solnonia.catcourier.mvp.presenter.mine.UserCenterDiscussPresenter;
import com.solnonia.catcourier.mvp.presenter.mine.UserCenterDiscussPresenter_Factory;
import com.solnonia.catcourier.mvp.ui.home.HomeAutherFragment;
import com.solnonia.catcourier.mvp.ui.home.HomeAutherFragment_MembersInjector;
import com.solnonia.catcourier.mvp.ui.home.HomeOrderTakeFragment;
import com.solnonia.catcourier.mvp.ui.home.HomeOrderTakeFragment_MembersInjector;
import com.solnonia.catcourier.mvp.ui.home.NewTasksFragment;
import com.solnonia.catcourier.mvp.ui.home.NewTasksFragment_MembersInjector;
import com.solnonia.catcourier.mvp.ui.mine.HealthDoVerifyFragment;
import com.solnonia.catcourier.mvp.ui.mine.HealthDoVerifyFragment_MembersInjector;
import com.solnonia.catcourier.mvp.ui.mine.HealthResultFragment;
import com.solnonia.catcourier.mvp.ui.mine.HealthResultFragment_MembersInjector;
import com.solnonia.catcourier.mvp.ui.mine.UserCenterDiscussFragment;
import com.solnonia.catcourier.mvp.ui.mine.UserCenterDiscussFragment_MembersInjector;
import com.solnonia.catcourier.retrofit.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Asks the AppComponent for ApiService on every get(); the same instance of this provider is
   * passed to all six presenter factories.
   */
  private Provider<ApiService> getApiServiceProvider;

  private Provider<HomeAutherPresenter> homeAutherPresenterProvider;

  private MembersInjector<HomeAutherFragment> homeAutherFragmentMembersInjector;

  private Provider<HealthResultPresenter> healthResultPresenterProvider;

  private MembersInjector<HealthResultFragment> healthResultFragmentMembersInjector;

  private Provider<HealthDoVerifyPresenter> healthDoVerifyPresenterProvider;

  private MembersInjector<HealthDoVerifyFragment> healthDoVerifyFragmentMembersInjector;

  private Provider<NewTasksPresenter> newTasksPresenterProvider;

  private MembersInjector<NewTasksFragment> newTasksFragmentMembersInjector;

  private Provider<HomeWillTakePresenter> homeWillTakePresenterProvider;

  private MembersInjector<HomeOrderTakeFragment> homeOrderTakeFragmentMembersInjector;

  private Provider<UserCenterDiscussPresenter> userCenterDiscussPresenterProvider;

  private MembersInjector<UserCenterDiscussFragment> userCenterDiscussFragmentMembersInjector;

  /**
   * Reachable only through Builder.build(), which has already checked appComponent; the assert
   * runs only when JVM assertions are enabled.
   */
  private DaggerFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. The ApiService provider must be set first because every presenter
   * factory below is handed it. Each presenter provider must exist before the fragment injector
   * that wraps it, or that injector would be given null.
   */
  private void initialize(final Builder builder) {

    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // Copies the builder's AppComponent reference at initialization, so later calls on the
          // builder do not change which parent is used.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ApiService get() {
            // A null ApiService from the parent fails here with a NullPointerException carrying
            // this message, when a presenter is requested rather than at build time.
            return Preconditions.checkNotNull(
                appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The noOp members injector means no field of the presenter is injected; ApiService is its
    // only dependency. No caching wrapper is applied here, so whether presenter instances are
    // shared depends on the factory.
    this.homeAutherPresenterProvider =
        HomeAutherPresenter_Factory.create(MembersInjectors.<HomeAutherPresenter>noOp(), getApiServiceProvider);

    this.homeAutherFragmentMembersInjector =
        HomeAutherFragment_MembersInjector.create(homeAutherPresenterProvider);

    this.healthResultPresenterProvider =
        HealthResultPresenter_Factory.create(
            MembersInjectors.<HealthResultPresenter>noOp(), getApiServiceProvider);

    this.healthResultFragmentMembersInjector =
        HealthResultFragment_MembersInjector.create(healthResultPresenterProvider);

    this.healthDoVerifyPresenterProvider =
        HealthDoVerifyPresenter_Factory.create(
            MembersInjectors.<HealthDoVerifyPresenter>noOp(), getApiServiceProvider);

    this.healthDoVerifyFragmentMembersInjector =
        HealthDoVerifyFragment_MembersInjector.create(healthDoVerifyPresenterProvider);

    this.newTasksPresenterProvider =
        NewTasksPresenter_Factory.create(
            MembersInjectors.<NewTasksPresenter>noOp(), getApiServiceProvider);

    this.newTasksFragmentMembersInjector =
        NewTasksFragment_MembersInjector.create(newTasksPresenterProvider);

    this.homeWillTakePresenterProvider =
        HomeWillTakePresenter_Factory.create(
            MembersInjectors.<HomeWillTakePresenter>noOp(), getApiServiceProvider);

    // HomeOrderTakeFragment is paired with HomeWillTakePresenter, unlike the other fragments,
    // whose presenter names match.
    this.homeOrderTakeFragmentMembersInjector =
        HomeOrderTakeFragment_MembersInjector.create(homeWillTakePresenterProvider);

    this.userCenterDiscussPresenterProvider =
        UserCenterDiscussPresenter_Factory.create(
            MembersInjectors.<UserCenterDiscussPresenter>noOp(), getApiServiceProvider);

    this.userCenterDiscussFragmentMembersInjector =
        UserCenterDiscussFragment_MembersInjector.create(userCenterDiscussPresenterProvider);
  }

  /**
   * Each inject overload only forwards to the injector prepared in initialize, so repeated calls
   * reuse the same wiring and the same ApiService provider.
   */
  @Override
  public void inject(HomeAutherFragment fragment) {
    homeAutherFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(HealthResultFragment fragment) {
    healthResultFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(HealthDoVerifyFragment fragment) {
    healthDoVerifyFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NewTasksFragment fragment) {
    newTasksFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(HomeOrderTakeFragment fragment) {
    homeOrderTakeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(UserCenterDiscussFragment fragment) {
    userCenterDiscussFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Example: builder().build() without appComponent(...) throws IllegalStateException with the
     * message "com.solnonia.catcourier.dagger.component.AppComponent must be set".
     */
    public FragmentComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op. For more, see https://google.github.io/dagger/users-guide.html.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Still throws on a null argument, although the module is otherwise ignored.
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected right here, so build() only has to detect the case where this method was
      // never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
