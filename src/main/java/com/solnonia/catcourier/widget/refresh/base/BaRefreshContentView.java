/*
 * Wraps the scrolling child of RefreshLayout. canDropDown tells the layout whether a downward drag
 * should reveal the header. isDisAllowTouch tells it to leave move events to the child.
 */
package com.solnonia.catcourier.widget.refresh.base;

import android.view.View;

public abstract class BaRefreshContentView {

    private View contentView;


    public BaRefreshContentView(View bindView) {
        contentView = bindView;
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * 内容视图是否可以向下拉
     *
     * @return true能够向下提拉
     */
    public abstract boolean canDropDown();

    /**
     * 内容视图是否拒绝事件
     *
     * @return true拒绝事件
     */
    public abstract boolean isDisAllowTouch();
}
