/*
 * Application subclass that, when the process starts, initialises the Baidu map SDK and Bugly
 * crash reporting, opens the shared-preferences helper and builds the Dagger AppComponent from
 * AppModule and ApiModule. The other methods are thin getters and setters over that one
 * preferences store, each pair tied to a key from Constants.Shared: guide flags, a work-status
 * flag, the stored login string, the last location fields, the user id and the user profile as
 * JSON. Every method except getAppComponent reads mSp, so they work only after onCreate has run.
 */
package com.solnonia.catcourier;

import android.app.Application;
import android.text.TextUtils;

import com.baidu.mapapi.SDKInitializer;
import com.solnonia.catcourier.constants.Constants;
import com.solnonia.catcourier.dagger.component.AppComponent;
import com.solnonia.catcourier.dagger.component.DaggerAppComponent;
import com.solnonia.catcourier.dagger.module.ApiModule;
import com.solnonia.catcourier.dagger.module.AppModule;
import com.solnonia.catcourier.mvp.model.mine.UserInfoBean;
import com.solnonia.library.utils.JsonUtils;
import com.solnonia.library.utils.SharedPreferencesUtil;
import com.tencent.bugly.crashreport.CrashReport;

public class BaApp extends Application {


    /**
     * Built once in onCreate; ActivityEx and FragmentEx use it as the parent component for their
     * own injection.
     */
    private AppComponent mAppComponent;

    private SharedPreferencesUtil mSp;

    @Override
    public void onCreate() {
        super.onCreate();
        //设置百度地图
        SDKInitializer.initialize(this);
        // The last argument false turns off Bugly's debug mode.
        CrashReport.initCrashReport(this, Constants.APPID.BUGLY_APPId, false);
        mSp = SharedPreferencesUtil.getInstance(this);
        mAppComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).apiModule(new ApiModule()).build();
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    /**
     * Guide flags default to false, so on a fresh install all four read false until their setters
     * store true.
     */
    public boolean welcomeVisited() {
        return mSp.getBoolean(Constants.Shared.GUIDE_WELECOM, false);
    }

    public void setWelcomVisited(boolean welcomVisited) {
        mSp.putBoolean(Constants.Shared.GUIDE_WELECOM, welcomVisited);
    }

    public boolean homeContentVisited() {
        return mSp.getBoolean(Constants.Shared.GUIDE_HOME_CONTENT, false);
    }

    public void setHomeContentVisited(boolean homeContentVisited) {
        mSp.putBoolean(Constants.Shared.GUIDE_HOME_CONTENT, homeContentVisited);
    }

    public boolean homeMenuVisited() {
        return mSp.getBoolean(Constants.Shared.GUIDE_HOME_MENU, false);
    }

    public void setHomeMenuVisited(boolean homeMenuVisited) {
        mSp.putBoolean(Constants.Shared.GUIDE_HOME_MENU, homeMenuVisited);
    }

    public boolean upLoadAvatarVisited() {
        return mSp.getBoolean(Constants.Shared.GUIDE_UPLOAD_AVATAR, false);
    }

    public void setUpLoadAvatarVisited(boolean upLoadAvatarVisited) {
        mSp.putBoolean(Constants.Shared.GUIDE_UPLOAD_AVATAR, upLoadAvatarVisited);
    }

    public void setWork(boolean isWork){
        mSp.putBoolean(Constants.Shared.WORK_STATUS,isWork);
    }

    /**
     * Unlike the guide flags, the work status reads true when nothing has been stored yet.
     */
    public boolean getWork(){
        return mSp.getBoolean(Constants.Shared.WORK_STATUS,true);
    }

    /**
     * BaseImpPresenter.relogin splits this string at the first "@" into account and password, so
     * callers store it as account@password.
     */
    public void saveCurretUserPwd(String mobilePwd) {
        mSp.putString(Constants.Shared.SHARE_CURRENT_USER_PASSWORD, mobilePwd);
    }

    public String findCurrentUserPwd() {
        return mSp.getString(Constants.Shared.SHARE_CURRENT_USER_PASSWORD);
    }

    /**
     * 存储当前的位置——经度
     * @param longitude
     */
    public void SaveLongitude(String longitude){mSp.putString(Constants.Shared.LOCATION_LONGITUDE,longitude);}

    /**
     * Location values are kept as the strings passed in; parsing them into numbers is left to
     * callers.
     */
    public String getLongitude(){return mSp.getString(Constants.Shared.LOCATION_LONGITUDE);}

    /**
     * 存储当前的位置——维度
     * @param latitude
     */
    public void SaveLatitude(String latitude){mSp.putString(Constants.Shared.LOCATION_LATITUDE,latitude);}

    public String getLatitude(){return mSp.getString(Constants.Shared.LOCATION_LATITUDE);}

    /**
     * 详细地址
     * @param DetailAdress
     */
    public void SaveDetailAddress(String DetailAdress){mSp.putString(Constants.Shared.LOCATION_DETAIL_ADDRESS,DetailAdress);}

    public String getDetailAddress(){return mSp.getString(Constants.Shared.LOCATION_DETAIL_ADDRESS);}


    public void saveUserID(final String userId) {
        mSp.putString(Constants.Shared.SHARE_CURRENT_USER_ID, userId);
    }

    public String getUserID() {
        return mSp.getString(Constants.Shared.SHARE_CURRENT_USER_ID);
    }

    public void saveUserInfo(final UserInfoBean.CenterIndexResponse.Data userInfo) {
        mSp.putString(Constants.Shared.SHARE_CURRENT_USER, JsonUtils.toJson(userInfo));
    }

    /**
     * Returns null when no profile is stored or the stored string is empty; otherwise it parses
     * the JSON that saveUserInfo wrote back into the same type.
     */
    public UserInfoBean.CenterIndexResponse.Data getUserInfo() {
        UserInfoBean.CenterIndexResponse.Data data = null;
        String json = mSp.getString(Constants.Shared.SHARE_CURRENT_USER, null);
        if (!TextUtils.isEmpty(json))
            data = JsonUtils.fromJson(json, UserInfoBean.CenterIndexResponse.Data.class);
        return data;
    }

}
