/*
 * Runs the launch screen: it shows the version, starts the push client, hands routing to the
 * presenter and, when asked, gets one location fix. The presenter calls findLocal when it needs a
 * location. findLocation then starts a location client, either right away when the coarse-location
 * check passes or through either permission callback. The first non-null fix is saved, mLocalCheck
 * is set, the client is stopped, and the presenter's check() runs. Routing ends in toWelcome,
 * toLogin or toMain, each of which starts the next screen and finishes this one.
 */
package com.solnonia.catcourier.mvp.ui.splash;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.igexin.sdk.PushManager;
import com.solnonia.catcourier.base.ActivityEx;
import com.solnonia.catcourier.dagger.component.ActivityComponent;
import com.solnonia.catcourier.mvp.contractor.splash.SplashContractor;
import com.solnonia.catcourier.mvp.presenter.splash.SplashPresenter;
import com.solnonia.catcourier.mvp.ui.MainActivity;
import com.solnonia.catcourier.mvp.ui.guide.GuideActivity;
import com.solnonia.catcourier.mvp.ui.login.UserLoginActivity;
import com.solnonia.catdispatch.R;
import com.solnonia.library.utils.AppUtils;
import com.solnonia.library.utils.PermissionUtils;

import javax.inject.Inject;

public class SplashActivity extends ActivityEx implements SplashContractor.IView, PermissionUtils.PermissionListener {

    private LocationClient mLocClient;

    @Inject
    SplashPresenter mSplashPresenter;

    @BindView(R.id.version_name)
    TextView mVersionName;

    /**
     * Built when the field is initialized. It gets its saved state, resumes and permission results
     * from this activity through restoreInstance, onSaveInstanceState, onResume and
     * onRequestPermissionsResult.
     */
    private PermissionUtils permissionUtils = new PermissionUtils(this);

    @Override
    protected void injectActivity(ActivityComponent activityComponent) {
        activityComponent.injectActivity(this);
        mSplashPresenter.bingView(this);
        bindPresenter(mSplashPresenter);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void restoreInstance(Bundle savedInstanceState) {
        super.restoreInstance(savedInstanceState);
        permissionUtils.onReBackState(savedInstanceState);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void initView() {
        getSupportActionBar().hide();
        mSplashPresenter.loading();
        // Shows the version name with a "V" prefix, so a version name of 2.1 displays as V2.1.
        mVersionName.setText("V" + AppUtils.getVersionName(mContext));
        permissionUtils.setPermissionListener(this);

        PushManager.getInstance().initialize(this);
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
    public void toWelcome() {
        GuideActivity.startToActivity(mContext);
        finish();
    }

    @Override
    public void toLogin() {
        UserLoginActivity.startToActivity(mContext);
        finish();
    }

    @Override
    public void toMain() {
        MainActivity.startToActivity(mContext);
        finish();
    }

    @Override
    public void findLocal() {
        // When this check returns false, no lookup starts here; findLocation then runs only
        // through permissionSuccess or permissionFailure.
        if (permissionUtils.permissionCheck(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            findLocation();
        }
    }

    /**
     * Stays false until a fix has been saved; the presenter reads it through getLocalCheck.
     */
    private boolean mLocalCheck = false;

    @Override
    public boolean getLocalCheck() {
        return mLocalCheck;
    }

    @Override
    public void bindPush(String userId) {
        PushManager.getInstance().bindAlias(mContext, userId);
    }

    /**
     * Each call creates a new client and listener; onDestroy stops only the ones currently held in
     * mLocClient and currentLocal.
     */
    private void findLocation() {
        currentLocal = new CurrentLocal();
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(currentLocal);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy
        );//可选，设置定位模式，默认高精度
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setCoorType("bd09ll");           //可选，默认gcj02，设置返回的定位结果坐标系，如果配合百度地图使用，建议设置为bd09ll;
        // With a 1000 ms scan span the client keeps reporting roughly every second, until
        // onLocationChanged unregisters and stops it after the first non-null fix.
        option.setScanSpan(1000);
        option.setIsNeedLocationDescribe(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    private CurrentLocal currentLocal;

    public class CurrentLocal implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                // The location is stored and mLocalCheck is set before check(), so the presenter
                // sees both. A splash that has already routed (the guide) routes no second time.
                onLocationChanged(location);
                if (!isFinishing()) mSplashPresenter.check();
            }
        }
    }

    /**
     * Coordinates are saved as text, so a longitude of 116.4 is stored as "116.4"; a null or empty
     * address is stored as "".
     */
    public void onLocationChanged(BDLocation location) {
        mBaApp.SaveLongitude(location.getLongitude()+"");
        mBaApp.SaveLatitude(location.getLatitude()+"");
        mBaApp.SaveDetailAddress(TextUtils.isEmpty(location.getAddrStr()) ? "" : location.getAddrStr());
        mLocalCheck = true;
        // Stopping here makes the fix one-shot; otherwise each later scan would call check()
        // again.
        mLocClient.unRegisterLocationListener(currentLocal);
        mLocClient.stop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void permissionSuccess() {
        findLocation();
    }

    @Override
    public void permissionFailure() {
        // A denied permission also starts the client, so both outcomes lead on to the same
        // location and check() path.
        findLocation();
    }

    @Override
    protected void onDestroy() {
        // mLocClient is still null if no lookup was ever started; stopping it here covers leaving
        // the screen before the first fix.
        if (null != mLocClient) {
            mLocClient.unRegisterLocationListener(currentLocal);
            mLocClient.stop();
        }
        super.onDestroy();
    }
}
