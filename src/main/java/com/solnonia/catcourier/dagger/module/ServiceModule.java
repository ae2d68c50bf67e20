package com.solnonia.catcourier.dagger.module;

import android.app.Service;
import android.content.Context;

import com.solnonia.catcourier.dagger.scope.ServiceScope;

import dagger.Module;
import dagger.Provides;

/**
 * Service-lifetime Context binding. Left unqualified: ContextLife names only Application and
 * Activity, and a service is neither.
 */
@Module
public class ServiceModule {

    private Context mContext;

    public ServiceModule(Service context) {
        mContext = context;
    }

    @Provides
    @ServiceScope
    public Context provideService() {
        return mContext;
    }
}
