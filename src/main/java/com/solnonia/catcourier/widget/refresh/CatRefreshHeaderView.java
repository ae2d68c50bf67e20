/*
 * Pull-to-refresh header that shows a text prompt for each refresh stage. It drives the animated
 * RefreshView: the animation starts when refreshing begins and stops on success. Pull progress
 * reported through toReleasePercent is ignored, so the header only changes at stage boundaries.
 */
package com.solnonia.catcourier.widget.refresh;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solnonia.catcourier.widget.refresh.base.BaHeaderView;
import com.solnonia.catdispatch.R;

public class CatRefreshHeaderView extends BaHeaderView {

    private RefreshView mRefresh;
    private TextView mRefreshInfo;
    private View header;

    public CatRefreshHeaderView(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        header = View.inflate(mContext, R.layout.view_refresh_header, null);
        mRefresh = (RefreshView) header.findViewById(R.id.refresh_view);
        mRefreshInfo = (TextView) header.findViewById(R.id.refresh_info);
        return header;
    }


    @Override
    public void willRefresh() {
        mRefreshInfo.setText("下拉刷新");
    }

    @Override
    public void releaseRefresh() {
        mRefreshInfo.setText("释放刷新");
    }

    @Override
    public void refreshing() {
        mRefreshInfo.setText("刷新中");
        // Starts the three looping animations inside RefreshView.
        mRefresh.startRefresh();
    }

    @Override
    public void refreshSuccess() {
        mRefreshInfo.setText("刷新成功");
        // The animations stop at their current frame and angle rather than resetting.
        mRefresh.stopRefresh();
    }

    @Override
    public void toReleasePercent(int percent) {
    }
}
