/*
 * Shows a user's money log as a vertical list with pull-to-refresh, load-more and a three-way
 * filter. initView builds the adapter over the shared mItems list and asks the presenter to load.
 * Through the IView methods, the presenter reads the filter type and time bounds, then clears or
 * appends rows, and the list is redrawn. Refresh, load-more and retry callbacks from the refresh
 * view and the loading helper are passed on to the presenter. Picking a filter entry stores its
 * index as the type and triggers a refresh.
 */
package com.solnonia.catcourier.mvp.ui.mine.money;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnonia.catcourier.base.ActivityEx;
import com.solnonia.catcourier.dagger.component.ActivityComponent;
import com.solnonia.catcourier.mvp.adapter.UserMoneyDetailAdapter;
import com.solnonia.catcourier.mvp.contractor.mine.money.UserMoneyDetailsContractor;
import com.solnonia.catcourier.mvp.model.mine.money.UserMoneyDetailsBean;
import com.solnonia.catcourier.mvp.presenter.mine.money.UserMoneyDetailsPresenter;
import com.solnonia.catcourier.widget.LoadingViewHelper;
import com.solnonia.catcourier.widget.MenuPopView;
import com.solnonia.catcourier.widget.PopMenuAdapter;
import com.solnonia.catcourier.widget.refresh.CatRefreshView;
import com.solnonia.catcourier.widget.refresh.base.RefreshLayout;
import com.solnonia.catdispatch.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UserMoneyDetailsActivity extends ActivityEx implements UserMoneyDetailsContractor.IView, RefreshLayout.RefreshListener, LoadingViewHelper.LoadingHelperListener {
    @BindView(R.id.refresh_recycler)
    RecyclerView mRefreshRecycler;
    @BindView(R.id.refresh_view)
    CatRefreshView mRefreshView;
    @BindView(R.id.selector)
    TextView mSelector;
    @Inject
    UserMoneyDetailsPresenter mUserMoneyDeatailPresenter;
    private UserMoneyDetailAdapter mUserMoneyDetailAdapter;
    /**
     * Shared with the adapter, so setData and clearData change it in place rather than replacing
     * it; the adapter then sees the new rows.
     */
    private List<UserMoneyDetailsBean.UserMoneyLogResponse.Data.DataList> mItems;
    private MenuPopView mPopupMenu;
    /**
     * Filter index as a string, "0" until a menu entry is picked; the presenter reads it through
     * getType.
     */
    private String mType = "0";

    public static void startToActivity(Context context) {
        Intent intent = new Intent(context, UserMoneyDetailsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void injectActivity(ActivityComponent activityComponent) {
        activityComponent.injectActivity(this);
        // Injection has to come first, because mUserMoneyDeatailPresenter is null until
        // activityComponent fills it.
        mUserMoneyDeatailPresenter.bingView(this);
        bindPresenter(mUserMoneyDeatailPresenter);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void initView() {
        getSupportActionBar().hide();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRefreshRecycler.setLayoutManager(linearLayoutManager);
        mItems = new ArrayList<>();
        mUserMoneyDetailAdapter = new UserMoneyDetailAdapter(mContext, mItems);
        mRefreshRecycler.setAdapter(mUserMoneyDetailAdapter);

        LoadingViewHelper mLoadingViewHelper = new LoadingViewHelper(mContext);
        // Retries from the loading helper arrive in reLoading, which ends in the presenter's
        // loading(), the same call made at the end of initView.
        mLoadingViewHelper.setReloadingListener(this);
        bindLoadingView(mLoadingViewHelper, mRefreshView, 0);
        bindRefreshView(mRefreshView);
        mRefreshView.setRefreshListener(this);
        mUserMoneyDeatailPresenter.loading();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_user_money_detail;
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @Override
    public void setData(List<UserMoneyDetailsBean.UserMoneyLogResponse.Data.DataList> data) {
        // Rows are appended, so a refresh depends on clearData having run first;
        // notifyDataSetChanged redraws the whole list.
        mItems.addAll(data);
        mUserMoneyDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        // Nothing is notified here; the list is redrawn by the following setData call.
        mItems.clear();
    }

    @Override
    public String getType() {
        return mType;
    }

    @Override
    public String getBeginTime() {
        return "";
    }

    @Override
    public String getEndTime() {
        return "";
    }

    /**
     * Both methods come from RefreshLayout.RefreshListener: pull-down maps to refresh() and
     * pull-up to load().
     */
    @Override
    public void refreshing() {
        mUserMoneyDeatailPresenter.refresh();
    }

    @Override
    public void loading() {
        mUserMoneyDeatailPresenter.load();
    }

    @Override
    public void reload() {
        mUserMoneyDeatailPresenter.loading();
    }

    @Override
    public void reLoading(LoadingViewHelper helper) {
        reload();
    }

    @OnClick(R.id.selector)
    void selector() {
        // The popup is built on the first tap only and reused afterwards; its width is taken from
        // mSelector's measured width at that moment.
        if (mPopupMenu == null) {
            mPopupMenu = new MenuPopView(mContext);
            mPopupMenu.setWidth(mSelector.getMeasuredWidth());
            mPopupMenu.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_menu_bg));
            mPopupMenu.setLineColor(getResources().getColor(R.color.line_light_black));
            mPopupMenu.setTextColor(getResources().getColor(R.color.text_color_three));
            mPopupMenu.setItemBackgroundResource(com.solnonia.library.R.drawable.sr_common_list_white_bg);
            final List<String> menus = new ArrayList<>();
            menus.add("全部");
            menus.add("收入");
            menus.add("支出");
            mPopupMenu.setItems(menus);
            mPopupMenu.setMenuSelectedListener(new PopMenuAdapter.MenuSelectedListener() {
                @Override
                public void selected(int position) {
                    // The position becomes the type string, so the second entry gives "1". The
                    // tapped label replaces the selector text, and refresh() reloads with the new
                    // type before the popup closes.
                    mType = position + "";
                    mSelector.setText(menus.get(position));
                    mUserMoneyDeatailPresenter.refresh();
                    mPopupMenu.dismiss();
                }
            });
        }
        // Every tap shows the popup, new or reused, anchored below the selector.
        mPopupMenu.showAsDropDown(mSelector);
    }
}
