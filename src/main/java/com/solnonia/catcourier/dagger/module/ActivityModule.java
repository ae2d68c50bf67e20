/*
 * Dagger module that exposes the Activity given to its constructor as a Context, qualified with
 * the Activity life of ContextLife and kept under ActivityScope.
 */
package com.solnonia.catcourier.dagger.module;

import android.app.Activity;
import android.content.Context;

import com.solnonia.catcourier.dagger.scope.ActivityScope;
import com.solnonia.catcourier.dagger.scope.ContextLife;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private Context mContext;

    public ActivityModule(Activity context) {
        mContext = context;
    }

    @Provides
    @ActivityScope
    @ContextLife(ContextLife.Life.Activity)
    public Context provideActivity() {
        return mContext;
    }
}
