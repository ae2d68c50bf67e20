/*
 * Gives each fragment a one-time view setup and forwards the BaseView calls to a BaseViewDelegate
 * built on the host activity. Later onCreateView calls detach the cached view from its old parent
 * before returning it, since a view can have only one parent. The delegate, context and
 * preferences helper exist only after the first onCreateView. The BaseView methods and
 * bindLoadingView therefore need that call first, and onDestroy checks for a missing delegate.
 */
package com.solnonia.library.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnonia.library.utils.SharedPreferencesUtil;
import com.solnonia.library.widget.dialog.ProgressDialog;
import com.solnonia.library.widget.loading.BaLoadingView;
import com.solnonia.library.widget.loading.BaLoadingViewHelper;

/**
 * Base of every fragment. The first onCreateView inflates initLayout(), then calls bindView(), restoreInstance()
 * (only with saved state) and initView(). The view is kept and handed back on later onCreateView calls, so this
 * runs once per fragment instance.
 */
public abstract class BaFragment extends Fragment implements BaseView {
    /**
     * The host activity, set on the first onCreateView only and not updated on later calls.
     */
    protected Context mContext;
    protected SharedPreferencesUtil mSP;

    /**
     * Cached root view. bindLoadingView can replace it with the loading wrapper.
     */
    private View mRootView;
    private BaseViewDelegate mBaseViewDelegate;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mContext = getActivity();
            mSP = SharedPreferencesUtil.getInstance(mContext);
            mBaseViewDelegate = new BaseViewDelegate(mContext);
            // attachToRoot is false because the fragment manager adds the returned view itself;
            // container only supplies layout params.
            mRootView = inflater.inflate(initLayout(), container, false);
            bindView(mRootView);
            // Saved state reaches restoreInstance only while the view is first built. With a
            // cached view, later saved state is not passed on.
            if (savedInstanceState != null) {
                restoreInstance(savedInstanceState);
            }
            // initView may call bindLoadingView and swap mRootView. The return below reads the
            // field afterwards, so the wrapper is what the fragment shows.
            initView(mRootView);
        } else if (mRootView.getParent() != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }

    protected abstract int initLayout();

    protected void bindView(View rootView) {

    }

    protected void restoreInstance(Bundle savedInstanceState) {

    }

    protected abstract void initView(View rootView);

    /**
     * Puts the helper's loading page over contentView; changeLoadingStatus(status, tag) then drives it.
     */
    protected void bindLoadingView(BaLoadingViewHelper<?> loadingViewHelper, View contentView, int tag) {
        // The delegate files the helper under tag and returns the view that now stands in the
        // content's place.
        View container = mBaseViewDelegate.bindLoadingView(loadingViewHelper, contentView, tag);
        // The layout's root itself: the wrapper becomes the fragment's view.
        if (contentView == mRootView) {
            mRootView = container;
        }
    }

    /**
     * The view that refreshStatus(...) drives.
     */
    protected void bindRefreshView(IRefreshView refreshView) {
        mBaseViewDelegate.bindRefreshView(refreshView);
    }

    @Override
    public void toastMessage(String message) {
        mBaseViewDelegate.toastMessage(message);
    }

    @Override
    public void toastError(ErrorStatus errorStatus) {
        mBaseViewDelegate.toastError(errorStatus);
    }

    @Override
    public void showWaitDialog(String message, ProgressDialog.DialogForceCloseListener dialogForceCloseListener) {
        mBaseViewDelegate.showWaitDialog(true, message, dialogForceCloseListener);
    }

    @Override
    public void showWaitDialog(boolean cancelable, String message, ProgressDialog.DialogForceCloseListener dialogForceCloseListener) {
        mBaseViewDelegate.showWaitDialog(cancelable, message, dialogForceCloseListener);
    }

    @Override
    public void dismissWaitDialog() {
        mBaseViewDelegate.dismissWaitDialog();
    }

    @Override
    public void changeLoadingStatus(BaLoadingView.LoadingStatus loadingStatus, int tag) {
        mBaseViewDelegate.changeLoadingStatus(loadingStatus, tag);
    }

    @Override
    public void refreshStatus(RefreshStatus refreshStatus, @Nullable ErrorStatus errorStatus) {
        mBaseViewDelegate.refreshStatus(refreshStatus, errorStatus);
    }

    @Override
    public void onDestroy() {
        // Null when onCreateView never ran, for example when the fragment is destroyed without
        // building a view.
        if (mBaseViewDelegate != null) {
            mBaseViewDelegate.dismissWaitDialog();
        }
        super.onDestroy();
    }
}
