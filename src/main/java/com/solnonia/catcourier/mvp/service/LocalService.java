/*
 * Background service that reports the device's position to a presenter. The base class's onCreate
 * injects the presenter, and then startLocal configures a Baidu LocationClient for repeated fixes.
 * Each non-null fix goes through onLocationChanged to the presenter's updateGeo. Static helpers
 * start and stop the service with an explicit Intent.
 */
package com.solnonia.catcourier.mvp.service;

import android.content.Context;
import android.content.Intent;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.solnonia.catcourier.dagger.component.ServiceComponent;
import com.solnonia.catcourier.mvp.contractor.service.LocalServiceContractor;
import com.solnonia.catcourier.mvp.presenter.service.LocalServicePresenter;
import com.solnonia.library.widget.dialog.ProgressDialog;

import javax.inject.Inject;

public class LocalService extends BaseService implements LocalServiceContractor.IView {
    @Inject
    LocalServicePresenter mLocalServicePresenter;

    public static void startService(Context context) {
        Intent intent = new Intent(context, LocalService.class);
        context.startService(intent);
    }

    public static void stopService(Context context) {
        Intent intent = new Intent(context, LocalService.class);
        context.stopService(intent);
    }

    private CurrentLocal currentLocal;

    /**
     * The listener is an inner class so it can call the service's onLocationChanged. Null results
     * from the SDK are dropped.
     */
    public class CurrentLocal implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation != null) {
                onLocationChanged(bdLocation);
            }
        }
    }

    private LocationClient mLocClient;

    @Override
    public void onCreate() {
        super.onCreate();
        // startLocal runs after super.onCreate has injected the presenter, so no fix can arrive
        // before the presenter exists.
        startLocal();

    }


    @Override
    protected void injectService(ServiceComponent serviceComponent) {
        serviceComponent.inject(this);
        // The presenter is registered with the base class so that onDestroy can unbind it, and the
        // next line binds this service as its view.
        bindPresenter(mLocalServicePresenter);
        mLocalServicePresenter.bingView(this);
    }

    private void startLocal() {
        currentLocal = new CurrentLocal();
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(currentLocal);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setIsNeedAddress(true);//需要地址信息
        option.setOpenGps(true);//使用gps
        option.setCoorType("bd09ll");//返回的定位结果坐标系
        option.setScanSpan(60000);//连续定位，间隔60秒
        option.setIsNeedLocationDescribe(true);//需要位置语义化结果
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    @Override
    public void showWaitDialog(boolean canCancel, String message, ProgressDialog.DialogForceCloseListener dialogForceCloseListener) {

    }

    public void onLocationChanged(BDLocation location) {
        // Longitude is passed first, then latitude, each in its decimal string form; for example,
        // 116.4 and 39.9 become "116.4" and "39.9".
        mLocalServicePresenter.updateGeo("" + location.getLongitude(), "" + location.getLatitude());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base class has already unbound the presenter at this point. Stopping the client ends
        // the repeated fixes.
        mLocClient.stop();
        mLocClient = null;
    }

}
