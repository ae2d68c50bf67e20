package com.solnonia.library.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import com.solnonia.library.widget.dialog.ProgressDialog;
import com.solnonia.library.widget.loading.BaLoadingView;
import com.solnonia.library.widget.loading.BaLoadingViewHelper;

/**
 * Base of every screen. onCreate sets the layout from initLayout(), then calls bindView(), restoreInstance()
 * (only with saved state) and initView(), all before super's caller gets control back.
 */
public abstract class BaActivity extends AppCompatActivity implements BaseView {
    protected Context mContext;

    private BaseViewDelegate mBaseViewDelegate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mBaseViewDelegate = new BaseViewDelegate(this);
        // The bar is made before the layout, so a layout view with the bar's own id is not taken for it.
        getSupportActionBar();
        setContentView(initLayout());
        bindView();
        if (savedInstanceState != null) {
            restoreInstance(savedInstanceState);
        }
        initView();
    }

    protected abstract int initLayout();

    /**
     * Runs right after the layout is set, before restoreInstance and initView.
     */
    protected void bindView() {

    }

    protected void restoreInstance(Bundle savedInstanceState) {

    }

    protected abstract void initView();

    protected void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home-as-up arrow goes back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Puts the helper's loading page over contentView; changeLoadingStatus(status, tag) then drives it.
     */
    protected void bindLoadingView(BaLoadingViewHelper<?> loadingViewHelper, View contentView, int tag) {
        mBaseViewDelegate.bindLoadingView(loadingViewHelper, contentView, tag);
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
    protected void onDestroy() {
        mBaseViewDelegate.dismissWaitDialog();
        super.onDestroy();
    }
}
