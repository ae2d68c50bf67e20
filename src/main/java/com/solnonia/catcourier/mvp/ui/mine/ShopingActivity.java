/*
 * Lists shop items in a vertical RecyclerView inside a pull-to-refresh view, with an
 * always-visible toolbar item that opens MyOrderActivity. The injected ShopingPresenter fills the
 * list through addItems and clearItem. Pull-to-refresh, load-more and reload requests from the
 * refresh view map to its refresh, loadMore and loading calls, and a retry from the loading helper
 * also calls loading. Tapping an item opens ShoppingDetailActivity with that item's id.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.solnonia.catcourier.base.ActivityEx;
import com.solnonia.catcourier.dagger.component.ActivityComponent;
import com.solnonia.catcourier.mvp.adapter.ShoppingAdapter;
import com.solnonia.catcourier.mvp.contractor.mine.ShopingContractor;
import com.solnonia.catcourier.mvp.model.mine.ShopingBean;
import com.solnonia.catcourier.mvp.presenter.mine.ShopingPresenter;
import com.solnonia.catcourier.utils.RecyclerUtils;
import com.solnonia.catcourier.widget.LoadingViewHelper;
import com.solnonia.catcourier.widget.refresh.CatRefreshView;
import com.solnonia.catcourier.widget.refresh.base.RefreshLayout;
import com.solnonia.catdispatch.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ShopingActivity extends ActivityEx implements ShoppingAdapter.ShopItemClick,
        ShopingContractor.IView, RefreshLayout.RefreshListener, LoadingViewHelper.LoadingHelperListener {

    @Inject
    ShopingPresenter mShopingPresenter;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh_view)
    CatRefreshView mRefreshView;

    /**
     * This is the list handed to the adapter when it is built; it is created in initView, so
     * addItems and clearItem need initView to have run first.
     */
    private List<ShopingBean.EquipsIndexResponse.Data.DataList> mItems;
    private ShoppingAdapter mShoppingAdapter;

    public static void startToActivity(Context context){
        Intent intent=new Intent(context,ShopingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void injectActivity(ActivityComponent activityComponent) {
        activityComponent.injectActivity(this);
        mShopingPresenter.bingView(this);
        bindPresenter(mShopingPresenter);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_shopping;
    }

    @Override
    protected void initView() {
        setTitle("装备商城");
        setDisplayHomeAsUpEnabled(true);

        mRecycler.setLayoutManager(RecyclerUtils.createVerticalManager(mContext));
        mItems=new ArrayList<>();
        mShoppingAdapter=new ShoppingAdapter(mContext,mItems);
        mShoppingAdapter.setShopItemClick(this);
        mRecycler.setAdapter(mShoppingAdapter);
        mRefreshView.setRefreshListener(this);
        bindRefreshView(mRefreshView);

        LoadingViewHelper loadingViewHelper=new LoadingViewHelper(mContext);
        loadingViewHelper.setReloadingListener(this);
        // Loading starts only after the adapter and listeners are in place, so the first page has
        // somewhere to land.
        bindLoadingView(loadingViewHelper,mRefreshView,0);
        mShopingPresenter.loading();
    }

    @Override
    public void shopClick(String id) {
        ShoppingDetailActivity.startToActivity(mContext,id);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // onOptionsItemSelected matches on item id 0, and the item is always shown in the action
        // bar.
        menu.add(Menu.NONE, 0, Menu.NONE, "我的订单").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 0) {
            MyOrderActivity.startToActivity(mContext);
            return true;
        } else {
            // Other ids, including the up arrow enabled in initView, go to the base class.
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void addItems(List<ShopingBean.EquipsIndexResponse.Data.DataList> dataLists) {
        // New items are appended rather than replacing the list, so a first page shows on its own
        // only if clearItem ran before it.
        mItems.addAll(dataLists);
        mShoppingAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearItem() {
        // The list is not redrawn here; the adapter shows the emptied list once addItems next
        // calls notifyDataSetChanged.
        mItems.clear();
    }

    @Override
    public void refreshing() {
        mShopingPresenter.refresh();
    }

    @Override
    public void loading() {
        mShopingPresenter.loadMore();
    }

    @Override
    public void reload() {
        mShopingPresenter.loading();
    }

    @Override
    public void reLoading(LoadingViewHelper loadingViewHelper) {
        mShopingPresenter.loading();
    }
}
