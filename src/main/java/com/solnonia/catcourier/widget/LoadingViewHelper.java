/*
 * Adapts LoadingView to the library's helper base: createLoadingView builds the view, keeps a
 * reference to it and registers the helper as its reload listener, so a reload tap reaches reLoad
 * and is forwarded, with the helper itself, to an optional LoadingHelperListener. The empty-result
 * setters pass straight through to the stored view, so they only work after createLoadingView has
 * run.
 */
package com.solnonia.catcourier.widget;

import android.content.Context;

import com.solnonia.library.widget.loading.BaLoadingViewHelper;

public class LoadingViewHelper extends BaLoadingViewHelper<LoadingView> implements LoadingView.ReloadingListener {
    private LoadingView mLoadingView;
    private LoadingHelperListener mReloadingListener;

    public LoadingViewHelper(Context context) {
        super(context);
    }

    @Override
    protected LoadingView createLoadingView(Context context) {
        mLoadingView = new LoadingView(context);
        mLoadingView.setReloadingListener(this);
        return mLoadingView;
    }


    public void setResultNull(CharSequence resultNull) {
        mLoadingView.setResultNull(resultNull);
    }

    public void setResultNullIconResource(int resultNullIconResource) {
        mLoadingView.setResultNullIconResource(resultNullIconResource);
    }

    @Override
    public void reLoad() {
        if (mReloadingListener != null) {
            mReloadingListener.reLoading(this);
        }
    }

    public void setReloadingListener(LoadingHelperListener reloadingListener) {
        mReloadingListener = reloadingListener;
    }


    public interface LoadingHelperListener {
        public void reLoading(LoadingViewHelper loadingViewHelper);
    }
}
