/*
 * Runs the home screen: a left drawer menu slides in over the main content, which swaps between
 * mHomeOrdersFragment and mHomeAutherFragment. Views and click handlers come from ButterKnife
 * annotations. Most decisions go to the injected MainPresenter, which drives the screen back
 * through the MainContractor.IView methods here (user info, work state, guide overlays, message
 * icon, category menu, update dialog). EventBus events trigger presenter re-checks, and
 * PermissionUtils checks the storage permission before an update download. Back presses go to the
 * presenter instead of finishing directly. onCreate uses mMainPresenter right after
 * super.onCreate, so injection must already have happened by then.
 */
package com.solnonia.catcourier.mvp.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Process;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.igexin.sdk.PushManager;
import com.solnonia.catcourier.base.ActivityEx;
import com.solnonia.catcourier.dagger.component.ActivityComponent;
import com.solnonia.catcourier.eventbus.AutherCheckEvent;
import com.solnonia.catcourier.eventbus.HomeClassifyEvent;
import com.solnonia.catcourier.eventbus.HomeQueryTitleEvent;
import com.solnonia.catcourier.mvp.contractor.MainContractor;
import com.solnonia.catcourier.mvp.download.DownService;
import com.solnonia.catcourier.mvp.model.MainBean;
import com.solnonia.catcourier.mvp.presenter.MainPresenter;
import com.solnonia.catcourier.mvp.service.LocalService;
import com.solnonia.catcourier.mvp.ui.home.HomeAutherFragment;
import com.solnonia.catcourier.mvp.ui.home.HomeOrdersFragment;
import com.solnonia.catcourier.mvp.ui.home.MessageActivity;
import com.solnonia.catcourier.mvp.ui.mine.FinishOrderActivity;
import com.solnonia.catcourier.mvp.ui.mine.ShareFriendActivity;
import com.solnonia.catcourier.mvp.ui.mine.ShopingActivity;
import com.solnonia.catcourier.mvp.ui.mine.UserCenterActivity;
import com.solnonia.catcourier.mvp.ui.mine.UserInfoActivity;
import com.solnonia.catcourier.mvp.ui.mine.money.TakeMoneyChooseActivity;
import com.solnonia.catcourier.widget.MenuPopView;
import com.solnonia.catdispatch.R;
import com.solnonia.imagepacker.picasso.GlideCircleTransform;
import com.solnonia.library.utils.AppUtils;
import com.solnonia.library.utils.PermissionUtils;
import com.solnonia.library.widget.dialog.MessageInfoDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页
 */
public class MainActivity extends ActivityEx implements DrawerLayout.DrawerListener, MainContractor.IView, PermissionUtils.PermissionListener {

    /**
     * Set by injectActivity; null before that call.
     */
    @Inject
    MainPresenter mMainPresenter;

