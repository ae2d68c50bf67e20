/*
 * Adapts a ScrollView for RefreshLayout. It counts the view as being at its top while scrollY is 0
 * or less. It detects a refusal of interception by reading ViewGroup's private flags two classes
 * up through reflection, and it returns false if that lookup fails.
 */
package com.solnonia.catcourier.widget.refresh.base;

import android.widget.ScrollView;

import java.lang.reflect.Field;

public class PullScrollView extends BaRefreshContentView {

    private ScrollView mScrollView;

    public PullScrollView(ScrollView contentView) {
        super(contentView);
        mScrollView = contentView;
    }

    @Override
    public boolean canDropDown() {
        return mScrollView.getScrollY() <= 0;
    }

    @Override
    public boolean isDisAllowTouch() {
        return scrollViewDisAllow(mScrollView);
    }

    /**
     * 是否拒绝接受事件
     */
    private boolean scrollViewDisAllow(ScrollView scrollView) {
        try {
            Class viewClass = scrollView.getClass();
            // ScrollView extends FrameLayout, which extends ViewGroup, where mGroupFlags and
            // FLAG_DISALLOW_INTERCEPT are declared.
            Field groupFlags = viewClass.getSuperclass().getSuperclass().getDeclaredField("mGroupFlags");
            groupFlags.setAccessible(true);
            int flags = (int) groupFlags.get(scrollView);
            Field disAllowIntercept = viewClass.getSuperclass().getSuperclass().getDeclaredField("FLAG_DISALLOW_INTERCEPT");
            disAllowIntercept.setAccessible(true);
            int disAllowInterceptValue = (int) disAllowIntercept.get(scrollView);
            return (flags & disAllowInterceptValue) != 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
