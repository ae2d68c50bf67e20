package com.solnonia.library.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The page shown over a content view while it loads or when loading failed. A subclass gives the layout and
 * fills it for each status; success hides the page.
 */
public abstract class BaLoadingView extends FrameLayout {

    public BaLoadingView(Context context) {
        this(context, null);
    }

    public BaLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View view = LayoutInflater.from(context).inflate(initViewResource(), this, false);
        addView(view);
        initView(view);
    }

    protected abstract int initViewResource();

    /**
     * @param view the view inflated from initViewResource()
     */
    protected abstract void initView(View view);

    protected abstract void connectTimeout();

    protected abstract void loadding();

    protected abstract void networkError();

    protected abstract void resultNull();

    protected abstract void serviceError();

    public void setLoadingStatus(LoadingStatus loadingStatus) {
        if (loadingStatus == LoadingStatus.LADING_SUCCESS) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        switch (loadingStatus) {
            case LOADING:
                loadding();
                break;
            case NET_ERROR:
                networkError();
                break;
            case CONNECT_TIMEOUT:
                connectTimeout();
                break;
            case SERVER_ERROR:
                serviceError();
                break;
            case RESULT_NULL:
                resultNull();
                break;
        }
    }

    public enum LoadingStatus {
        LOADING, LADING_SUCCESS, NET_ERROR, CONNECT_TIMEOUT, SERVER_ERROR, RESULT_NULL
    }
}
