/*
 * User settings screen: shows the user's avatar and phone number and routes the screen's actions.
 * Dagger injects the presenter, which is bound to this view, and the view binder fills the fields.
 * initView and update both call loading, and the presenter calls back through the view methods.
 * Version checking needs storage permission: PermissionUtils reports success or failure back here.
 * The avatar picker's result path is stored for the presenter to read through getAvatar. Logging
 * out clears the saved password and restarts at the login screen.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.solnonia.catcourier.mvp.contractor.mine.UserInfoContractor;
import com.solnonia.catcourier.mvp.presenter.mine.UserInfoPresenter;
import com.solnonia.catcourier.mvp.ui.home.WebActivity;
import com.solnonia.catcourier.mvp.ui.login.UserLoginActivity;
import com.solnonia.catcourier.widget.UpdateUtil;
import com.solnonia.imagepacker.LocalImageActivity;
import com.solnonia.imagepacker.picasso.GlideCircleTransform;
import com.solnonia.library.R;
import com.solnonia.library.utils.AppUtils;
import com.solnonia.library.utils.PermissionUtils;
import com.solnonia.library.widget.dialog.MessageInfoDialog;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 个人设置页面
 */
public class UserInfoActivity extends ActivityEx implements UserInfoContractor.IView, PermissionUtils.PermissionListener{

    /**
     * Set by Dagger in injectActivity; every lifecycle method below assumes it is non-null.
     */
    @Inject
    UserInfoPresenter mUserInfoPresenter;

    @BindView(R.id.action_bar)
    LinearLayout mActionBar;

    @BindView(com.solnonia.catdispatch.R.id.space_one)
    TextView mSpaceOne;

    @BindView(com.solnonia.catdispatch.R.id.image_upload_help)
    ImageView mImageUploadHelp;

    @BindView(com.solnonia.catdispatch.R.id.user_know)
    ImageView mUserKnow;

    @BindView(com.solnonia.catdispatch.R.id.persion_image)
    ImageView mPersionImage;

    @BindView(com.solnonia.catdispatch.R.id.user_phone_number)
    TextView mUserPhoneNumber;

    @BindView(com.solnonia.catdispatch.R.id.setting_guide_layer)
    RelativeLayout mSettingGuideLayer;

    /**
     * Empty until the picker returns; then it holds the first chosen path, which the presenter
     * reads through getAvatar.
     */
    private String mUserAvatarPath = "";

    private PermissionUtils permissionUtils;