    /**
     * Uses a plain intent with no extras, so the new screen gets its data only from the
     * presenter's loading.
     */
    public static void startToActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.menu_content)
    LinearLayout mMenuContent;

    @BindView(R.id.home_content)
    LinearLayout mHomeContent;

    @BindView(R.id.finish_work)
    TextView mFinishWork;
    @BindView(R.id.work_now)
    TextView mWorkNow;
    @BindView(R.id.user_message)
    ImageView mUserMessage;
    @BindView(R.id.open_menu)
    ImageView mOpenMenu;
    @BindView(R.id.drawer_layer)
    DrawerLayout mDrawerLayer;
    @BindView(R.id.user_info_layer)
    RelativeLayout mUserInfoLayer;
    @BindView(R.id.user_phone)
    TextView mUserPhone;
    @BindView(R.id.home_classify)
    TextView mHomeClassify;
    /**
     * Guards the one-time top-margin adjustment in onWindowFocusChanged, which has to wait until
     * views are measured.
     */
    private boolean mFirstInit = true;

    /**
     * Created lazily on the first showMenu and reused on later calls.
     */
    private MenuPopView mMenuPopView;

    @BindView(R.id.home_content_fragment)
    FrameLayout mHomeContentFragment;
    @BindView(R.id.home_guide_left)
    ImageView mHomeGuideLeft;
    @BindView(R.id.home_guide_right)
    ImageView mHomeGuideRight;
    @BindView(R.id.home_guide_center)
    ImageView mHomeGuideCenter;
    @BindView(R.id.user_know)
    ImageView mUserKnow;
    @BindView(R.id.guide_root)
    LinearLayout mGuideRoot;

    /**
     * Both fragments are created once in initView and swapped into home_content_fragment by
     * changeToOrders and changeToAuther. setAutherStatus writes into mHomeAutherFragment whether
     * or not it is currently shown.
     */
    private HomeAutherFragment mHomeAutherFragment;
    private HomeOrdersFragment mHomeOrdersFragment;
    @BindView(R.id.user_avatar)
    ImageView mUserAvatar;
    @BindView(R.id.user_name)
    TextView mUserName;
    private PermissionUtils permissionUtils;

    @Override
    protected void injectActivity(ActivityComponent activityComponent) {
        // Binds the presenter to this activity and hands it the view before any presenter call
        // made from onCreate or initView.
        activityComponent.injectActivity(this);
        bindPresenter(mMainPresenter);
        mMainPresenter.bingView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated activity restores presenter state; a fresh launch skips this.
        if (savedInstanceState != null) {
            mMainPresenter.reBackBundle(savedInstanceState);
        }
        permissionUtils = new PermissionUtils(this);
        permissionUtils.setPermissionListener(this);
        // Receives savedInstanceState even when it is null on a fresh launch.
        permissionUtils.onReBackState(savedInstanceState);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        getSupportActionBar().hide();
        mDrawerLayer.addDrawerListener(this);
        //设置背景为空，用于透明效果
        mDrawerLayer.setScrimColor(Color.TRANSPARENT);
        // Sets the drawer width to three quarters of the screen width: on a 1080 px wide display
        // that is 1080 * 3 / 4 = 810 px. Multiplying before the integer division keeps precision.
        mMenuContent.getLayoutParams().width = getResources().getDisplayMetrics().widthPixels * 3 / 4;
        // The screen starts in the working state, so workNow will not ask the presenter to start
        // work until setWork(false) clears this.
        mWorkNow.setSelected(true);
        mHomeAutherFragment = new HomeAutherFragment();
        mHomeOrdersFragment = new HomeOrdersFragment();
        // Initial data load; update() repeats the same call later.
        mMainPresenter.loading();
        LocalService.startService(mContext);
    }

    @Override
    protected void update() {
        super.update();
        // Reloads through the same presenter call used at start-up.
        mMainPresenter.loading();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on the first focus gain, when mHomeContent has been measured. For example, a 1600
        // px tall content area gives a 160 px top margin. The cast requires mUserInfoLayer's
        // parent to be a LinearLayout.
        if (mFirstInit & hasFocus) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mUserInfoLayer.getLayoutParams();
            layoutParams.topMargin = (int) (mHomeContent.getMeasuredHeight() * 0.1f);
            mUserInfoLayer.setLayoutParams(layoutParams);
            mFirstInit = false;
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // At slideOffset 0 the menu is at 0.7 scale and 0.3 alpha; at 1 it is full size and
        // opaque. At 0.5 the scale is 0.85 and the alpha 0.65, the home content shifts by half the
        // menu width, and it shrinks vertically to 0.9.
        float mainOffset = 0.7f + 0.3f * slideOffset;
        float homeOffset = 1 - 0.2f * slideOffset;
        mMenuContent.setScaleX(mainOffset);
        mMenuContent.setScaleY(mainOffset);
        mMenuContent.setAlpha(0.7f * slideOffset + 0.3f);
        // Shifts the home content right by the opened fraction of the menu width, so its edge
        // tracks the drawer.
        mHomeContent.setTranslationX(mMenuContent.getMeasuredWidth() * slideOffset);
        mHomeContent.setScaleY(homeOffset);
    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Subscribe
    public void onEvent(AutherCheckEvent event) {
        mMainPresenter.checkAuther();
    }

    @OnClick(R.id.open_menu)
    void openMneu() {
        // Opens the left drawer; closeMenu and menuOpened use the same gravity, so all three act
        // on the same drawer.
        mDrawerLayer.openDrawer(Gravity.LEFT);
    }

    @OnClick(R.id.user_know)
    void userKnow() {
        mMainPresenter.changeGuide();
    }

    @OnClick(R.id.account_money)
    void accountMoney() {
        closeMenu();
        TakeMoneyChooseActivity.startToActivity(mContext);
    }

    @OnClick(R.id.user_setting)
    void userSetting() {
        closeMenu();
        UserInfoActivity.startToActivity(mContext);
    }

    @OnClick(R.id.work_now)
    void workNow() {
        // Tapping the option that is already selected does nothing; selection only changes through
        // setWork and setFinishWork.
        if (!mWorkNow.isSelected()) {
            mMainPresenter.toWork();
        }
    }

    @OnClick(R.id.finish_work)
    void finishWord() {
        // Same rule as workNow: a tap reaches the presenter only while mFinishWork is not
        // selected.
        if (!mFinishWork.isSelected()) {
            mMainPresenter.finishWork();
        }
    }

    @Override
    public void closeMenu() {
        mDrawerLayer.closeDrawer(Gravity.LEFT);
    }

    @Override
    public boolean menuOpened() {
        return mDrawerLayer.isDrawerOpen(Gravity.LEFT);
    }

    @Override
    public void superBack() {
        // Gives the presenter access to the default back handling, because onBackPressed itself is
        // routed to the presenter.
        super.onBackPressed();
    }

    @Override
    public void exitSystem() {
        // Unbinds the push alias for the current user and stops LocalService before killing the
        // process, because killing the process skips normal lifecycle teardown.
        PushManager.getInstance().unBindAlias(mContext, findApp().getUserID(), true);
        LocalService.stopService(mContext);
        Process.killProcess(Process.myPid());
    }

    @Override
    public void setHasNewMessage(boolean hasNewMessage) {
        if (hasNewMessage) {
            mUserMessage.setImageResource(R.mipmap.ic_message_has);
        } else {
            mUserMessage.setImageResource(R.mipmap.ic_message_none);
        }
    }

    @Override
    public void setAutherStatus(int autherStatus) {
        mHomeAutherFragment.setCurrentStatus(autherStatus);
    }

    @Override
    public void setUserName(String userName) {
        mUserName.setText(userName);
    }

    @Override
    public void setUserPhone(String phone) {
        mUserPhone.setText(phone);
    }

    @Override
    public void setUserAvatar(String imageUrl) {
        // Memory and disk caching are both disabled, so each call fetches the URL again. The
        // default avatar shows while loading and on error, and the image is cropped to a circle.
        Glide.with(mContext).load(imageUrl).
                skipMemoryCache(true).placeholder(R.mipmap.ic_mine_avatar_default).
                error(R.mipmap.ic_mine_avatar_default).diskCacheStrategy(DiskCacheStrategy.NONE)
                .bitmapTransform(new GlideCircleTransform(mContext))
                .into(mUserAvatar);
    }

    @Override
    public boolean checkPermission() {
        // The answer goes to the presenter's update flow; the outcome of any permission request
        // arrives later at permissionSuccess or permissionFailure through the listener set in
        // onCreate.
        return permissionUtils.permissionCheck(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void changeToOrders() {
        // commitAllowingStateLoss lets the swap run even after onSaveInstanceState, at the price
        // that the change may be lost if the state is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.home_content_fragment, mHomeOrdersFragment).commitAllowingStateLoss();
    }

    @Override
    public void changeToAuther() {
        getSupportFragmentManager().beginTransaction().replace(R.id.home_content_fragment, mHomeAutherFragment).commitAllowingStateLoss();
    }

    @Override
    public void setContentGuideVisiable(int visiable) {
        // The value is a View visibility constant (VISIBLE, INVISIBLE or GONE), passed straight
        // through; the getters below return the same constants so the presenter can read the
        // current guide state.
        mGuideRoot.setVisibility(visiable);
    }

    @Override
    public void setGuideLeftVisiable(int visiable) {
        mHomeGuideLeft.setVisibility(visiable);
    }

    @Override
    public void setGuideRightVisiable(int visiable) {
        mHomeGuideRight.setVisibility(visiable);
    }

    @Override
    public void setGuideCenterVisiable(int visiable) {
        mHomeGuideCenter.setVisibility(visiable);
    }

    @Override
    public int getGuideLeftVisiable() {
        return mHomeGuideLeft.getVisibility();
    }

    @Override
    public int getGuideRightVisiable() {
        return mHomeGuideRight.getVisibility();
    }

    @Override
    public int getGuideCenterVisiable() {
        return mHomeGuideCenter.getVisibility();
    }

    @Override
    public void setWork(boolean work) {
        mWorkNow.setSelected(work);
    }

    @Override
    public void setFinishWork(boolean finishWork) {
        mFinishWork.setSelected(finishWork);
    }

    @Override
    public void onBackPressed() {
        // Back never finishes this activity here; the presenter decides what happens and can call
        // menuOpened, closeMenu, superBack or exitSystem.
        mMainPresenter.exit();
    }

    @OnClick(R.id.user_message)
    void userMessage() {
        MessageActivity.startToActivity(mContext);
    }

    @OnClick(R.id.finsh_order)
    void finishOrder() {
        closeMenu();
        FinishOrderActivity.startToActivity(mContext);
    }

    @OnClick(R.id.user_info_layer)
    void userInfo() {
        closeMenu();
        UserCenterActivity.startToActivity(mContext);
    }

    @OnClick(R.id.share_friend)
    void shareFriend() {
        closeMenu();
        ShareFriendActivity.startToActivity(mContext);
    }

    @OnClick(R.id.shopping)
    void shopping() {
        closeMenu();
        ShopingActivity.startToActivity(mContext);
    }

    @Subscribe
    public void onEvent(HomeQueryTitleEvent event) {
        //更新消息
        mMainPresenter.queryMessage();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Presenter and permission state are written after super into the same bundle that
        // onCreate later hands back to reBackBundle and onReBackState.
        mMainPresenter.saveInstance(outState);
        permissionUtils.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // PermissionUtils is told about every resume, including a return from a permission prompt
        // or the settings screen.
        permissionUtils.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so PermissionUtils can match the request and call permissionSuccess or
        // permissionFailure.
        permissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void permissionSuccess() {
        // Permission granted: the presenter continues the pending update.
        mMainPresenter.doUpDate();
    }

    @Override
    public void permissionFailure() {
        // Shown when the permission is denied; no download starts in this case.
        toastMessage("发现新的版本,未获取到相应权限，请到官网自行下载");
    }

    @Override
    public String getAppVersionName() {
        return AppUtils.getVersionName(mContext);
    }

    @Override
    public void doUpDate(String realUpDateMessage, String doUpDateUrl, String versionName, final int upDateType) {
        final MessageInfoDialog messageInfoDialog = new MessageInfoDialog(mContext);
        messageInfoDialog.setTitle("发现新版本");
        messageInfoDialog.setMessage(realUpDateMessage);
        // When upDateType is 1, the cancel button finishes this activity; any other value leaves
        // the screen open after cancelling.
        if (upDateType == 1) {
            messageInfoDialog.setButtonTitle("前去更新", "退出应用");
        } else {
            messageInfoDialog.setButtonTitle("前去更新", "暂不更新");
        }
        // Confirming always dismisses the dialog and starts DownService, whatever upDateType is.
        messageInfoDialog.setDialogButtonClick(dialog -> {
            dialog.dismiss();
            // The download service gets the URL and the version.
            DownService.startToService(mContext, doUpDateUrl, versionName);
        });
        messageInfoDialog.setDialogCancelButtonClick(() -> {
            if (upDateType == 1) {
                finish();
            }
        });
        messageInfoDialog.show();
    }

    @OnClick(R.id.home_classify)
    void homeClassify() {
        mMainPresenter.showMenu();
    }

    @Override
    public void showMenu(List<MainBean.TaskTopResponse.Data.Cate> menuItems) {
        // The popup is reused, so the selection and dismiss listeners set below replace the ones
        // from the previous call.
        if (mMenuPopView == null) {
            mMenuPopView = new MenuPopView(mContext);
        }
        mHomeClassify.setSelected(true);
        List<String> menuTitles = new ArrayList<>();
        // An empty menuItems list shows a popup with no entries.
        for (MainBean.TaskTopResponse.Data.Cate menuItem : menuItems) {
            menuTitles.add(menuItem.name);
        }
        mMenuPopView.setItems(menuTitles);
        int offSetX = 0;
        //弹出菜单比分类标题宽时，让菜单相对标题居中
        if (mHomeClassify.getMeasuredWidth() < mMenuPopView.getViewWidth()) {
            // A negative offset moves the popup left: a 200 px title and a 300 px menu give (200 -
            // 300) / 2 = -50.
            offSetX = (mHomeClassify.getMeasuredWidth() - mMenuPopView.getViewWidth()) / 2;
        }
        mMenuPopView.showAsDropDown(mHomeClassify, offSetX, 0);
        // The listener is replaced on every show, so it always reads the current menuItems. The
        // selected position is used as an index, so titles must keep the same order as menuItems.
        mMenuPopView.setMenuSelectedListener(position -> {
            // Picking an entry closes the popup, shows that category's name as the title and posts
            // its id in a HomeClassifyEvent.
            mMenuPopView.dismiss();
            mHomeClassify.setText(menuItems.get(position).name);
            String menuID = menuItems.get(position).id;
            EventBus.getDefault().post(new HomeClassifyEvent(menuID));
        });
        // Clears the selected state set above whenever the popup closes, whether after a pick or
        // from a touch outside it.
        mMenuPopView.setOnDismissListener(() -> mHomeClassify.setSelected(false));
    }

    @Override
    public void menuCateSuccess() {
        // Bounds are set to the drawable's intrinsic size, and the drawable is placed to the right
        // of the category title once categories have loaded.
        Drawable drawable = getResources().getDrawable(R.drawable.bg_home_selector_shap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mHomeClassify.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }
}
