/*
 * Shows one tab of reviews as a list whose header is a row of category chips. The getInstance
 * argument ("0" or "1") picks which chip list feeds that header, and it is passed to the adapter
 * and to the presenter as the category. initView builds the adapter with the header, works out the
 * chip width, draws chips from any restored lists and starts loading. The activity later pushes
 * lists through setUserDps and setSupplierDps, and each call redraws the chips. Tapping a chip
 * stores its id as mType and asks the presenter to refresh. The presenter reads getCate and
 * getType and answers through clear, addItems and noDiscuss.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.solnonia.catcourier.base.FragmentEx;
import com.solnonia.catcourier.dagger.component.FragmentComponent;
import com.solnonia.catcourier.mvp.adapter.MineCenterAdapter;
import com.solnonia.catcourier.mvp.contractor.mine.UserCenterDiscussContractor;
import com.solnonia.catcourier.mvp.model.mine.UserCenterBean;
import com.solnonia.catcourier.mvp.model.mine.UserCenterDiscussBean;
import com.solnonia.catcourier.mvp.presenter.mine.UserCenterDiscussPresenter;
import com.solnonia.catcourier.utils.RecyclerUtils;
import com.solnonia.catcourier.widget.AutoLinefeedLayout;
import com.solnonia.catcourier.widget.LoadingViewHelper;
import com.solnonia.catcourier.widget.refresh.CatRefreshView;
import com.solnonia.catcourier.widget.refresh.base.RefreshLayout;
import com.solnonia.catdispatch.R;
import com.solnonia.library.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UserCenterDiscussFragment extends FragmentEx implements UserCenterDiscussContractor.IView, View.OnClickListener, LoadingViewHelper.LoadingHelperListener, RefreshLayout.RefreshListener {
    /**
     * These are Bundle keys: the first for the creation argument, the other two for saving the
     * chip lists across recreation.
     */
    private static final String INTENT_TYPE = "intent_type";
    private static final String DATA_USER_DPS = "data_user_dps";
    private static final String DATA_SUPPLIER_DPS = "data_supplier_dps";
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh_view)
    CatRefreshView mRefreshView;

    private MineCenterAdapter mMineCenterAdapter;
    /**
     * The same list object is handed to the adapter, so clear and addItems change what the adapter
     * shows without passing a new list.
     */
    private List<UserCenterDiscussBean.CenterReviewListResponse.Data.DataList> mItems;
    @Inject
    UserCenterDiscussPresenter mUserCenterDiscussPresenter;
    private List<UserCenterBean.CenterReviewResponse.Data.UserDp> mUserDps;
    private List<UserCenterBean.CenterReviewResponse.Data.SupplierDp> mSupplierDps;
    /**
     * Stays null until initView inflates the header. Until then addCate does nothing, so lists set
     * earlier are drawn by initView's own addCate call.
     */
    private AutoLinefeedLayout mCateLayer;
    /**
     * Holds "0" until initView replaces it with the creation argument.
     */
    private String mCurrentCate = "0";
    private int mMinWidth = 0;
    /**
     * Holds the id of the last tapped chip. Marking the first chip selected during a redraw does
     * not change it.
     */
    private String mType = "0";

    public static UserCenterDiscussFragment getInstance(String type) {
        UserCenterDiscussFragment userCenterDiscussFragment = new UserCenterDiscussFragment();
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_TYPE, type);
        userCenterDiscussFragment.setArguments(bundle);
        return userCenterDiscussFragment;
    }

    @Override
    protected void injectFragment(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
        bindPresenter(mUserCenterDiscussPresenter);
        mUserCenterDiscussPresenter.bingView(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.view_refresh_recycler;
    }

    @Override
    protected void initView(View rootView) {
        mCurrentCate = getArguments().getString(INTENT_TYPE);
        // Pull-to-refresh is switched off, which is why refreshing() is left empty; the listener
        // still gets loading() for paging.
        mRefreshView.setCanRefresh(false);
        mRefreshView.setRefreshListener(this);
        bindRefreshView(mRefreshView);
        mRecycler.setLayoutManager(RecyclerUtils.createVerticalManager(mContext));
        mItems = new ArrayList<UserCenterDiscussBean.CenterReviewListResponse.Data.DataList>();
        mMineCenterAdapter = new MineCenterAdapter(mContext, mItems, mCurrentCate);
        View headerView = View.inflate(mContext, R.layout.view_discuss_type, null);
        mCateLayer = (AutoLinefeedLayout) headerView.findViewById(R.id.discuss_cate);
        mMineCenterAdapter.addHeader(headerView);
        int padding = (int) getResources().getDimension(com.solnonia.library.R.dimen.common_margin);
        int margin = (int) getResources().getDimension(com.solnonia.library.R.dimen.row_spacing);
        // Fits four chips per row: with a 1080 px screen, 32 px padding and 16 px spacing, (1080 -
        // 64 - 48) / 4 = 242 px per chip.
        mMinWidth = (getResources().getDisplayMetrics().widthPixels - padding * 2 - margin * 3) / 4;
        mRecycler.setAdapter(mMineCenterAdapter);

        // Draws chips from lists restored by restoreInstance, if there are any; otherwise the
        // header stays empty until the activity supplies them.
        addCate();

        LoadingViewHelper loadingViewHelper = new LoadingViewHelper(mContext);
        loadingViewHelper.setReloadingListener(this);
        bindLoadingView(loadingViewHelper, mRefreshView, 0);
        mUserCenterDiscussPresenter.loading();
    }

    private void addCate() {
        // Guards against calls from the activity that arrive before the header view exists.
        if (mCateLayer != null) {
            mCateLayer.removeAllViews();
            // Category "0" shows the SupplierDp chips and "1" the UserDp chips; any other value
            // leaves the header empty.
            if (mCurrentCate.equals("0")) {
                if (mSupplierDps != null) {
                    for (UserCenterBean.CenterReviewResponse.Data.SupplierDp supplierDp : mSupplierDps) {
                        mCateLayer.addView(createCate(supplierDp.name + "(" + supplierDp.num + ")", supplierDp.id));
                    }
                    // The first chip is highlighted so the row always shows a selection; an empty
                    // list leaves nothing to select.
                    if (mCateLayer.getChildCount() > 0)
                        mCateLayer.getChildAt(0).setSelected(true);
                }
            } else if (mCurrentCate.equals("1")) {
                if (mUserDps != null) {
                    for (UserCenterBean.CenterReviewResponse.Data.UserDp userDp :
                            mUserDps) {
                        mCateLayer.addView(createCate(userDp.name + "(" + userDp.num + ")", userDp.id));
                    }

                    if (mCateLayer.getChildCount() > 0)
                        mCateLayer.getChildAt(0).setSelected(true);
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mUserDps != null) {
            // putParcelableArrayList needs an ArrayList, so the list is copied into one before
            // saving.
            outState.putParcelableArrayList(DATA_USER_DPS, new ArrayList<>(mUserDps));
        }
        if (mSupplierDps != null) {
            outState.putParcelableArrayList(DATA_SUPPLIER_DPS, new ArrayList<>(mSupplierDps));
        }
    }

    @Override
    protected void restoreInstance(Bundle savedInstanceState) {
        super.restoreInstance(savedInstanceState);
        // A key that was never saved yields null, and addCate then draws no chips for that list.
        mUserDps = savedInstanceState.getParcelableArrayList(DATA_USER_DPS);
        mSupplierDps = savedInstanceState.getParcelableArrayList(DATA_SUPPLIER_DPS);
    }

    public void setUserDps(List<UserCenterBean.CenterReviewResponse.Data.UserDp> userDps) {
        mUserDps = userDps;
        addCate();
    }

    public void setSupplierDps(List<UserCenterBean.CenterReviewResponse.Data.SupplierDp> supplierDps) {
        mSupplierDps = supplierDps;
        addCate();
    }

    /**
     * The id goes into the view's tag, and onClick reads it back as mType.
     */
    private View createCate(String catename, String id) {
        TextView textView = new TextView(mContext);
        textView.setTag(id);
        textView.setText(catename);
        textView.setMinWidth(mMinWidth);
        textView.setBackgroundResource(R.drawable.sr_user_center_discuss_type);
        textView.setTextColor(getResources().getColorStateList(R.color.cr_user_center_discuss_type));
        textView.setTextSize(12);
        textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        textView.setOnClickListener(this);
        // 6 dp is converted to pixels so the chip padding looks the same at any screen density.
        int padding = DisplayUtil.dip2px(mContext, 6);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    @Override
    public void onClick(View v) {
        // mType is set before refresh so that the presenter reads the new id through getType.
        mType = (String) v.getTag();
        mUserCenterDiscussPresenter.refresh();
        ViewGroup parent = (ViewGroup) v.getParent();
        // All sibling chips are cleared first, so only the tapped chip stays selected.
        for (int i = 0; i < parent.getChildCount(); i++) {
            parent.getChildAt(i).setSelected(false);
        }
        v.setSelected(true);
    }

    @Override
    public void clear() {
        // The adapter is not notified here; the addItems call that follows does that.
        mItems.clear();
    }

    @Override
    public void addItems(List<UserCenterDiscussBean.CenterReviewListResponse.Data.DataList> dataLists) {
        mItems.addAll(dataLists);
        // The whole data set is redrawn rather than only the appended range.
        mMineCenterAdapter.notifyDataSetChanged();
    }

    @Override
    public String getCate() {
        return mCurrentCate;
    }

    @Override
    public String getType() {
        return mType;
    }

    @Override
    public void noDiscuss() {
        mRefreshView.resultNull();
    }

    @Override
    public void reLoading(LoadingViewHelper loadingViewHelper) {
        mUserCenterDiscussPresenter.loading();
    }

    @Override
    public void refreshing() {

    }

    @Override
    public void loading() {
        mUserCenterDiscussPresenter.loadMore();
    }

    @Override
    public void reload() {
        mUserCenterDiscussPresenter.loading();
    }
}
