/*
 * Holds the BaseView state of one screen: the context for toasts and dialogs, one lazily made
 * ProgressDialog, loading-page helpers keyed by tag, and at most one refresh view. BaActivity and
 * BaFragment each create one and forward to it. changeLoadingStatus and refreshStatus only reach a
 * view after bindLoadingView or bindRefreshView has registered one.
 */
package com.solnonia.library.base;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.Toast;

import com.solnonia.library.R;
import com.solnonia.library.widget.dialog.ProgressDialog;
import com.solnonia.library.widget.loading.BaLoadingView;
import com.solnonia.library.widget.loading.BaLoadingViewHelper;

/**
 * The BaseView work that BaActivity and BaFragment share: toasts, the wait dialog, the loading pages by tag and
 * the refresh view.
 */
class BaseViewDelegate {
    private Context mContext;
    private ProgressDialog mProgressDialog;
    private IRefreshView mRefreshView;
    /**
     * Binding a second helper under the same tag replaces the first, so only the latest one is
     * driven.
     */
    private SparseArray<BaLoadingViewHelper<?>> mLoadingViewHelpers = new SparseArray<>();

    BaseViewDelegate(Context context) {
        mContext = context;
    }

    void toastMessage(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    void toastError(BaseView.ErrorStatus errorStatus) {
        int message;
        // ERROR_SERVICE and any constant without its own case fall to the service message. A null
        // errorStatus makes the switch throw NullPointerException, which is why refreshStatus
        // checks for null first.
        switch (errorStatus) {
            case ERROR_DATA:
                message = R.string.lib_error_data;
                break;
            case ERROT_NET_ERROR:
                message = R.string.lib_error_net;
                break;
            case ERROR_CONNECT_TIME_OUT:
                message = R.string.lib_error_time_out;
                break;
            default:
                message = R.string.lib_error_service;
                break;
        }
        toastMessage(mContext.getString(message));
    }

    void showWaitDialog(boolean cancelable, String message, ProgressDialog.DialogForceCloseListener dialogForceCloseListener) {
        // A finishing activity can no longer show a window.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        // The dialog is made once and reused. Later calls only update its cancelable flag, message
        // and listener.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mContext);
        }
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.setMessage(message);
        mProgressDialog.setDialogForceCloseListener(dialogForceCloseListener);
        // A call while the dialog is already showing changes its text and listener without showing
        // it again.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    void dismissWaitDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * @return the view that now stands where the content stood
     */
    View bindLoadingView(BaLoadingViewHelper<?> loadingViewHelper, View contentView, int tag) {
        mLoadingViewHelpers.put(tag, loadingViewHelper);
        // Whatever the helper's bindContentView returns is handed back unchanged to the caller.
        return loadingViewHelper.bindContentView(contentView);
    }

    void changeLoadingStatus(BaLoadingView.LoadingStatus loadingStatus, int tag) {
        // Screens without a loading page for this tag ignore it.
        BaLoadingViewHelper<?> loadingViewHelper = mLoadingViewHelpers.get(tag);
        if (loadingViewHelper != null) {
            loadingViewHelper.setLoadingStatus(loadingStatus);
        }
    }

    void bindRefreshView(IRefreshView refreshView) {
        mRefreshView = refreshView;
    }

    void refreshStatus(BaseView.RefreshStatus refreshStatus, BaseView.ErrorStatus errorStatus) {
        if (mRefreshView != null) {
            // The refresh view gets every status. A toast follows only for Failure with a non-null
            // errorStatus, so a failure with null updates the view silently.
            mRefreshView.setRefreshStatus(refreshStatus);
        }
        if (refreshStatus == BaseView.RefreshStatus.Failure && errorStatus != null) {
            toastError(errorStatus);
        }
    }
}
