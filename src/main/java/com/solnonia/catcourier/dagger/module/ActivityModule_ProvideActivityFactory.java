package com.solnonia.catcourier.dagger.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the Context that ActivityModule holds. Scoping is left to the component, which wraps
 * this factory in a ScopedProvider.
 */
public final class ActivityModule_ProvideActivityFactory implements Factory<Context> {
  private final ActivityModule module;

  public ActivityModule_ProvideActivityFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ActivityModule module) {
    return new ActivityModule_ProvideActivityFactory(module);
  }
}
