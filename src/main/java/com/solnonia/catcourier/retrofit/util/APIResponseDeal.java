/*
 * Turns the outcome of an RxJava request into feedback on a BaseView: a full-page loading state
 * picked by tag, a pull-to-refresh failure status, a wait dialog and error toasts. The constructor
 * and the chained withRefresh, withDialog and setApiResponse calls only set flags and show views.
 * onNext and onError read those flags later, so the chain must be finished before
 * ObservableDeal.deal subscribes it. A non-null result goes to the APIResponse callback, and
 * closing the dialog unsubscribes through forceClose.
 */
package com.solnonia.catcourier.retrofit.util;

import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.solnonia.library.base.BaseView;
import com.solnonia.library.widget.dialog.ProgressDialog;
import com.solnonia.library.widget.loading.BaLoadingView;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Subscriber;

public class APIResponseDeal<T> extends Subscriber<T> implements ProgressDialog.DialogForceCloseListener {

    /**
     * mWithDialog means a wait dialog is open and must be dismissed on any result. mWithList sends
     * later-load failures to refreshStatus. mIsFirst sends failures to the full-page loading view.
     */
    private boolean mWithDialog = false, mWithList = false, mIsFirst = false;

    private BaseView mBaseView;

    private APIResponse<T> mApiResponse;

    /**
     * Passed unchanged to every changeLoadingStatus call, so feedback reaches the loading view
     * this request belongs to.
     */
    private int mTag;

    public APIResponseDeal(BaseView baseView, int tag, boolean isFirst) {
        mBaseView = baseView;
        mTag = tag;
        mIsFirst = isFirst;
        // Only a first load starts in LOADING, so a later load keeps the current content on
        // screen.
        if (mIsFirst) {
            baseView.changeLoadingStatus(BaLoadingView.LoadingStatus.LOADING, tag);
        }
    }

    /**
     * Completion does nothing; all feedback happens in onNext or onError.
     */
    @Override
    public void onCompleted() {
        Log.e("tsc", "111111");
    }

    @Override
    public void onError(Throwable e) {
        Log.e("tsc", "2222222");
        // The dialog is closed before any branch. Error types not listed below (a reset connection,
        // a TLS failure) get the same feedback as an HTTP error.
        if (mWithDialog) {
            mBaseView.dismissWaitDialog();
        }
        // Unlike the other branches, a parse error always toasts, even with a dialog. A later
        // refresh is also marked failed, with ERROR_SERVICE rather than ERROR_DATA.
        if (e instanceof JsonSyntaxException) {
            mBaseView.toastError(BaseView.ErrorStatus.ERROR_DATA);
            if (mWithList && !mIsFirst) {
                mBaseView.refreshStatus(BaseView.RefreshStatus.Failure, BaseView.ErrorStatus.ERROR_SERVICE);
            } else if (mIsFirst) {
                mBaseView.changeLoadingStatus(BaLoadingView.LoadingStatus.SERVER_ERROR, mTag);
            }
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            // Precedence is dialog, then refresh on a later load, then the first-load page, else a
            // toast. With isFirst and a dialog, only a toast appears, but withDialog has already
            // left LOADING.
            if (mWithDialog) {
                mBaseView.toastError(BaseView.ErrorStatus.ERROT_NET_ERROR);
            } else if (mWithList && !mIsFirst) {
                mBaseView.refreshStatus(BaseView.RefreshStatus.Failure, BaseView.ErrorStatus.ERROT_NET_ERROR);
            } else if (mIsFirst) {
                mBaseView.changeLoadingStatus(BaLoadingView.LoadingStatus.NET_ERROR, mTag);
            } else {
                mBaseView.toastError(BaseView.ErrorStatus.ERROT_NET_ERROR);
            }
        } else if (e instanceof SocketTimeoutException) {
            if (mWithDialog) {
                mBaseView.toastError(BaseView.ErrorStatus.ERROR_CONNECT_TIME_OUT);
            } else if (mWithList && !mIsFirst) {
                mBaseView.refreshStatus(BaseView.RefreshStatus.Failure, BaseView.ErrorStatus.ERROR_CONNECT_TIME_OUT);
            } else if (mIsFirst) {
                mBaseView.changeLoadingStatus(BaLoadingView.LoadingStatus.CONNECT_TIMEOUT, mTag);
            } else {
                mBaseView.toastError(BaseView.ErrorStatus.ERROR_CONNECT_TIME_OUT);
            }
        } else {
            if (mWithDialog) {
                mBaseView.toastError(BaseView.ErrorStatus.ERROR_SERVICE);
            } else if (mWithList && !mIsFirst) {
                mBaseView.refreshStatus(BaseView.RefreshStatus.Failure, BaseView.ErrorStatus.ERROR_SERVICE);
            } else if (mIsFirst) {
                mBaseView.changeLoadingStatus(BaLoadingView.LoadingStatus.SERVER_ERROR, mTag);
            } else {
                mBaseView.toastError(BaseView.ErrorStatus.ERROR_SERVICE);
            }
        }
    }

    @Override
    public void onNext(T t) {
        Log.e("tsc", "33333333");
        if (mWithDialog) {
            mBaseView.dismissWaitDialog();
        }
        // A null result never reaches the callback. The first load shows SERVER_ERROR, a refresh
        // is marked failed, and otherwise nothing is shown.
        if (t == null) {
            if (mIsFirst) {
                mBaseView.changeLoadingStatus(BaLoadingView.LoadingStatus.SERVER_ERROR, mTag);
            } else if (mWithList) {
                mBaseView.refreshStatus(BaseView.RefreshStatus.Failure, BaseView.ErrorStatus.ERROR_SERVICE);
            }
        } else {
            // Success is marked on every load, not only the first. Without setApiResponse, the
            // result is dropped.
            mBaseView.changeLoadingStatus(BaLoadingView.LoadingStatus.LADING_SUCCESS, mTag);
            if (mApiResponse != null) {
                mApiResponse.Response(t);
            }
        }
    }

    /**
     * Only sets the flag; a refresh failure is reported only when mIsFirst is false.
     */
    public APIResponseDeal<T> withRefresh() {
        mWithList = true;
        return this;
    }

    /**
     * Leaves LOADING first so the full-page loader does not sit under the dialog. Passing this as
     * the listener links closing the dialog to forceClose.
     */
    public APIResponseDeal<T> withDialog(String message) {
        mWithDialog = true;
        mBaseView.changeLoadingStatus(BaLoadingView.LoadingStatus.LADING_SUCCESS, mTag);
        mBaseView.showWaitDialog(message, this);
        return this;
    }

    /**
     * With withDialog false, nothing changes, so callers can toggle the dialog with a flag.
     * cancelAble goes straight to showWaitDialog.
     */
    public APIResponseDeal<T> withDialog(boolean withDialog, boolean cancelAble, String message) {
        if (withDialog) {
            mWithDialog = true;
            mBaseView.changeLoadingStatus(BaLoadingView.LoadingStatus.LADING_SUCCESS, mTag);
            mBaseView.showWaitDialog(cancelAble, message, this);
        }
        return this;
    }

    // "? extends T" lets a diamond-built APIResponseDeal<Object> take an APIResponse<X>.
    @SuppressWarnings("unchecked")
    public APIResponseDeal<T> setApiResponse(APIResponse<? extends T> apiResponse) {
        mApiResponse = (APIResponse<T>) apiResponse;
        return this;
    }

    @Override
    public void forceClose() {
        // Unsubscribing stops further onNext or onError delivery after the user closes the dialog.
        unsubscribe();
    }
}
