/*
 * Shows the message center list: the injected presenter fetches pages and pushes rows through
 * clear and addItems. Pull-to-refresh, load-more and reload callbacks from the refresh view and
 * the loading helper are all forwarded back to the presenter. The activity owns mItems, the list
 * handed to MessageAdapter, and redraws through notifyDataSetChanged. Opening a message marks it
 * read both through the presenter and on the local row. Destroying the screen posts a
 * HomeQueryTitleEvent on the default EventBus.
 */
package com.solnonia.catcourier.mvp.ui.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.solnonia.catcourier.base.ActivityEx;
import com.solnonia.catcourier.dagger.component.ActivityComponent;
import com.solnonia.catcourier.eventbus.HomeQueryTitleEvent;
import com.solnonia.catcourier.mvp.adapter.MessageAdapter;
import com.solnonia.catcourier.mvp.contractor.home.MessageContractor;
import com.solnonia.catcourier.mvp.model.home.MessageBean;
import com.solnonia.catcourier.mvp.presenter.home.MessagePresenter;
import com.solnonia.catcourier.widget.LoadingViewHelper;
import com.solnonia.catcourier.widget.refresh.CatRefreshView;
import com.solnonia.catcourier.widget.refresh.base.RefreshLayout;
import com.solnonia.catdispatch.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MessageActivity extends ActivityEx implements MessageContractor.IView, RefreshLayout.RefreshListener, LoadingViewHelper.LoadingHelperListener {

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    CatRefreshView mRefreshView;
    @Inject
    MessagePresenter mMessagePresenter;

    private MessageAdapter mMessageAdapter;
    private List<MessageBean.MessageIndexResponse.Data.DataList> mItems;

    public static void startToActivity(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void injectActivity(ActivityComponent activityComponent) {
        // Injection has to come first, otherwise mMessagePresenter is still null when
        // bindPresenter and bingView receive it.
        activityComponent.injectActivity(this);
        bindPresenter(mMessagePresenter);
        mMessagePresenter.bingView(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        setTitle("消息中心");
        setDisplayHomeAsUpEnabled(true);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // mItems is created here, so clear, addItems and readDetail must not run before initView.
        mItems = new ArrayList<>();
        mMessageAdapter = new MessageAdapter(mContext, mItems);
        mRecyclerView.setAdapter(mMessageAdapter);

        mRefreshView.setRefreshListener(this);
        bindRefreshView(mRefreshView);

        LoadingViewHelper helper = new LoadingViewHelper(mContext);
        helper.setResultNull("暂无系统消息");
        helper.setResultNullIconResource(R.mipmap.ic_message_null);
        helper.setReloadingListener(this);
        bindLoadingView(helper, mRefreshView, 0);

        // The first load starts only after the list, refresh view and loading helper are wired, so
        // results have somewhere to go.
        mMessagePresenter.loading();

    }

    @Override
    public void clear() {
        // Only empties the backing list and does not redraw, so the old rows stay on screen until
        // something such as addItems calls notifyDataSetChanged.
        mItems.clear();
    }

    @Override
    public void addItems(List<MessageBean.MessageIndexResponse.Data.DataList> list) {
        mItems.addAll(list);
        mMessageAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshing() {
        mMessagePresenter.refresh();
    }

    @Override
    public void loading() {
        mMessagePresenter.loadMore();
    }

    @Override
    public void reload() {
        mMessagePresenter.loading();
    }

    /**
     * @param position 消息在列表中的位置
     * @param id       message id
     * @param url      消息跳转url
     */
    public void readDetail(int position, String id, String url) {
        //标记为已读
        mMessagePresenter.readMessage(id);
        // web 打开url
        WebActivity.startToActivity(mContext, url);
        // position must be a valid index into mItems. Setting is_read to 1 locally lets the row
        // show as read at once, without refetching the list.
        mItems.get(position).is_read = 1;
        mMessageAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().post(new HomeQueryTitleEvent());
        super.onDestroy();
    }

    @Override
    public void reLoading(LoadingViewHelper helper) {
        mMessagePresenter.loading();
    }
}
