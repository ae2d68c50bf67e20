/*
 * Lists the user's orders in a pull-to-refresh RecyclerView that the injected presenter fills. The
 * presenter calls clear and addItems, which change the list the adapter was built on. Item actions
 * either open the detail or payment screen with the order id, or, for arrive, go back to the
 * presenter. Refresh, reload and load-more callbacks from the refresh and loading views all map
 * onto the presenter's refresh, loading and loadMore.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.solnonia.catcourier.base.ActivityEx;
import com.solnonia.catcourier.dagger.component.ActivityComponent;
import com.solnonia.catcourier.mvp.adapter.MyOrderAdapter;
import com.solnonia.catcourier.mvp.contractor.mine.MyOrderContractor;
import com.solnonia.catcourier.mvp.model.mine.MyOrderBean;
import com.solnonia.catcourier.mvp.presenter.mine.MyOrderPresenter;
import com.solnonia.catcourier.utils.RecyclerUtils;
import com.solnonia.catcourier.widget.LoadingViewHelper;
import com.solnonia.catcourier.widget.refresh.CatRefreshView;
import com.solnonia.catcourier.widget.refresh.base.RefreshLayout;
import com.solnonia.catdispatch.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyOrderActivity extends ActivityEx implements MyOrderAdapter.MyOrderItemClick, MyOrderContractor.IView, LoadingViewHelper.LoadingHelperListener, RefreshLayout.RefreshListener {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh_view)
    CatRefreshView mRefreshView;

    private MyOrderAdapter mMyOrderAdapter;
    /**
     * The adapter is built on this same list, so it must be changed in place; assigning a new list
     * would leave the adapter showing the old one.
     */
    private List<MyOrderBean.EquipsOrdersResponse.Data.DataList> mItems;
    @Inject
    MyOrderPresenter mMyOrderPresenter;

    public static void startToActivity(Context context) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void injectActivity(ActivityComponent activityComponent) {
        activityComponent.injectActivity(this);

        // The presenter is registered with the base class and then handed this view, before
        // initView calls loading.
        bindPresenter(mMyOrderPresenter);
        mMyOrderPresenter.bingView(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.view_refresh_recycler;
    }

    @Override
    protected void initView() {
        setTitle("我的订单");
        setDisplayHomeAsUpEnabled(true);

        mRecycler.setLayoutManager(RecyclerUtils.createVerticalManager(mContext));
        mItems = new ArrayList<>();
        mMyOrderAdapter = new MyOrderAdapter(mContext, mItems);
        mMyOrderAdapter.setMyOrderItemClick(this);
        mRecycler.setAdapter(mMyOrderAdapter);

        mRefreshView.setRefreshListener(this);
        bindRefreshView(mRefreshView);

        LoadingViewHelper loadingViewHelper = new LoadingViewHelper(mContext);
        // Message the loading view shows when the presenter reports no orders.
        loadingViewHelper.setResultNull("暂无订单");
        loadingViewHelper.setReloadingListener(this);
        bindLoadingView(loadingViewHelper, mRefreshView, 0);

        mMyOrderPresenter.loading();
    }

    @Override
    public void orderItemClick(String id) {
        // Only the order id is passed; every other argument is an empty string.
        OrderDetailActivity.startToActivity(mContext, "", id, "", "", "", "", "");
    }

    @Override
    public void toPay(String id) {
        // Opens the payment choice screen with just the order id, the rest left empty.
        ChoosePayTypeActivity.startToActivity(mContext, "", id, "", "", "", "", "");
    }

    @Override
    public void arrive(String id) {
        mMyOrderPresenter.arrive(id);
    }

    @Override
    protected void update() {
        // After the base class's update, the list is reloaded from the first page.
        super.update();
        mMyOrderPresenter.refresh();
    }

    @Override
    public void clear() {
        // No adapter notification here; the change is shown when addItems notifies after
        // appending.
        mItems.clear();
    }

    @Override
    public void addItems(List<MyOrderBean.EquipsOrdersResponse.Data.DataList> dataLists) {
        // Appends rather than replaces, so a refresh needs clear first; otherwise old rows stay
        // ahead of new ones.
        mItems.addAll(dataLists);
        mMyOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void reLoading(LoadingViewHelper loadingViewHelper) {
        // A retry from the loading view restarts the first load.
        mMyOrderPresenter.loading();
    }

    @Override
    public void reload() {
        mMyOrderPresenter.loading();
    }

    @Override
    public void refreshing() {
        // Pull down reloads from the start, while loading at the list's end asks for the next
        // page.
        mMyOrderPresenter.refresh();
    }

    @Override
    public void loading() {
        mMyOrderPresenter.loadMore();
    }
}
