package com.solnonia.catcourier.dagger.module;

import com.solnonia.catcourier.retrofit.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds the Retrofit ApiService over the client from the provider. Each get() builds a new
 * service; the component's ScopedProvider keeps the first one.
 */
public final class ApiModule_ProvideApiFactory implements Factory<ApiService> {
  private final ApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  public ApiModule_ProvideApiFactory(ApiModule module, Provider<OkHttpClient> clientProvider) {
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public ApiService get() {
    return Preconditions.checkNotNull(
        module.provideApi(clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiService> create(ApiModule module, Provider<OkHttpClient> clientProvider) {
    return new ApiModule_ProvideApiFactory(module, clientProvider);
  }
}
