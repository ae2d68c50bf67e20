package com.solnonia.library.base;

import android.support.annotation.Nullable;

import com.solnonia.library.widget.dialog.ProgressDialog;
import com.solnonia.library.widget.loading.BaLoadingView;

/**
 * What a presenter may ask of its screen: toasts, a wait dialog, the loading page and the refresh state.
 */
public interface BaseView {

    void toastMessage(String message);

    void toastError(ErrorStatus errorStatus);

    void showWaitDialog(String message, ProgressDialog.DialogForceCloseListener dialogForceCloseListener);

    void showWaitDialog(boolean cancelable, String message, ProgressDialog.DialogForceCloseListener dialogForceCloseListener);

    void dismissWaitDialog();

    /**
     * @param tag the tag given to bindLoadingView
     */
    void changeLoadingStatus(BaLoadingView.LoadingStatus loadingStatus, int tag);

    void refreshStatus(RefreshStatus refreshStatus, @Nullable ErrorStatus errorStatus);

    enum ErrorStatus {
        ERROR_DATA, ERROR_SERVICE, ERROT_NET_ERROR, ERROR_CONNECT_TIME_OUT
    }

    enum RefreshStatus {
        Failure, REFRESH_SUCCESS, LOADING_SUCCESS, LOADING_ALL
    }
}
