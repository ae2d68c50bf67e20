/*
 * Shows a share-with-friends screen driven by the injected ShareFriendPresenter, which supplies
 * the share title, text, link and image, and passes the code image URL to setCodeImage. Tapping
 * share opens a one-key share dialog, tapping copy puts the link on the clipboard, and
 * long-pressing the square image saves it. Saving needs write-storage permission, which
 * PermissionUtils checks; its answer returns through permissionSuccess or permissionFailure.
 * onCreate creates that helper, and the save-state, resume and permission-result overrides forward
 * to it.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.solnonia.catcourier.base.ActivityEx;
import com.solnonia.catcourier.dagger.component.ActivityComponent;
import com.solnonia.catcourier.mvp.contractor.mine.ShareFriendContractor;
import com.solnonia.catcourier.mvp.presenter.mine.ShareFriendPresenter;
import com.solnonia.catcourier.share.onekeyshare.OnekeyShare;
import com.solnonia.catcourier.share.onekeyshare.OnekeyShareTheme;
import com.solnonia.catcourier.utils.LogUtil;
import com.solnonia.catcourier.widget.LoadingViewHelper;
import com.solnonia.catdispatch.R;
import com.solnonia.library.utils.PermissionUtils;

import java.util.HashMap;

import javax.inject.Inject;

public class ShareFriendActivity extends ActivityEx implements LoadingViewHelper.LoadingHelperListener, ShareFriendContractor.IView, PermissionUtils.PermissionListener {
    @BindView(R.id.share)
    TextView mShare;
    @BindView(R.id.copy)
    TextView mCopy;
    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    /**
     * Created in onCreate with this activity as its listener; every override below that touches it
     * assumes onCreate has already run.
     */
    private PermissionUtils permissionUtils;

    @Inject
    ShareFriendPresenter mShareFriendPresenter;

    public static void startToActivity(Context context) {
        Intent intent = new Intent(context, ShareFriendActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionUtils = new PermissionUtils(this);
        permissionUtils.setPermissionListener(this);
        // Pairs with onSaveInstanceState below; the bundle is null on a first launch.
        permissionUtils.onReBackState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        permissionUtils.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        permissionUtils.onResume();
    }

    @Override
    protected void injectActivity(ActivityComponent activityComponent) {
        activityComponent.injectActivity(this);
        bindPresenter(mShareFriendPresenter);
        mShareFriendPresenter.bingView(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_share_friend;
    }

    @Override
    protected void initView() {
        setTitle("分享好友");
        setDisplayHomeAsUpEnabled(true);
        // The image is made square at half the screen width, so a screen 1080 px wide gives 540 by
        // 540; integer division drops the odd pixel, so 1081 px also gives 540.
        mImage.getLayoutParams().width = getResources().getDisplayMetrics().widthPixels / 2;
        mImage.getLayoutParams().height = getResources().getDisplayMetrics().widthPixels / 2;
        LoadingViewHelper loadingViewHelper = new LoadingViewHelper(mContext);
        loadingViewHelper.setReloadingListener(this);
        // The scroll view is handed to the loading helper, and a reload request from that helper
        // comes back through reLoading, which repeats the presenter's initial load.
        bindLoadingView(loadingViewHelper, mScrollView, 0);
        mShareFriendPresenter.loading();
    }

    @Override
    public void reLoading(LoadingViewHelper loadingViewHelper) {
        mShareFriendPresenter.loading();
    }

    @OnClick(R.id.share)
    void showShare() {
        OnekeyShare oks = new OnekeyShare();
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.setDialogMode();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(mShareFriendPresenter.getShareTitle());
        // titleUrl是标题的网络链接
        oks.setTitleUrl(mShareFriendPresenter.getShareUrl());
        // text是分享文本
        oks.setText(mShareFriendPresenter.getShareContent());
        // url是分享链接
        oks.setUrl(mShareFriendPresenter.getShareUrl());
        // site是分享此内容的网站名称
        oks.setSite(mShareFriendPresenter.getShareTitle());
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(mShareFriendPresenter.getShareUrl());
        // The image is passed as a URL, just as the title, site and share links are, and all three
        // links reuse getShareUrl.
        oks.setImageUrl(mShareFriendPresenter.getShareImage());

        // Only errors are acted on, and they are logged as the throwable's string; completion and
        // cancellation do nothing.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtil.Log(throwable + "");
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });

        oks.show(this);
    }

    @Override
    public void setCodeImage(String image) {
        // Glide loads the URL asynchronously and ties the request to this activity's lifecycle.
        Glide.with(this).load(image).into(mImage);
    }

    @OnClick(R.id.copy)
    void copy() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(mShareFriendPresenter.getShareUrl());
        toastMessage("复制成功");
    }

    @OnLongClick(R.id.image)
    boolean save() {
        // If the check fails, this method does nothing more; permissionSuccess, registered as the
        // helper's listener in onCreate, runs the same save.
        if (permissionUtils.permissionCheck(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            mShareFriendPresenter.savePicture();
        }
        // Always true, so the long-press is consumed whether or not the save started.
        return true;
    }

    @Override
    public void permissionSuccess() {
        mShareFriendPresenter.savePicture();
    }

    @Override
    public void permissionFailure() {
        toastMessage("获取权限失败，保存图片失败");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,@NonNull String[] permissions,@NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the helper sees the user's answer to any permission request it made.
        permissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
