package com.solnonia.catcourier.dagger.component;

import android.content.Context;

import com.solnonia.catcourier.dagger.module.ApiModule;
import com.solnonia.catcourier.dagger.module.ApiModule_ProvideApiFactory;
import com.solnonia.catcourier.dagger.module.ApiModule_ProvideClientFactory;
import com.solnonia.catcourier.dagger.module.AppModule;
import com.solnonia.catcourier.dagger.module.AppModule_ProvoideContextFactory;
import com.solnonia.catcourier.retrofit.api.ApiService;

import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Application-level object graph. All three bindings are @AppScope, so each is wrapped in a
 * ScopedProvider: one Context, one OkHttpClient and one ApiService per component.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provoideContextProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<ApiService> provideApiProvider;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the client provider takes the context provider, and the api provider takes the
   * client provider, as they are at the moment of the create() call.
   */
  private void initialize(final Builder builder) {
    this.provoideContextProvider =
        ScopedProvider.create(AppModule_ProvoideContextFactory.create(builder.appModule));
    this.provideClientProvider =
        ScopedProvider.create(
            ApiModule_ProvideClientFactory.create(builder.apiModule, provoideContextProvider));
    this.provideApiProvider =
        ScopedProvider.create(
            ApiModule_ProvideApiFactory.create(builder.apiModule, provideClientProvider));
  }

  @Override
  public Context getApplicationContext() {
    return provoideContextProvider.get();
  }

  /**
   * The first call builds the client and the Retrofit service; later calls return the same
   * service.
   */
  @Override
  public ApiService getApiService() {
    return provideApiProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private ApiModule apiModule;

    private Builder() {}

    /**
     * AppModule has no no-argument constructor, so it must be set. ApiModule is created here when
     * it was not set.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }
}
