/*
 * Shows one order's details, with a small fixed map of the current location and biking routes, and
 * forwards every button to HomeOrderDetailsPresenter. startToActivity passes the order type, order
 * id and supplier id as extras. initView reads them, sizes and configures the map, starts location
 * updates and asks the presenter to load. The presenter fills the screen through the IView setters
 * and visibility methods and reads state back through getType, getOrderID, getSupplierId and
 * getCurrentPosition. The first location fix, not initView, calls presenter.queryLine, so that
 * call always finds mCurrentPosition set.
 */
package com.solnonia.catcourier.mvp.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.baidu.mapapi.search.route.BikingRoutePlanOption;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.utils.OpenClientUtil;
import com.solnonia.catcourier.base.ActivityEx;
import com.solnonia.catcourier.dagger.component.ActivityComponent;
import com.solnonia.catcourier.mvp.contractor.home.HomeOrderDetailsContractor;
import com.solnonia.catcourier.mvp.model.home.HomeOrderDetailsBean;
import com.solnonia.catcourier.mvp.presenter.home.HomeOrderDetailsPresenter;
import com.solnonia.catcourier.utils.OrientaionSensorUtil;
import com.solnonia.catcourier.utils.map.BaiduMapUtils;
import com.solnonia.catcourier.utils.map.BikingRouteOverlayDeal;
import com.solnonia.catcourier.widget.LoadingViewHelper;
import com.solnonia.catdispatch.R;
import com.solnonia.library.utils.AppUtils;
import com.solnonia.library.widget.dialog.MessageInfoDialog;

import java.util.List;

import javax.inject.Inject;

/**
 * The activity is at once the location listener, the presenter's view and the retry listener of
 * its loading view.
 */
