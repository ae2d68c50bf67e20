package com.solnonia.library.widget.loading;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Puts a loading page over one content view. The content is wrapped in a FrameLayout that takes its place and
 * layout params in the parent; the page covers it until a load succeeds.
 */
public abstract class BaLoadingViewHelper<T extends BaLoadingView> {
    private T mBaLoadingView;
    private View mContentView;

    public BaLoadingViewHelper(Context context) {
        // Created here, so a subclass can set up its loading view right after construction.
        mBaLoadingView = createLoadingView(context);
        mBaLoadingView.setVisibility(View.GONE);
    }

    protected abstract T createLoadingView(Context context);

    /**
     * Wraps the content view; the content shows until the first status other than success arrives.
     *
     * @return the wrapper, which stands where the content stood (it has no parent when the content had none)
     */
    public View bindContentView(View contentView) {
        mContentView = contentView;
        FrameLayout container = new FrameLayout(contentView.getContext());
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        ViewGroup parent = (ViewGroup) contentView.getParent();
        int index = -1;
        if (parent != null) {
            index = parent.indexOfChild(contentView);
            parent.removeViewAt(index);
        }
        container.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(mBaLoadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (parent != null) {
            if (params != null) {
                parent.addView(container, index, params);
            } else {
                parent.addView(container, index);
            }
        } else if (params != null) {
            container.setLayoutParams(params);
        }
        return container;
    }

    public void setLoadingStatus(BaLoadingView.LoadingStatus loadingStatus) {
        if (mContentView != null) {
            // Invisible, not gone, so the page keeps the content's size.
            mContentView.setVisibility(loadingStatus == BaLoadingView.LoadingStatus.LADING_SUCCESS ? View.VISIBLE : View.INVISIBLE);
        }
        mBaLoadingView.setLoadingStatus(loadingStatus);
    }
}
