/*
 * Shows the signed-in user's profile header above two tabbed review pages, and keeps the top bar
 * in step with how far the header has scrolled. initView puts two UserCenterDiscussFragment pages
 * in the pager, with argument "1" first and "0" second. It fills the name, phone and avatar from
 * the app's user info and asks the presenter to load. The presenter then calls setUserDp and
 * setSupplierDp to hand the category lists to the matching page. After the first layout pass in
 * which the tabs have been placed, a one-shot layout listener sizes the pager and sets the scroll
 * limits. From then on, mContentLayer reports scroll offsets through scollSize.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solnonia.catcourier.base.ActivityEx;
import com.solnonia.catcourier.dagger.component.ActivityComponent;
import com.solnonia.catcourier.mvp.adapter.ViewPagerAdapter;
import com.solnonia.catcourier.mvp.contractor.mine.UserCenterContractor;
import com.solnonia.catcourier.mvp.model.mine.UserCenterBean;
import com.solnonia.catcourier.mvp.presenter.mine.UserCenterPresenter;
import com.solnonia.catcourier.mvp.ui.home.PracticeActivity;
import com.solnonia.catcourier.widget.LoadingViewHelper;
import com.solnonia.catcourier.widget.UserCenterContanter;
import com.solnonia.catdispatch.R;
import com.solnonia.imagepacker.picasso.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UserCenterActivity extends ActivityEx implements UserCenterContanter.ContanterScrollListener, UserCenterContractor.IView, LoadingViewHelper.LoadingHelperListener {

    @BindView(R.id.bar_layer)
    LinearLayout mBarLayer;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.back_position)
    ImageView mBackPosition;
    @BindView(R.id.user_avatar)
    ImageView mUserAvatar;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.user_center_title_layer)
    RelativeLayout mUserCenterTitleLayer;
    @BindView(R.id.practice)
    TextView mPractice;
    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.user_phone)
    TextView mUserPhone;
    @BindView(R.id.tab_layer)
    TabLayout mTabLayer;
    @BindView(R.id.content_layer)
    UserCenterContanter mContentLayer;
    @Inject
    UserCenterPresenter mUserCenterPresenter;

    /**
     * Pixels the header can scroll before the bar turns opaque. It stays 0 until the layout
     * listener measures it, so any earlier scollSize call with size >= 0 shows the opaque bar.
     */
    private int mHeaderCanScrollSize = 0;
    /**
     * Makes the layout listener's body run only once, even though the listener stays registered
     * and fires on every later layout.
     */
    private boolean mFirstInit = true;
    /**
     * Screen y of the content area's top, which the layout listener treats as the status bar
     * height.
     */
    private int mStatusBarSize = 0;
    private UserCenterDiscussFragment mUserDps;
    private UserCenterDiscussFragment mSupplierDps;

    public static void startToActivity(Context context) {
        Intent intent = new Intent(context, UserCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void injectActivity(ActivityComponent activityComponent) {
        activityComponent.injectActivity(this);
        bindPresenter(mUserCenterPresenter);
        mUserCenterPresenter.bingView(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_user_center;
    }

    @Override
    protected void initView() {
        getSupportActionBar().hide();

        List<Fragment> fragments = new ArrayList<Fragment>();
        // The argument sets the page's category: "1" makes the page read the UserDp list and "0"
        // the SupplierDp list.
        mUserDps = UserCenterDiscussFragment.getInstance("1");
        mSupplierDps = UserCenterDiscussFragment.getInstance("0");
        fragments.add(mUserDps);
        fragments.add(mSupplierDps);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        mPager.setAdapter(viewPagerAdapter);
        mTabLayer.setupWithViewPager(mPager);
        // The titles are set after setupWithViewPager, which rebuilds the tabs from the adapter
        // and would replace any text set earlier.
        mTabLayer.getTabAt(0).setText("顾客评论");
        mTabLayer.getTabAt(1).setText("商家评论");
        mContentLayer.setContanterScrollListener(this);

        mUserName.setText(findApp().getUserInfo().name);
        mUserPhone.setText(findApp().getUserInfo().mobile);
        // Memory and disk caching are both skipped, so the avatar is fetched again on each visit.
        // The default image shows while loading and on failure, and the result is cropped to a
        // circle.
        Glide.with(mContext)
                .load(findApp().getUserInfo().user_img)
                .skipMemoryCache(true)
                .placeholder(R.mipmap.ic_mine_avatar_default)
                .error(R.mipmap.ic_mine_avatar_default)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .bitmapTransform(new GlideCircleTransform(mContext))
                .into(mUserAvatar);

        // The header and tab sizes are only known after layout, so the measuring is left to this
        // listener.
        mTabLayer.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        mBarLayer.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        mTitle.setText("个人中心");
        LoadingViewHelper loadingViewHelper = new LoadingViewHelper(mContext);
        loadingViewHelper.setReloadingListener(this);
        // The loading view covers mContentLayer, and a retry from it reaches reLoading, which
        // starts the presenter load again.
        bindLoadingView(loadingViewHelper, mContentLayer, 0);
        mUserCenterPresenter.loading();
    }

    // Once laid out, sizes the pager to fill the screen below the tabs and limits how far the header can scroll
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // A tab top of 0 means the layout is not finished yet, so those passes are skipped and
            // the sizes are measured on the first real one.
            if (mTabLayer.getTop() != 0 && mFirstInit) {
                mFirstInit = false;
                int[] location = new int[2];
                getWindow().getDecorView().findViewById(android.R.id.content)
                        .getLocationOnScreen(location);
                mStatusBarSize = location[1];
                // For example, a 600 px title layer under a 150 px bar gives 450 px of scroll
                // before the bar becomes solid.
                mHeaderCanScrollSize = mUserCenterTitleLayer.getMeasuredHeight() - mBarLayer.getMeasuredHeight();
                // For example, on a 1920 px screen with a 150 px bar, 120 px tabs and a 60 px
                // status bar, the pager height is 1920 - 150 - 120 - 60 - 1 = 1589. The pager then
                // fills the space below the tabs once they are pinned under the bar.
                mPager.getLayoutParams().height = getResources().getDisplayMetrics().heightPixels
                        - mBarLayer.getMeasuredHeight()
                        - mTabLayer.getMeasuredHeight()
                        - mStatusBarSize - 1;
                // The header may move only until the tabs' top meets the bar's bottom, which pins
                // the tabs just below the bar.
                mContentLayer.setMaxMove(mTabLayer.getTop() - mBarLayer.getBottom());
            }
        }
    };

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @Override
    public void scollSize(int size) {
        // With a limit of 450, a size of 450 or more shows the primary-colour bar with the user's
        // name, and a size of 449 shows a clear bar with an empty title.
        if (size >= mHeaderCanScrollSize) {
            mBarLayer.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            mTitle.setText(findApp().getUserInfo().name);
        } else {
            mBarLayer.setBackgroundColor(Color.TRANSPARENT);
            mTitle.setText("");
        }
    }

    @Override
    public void setUserDp(List<UserCenterBean.CenterReviewResponse.Data.UserDp> dp) {
        // When data arrives, the bar goes back to its unscrolled look, clear and without a title,
        // overriding the opaque style that initView set.
        mBarLayer.setBackgroundColor(Color.TRANSPARENT);
        mTitle.setText("");
        mUserDps.setUserDps(dp);
    }

    @Override
    public void setSupplierDp(List<UserCenterBean.CenterReviewResponse.Data.SupplierDp> dp) {
        mBarLayer.setBackgroundColor(Color.TRANSPARENT);
        mTitle.setText("");
        mSupplierDps.setSupplierDps(dp);
    }

    @OnClick(R.id.practice_layer)
    void practice() {
        PracticeActivity.startToActivity(mContext);
    }

    @OnClick(R.id.shopping)
    void shopping() {
        // Each click starts a new activity from mContext and leaves this one on the back stack.
        ShopingActivity.startToActivity(mContext);
    }

    @Override
    public void reLoading(LoadingViewHelper loadingViewHelper) {
        // A retry from the loading view runs the same presenter load that initView started.
        mUserCenterPresenter.loading();
    }
}