public class HomeOrderDetailsActivity extends ActivityEx implements BDLocationListener, HomeOrderDetailsContractor.IView, LoadingViewHelper.LoadingHelperListener {
    /**
     * Extra keys shared by startToActivity, which writes them, and initView, which reads them
     * back.
     */
    private static String INTENT_ID = "intent_order_id";
    private static String INTENT_SUPPLIER_ID = "intent_supplier_id";
    private static String INTENT_TYPE = "intent_type";
    @BindView(R.id.taker_money)
    TextView mTakerMoney;
    @BindView(R.id.send_time)
    TextView mSendTime;
    @BindView(R.id.map_view)
    TextureMapView mMapView;
    @BindView(R.id.get_icon)
    ImageView mGetIcon;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.consignee_distance)
    TextView mConsigneeDistance;
    @BindView(R.id.send_icon)
    ImageView mSendIcon;
    @BindView(R.id.consignee_address)
    TextView mConsigneeAddress;
    @BindView(R.id.delivery_fee)
    TextView mDeliveryFee;
    @BindView(R.id.total_price)
    TextView mTotalPrice;
    @BindView(R.id.pay_amount)
    TextView mPayAmount;
    @BindView(R.id.order_sn)
    TextView mOrderSn;
    @BindView(R.id.order_time)
    TextView mOrderTime;
    @BindView(R.id.memo)
    TextView mMemo;
    @BindView(R.id.get_order_time)
    TextView mGetOrderTime;
    @BindView(R.id.delivery_time)
    TextView mDeliveryTime;
    @BindView(R.id.arrive_time)
    TextView mArriveTime;
    @BindView(R.id.waste_time)
    TextView mWasteTime;
    @BindView(R.id.order_finish_time)
    LinearLayout mOrderFinishTime;
    @BindView(R.id.connect)
    TextView mConnect;
    @BindView(R.id.order_take_or_sending_time)
    LinearLayout mOrderTakeOrSendingTime;
    @BindView(R.id.fight_order)
    TextView mFightOrder;
    @BindView(R.id.order_receive)
    LinearLayout mOrderReceive;
    @BindView(R.id.guide)
    TextView mGuide;
    @BindView(R.id.connect_persion)
    TextView mConnectPersion;
    @BindView(R.id.receive_btn)
    TextView mReceiveBtn;
    @BindView(R.id.order_take_or_sending)
    LinearLayout mOrderTakeOrSending;
    @BindView(R.id.get_order_time_take)
    TextView mGetOrderTimeTake;
    @BindView(R.id.connect_store)
    TextView mConnectStore;
    @BindView(R.id.connect_receiver)
    TextView mConnectReceiver;
    @BindView(R.id.order_finish_contact)
    LinearLayout mOrderFinishContact;
    @BindView(R.id.order_detail_content)
    LinearLayout mOrderDetailContent;
    @BindView(R.id.order_items)
    LinearLayout mOrderItems;

    // 定位相关
    private LocationClient mLocClient;
    private BaiduMap mMap;

    /**
     * True until the first location fix arrives. onReceiveLocation clears it so
     * presenter.queryLine runs once per activity instance.
     */
    private boolean mFistLocal = true;
    private OrientaionSensorUtil mOrientaionSensorUtil;

    /**
     * Latest location fix, null until the first one arrives, then replaced on every fix.
     */
    private LatLng mCurrentPosition;
    /**
     * Route end points, set only by the presenter through setStoreLocaion and setEndLocaion.
     */
    private LatLng mStore;
    private LatLng mEnd;
    /**
     * mType and mOrderID start from the intent and are replaced by changeStatus; the presenter
     * reads them back through getType and getOrderID.
     */
    private int mType;
    private String mOrderID;
    private String mSupplierId;

    @Inject
    HomeOrderDetailsPresenter mHomeOrderDetailsPresenter;

    /**
     * The only place in this class that writes the three extras. A launch without them gives type
     * 0 and null ids in initView, because those are the getIntExtra default and the getStringExtra
     * result for an absent key.
     */
    public static void startToActivity(Context context, int type, String orderID, String supplierId) {
        Intent intent = new Intent(context, HomeOrderDetailsActivity.class);
        intent.putExtra(INTENT_ID, orderID);
        intent.putExtra(INTENT_SUPPLIER_ID, supplierId);
        intent.putExtra(INTENT_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void injectActivity(ActivityComponent activityComponent) {
        activityComponent.injectActivity(this);
        bindPresenter(mHomeOrderDetailsPresenter);
        mHomeOrderDetailsPresenter.bingView(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_home_order_detail;
    }

    @Override
    protected void initView() {
        // Read before presenter.loading at the end of this method, so the getters already return
        // the intent values when loading starts.
        mType = getIntent().getIntExtra(INTENT_TYPE, 0);
        mOrderID = getIntent().getStringExtra(INTENT_ID);
        mSupplierId = getIntent().getStringExtra(INTENT_SUPPLIER_ID);

        setTitle("订单详情");
        setDisplayHomeAsUpEnabled(true);
        // Keeps the map at a 16:9 ratio to the screen width using integer division: a 1080 px wide
        // screen gives 1080 * 9 / 16 = 607 px.
        mMapView.getLayoutParams().height = getResources().getDisplayMetrics().widthPixels * 9 / 16;

        initMap();

        // onReceiveLocation reads this sensor's current angle as the marker direction. onResume
        // starts the sensor, and onPause and onDestroy stop it.
        mOrientaionSensorUtil = new OrientaionSensorUtil(this);

        LoadingViewHelper loadingViewHelper = new LoadingViewHelper(mContext);
        loadingViewHelper.setReloadingListener(this);
        // The loading view covers mOrderDetailContent. Its retry calls reLoading, which repeats
        // the presenter.loading call below.
        bindLoadingView(loadingViewHelper, mOrderDetailContent, 0);
        mHomeOrderDetailsPresenter.loading();
    }

    private void initMap() {
        mMap = mMapView.getMap();
        //调整百度地图视角
        UiSettings mMapSettings = mMap.getUiSettings();
        //关闭手势沿x轴翻转
        mMapSettings.setOverlookingGesturesEnabled(false);
        // With all gestures, the scale bar and the zoom buttons switched off, the map moves only
        // when code moves it, as zoomMap does.
        mMapSettings.setAllGesturesEnabled(false);
        // 地图旋转手势关闭。
        mMapSettings.setRotateGesturesEnabled(false);
        mMapSettings.setScrollGesturesEnabled(false);
        mMapSettings.setZoomGesturesEnabled(false);
        // 隐藏比例尺
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);

        // 开启定位图层
        mMap.setMyLocationEnabled(true);
        // 定位图层显示方式
        mMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_my_local)));
        // 定位初始化
        mLocClient = new LocationClient(this);
        // Fixes are delivered to this activity's onReceiveLocation.
        mLocClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Asks for a fix every 60000 ms, so the marker and mCurrentPosition refresh once a minute.
        option.setScanSpan(60000);
        mLocClient.setLocOption(option);
        // Started only after the listener and options are set. It is not stopped in onPause, so
        // fixes keep arriving until onDestroy.
        mLocClient.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // TextureMapView needs the activity's resume and pause forwarded to it; the orientation
        // sensor is only read while the activity is in front.
        mMapView.onResume();
        mOrientaionSensorUtil.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        mOrientaionSensorUtil.stop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        mOrientaionSensorUtil.stop();
        // The sensor and the location client are stopped before the map is destroyed.
        mLocClient.stop();
        // 关闭定位图层
        mMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        // With mMapView null, a fix that still arrives is dropped by the check in
        // onReceiveLocation instead of touching the destroyed map.
        mMapView = null;
        super.onDestroy();
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Ignores empty fixes and any fix that arrives after onDestroy has nulled mMapView.
        if (bdLocation == null || mMapView == null)
            return;
        // 显示定位信息
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius())
                .direction(mOrientaionSensorUtil.getCurrentAngles())
                .latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude()).build();
        // 设置定位数据
        mMap.setMyLocationData(locData);

        // Stored before the first-fix check, so presenter.queryLine and later getCurrentPosition
        // calls both see this fix.
        mCurrentPosition = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        if (mFistLocal) {
            mHomeOrderDetailsPresenter.queryLine();
            mFistLocal = false;
        }

    }

    @Override
    public LatLng getCurrentPosition() {
        return mCurrentPosition;
    }

    @Override
    public void setStoreLocaion(LatLng locaion) {
        mStore = locaion;
    }

    @Override
    public void setEndLocaion(LatLng locaion) {
        mEnd = locaion;
    }

    /**
     * Searches a biking route from mStore to mEnd and marks the ends with the get and send icons.
     * Both points must already be set through setStoreLocaion and setEndLocaion.
     */
    @Override
    public void queryStoreToEnd() {
        // A new RoutePlanSearch and result handler are created on each call, so every query
        // reports to its own handler.
        RoutePlanSearch mRoutePlan = RoutePlanSearch.newInstance();
        BikingRouteOverlayDeal bikingRouteOverlayDeal = new BikingRouteOverlayDeal(mMap);
        bikingRouteOverlayDeal.setStartIconRsource(R.mipmap.ic_map_get);
        bikingRouteOverlayDeal.setEndIconResource(R.mipmap.ic_map_send);
        // The two route queries use different line colours, so the store-to-end leg can be told
        // apart from the current-to-store leg.
        bikingRouteOverlayDeal.setLineColor(0x8851C4FA);
        mRoutePlan.setOnGetRoutePlanResultListener(bikingRouteOverlayDeal);
        mRoutePlan.bikingSearch((new BikingRoutePlanOption())
                .from(PlanNode.withLocation(mStore))
                .to(PlanNode.withLocation(mEnd)));
        // The presenter is given to the handler as its route listener; RoutePlanSearch itself
        // reports only to the handler.
        bikingRouteOverlayDeal.setRouteDealListener(mHomeOrderDetailsPresenter);
    }

    /**
     * Searches from mCurrentPosition to mStore, without end icons. mCurrentPosition stays null
     * until the first location fix.
     */
    @Override
    public void queryCurrentToStore() {
        RoutePlanSearch mRoutePlan = RoutePlanSearch.newInstance();
        BikingRouteOverlayDeal bikingRouteOverlayDeal = new BikingRouteOverlayDeal(mMap);
        bikingRouteOverlayDeal.setLineColor(0x88FEC477);
        mRoutePlan.setOnGetRoutePlanResultListener(bikingRouteOverlayDeal);
        mRoutePlan.bikingSearch((new BikingRoutePlanOption())
                .from(PlanNode.withLocation(mCurrentPosition))
                .to(PlanNode.withLocation(mStore)));
        bikingRouteOverlayDeal.setRouteDealListener(mHomeOrderDetailsPresenter);
    }

    @Override
    public void zoomMap(List<Overlay> overlayArrayList) {
        BaiduMapUtils.OverlayZoomSpan(mMap, overlayArrayList);
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public String getOrderID() {
        return mOrderID;
    }

    /**
     * Each text setter puts its argument into one view unchanged; any formatting is left to the
     * caller.
     */
    @Override
    public void setTaker_money(String taker_money) {
        mTakerMoney.setText(taker_money);
    }

    @Override
    public void setSend_time(String send_time) {
        mSendTime.setText(send_time);
    }

    @Override
    public void setName(String name) {
        mName.setText(name);
    }

    @Override
    public void setAddress(String address) {
        mAddress.setText(address);
    }

    @Override
    public void setConsignee_address(String consignee_address) {
        mConsigneeAddress.setText(consignee_address);
    }

    @Override
    public void setConsignee_distance(String consignee_distance) {
        mConsigneeDistance.setText(consignee_distance);
    }

    @Override
    public void setTotal_price(String total_price) {
        mTotalPrice.setText(total_price);
    }

    @Override
    public void setPay_amount(String pay_amount) {
        mPayAmount.setText(pay_amount);
    }

    @Override
    public void setDelivery_fee(String delivery_fee) {
        mDeliveryFee.setText(delivery_fee);
    }

    @Override
    public void setOrder_sn(String order_sn) {
        mOrderSn.setText(order_sn);
    }

    @Override
    public void setOrder_time(String order_time) {
        mOrderTime.setText(order_time);
    }

    @Override
    public void setMemo(String memo) {
        mMemo.setText(memo);
    }

    @Override
    public void setGetOrderTime(String getOrderTime) {
        // The same time goes into two views, so it shows in both places the layout provides for
        // it.
        mGetOrderTime.setText(getOrderTime);
        mGetOrderTimeTake.setText(getOrderTime);
    }

    @Override
    public void setDeliveryTime(String deliveryTime) {
        mDeliveryTime.setText(deliveryTime);

    }

    @Override
    public void setArriveTime(String arriveTime) {
        mArriveTime.setText(arriveTime);
    }

    @Override
    public void setWasteTime(String wasteTime) {
        mWasteTime.setText(wasteTime);
    }

    @Override
    public void setGuideText(String guideText) {
        mGuide.setText(guideText);
    }

    @Override
    public void setConnectText(String connectText) {
        mConnect.setText(connectText);
    }

    @Override
    public void setTakeOrSendBtnText(String takeOrSendBtnText) {
        mReceiveBtn.setText(takeOrSendBtnText);
    }

    @Override
    public void addOrderItems(List<HomeOrderDetailsBean.HomeOrderDetailsResponse.Data.OrderItem> orderItems) {
        // Cleared first, so a reload through reLoading replaces the rows instead of appending a
        // second copy. An empty list leaves the container empty.
        mOrderItems.removeAllViews();
        for (HomeOrderDetailsBean.HomeOrderDetailsResponse.Data.OrderItem item : orderItems) {
            // One row is inflated with a null parent for each item and added in list order.
            View view = View.inflate(mContext, R.layout.view_order_detail_item, null);
            TextView itemName = (TextView) view.findViewById(R.id.sub_name);
            TextView itemPrice = (TextView) view.findViewById(R.id.unit_price);
            TextView itemNumber = (TextView) view.findViewById(R.id.number);
            itemName.setText(item.sub_name);
            // Price and count get fixed prefixes: unit_price 12.5 and number 2 show as "¥ 12.5"
            // and "x 2".
            itemPrice.setText("¥ " + item.unit_price);
            itemNumber.setText("x " + item.number);
            mOrderItems.addView(view);
        }
    }

    @Override
    public void setSendTimeVisiable(int visiable) {
        // Each visibility method passes its int straight to setVisibility, so callers give
        // View.VISIBLE, View.INVISIBLE or View.GONE.
        mOrderTakeOrSendingTime.setVisibility(visiable);
    }

    @Override
    public void setSendOrTakeVisiable(int visiable) {
        mOrderTakeOrSending.setVisibility(visiable);
    }

    @Override
    public void setFightVisiable(int visiable) {
        mOrderReceive.setVisibility(visiable);
    }

    @Override
    public void setFinishConnect(int visiable) {
        mOrderFinishContact.setVisibility(visiable);
    }

    @Override
    public void setFinishTimeLayer(int visiable) {
        mOrderFinishTime.setVisibility(visiable);
    }

    @Override
    public void callPhone(String phone) {
        // The number is passed to AppUtils.makeCall exactly as the presenter supplied it.
        AppUtils.makeCall(mContext, phone);
    }

    @Override
    public void contactOther(String text) {
        // Shows whom the button calls. Tapping it calls presenter.callOther.
        mConnectPersion.setText(text);
    }

    @Override
    public void changeStatus(int type, String id) {
        // Later getType and getOrderID calls return these values; mSupplierId keeps the value from
        // the intent.
        mType = type;
        mOrderID = id;
    }

    @Override
    public String getSupplierId() {
        return mSupplierId;
    }

    @Override
    public void guide(LatLng startPoint, LatLng endPoint) {
        // Opens bike navigation from startPoint to endPoint in the Baidu Map app.
        NaviParaOption para = new NaviParaOption()
                .startPoint(startPoint).endPoint(endPoint);
        try {
            // A false result and BaiduMapAppNotSupportNaviException both lead to the same install
            // prompt.
            if (!BaiduMapNavigation.openBaiduMapBikeNavi(para, this)) {
                showBaiduInfo();
            }
        } catch (BaiduMapAppNotSupportNaviException e) {
            e.printStackTrace();
            showBaiduInfo();
        }
    }

    private void showBaiduInfo() {
        // The callback closes the dialog and then calls OpenClientUtil.getLatestBaiduMapApp to get
        // the Baidu Map app.
        showMessDialog("提示", "您尚未安装百度地图app或app版本过低，点击确认安装?", "取消", "确定", new MessageInfoDialog.DialogButtonClick() {
            @Override
            public void click(MessageInfoDialog dialog) {
                dialog.dismiss();
                OpenClientUtil.getLatestBaiduMapApp(mContext);
            }
        });
    }

    /**
     * The click methods are reached through the binder's debounced listeners. Each one makes a
     * single presenter call with no arguments, so the presenter works from what it reads back
     * through the IView getters.
     */
    @OnClick(R.id.fight_order)
    void fightOrder() {
        mHomeOrderDetailsPresenter.fightOrder();
    }

    @OnClick(R.id.receive_btn)
    void takeOrFinishOrder() {
        mHomeOrderDetailsPresenter.takeOrFinish();
    }

    @OnClick(R.id.connect)
    void connect() {
        mHomeOrderDetailsPresenter.callPhone();
    }

    @OnClick(R.id.connect_persion)
    void connectOther() {
        mHomeOrderDetailsPresenter.callOther();
    }

    @OnClick(R.id.guide)
    void guideTo() {
        mHomeOrderDetailsPresenter.guide();
    }

    @Override
    public void reLoading(LoadingViewHelper loadingViewHelper) {
        mHomeOrderDetailsPresenter.loading();
    }

    /**
     * Bound to R.id.connect_store in the view binder; the receiver button below reaches
     * contactReceiver the same way.
     */
    @OnClick(R.id.connect_store)
    void connectStore() {
        mHomeOrderDetailsPresenter.contactStore();
    }

    @OnClick(R.id.connect_receiver)
    void connectReceiver() {
        mHomeOrderDetailsPresenter.contactReceiver();
    }
}
