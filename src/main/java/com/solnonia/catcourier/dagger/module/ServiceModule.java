package com.solnonia.catcourier.dagger.module;

import dagger.Module;

/**
 * The service component's module. BaseService builds the component over AppComponent alone, so
 * the module provides nothing.
 */
@Module
public class ServiceModule {
}
