/*
 * Abstract pull header that RefreshLayout places just above its top edge and drives through a
 * drag. During the drag it gets toReleasePercent from 0 to 99 with willRefresh, then
 * releaseRefresh with 100 once the pull reaches the header's height. It gets refreshing on release
 * and refreshSuccess when the caller reports success.
 */
package com.solnonia.catcourier.widget.refresh.base;

import android.content.Context;
import android.util.Log;
import android.view.View;

public abstract class BaHeaderView {

    protected Context mContext;

    protected View mHeaderView;

    public BaHeaderView(Context context) {
        mContext = context;
        // initView is called from this base constructor, before the subclass's fields are
        // initialised, so it may rely only on mContext.
        mHeaderView = initView();
        if (mHeaderView == null) {
            Log.e("losg_log", "headerView can not null");
        }
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * 初始化头布局
     * eg:<br>return LayoutInflater.inflate(R.layout.layout, mRefreshLayout, false)<br>
     *
     * @return
     */
    protected abstract View initView();

    /**
     * 到释放刷新百分比
     *
     * @param percent
     */
    public abstract void toReleasePercent(int percent);

    /**
     * 即将刷新
     */
    public abstract void willRefresh();

    /**
     * 释放可以刷新
     */
    public abstract void releaseRefresh();

    /**
     * 正在刷新
     */
    public abstract void refreshing();

    /**
     * 刷新成功
     */
    public abstract void refreshSuccess();
}
