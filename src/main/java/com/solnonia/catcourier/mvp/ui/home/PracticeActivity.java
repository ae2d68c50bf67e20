/*
 * Shows the training course list: the presenter fills mItems through clear and addItems. The
 * refresh view's refresh, load-more and reload callbacks, plus the loading helper's retry, are
 * routed back to the presenter. A title view sits as an adapter header above the courses. The
 * first fill uses the presenter's loading call, while later updates use refresh.
 */
package com.solnonia.catcourier.mvp.ui.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.solnonia.catcourier.base.ActivityEx;
import com.solnonia.catcourier.dagger.component.ActivityComponent;
import com.solnonia.catcourier.mvp.adapter.PracticeAdapter;
import com.solnonia.catcourier.mvp.contractor.home.PracticeContractor;
import com.solnonia.catcourier.mvp.model.home.PracticeBean;
import com.solnonia.catcourier.mvp.presenter.home.PracticePresenter;
import com.solnonia.catcourier.widget.LoadingViewHelper;
import com.solnonia.catcourier.widget.refresh.CatRefreshView;
import com.solnonia.catcourier.widget.refresh.base.RefreshLayout;
import com.solnonia.catdispatch.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PracticeActivity extends ActivityEx implements PracticeContractor.IView, LoadingViewHelper.LoadingHelperListener, RefreshLayout.RefreshListener{
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh_view)
    CatRefreshView mRefreshView;
    @Inject
    PracticePresenter mPracticePresenter;

    private PracticeAdapter mPracticeAdapter;
    private List<PracticeBean.TranIndexResponse.Data.DataList> mItems;

    public static void startToActivity(Context context) {
        Intent intent = new Intent(context, PracticeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void injectActivity(ActivityComponent activityComponent) {
        // Injection must precede bindPresenter and bingView, or both would receive a null
        // presenter.
        activityComponent.injectActivity(this);
        bindPresenter(mPracticePresenter);
        mPracticePresenter.bingView(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.view_refresh_recycler;
    }

    @Override
    protected void initView() {
        setTitle("培训课堂");
        setDisplayHomeAsUpEnabled(true);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(layoutManager);

        mItems = new ArrayList<>();
        mPracticeAdapter = new PracticeAdapter(mContext, mItems);
        // The header is inflated without a parent so the adapter can attach it, and it is added
        // before setAdapter.
        View view = View.inflate(mContext,R.layout.view_practice_title,null);
        mPracticeAdapter.addHeader(view);
        mRecycler.setAdapter(mPracticeAdapter);

        mRefreshView.setRefreshListener(this);
        bindRefreshView(mRefreshView);

        LoadingViewHelper helper = new LoadingViewHelper(mContext);
        helper.setResultNull("暂无培训课程");
        helper.setReloadingListener(this);
        // Only the empty-list text is set here; unlike the message screen, no empty-list icon is
        // given.
        bindLoadingView(helper,mRefreshView,0);

        mPracticePresenter.loading();

    }

    @Override
    protected void update() {
        super.update();
        // Each update refreshes through the presenter, rather than calling loading as initView
        // does.
        mPracticePresenter.refresh();
    }

    @Override
    public void clear() {
        // Empties only the backing list, without a redraw; the header is added through addHeader
        // and not through mItems, so clearing the list does not remove it.
        mItems.clear();
    }

    @Override
    public void addItems(List<PracticeBean.TranIndexResponse.Data.DataList> list) {
        // Appends to the existing rows, then redraws the list.
        mItems.addAll(list);
        mPracticeAdapter.notifyDataSetChanged();
    }

    @Override
    public void reLoading(LoadingViewHelper helper) {
        mPracticePresenter.loading();
    }

    @Override
    public void refreshing() {
        mPracticePresenter.refresh();
    }

    @Override
    public void loading() {
        mPracticePresenter.loadMore();
    }

    @Override
    public void reload() {
        mPracticePresenter.loading();
    }
}
