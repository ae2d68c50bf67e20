/*
 * Shows a courier's finished orders for one month and lets the user switch months. initView sets
 * the current month, fills the month picker from the sign-up year and month in the stored user
 * info, binds the list adapter to a shared item list and starts the first load. Paging belongs to
 * the presenter. The view contract methods getCurrentYear and getCurrentMonth report the shown
 * month, and clear and addAll empty or extend the shared list. The pull-refresh, load-more and
 * reload callbacks only forward to the presenter. A month chosen in the picker arrives as an
 * event, which updates the label and triggers a refresh.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnonia.catcourier.base.ActivityEx;
import com.solnonia.catcourier.dagger.component.ActivityComponent;
import com.solnonia.catcourier.eventbus.FinishOderTimeEvent;
import com.solnonia.catcourier.mvp.adapter.FinishOderTimeAdapter;
import com.solnonia.catcourier.mvp.adapter.FinishOrderAdapter;
import com.solnonia.catcourier.mvp.contractor.mine.FinishOrderContractor;
import com.solnonia.catcourier.mvp.model.mine.FinishOrderBean;
import com.solnonia.catcourier.mvp.model.mine.UserInfoBean;
import com.solnonia.catcourier.mvp.presenter.mine.FinishOrderPresenter;
import com.solnonia.catcourier.mvp.ui.home.HomeOrderDetailsActivity;
import com.solnonia.catcourier.utils.RecyclerUtils;
import com.solnonia.catcourier.widget.LoadingViewHelper;
import com.solnonia.catcourier.widget.refresh.CatRefreshView;
import com.solnonia.catcourier.widget.refresh.base.RefreshLayout;
import com.solnonia.catdispatch.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * 已完成订单: the finished orders of one month, grouped by day, with a month picker above the list.
 */
public class FinishOrderActivity extends ActivityEx implements FinishOrderContractor.IView, RefreshLayout.RefreshListener, LoadingViewHelper.LoadingHelperListener {
    @BindView(R.id.current_time)
    TextView mCurrentTime;
    @BindView(R.id.time_recycler)
    RecyclerView mTimeRecycler;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh_view)
    CatRefreshView mRefreshView;
    @Inject
    FinishOrderPresenter mFinishOrderPresenter;

    private FinishOrderAdapter mFinishOrderAdapter;
    private FinishOderTimeAdapter mFinishOderTimeAdapter;
    private List<FinishOrderBean.TaskFinishTaskResponse.Data.DataList> mItems;
    /**
     * The month the list shows, 1-based like the month picker's events.
     */
    private int mCurrentYear;
    private int mCurrentMonth;

    public static void startToActivity(Context context) {
        Intent intent = new Intent(context, FinishOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void injectActivity(ActivityComponent activityComponent) {
        activityComponent.injectActivity(this);
        // Injection must come first: bindPresenter and bingView both use mFinishOrderPresenter,
        // which is null until injectActivity has filled it.
        bindPresenter(mFinishOrderPresenter);
        mFinishOrderPresenter.bingView(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_finish_order;
    }

    @Override
    protected void initView() {
        setTitle("已完成订单");
        setDisplayHomeAsUpEnabled(true);

        Calendar time = Calendar.getInstance();
        mCurrentYear = time.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so a MONTH value of 2 is stored as 3 and the label ends in
        // 3月.
        mCurrentMonth = time.get(Calendar.MONTH) + 1;
        mCurrentTime.setText(mCurrentYear + "年" + mCurrentMonth + "月");

        // The picker offers the months from the courier's sign-up month to now.
        UserInfoBean.CenterIndexResponse.Data userInfo = findApp().getUserInfo();
        mFinishOderTimeAdapter = new FinishOderTimeAdapter(mContext);
        mFinishOderTimeAdapter.setYearAndMonth(userInfo.create_year, userInfo.create_month);
        mTimeRecycler.setLayoutManager(RecyclerUtils.createVerticalManager(mContext));
        mTimeRecycler.setAdapter(mFinishOderTimeAdapter);

        mRecycler.setLayoutManager(RecyclerUtils.createVerticalManager(mContext));
        // The adapter keeps this list, so clear and addAll change it in place.
        mItems = new ArrayList<>();
        mFinishOrderAdapter = new FinishOrderAdapter(mContext, mItems);
        mRecycler.setAdapter(mFinishOrderAdapter);

        mRefreshView.setRefreshListener(this);
        bindRefreshView(mRefreshView);

        // Bound to the list only, so the month picker stays usable over an empty month.
        LoadingViewHelper loadingViewHelper = new LoadingViewHelper(mContext);
        loadingViewHelper.setResultNull("暂无完成订单");
        loadingViewHelper.setReloadingListener(this);
        bindLoadingView(loadingViewHelper, mRefreshView, 0);

        // loading() is also what reload and reLoading call, so the first load and a retry take the
        // same path.
        mFinishOrderPresenter.loading();
    }

    @OnClick(R.id.current_time)
    void chooseTime() {
        // A toggle: each tap on the label shows the picker if it is hidden and hides it otherwise.
        // Picking a month also hides it, in onEvent.
        mTimeRecycler.setVisibility(mTimeRecycler.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Subscribe
    public void onEvent(FinishOderTimeEvent event) {
        // Stored before the refresh below, so getCurrentYear and getCurrentMonth already report
        // the new month when refresh runs.
        mCurrentYear = event.year;
        mCurrentMonth = event.month;
        mCurrentTime.setText(mCurrentYear + "年" + mCurrentMonth + "月");
        mTimeRecycler.setVisibility(View.GONE);
        // Reloads from page 1 for the picked month.
        mFinishOrderPresenter.refresh();
    }

    public void toDetail(String orderId) {
        // Type 1 opens it as the courier's own task, as the other order lists do.
        HomeOrderDetailsActivity.startToActivity(mContext, 1, orderId, "");
    }

    @Override
    public void addAll(List<FinishOrderBean.TaskFinishTaskResponse.Data.DataList> list) {
        // Appends rather than replaces. The adapter holds mItems, so a single notifyDataSetChanged
        // redraws the whole list.
        mItems.addAll(list);
        mFinishOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void clear() {
        // The adapter is notified by the addAll that follows.
        mItems.clear();
    }

    @Override
    public String getCurrentMonth() {
        // Returned as a string with no zero padding: March gives "3", not "03".
        return String.valueOf(mCurrentMonth);
    }

    @Override
    public String getCurrentYear() {
        return String.valueOf(mCurrentYear);
    }

    @Override
    public void refreshing() {
        // Pull-to-refresh callback from RefreshLayout; a month change in onEvent triggers this
        // same refresh().
        mFinishOrderPresenter.refresh();
    }

    /**
     * The load-more callback fetches the next page.
     */
    @Override
    public void loading() {
        mFinishOrderPresenter.loadMore();
    }

    @Override
    public void reload() {
        // reload and reLoading, the loading helper's retry, both restart the load that initView
        // starts.
        mFinishOrderPresenter.loading();
    }

    @Override
    public void reLoading(LoadingViewHelper loadingViewHelper) {
        mFinishOrderPresenter.loading();
    }
}
