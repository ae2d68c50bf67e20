/*
 * Adapts ApiModule.provideClient to the Provider interface. get() fetches a Context from
 * contextProvider, hands it to the module, and throws a NullPointerException if the module returns
 * null. create() is the static entry the component uses, passing its scoped context provider.
 */
package com.solnonia.catcourier.dagger.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds the OkHttpClient from the application Context. Each get() builds a new client; the
 * component's ScopedProvider keeps the first one.
 */
public final class ApiModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvideClientFactory(ApiModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // The context is resolved on each get(), not at construction, so the provider's own scoping
    // decides which instance is used.
    return Preconditions.checkNotNull(
        module.provideClient(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(ApiModule module, Provider<Context> contextProvider) {
    return new ApiModule_ProvideClientFactory(module, contextProvider);
  }
}
