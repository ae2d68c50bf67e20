/*
 * Application-wide injector with AppScope, assembled from AppModule and ApiModule.
 */
package com.solnonia.catcourier.dagger.component;

import android.content.Context;

import com.solnonia.catcourier.dagger.module.ApiModule;
import com.solnonia.catcourier.dagger.module.AppModule;
import com.solnonia.catcourier.dagger.scope.AppScope;
import com.solnonia.catcourier.dagger.scope.ContextLife;
import com.solnonia.catcourier.retrofit.api.ApiService;

import dagger.Component;

/**
 * dagger2 Application组件
 */
@AppScope
@Component(modules = {AppModule.class,ApiModule.class})
public interface AppComponent {
    @ContextLife(ContextLife.Life.Application)
    Context getApplicationContext();

    // Components that list AppComponent as a dependency can see only these two provision methods.
    // The fragment component, for one, reaches ApiService only through this method.
    ApiService getApiService();
}
