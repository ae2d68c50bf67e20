/*
 * Dagger module that hands out the Context given at construction, qualified with the Application
 * life and kept under AppScope, the binding ApiModule's provideClient asks for.
 */
package com.solnonia.catcourier.dagger.module;

import android.content.Context;

import com.solnonia.catcourier.dagger.scope.AppScope;
import com.solnonia.catcourier.dagger.scope.ContextLife;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    private Context mContext;

    public AppModule(Context context) {
        mContext = context;
    }


    @Provides
    @AppScope
    @ContextLife(ContextLife.Life.Application)
    public Context provoideContext() {
        return mContext;
    }


}
