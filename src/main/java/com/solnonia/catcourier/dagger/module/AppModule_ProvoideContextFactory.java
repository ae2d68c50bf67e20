/*
 * Adapts AppModule.provoideContext to the Provider interface: get() asks the module on each call
 * and throws a NullPointerException on a null Context. create() is what the component calls before
 * wrapping the result in a ScopedProvider.
 */
package com.solnonia.catcourier.dagger.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the application Context that AppModule holds.
 */
public final class AppModule_ProvoideContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvoideContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provoideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {
    return new AppModule_ProvoideContextFactory(module);
  }
}
