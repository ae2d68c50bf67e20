/*
 * Shows withdrawal records in a pull-to-refresh list and acts as the view for
 * TakeMoneyHistoryPresenter. The refresh view's callbacks map to presenter calls: refreshing goes
 * to refresh, loading to load, and both reload and reLoading go to loading. The presenter fills
 * the list through clearData and addData, which change the mDatas list that TakeMoneyAdapter also
 * holds. getCheck gives the presenter a fixed value.
 */
package com.solnonia.catcourier.mvp.ui.mine.money;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.solnonia.catcourier.base.ActivityEx;
import com.solnonia.catcourier.dagger.component.ActivityComponent;
import com.solnonia.catcourier.mvp.adapter.TakeMoneyAdapter;
import com.solnonia.catcourier.mvp.contractor.mine.money.TakeMoneyHistoryContractor;
import com.solnonia.catcourier.mvp.model.mine.money.WithDrawIndexBean;
import com.solnonia.catcourier.mvp.presenter.mine.money.TakeMoneyHistoryPresenter;
import com.solnonia.catcourier.utils.RecyclerSpace;
import com.solnonia.catcourier.widget.LoadingViewHelper;
import com.solnonia.catcourier.widget.refresh.CatRefreshView;
import com.solnonia.catcourier.widget.refresh.base.RefreshLayout;
import com.solnonia.catdispatch.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 提现记录
 */
public class TakeMoneyHistoryActivity extends ActivityEx implements TakeMoneyHistoryContractor.IView, RefreshLayout.RefreshListener, LoadingViewHelper.LoadingHelperListener {

    public static void startToActivity(Context context) {
        Intent intent = new Intent(context, TakeMoneyHistoryActivity.class);
        context.startActivity(intent);
    }

    @Inject
    TakeMoneyHistoryPresenter mTakeMoneyHistoryPresenter;
    @BindView(R.id.recycler)
    RecyclerView mRefreshRecycler;
    @BindView(R.id.refresh_view)
    CatRefreshView mRefreshView;

    /**
     * The adapter is given this exact list, and addData and clearData change it in place;
     * assigning a new list here would leave the adapter showing the old one.
     */
    private List<WithDrawIndexBean.WithDrawIndexResponse.Data.DataList> mDatas;

    private TakeMoneyAdapter mTakeMoneyAdapter;

    private LoadingViewHelper mLoadingViewHelper;

    @Override
    protected void initView() {
        setTitle("提现记录");

        mRefreshView.setRefreshListener(this);

        mLoadingViewHelper = new LoadingViewHelper(mContext);
        mLoadingViewHelper.setReloadingListener(this);
        // Registers the refresh view with the base activity, and the loading view is then placed
        // over the same refresh view.
        bindRefreshView(mRefreshView);
        bindLoadingView(mLoadingViewHelper, mRefreshView, 0);
        mTakeMoneyHistoryPresenter.loading();
        mDatas = new ArrayList<>();
        mTakeMoneyAdapter = new TakeMoneyAdapter(mContext, mDatas);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRefreshRecycler.setLayoutManager(linearLayoutManager);
        // The adapter reads mDatas directly, so it must be the list created just above, not a
        // copy.
        mRefreshRecycler.setAdapter(mTakeMoneyAdapter);
        RecyclerSpace recyclerSpace = new RecyclerSpace(mContext);
        recyclerSpace.setSpace(0, 5, 0, 5);
        mRefreshRecycler.addItemDecoration(recyclerSpace);
    }

    @Override
    protected void injectActivity(ActivityComponent activityComponent) {
        activityComponent.injectActivity(this);
        mTakeMoneyHistoryPresenter.bingView(this);
        bindPresenter(mTakeMoneyHistoryPresenter);
    }

    @Override
    protected int initLayout() {
        // The shared layout supplies the recycler and refresh_view ids that the view binder
        // requires.
        return R.layout.view_refresh_recycler;
    }

    @Override
    public void refreshing() {
        mTakeMoneyHistoryPresenter.refresh();
    }

    @Override
    public void loading() {
        // This callback calls the presenter's load, not its loading; loading is the full reload
        // used by reload and reLoading.
        mTakeMoneyHistoryPresenter.load();
    }

    @Override
    public void reload() {
        mTakeMoneyHistoryPresenter.loading();
    }

    @Override
    public void reLoading(LoadingViewHelper loadingViewHelper) {
        mTakeMoneyHistoryPresenter.loading();
    }

    @Override
    public String getCheck() {
        // Always "-1"; this screen sends the presenter no other value.
        return "-1";
    }

    @Override
    public void addData(List<WithDrawIndexBean.WithDrawIndexResponse.Data.DataList> dataListList) {
        // Rows are appended and the whole adapter is notified, so a refresh must call clearData
        // first or the old rows stay.
        mDatas.addAll(dataListList);
        mTakeMoneyAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        // The adapter is not notified here, so the list on screen only changes at the next
        // addData.
        mDatas.clear();
    }
}
