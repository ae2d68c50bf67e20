/*
 * Shows one order's details and lets the user pay for it, with OrderDetailPresenter supplying the
 * content. startToActivity packs seven strings into intent extras; initView reads them back into
 * fields, attaches the pull-to-refresh view and a loading helper around the order container, and
 * asks the presenter to load. The getters expose those values through OrderDetailContractor.IView,
 * and the setters write presenter-supplied values into the bound views. Every refresh, reload,
 * update or OrderEvent path calls the same presenter.loading(), the buy button calls
 * presenter.submit(), and toPay forwards the seven values to ChoosePayTypeActivity.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnonia.catcourier.base.ActivityEx;
import com.solnonia.catcourier.dagger.component.ActivityComponent;
import com.solnonia.catcourier.eventbus.OrderEvent;
import com.solnonia.catcourier.mvp.contractor.mine.OrderDetailContractor;
import com.solnonia.catcourier.mvp.presenter.mine.OrderDetailPresenter;
import com.solnonia.catcourier.widget.LoadingViewHelper;
import com.solnonia.catcourier.widget.refresh.CatRefreshView;
import com.solnonia.catcourier.widget.refresh.base.RefreshLayout;
import com.solnonia.catdispatch.R;
import com.solnonia.imagepacker.picasso.GlideUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class OrderDetailActivity extends ActivityEx implements OrderDetailContractor.IView, RefreshLayout.RefreshListener, LoadingViewHelper.LoadingHelperListener {

    /**
     * Extra keys shared by startToActivity and initView; a value survives the trip only if both
     * sides use the same constant.
     */
    private static final String INTENT_ID = "intent_id";
    private static final String INTENT_ORDER_ID = "intent_order_id";
    private static final String INTENT_ATTRS = "intent_attrs";
    private static final String INTENT_USER_NAME = "intent_user_name";
    private static final String INTENT_USER_ADDRESS = "intent_user_address";
    private static final String INTENT_USER_PHONE = "intent_user_phone";
    private static final String INTENT_NUMBER = "intent_number";
    /**
     * Each of these starts as the matching extra, or null if the caller passed null; onEvent may
     * later replace mID and mOrderID.
     */
    private String mID;
    private String mOrderID;
    private String mAttrs;
    private String mUserName;
    private String mUserAddress;
    private String mUserPhone;
    private String mBuyCount;

    /**
     * The parameter order here matches toPay's call, which relays these same fields onward. The
     * order in which extras are put does not matter.
     */
    public static void startToActivity(Context context, String ID, String orderID, String attrs, String userName, String userAddress, String userPhone, String buyNumber) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(INTENT_ID, ID);
        intent.putExtra(INTENT_ORDER_ID, orderID);
        intent.putExtra(INTENT_ATTRS, attrs);
        intent.putExtra(INTENT_USER_NAME, userName);
        intent.putExtra(INTENT_USER_PHONE, userPhone);
        intent.putExtra(INTENT_USER_ADDRESS, userAddress);
        intent.putExtra(INTENT_NUMBER, buyNumber);
        context.startActivity(intent);
    }

    @BindView(R.id.order_status_icon)
    ImageView mOrderStatusIcon;
    @BindView(R.id.order_status)
    TextView mOrderStatus;
    @BindView(R.id.order_result)
    TextView mOrderResult;
    @BindView(R.id.status_layer)
    RelativeLayout mStatusLayer;
    @BindView(R.id.local_icon)
    ImageView mLocalIcon;
    @BindView(R.id.receive_user)
    TextView mReceiveUser;
    @BindView(R.id.receive_phone)
    TextView mReceivePhone;
    @BindView(R.id.recever_address)
    TextView mReceverAddress;
    @BindView(R.id.order_info_layer)
    LinearLayout mOrderInfoLayer;
    @BindView(R.id.product_image)
    ImageView mProductImage;
    @BindView(R.id.product_name)
    TextView mProductName;
    @BindView(R.id.product_type)
    TextView mProductType;
    @BindView(R.id.buy_number)
    TextView mBuyNumber;
    @BindView(R.id.product_price)
    TextView mProductPrice;
    @BindView(R.id.total_price)
    TextView mTotalPrice;
    @BindView(R.id.order_info_title)
    TextView mOrderInfoTitle;
    @BindView(R.id.order_sn)
    TextView mOrderSn;
    @BindView(R.id.create_time)
    TextView mCreateTime;
    @BindView(R.id.pay_time)
    TextView mPayTime;
    @BindView(R.id.arrive_time)
    TextView mArriveTime;
    @BindView(R.id.pay_price)
    TextView mPayPrice;
    @BindView(R.id.buy_now)
    TextView mBuyNow;
    @BindView(R.id.pay_layer)
    RelativeLayout mPayLayer;
    @BindView(R.id.reresh)
    CatRefreshView mReresh;
    @BindView(R.id.order_contanter)
    LinearLayout mOrderContanter;

    @Inject
    OrderDetailPresenter mOrderDetailPresenter;

    @Override
    protected void injectActivity(ActivityComponent activityComponent) {
        // Injection must come first, because bingView and bindPresenter both use the field it
        // assigns, which is null until then.
        activityComponent.injectActivity(this);
        mOrderDetailPresenter.bingView(this);
        bindPresenter(mOrderDetailPresenter);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView() {
        setTitle("订单详情");
        setDisplayHomeAsUpEnabled(true);
        // getStringExtra returns null for an absent key, so any extra the caller left out leaves
        // its field null.
        mID = getIntent().getStringExtra(INTENT_ID);
        mOrderID = getIntent().getStringExtra(INTENT_ORDER_ID);
        mAttrs = getIntent().getStringExtra(INTENT_ATTRS);
        mUserName = getIntent().getStringExtra(INTENT_USER_NAME);
        mUserAddress = getIntent().getStringExtra(INTENT_USER_ADDRESS);
        mUserPhone = getIntent().getStringExtra(INTENT_USER_PHONE);
        mBuyCount = getIntent().getStringExtra(INTENT_NUMBER);
        // initView uses mReresh, mOrderContanter and mOrderDetailPresenter, so it relies on the
        // views being bound and the presenter injected before it runs.
        mReresh.setRefreshListener(this);
        bindRefreshView(mReresh);
        LoadingViewHelper loadingViewHelper = new LoadingViewHelper(this);
        // Registers this activity as the helper's reload listener, so a retry from the helper
        // arrives at reLoading.
        loadingViewHelper.setReloadingListener(this);
        bindLoadingView(loadingViewHelper, mOrderContanter, 0);
        // This is the first load; later loads come only from the callbacks and from onEvent.
        mOrderDetailPresenter.loading();
    }

    @Override
    protected void update() {
        // The base-class update runs first, then the order is reloaded.
        super.update();
        mOrderDetailPresenter.loading();
    }

    @Override
    public String getID() {
        return mID;
    }

    @Override
    public String getOrderID() {
        return mOrderID;
    }

    @Override
    public String getAttrs() {
        return mAttrs;
    }

    @Override
    public String getUserName() {
        return mUserName;
    }

    @Override
    public String getUserAddress() {
        return mUserAddress;
    }

    @Override
    public String getUserPhone() {
        return mUserPhone;
    }

    @Override
    public String getBuyNumber() {
        return mBuyCount;
    }

    @Override
    public void setStatusVisiable(int visiable) {
        // visiable is passed straight to setVisibility, so callers pass View.VISIBLE, INVISIBLE or
        // GONE.
        mStatusLayer.setVisibility(visiable);
    }

    @Override
    public void setStatusIcon(int icon) {
        // icon is a drawable resource id, unlike setProductImage, which loads a URL through
        // GlideUtils.
        mOrderStatusIcon.setImageResource(icon);
    }

    @Override
    public void setStatus(String status) {
        mOrderStatus.setText(status);
    }

    @Override
    public void setStatusInfo(CharSequence statusInfo) {
        mOrderResult.setText(statusInfo);
    }

    @Override
    public void setUserName(String userName) {
        mReceiveUser.setText(userName);
    }

    @Override
    public void setUserPhone(String userPhone) {
        mReceivePhone.setText(userPhone);
    }

    @Override
    public void setUserAddress(String userAddress) {
        mReceverAddress.setText(userAddress);
    }

    @Override
    public void setProductImage(String image) {
        GlideUtils.loadUrlImage(mProductImage, image);
    }

    @Override
    public void setProductName(String name) {
        mProductName.setText(name);
    }

    @Override
    public void setProductType(String type) {
        mProductType.setText(type);
    }

    @Override
    public void setProductPrice(String price) {
        mProductPrice.setText(price);
    }

    @Override
    public void setProductNumber(String number) {
        mBuyNumber.setText(number);
    }

    @Override
    public void setTotalPrice(CharSequence totlePrice) {
        mTotalPrice.setText(totlePrice);
    }

    @Override
    public void setOrderInfoVisiable(int visiable) {
        // The order-info title and its layer always share one visibility, so the header never
        // shows without its rows.
        mOrderInfoTitle.setVisibility(visiable);
        mOrderInfoLayer.setVisibility(visiable);
    }

    @Override
    public void setSn(CharSequence sn) {
        mOrderSn.setText(sn);
    }

    @Override
    public void setCreateTime(CharSequence time) {
        mCreateTime.setText(time);
    }

    @Override
    public void setPayTime(CharSequence time) {
        mPayTime.setText(time);
    }

    @Override
    public void setGetTime(CharSequence time) {
        mArriveTime.setText(time);
    }

    @Override
    public void setPayLayerVisiable(int visiable) {
        mPayLayer.setVisibility(visiable);
    }

    @Override
    public void setBuyNowText(String text) {
        mBuyNow.setText(text);
    }

    @Override
    public void setPayPrice(CharSequence payPrice) {
        mPayPrice.setText(payPrice);
    }

    @Override
    public void confirmArrive() {

    }

    @Subscribe
    public void onEvent(OrderEvent orderEvent) {
        // A non-empty orderId switches this screen to that order. For example, orderId "A1" leaves
        // mID as "" and mOrderID as "A1", so toPay then forwards "" as the ID. A null or empty
        // orderId keeps both fields and only reloads. With a bare @Subscribe, EventBus delivers
        // the event on the posting thread.
        if (!TextUtils.isEmpty(orderEvent.orderId)) {
            mID = "";
            mOrderID = orderEvent.orderId;
        }
        mOrderDetailPresenter.loading();
    }

    @Override
    public void toPay() {
        // Relays the current fields, including any IDs replaced by onEvent, in startToActivity's
        // parameter order.
        ChoosePayTypeActivity.startToActivity(mContext, mID, mOrderID, mAttrs, mUserName, mUserAddress, mUserPhone, mBuyCount);
    }

    @Override
    public void refreshing() {
        // Pull-to-refresh, loading, reload, the helper's reLoading and update all end in this same
        // presenter.loading() call. A change to how reloading works therefore belongs in the
        // presenter, not in these callbacks.
        mOrderDetailPresenter.loading();
    }

    @Override
    public void loading() {
        mOrderDetailPresenter.loading();
    }

    @Override
    public void reload() {
        mOrderDetailPresenter.loading();
    }

    @OnClick(R.id.buy_now)
    public void buyNow() {
        // Reached through the view binder's debounced listener on buy_now; the click only
        // delegates, and what happens next is up to the presenter's submit().
        mOrderDetailPresenter.submit();
    }

    @Override
    public void reLoading(LoadingViewHelper loadingViewHelper) {
        mOrderDetailPresenter.loading();
    }
}
