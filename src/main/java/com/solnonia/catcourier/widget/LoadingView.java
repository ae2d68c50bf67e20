/*
 * Shows one of several loading states inside a layout inflated from view_loading_view: a spinning
 * refresh view while loading, or an icon, message and reload button for timeout, network error,
 * server error and empty results. Each state override toggles the visibility of the same child
 * views and starts or stops the refresh animation, so the views looked up in initView must exist
 * before any state method runs. A tap on the reload button, or on the icon once the empty state
 * has been shown, switches back to loading and then notifies an optional ReloadingListener, which
 * is expected to restart the request.
 */
package com.solnonia.catcourier.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnonia.catcourier.widget.refresh.RefreshView;
import com.solnonia.catdispatch.R;
import com.solnonia.library.widget.loading.BaLoadingView;

public class LoadingView extends BaLoadingView implements View.OnClickListener {
    private ReloadingListener mReloadingListener;
    private RefreshView mRefresh;
    private ImageView mErrorPicture;
    private TextView mErrorMessage;
    private TextView mReloading;
    /**
     * Zero means no custom empty-result icon was set, so resultNull falls back to ic_no_result;
     * any non-zero value is used as a drawable resource id.
     */
    private int mResultNullIconResource = 0;
    /**
     * Null or empty means the library's default empty-result string is shown instead.
     */
    private CharSequence mResultNull;

    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int initViewResource() {
        return R.layout.view_loading_view;
    }

    @Override
    protected void initView(View view) {
        mRefresh = (RefreshView) view.findViewById(R.id.refresh_view);
        mErrorPicture = (ImageView) view.findViewById(R.id.error_picture);
        mErrorMessage = (TextView) view.findViewById(R.id.error_message);
        mReloading = (TextView) view.findViewById(R.id.reloading);
        // Only the reload button gets a click listener here; the error picture only gets one
        // later, in resultNull.
        mReloading.setOnClickListener(this);
    }

    @Override
    protected void connectTimeout() {
        mRefresh.setVisibility(GONE);
        mErrorPicture.setVisibility(VISIBLE);
        mReloading.setVisibility(VISIBLE);
        mRefresh.stopRefresh();
        mErrorPicture.setImageResource(R.mipmap.ic_network_error);
        mErrorMessage.setText(getResources().getString(R.string.net_connect_timeout));
    }

    @Override
    protected void loadding() {
        mRefresh.setVisibility(VISIBLE);
        mErrorPicture.setVisibility(GONE);
        mReloading.setVisibility(GONE);
        // The message view is never hidden in any state, so loading reuses it for the loading
        // text, which also replaces any earlier error text.
        mErrorMessage.setText(getResources().getString(com.solnonia.library.R.string.loading));
        mRefresh.startRefresh();
    }

    @Override
    protected void networkError() {
        mRefresh.setVisibility(GONE);
        mErrorPicture.setVisibility(VISIBLE);
        mRefresh.stopRefresh();
        mReloading.setVisibility(VISIBLE);
        mErrorPicture.setImageResource(R.mipmap.ic_network_error);
        mErrorMessage.setText(getResources().getString(R.string.network_error));
    }

    @Override
    protected void resultNull() {
        mRefresh.setVisibility(GONE);
        mErrorPicture.setVisibility(VISIBLE);
        // Unlike the error states, the empty state hides the reload button and makes the icon
        // clickable instead; that listener is never removed, so the icon stays clickable in later
        // error states too.
        mReloading.setVisibility(GONE);
        if (mResultNullIconResource == 0) {
            mErrorPicture.setImageResource(R.mipmap.ic_no_result);
        } else {
            mErrorPicture.setImageResource(mResultNullIconResource);
        }

        mErrorPicture.setOnClickListener(this);
        mRefresh.stopRefresh();
        if (TextUtils.isEmpty(mResultNull)) {
            mErrorMessage.setText(getResources().getString(com.solnonia.library.R.string.result_none));
        } else {
            mErrorMessage.setText(mResultNull);
        }
    }

    @Override
    protected void serviceError() {
        mRefresh.setVisibility(GONE);
        mErrorPicture.setVisibility(VISIBLE);
        mReloading.setVisibility(VISIBLE);
        mErrorPicture.setImageResource(R.mipmap.ic_service_error);
        mRefresh.stopRefresh();
        mErrorMessage.setText(getResources().getString(R.string.service_error));
    }

    @Override
    public void onClick(View v) {
        // Switching to LOADING first puts the view back into its spinner state before the listener
        // starts the new request.
        setLoadingStatus(LoadingStatus.LOADING);
        if (mReloadingListener != null) {
            mReloadingListener.reLoad();
        }
    }

    public void setReloadingListener(ReloadingListener reloadingListener) {
        mReloadingListener = reloadingListener;
    }

    public void setResultNull(CharSequence resultNull) {
        this.mResultNull = resultNull;
    }

    public void setResultNullIconResource(int resultNullIconResource) {
        this.mResultNullIconResource = resultNullIconResource;
    }

    public interface ReloadingListener {
        public void reLoad();
    }
}
