/*
 * Adapts a RecyclerView for RefreshLayout. It treats the list as being at its top when it is
 * empty, or when item 0 is the first visible item and has not scrolled above the view's top edge.
 * It reports that the list refuses interception by reading ViewGroup's private group flags through
 * reflection.
 */
package com.solnonia.catcourier.widget.refresh.base;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.lang.reflect.Field;

public class PullRecyclerView extends BaRefreshContentView {

    private RecyclerView mRecyclerView;

    public PullRecyclerView(RecyclerView contentView) {
        super(contentView);
        mRecyclerView = contentView;
    }

    @Override
    public boolean canDropDown() {
        // Without a layout manager the method falls through and returns false.
        if (mRecyclerView.getLayoutManager() != null) {
            // An empty list is at its top.
            if (mRecyclerView.getLayoutManager().getItemCount() == 0) {
                return true;
            }
            //列表布局
            if (mRecyclerView.getLayoutManager() instanceof LinearLayoutManager && ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0 && mRecyclerView.getLayoutManager().findViewByPosition(0).getTop() >= 0) {
                return true;
            } else if (mRecyclerView.getLayoutManager() instanceof GridLayoutManager && ((GridLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0 && mRecyclerView.getLayoutManager().findViewByPosition(0).getTop() >= 0) {
                return true;
            }
        }
        // Reached for layout managers that are not LinearLayoutManager or a subclass of it, or
        // when item 0 is partly scrolled off, e.g. getTop() of -12 after a 12px scroll.
        return false;
    }

    @Override
    public boolean isDisAllowTouch() {
        return recyclerViewDisAllow(mRecyclerView);
    }

    /**
     * 是否拒绝接受事件
     */
    private boolean recyclerViewDisAllow(RecyclerView recyclerView) {
        try {
            Class viewClass = recyclerView.getClass();
            // getSuperclass() of a plain RecyclerView is ViewGroup, which declares both fields;
            // any failure of the lookup lands in the catch, which returns false.
            Field groupFlags = viewClass.getSuperclass().getDeclaredField("mGroupFlags");
            groupFlags.setAccessible(true);
            int flags = (int) groupFlags.get(recyclerView);
            Field disAllowIntercept = viewClass.getSuperclass().getDeclaredField("FLAG_DISALLOW_INTERCEPT");
            disAllowIntercept.setAccessible(true);
            // The field is static, so get ignores the instance argument.
            int disAllowInterceptValue = (int) disAllowIntercept.get(recyclerView);
            // ViewGroup sets this bit while a descendant has called
            // requestDisallowInterceptTouchEvent(true), so true means the child wants to keep the
            // gesture.
            return (flags & disAllowInterceptValue) != 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
