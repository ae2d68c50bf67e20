/*
 * ScrollView whose onScrollChanged passes each new scroll position to one optional listener after
 * the framework has handled the change.
 */
package com.solnonia.catcourier.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every change of its scroll position.
 */
public class ScrollViewWithListener extends ScrollView {

    private ScrollListener mScrollListener;

    public ScrollViewWithListener(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any earlier listener; null stops the reports.
     */
    public void setScrollListener(ScrollListener scrollListener) {
        mScrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollListener != null) {
            // Only the new x and y reach the listener; the old values are dropped.
            mScrollListener.scrolled(l, t);
        }
    }

    public interface ScrollListener {
        void scrolled(int x, int y);
    }
}
