/*
 * Builds the object graph that injects LocalService from a parent AppComponent. The Builder must
 * be given that component before build(). initialize then wires three pieces in dependency order:
 * an ApiService provider that reads through to the parent, a presenter provider over it, and a
 * members injector over the presenter provider. inject() passes each service to that injector. No
 * provider here is wrapped in a ScopedProvider.
 */
package com.solnonia.catcourier.dagger.component;

import com.solnonia.catcourier.mvp.presenter.service.LocalServicePresenter;
import com.solnonia.catcourier.mvp.presenter.service.LocalServicePresenter_Factory;
import com.solnonia.catcourier.mvp.service.LocalService;
import com.solnonia.catcourier.mvp.service.LocalService_MembersInjector;
import com.solnonia.catcourier.retrofit.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implementation of ServiceComponent. LocalService's presenter is built from the ApiService of the
 * AppComponent; ServiceModule contributes nothing to it.
 */
public final class DaggerServiceComponent implements ServiceComponent {
  private Provider<ApiService> getApiServiceProvider;

  private Provider<LocalServicePresenter> localServicePresenterProvider;

  private MembersInjector<LocalService> localServiceMembersInjector;

  private DaggerServiceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Asks the AppComponent on every get(); nothing is cached at this level.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          // Captured once when initialize runs; build() has already rejected a null appComponent,
          // so this field is never null.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ApiService get() {
            // A null from the parent fails fast with a NullPointerException instead of reaching
            // the presenter.
            return Preconditions.checkNotNull(
                appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The no-op members injector means nothing is set on the presenter after construction, so the
    // ApiService provider is its only input.
    this.localServicePresenterProvider =
        LocalServicePresenter_Factory.create(
            MembersInjectors.<LocalServicePresenter>noOp(), getApiServiceProvider);

    // Must follow the presenter provider, which the injector keeps.
    this.localServiceMembersInjector =
        LocalService_MembersInjector.create(localServicePresenterProvider);
  }

  @Override
  public void inject(LocalService service) {
    localServiceMembersInjector.injectMembers(service);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public ServiceComponent build() {
      // appComponent has no default, so a missing one is reported here rather than later inside
      // the ApiService factory.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerServiceComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected when it is set; setting it twice keeps the last component.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
