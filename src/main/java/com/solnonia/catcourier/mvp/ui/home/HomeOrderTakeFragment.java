/*
 * One order-list tab, created through getInstance with a type string; HomeOrdersFragment creates
 * instances typed "0" and "1". initView reads that type, sets up a vertical RecyclerView over
 * mItems, configures a two-line empty-state message on a LoadingViewHelper and asks the injected
 * HomeWillTakePresenter to load. The contract methods clearItems, addItems and notifyAdapter edit
 * and refresh mItems. Each EventBus handler acts only when the event's type or origin string
 * equals this fragment's type, so sibling instances that receive the same event ignore it.
 */
package com.solnonia.catcourier.mvp.ui.home;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.solnonia.catcourier.base.FragmentEx;
import com.solnonia.catcourier.dagger.component.FragmentComponent;
import com.solnonia.catcourier.eventbus.HomeOrderTakeCallPhoneEvent;
import com.solnonia.catcourier.eventbus.HomeOrderTakeOrSendBtnEvent;
import com.solnonia.catcourier.eventbus.HomeSendOrTakeEvent;
import com.solnonia.catcourier.mvp.adapter.HomeTakeOrSendAdapter;
import com.solnonia.catcourier.mvp.contractor.home.HomeWillTakeContractor;
import com.solnonia.catcourier.mvp.model.home.HomeWillTakeBean;
import com.solnonia.catcourier.mvp.presenter.home.HomeWillTakePresenter;
import com.solnonia.catcourier.utils.RecyclerUtils;
import com.solnonia.catcourier.widget.LoadingViewHelper;
import com.solnonia.catdispatch.R;
import com.solnonia.library.utils.AppUtils;
import com.solnonia.library.utils.stylestring.StyleString;
import com.solnonia.library.utils.stylestring.StyleStringBuilder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class HomeOrderTakeFragment extends FragmentEx implements HomeWillTakeContractor.IView, LoadingViewHelper.LoadingHelperListener {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * Set from the arguments in initView; every event handler compares incoming strings with it.
     */
    private String mType;
    private static final String INTENT_TYPE = "intent_type";
    private HomeTakeOrSendAdapter mHomeTakeOrSendAdapter;
    /**
     * Backing list handed to the adapter. It is null until initView runs, so clearItems and
     * addItems must not be called earlier.
     */
    private List<HomeWillTakeBean.TaskTasksResponse.Data.DataList> mItems;

    @Inject
    HomeWillTakePresenter mHomeWillTakePresenter;

    public static HomeOrderTakeFragment getInstance(String type){
        HomeOrderTakeFragment homeOrderTakeFragment = new HomeOrderTakeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_TYPE,type);
        homeOrderTakeFragment.setArguments(bundle);
        return homeOrderTakeFragment;
    }

    @Override
    protected void injectFragment(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
        // The presenter is null until inject returns, so this order is required.
        mHomeWillTakePresenter.bingView(this);
        bindPresenter(mHomeWillTakePresenter);
    }

    @Override
    protected int initLayout() {
        return R.layout.view_padding_recycler;
    }

    @Override
    protected void initView(View convertView) {
        Bundle bundle = getArguments();
        // getArguments returns null when the fragment was not created through getInstance, and
        // this line would then throw.
        mType = bundle.getString(INTENT_TYPE);
        mRecycler.setLayoutManager(RecyclerUtils.createVerticalManager(mContext));
        mItems = new ArrayList<>();
        mHomeTakeOrSendAdapter = new HomeTakeOrSendAdapter(mContext,mItems);
        mHomeTakeOrSendAdapter.setType(mType);
        mRecycler.setAdapter(mHomeTakeOrSendAdapter);
        // Empty-state text: a first line at the info text size in opaque grey, then a second line
        // at the hint size in a lighter grey.
        StyleStringBuilder styleStringBuilder = new StyleStringBuilder();
        StyleString styleString = new StyleString("暂时没有任务");
        styleString.setFontSizePX((int) getResources().getDimension(com.solnonia.library.R.dimen.text_size_info));
        styleString.setForegroundColor(0xff959595);
        styleStringBuilder.append(styleString);
        styleString = new StyleString("\n快去\"新任务\"抢一个");
        styleString.setForegroundColor(0xffC1C1C1);
        styleString.setFontSizePX((int) getResources().getDimension(com.solnonia.library.R.dimen.text_size_hint));
        styleStringBuilder.append(styleString);
        LoadingViewHelper loadingViewHelper = new LoadingViewHelper(mContext);
        loadingViewHelper.setResultNull(styleStringBuilder.build());
        // Registering this fragment makes reLoading the retry path, which starts a fresh load.
        loadingViewHelper.setReloadingListener(this);
        bindLoadingView(loadingViewHelper,mRecycler,0);
        mHomeWillTakePresenter.loading();
    }

    @Subscribe
    public void onEvent(HomeSendOrTakeEvent event){
        // Only the tab with a matching type opens the details screen; a null event.type would
        // throw here.
        if(event.type.equals(mType)){
            HomeOrderDetailsActivity.startToActivity(mContext,1,event.id,"");
        }
    }

    @Subscribe
    public void onEvent(HomeOrderTakeCallPhoneEvent event){
        if(event.type.equals(mType)){
            AppUtils.makeCall(mContext,event.phoneNumber);
        }
    }

    /**
     * Type 0 marks the order as picked up and type 1 marks it as delivering. Any other value is
     * ignored. Only the tab the item came from acts.
     */
    @Subscribe
    public void onEvent(HomeOrderTakeOrSendBtnEvent event){
        if(!event.from.equals(mType)){
            return;
        }
        if(event.type == 0){
            mHomeWillTakePresenter.hasTake(event.id);
        }else if(event.type == 1){
            mHomeWillTakePresenter.hasSending(event.id);
        }
    }

    @Override
    protected void update() {
        super.update();
        mHomeWillTakePresenter.loading();
    }

    @Override
    public String getType() {
        return mType;
    }

    @Override
    public void clearItems() {
        mItems.clear();
    }

    @Override
    public void addItems(List<HomeWillTakeBean.TaskTasksResponse.Data.DataList> tempItems) {
        // Appends rather than replaces: without a clearItems first, 5 items followed by 3 more
        // leaves 8 in the list.
        mItems.addAll(tempItems);
        mHomeTakeOrSendAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyAdapter() {
        mHomeTakeOrSendAdapter.notifyDataSetChanged();
    }

    @Override
    public void reLoading(LoadingViewHelper loadingView) {
        mHomeWillTakePresenter.loading();
    }
}