    /**
     * Request code that ties the picker's result back to the avatar upload in onActivityResult.
     */
    private static final int CODE_CHOOSE_AVATAR = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is used right after super.onCreate, so it must already be injected by
        // then. State is restored only when the activity is being recreated.
        if (savedInstanceState != null) {
            mUserInfoPresenter.reBackBundle(savedInstanceState);
        }
        permissionUtils = new PermissionUtils(this);
        permissionUtils.setPermissionListener(this);
        // The helper is restored with the same bundle, which may be null on a fresh start, so a
        // pending permission request survives recreation.
        permissionUtils.onReBackState(savedInstanceState);
    }

    public static void startToActivity(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void injectActivity(ActivityComponent activityComponent) {
        activityComponent.injectActivity(this);
        // Bound only after injection, because the field is null before injectActivity runs.
        mUserInfoPresenter.bingView(this);
        bindPresenter(mUserInfoPresenter);
    }

    @Override
    protected int initLayout() {
        return com.solnonia.catdispatch.R.layout.activity_mine_user_info;
    }

    @Override
    protected void initView() {
        getSupportActionBar().hide();
        ((RelativeLayout.LayoutParams) mImageUploadHelp.getLayoutParams()).topMargin = (int) (getResources().getDimension(R.dimen.row_spacing) + (getResources().getDimension(com.solnonia.catdispatch.R.dimen.avatar_size) / 2));
        mUserInfoPresenter.loading();
    }

    @OnClick(com.solnonia.catdispatch.R.id.user_know)
    void userKnow() {
        mUserInfoPresenter.changeGuideStatus();
    }

    @OnClick(com.solnonia.catdispatch.R.id.back)
    void back(){
        finish();
    }

    @Override
    protected void update() {
        super.update();
        // Reloads the user data each time the base class calls update, as well as once in
        // initView.
        mUserInfoPresenter.loading();
    }

    @Override
    public void setGuideVisiable(int guideVisiable) {
        mSettingGuideLayer.setVisibility(guideVisiable);
    }

    @Override
    public void setUserAvatar(String avatar) {
        // The memory cache is skipped and the disk cache is off, so each call fetches the image
        // again. An avatar replaced at the same address still shows the new picture. A placeholder
        // shows while loading and on error.
        Glide.with(mContext).load(avatar).skipMemoryCache(true).placeholder(com.solnonia.catdispatch.R.mipmap.ic_mine_avatar_default).error(com.solnonia.catdispatch.R.mipmap.ic_mine_avatar_default).diskCacheStrategy(DiskCacheStrategy.NONE).bitmapTransform(new GlideCircleTransform(mContext)).into(mPersionImage);
    }

    @Override
    public void setUserPhone(String userPhone) {
        mUserPhoneNumber.setText(userPhone);
    }

    @Override
    public String getAvatar() {
        return mUserAvatarPath;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the presenter's and the permission helper's state in the same bundle that onCreate
        // hands back to both.
        mUserInfoPresenter.saveInstance(outState);
        permissionUtils.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        permissionUtils.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the helper can decide and call permissionSuccess or permissionFailure.
        permissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void permissionSuccess() {
        // Storage permission was granted, so the presenter goes on with the update it was waiting
        // on.
        mUserInfoPresenter.doUpDate();
    }

    @Override
    public void permissionFailure() {
        // Tells the user a new version exists but the permission was not granted, and that they
        // should download it from the official site.
        toastMessage("发现新的版本,未获取到相应权限，请到官网自行下载");
    }

    @Override
    public boolean checkPermission() {
        return permissionUtils.permissionCheck(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public String getAppVersionName() {
        return AppUtils.getVersionName(mContext);
    }

    /**
     * must == 1 marks a forced update: the dialog is set as mandatory, and cancelling it closes
     * this screen. Any other value lets the user cancel and stay.
     */
    @Override
    public void doUpDate(String content, String url, final int must) {
        UpdateUtil updateUtil = new UpdateUtil(mContext, content, url);
        updateUtil.setMust(must == 1);
        updateUtil.setUpdateListener(new UpdateUtil.UpdateListener() {
            @Override
            public void cancel() {
                if (must == 1) {
                    finish();
                }
            }
        });
        updateUtil.show();
    }

    @OnClick(com.solnonia.catdispatch.R.id.change_avatar)
    void changeAvatar(){
        // The chosen path comes back in onActivityResult under CODE_CHOOSE_AVATAR.
        LocalImageActivity.startForResult(mContext,CODE_CHOOSE_AVATAR,1, new ArrayList<String>());
    }

    @OnClick(com.solnonia.catdispatch.R.id.change_user_phone)
    void changePhone(){
        ChangeUserPhoneActivity.startToActivity(mContext);
    }

    @OnClick(com.solnonia.catdispatch.R.id.health_card)
    void healthCard(){
        HealthActivity.startToActivity(mContext);
    }

    @OnClick(com.solnonia.catdispatch.R.id.manager_detail)
    void managerDetail(){
        WebActivity.startToActivity(mContext,"http://sale.example/index.php?m=Index&c=Center&a=agreement&step=4");
    }

    @OnClick(com.solnonia.catdispatch.R.id.check_version)
    void checkVersion(){
        mUserInfoPresenter.checkVersion();
    }

    @OnClick(com.solnonia.catdispatch.R.id.change_password)
    void changePassword(){
        ChangePasswordActivity.startToActivity(mContext);
    }

    @OnClick(com.solnonia.catdispatch.R.id.exit_login)
    void exitLogin(){
        MessageInfoDialog messageInfoDialog = new MessageInfoDialog(mContext);
        messageInfoDialog.setTitle("提醒");
        messageInfoDialog.setMessage("您确定要退出该账号?");
        messageInfoDialog.setButtonTitle("确定", "取消");
        // Only the confirm click is handled here; confirming clears the saved password and then
        // leaves for the login screen.
        messageInfoDialog.setDialogButtonClick(new MessageInfoDialog.DialogButtonClick() {
            @Override
            public void click(MessageInfoDialog messageInfoDialog) {
                messageInfoDialog.dismiss();
                findApp().saveCurretUserPwd("");
                exitToLogin();
            }
        });
        messageInfoDialog.show();

    }

    private void exitToLogin() {
        // Unbinds the push alias of the current user ID first, while findApp still returns that
        // user.
        PushManager.getInstance().unBindAlias(mContext, findApp().getUserID(), true);
        Intent intent = new Intent(this, UserLoginActivity.class);
        // NEW_TASK with CLEAR_TASK drops every activity in the task, so back from the login screen
        // cannot return to a logged-in page.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick is handled, so a cancelled picker leaves the old path and uploads
        // nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == CODE_CHOOSE_AVATAR) {
                ArrayList<String> dataList = data.getStringArrayListExtra("data");
                // Takes the first path from the returned list. It is stored before uploadAvatar so
                // the presenter sees the new path when it calls getAvatar.
                mUserAvatarPath = dataList.get(0);
                mUserInfoPresenter.uploadAvatar();
            }
        }
    }
}
