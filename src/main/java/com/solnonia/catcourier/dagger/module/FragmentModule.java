/*
 * Dagger module built from one Fragment that provides the Fragment itself, plus its host Activity
 * as a Context qualified with the Activity life, both under FragmentScope.
 */
package com.solnonia.catcourier.dagger.module;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.solnonia.catcourier.dagger.scope.ContextLife;
import com.solnonia.catcourier.dagger.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {

    private Fragment mFragment;

    public FragmentModule(Fragment fragment) {
        mFragment = fragment;
    }

    @Provides
    @FragmentScope
    @ContextLife(ContextLife.Life.Activity)
    public Context provideActivityContext() {
        // The host is read when Dagger first needs it, so the fragment should be attached by then,
        // since getActivity returns null before attach.
        return mFragment.getActivity();
    }

    @Provides
    @FragmentScope
    public Fragment provideFragment() {
        return mFragment;
    }
}
