/*
 * Load-more footer with five display states, each set by switching three views. The loading text,
 * the progress indicator and a separate no-discussion view are each shown or hidden by state. The
 * loading, normal, error and all-loaded states are overrides of the base footer. noDiscuss is
 * public and is reached through CatRefreshView.resultNull.
 */
package com.solnonia.catcourier.widget.refresh;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solnonia.catcourier.widget.refresh.base.BaFooterView;
import com.solnonia.catdispatch.R;
import com.solnonia.library.widget.dialog.ProgressView;

public class CatRefreshFooterView extends BaFooterView {

    private TextView mLoadingInfo;
    private ProgressView mProgress;
    private TextView mNoDiscuss;

    public CatRefreshFooterView(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        // Inflated with no parent, so the root gets no layout params here. The state methods below
        // dereference these three fields, so initView must run before any of them.
        View view = View.inflate(mContext, R.layout.view_refresh_footerview, null);
        mLoadingInfo = (TextView) view.findViewById(R.id.loading_info);
        mNoDiscuss = (TextView) view.findViewById(R.id.no_dicuss);
        mProgress = (ProgressView) view.findViewById(R.id.progress_view);
        return view;
    }

    @Override
    protected void loadding() {
        // Each state first hides the no-discussion view, so a previous noDiscuss call never stays
        // visible next to the loading text.
        mNoDiscuss.setVisibility(View.GONE);
        mProgress.setVisibility(View.VISIBLE);
        mLoadingInfo.setVisibility(View.VISIBLE);
        mLoadingInfo.setText("正在努力加载...");
    }

    @Override
    protected void loadNormal() {
        mNoDiscuss.setVisibility(View.GONE);
        mProgress.setVisibility(View.GONE);
        mLoadingInfo.setVisibility(View.GONE);
        mLoadingInfo.setText("上拉加载");
    }

    @Override
    protected void loaddingError(String errorMessage) {
        mNoDiscuss.setVisibility(View.GONE);
        mProgress.setVisibility(View.GONE);
        mLoadingInfo.setVisibility(View.VISIBLE);
        // The caller's message is shown as is, with no spinner.
        mLoadingInfo.setText(errorMessage);
    }

    @Override
    protected void allLoaded() {
        mNoDiscuss.setVisibility(View.GONE);
        mProgress.setVisibility(View.GONE);
        mLoadingInfo.setVisibility(View.VISIBLE);
        mLoadingInfo.setText("已经没有数据可以加载了");
    }

    /**
     * Shows only the no-discussion view. It sets no text, so the loading text keeps its last value
     * for when it becomes visible again.
     */
    public void noDiscuss() {
        mNoDiscuss.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.GONE);
        mLoadingInfo.setVisibility(View.GONE);
    }
}
