/*
 * Payment screen for an order. It receives the activity id, order id, attributes, buyer details
 * and quantity through launch extras, then asks the injected presenter to load. The presenter
 * pushes back the payment options, serial number, countdown digits, price and pay button state
 * through the setters. The presenter's inputs are exposed through the getters, and getPaymentID
 * reads them from the rendered rows. Loading status is shown around the scroll view by a
 * LoadingViewHelper whose reload callback repeats the load. When the activity is destroyed, it
 * posts an OrderEvent carrying the order id.
 */
package com.solnonia.catcourier.mvp.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solnonia.catcourier.base.ActivityEx;
import com.solnonia.catcourier.dagger.component.ActivityComponent;
import com.solnonia.catcourier.eventbus.OrderEvent;
import com.solnonia.catcourier.mvp.contractor.mine.ChoosePayTypeContractor;
import com.solnonia.catcourier.mvp.model.mine.ChoosePayTypeBean;
import com.solnonia.catcourier.mvp.presenter.mine.ChoosePayTypePresenter;
import com.solnonia.catcourier.widget.LoadingViewHelper;
import com.solnonia.catdispatch.R;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ChoosePayTypeActivity extends ActivityEx implements ChoosePayTypeContractor.IView, LoadingViewHelper.LoadingHelperListener {

    private static final String INTENT_ID = "intent_id";
    private static final String INTENT_ORDER_ID = "intent_order_id";
    private static final String INTENT_ATTRS = "intent_attrs";
    private static final String INTENT_USER_NAME = "intent_user_name";
    private static final String INTENT_USER_ADDRESS = "intent_user_address";
    private static final String INTENT_USER_PHONE = "intent_user_phone";
    private static final String INTENT_NUMBER = "intent_number";
    private static final String INTENT_PRICE = "intent_price";
    private static final String INTENT_SN = "intent_sn";

    private String mID;
    private String mOrderID;
    private String mAttrs;
    private String mUserName;
    private String mUserAddress;
    private String mUserPhone;
    private String mBuyCount;

    @Inject
    ChoosePayTypePresenter mChoosePayTypePresenter;

    @BindView(R.id.minute_one)
    TextView mMinuteOne;
    @BindView(R.id.minute_two)
    TextView mMinuteTwo;
    @BindView(R.id.second_one)
    TextView mSecondOne;
    @BindView(R.id.second_two)
    TextView mSecondTwo;
    @BindView(R.id.total_price)
    TextView mTotalPrice;
    @BindView(R.id.sn_number)
    TextView mSnNumber;
    @BindView(R.id.pay_now)
    TextView mPayNow;
    @BindView(com.solnonia.library.R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.pay_type_layer)
    LinearLayout mPayTypeLayer;

    /**
     * The extras written here are the ones initView reads back. Any argument passed as null comes
     * back as null from the matching getter.
     */
    public static void startToActivity(Context context, String activityID, String orderID, String attrs, String username, String address, String phone, String number) {
        Intent intent = new Intent(context, ChoosePayTypeActivity.class);
        intent.putExtra(INTENT_ID, activityID);
        intent.putExtra(INTENT_ORDER_ID, orderID);
        intent.putExtra(INTENT_ATTRS, attrs);
        intent.putExtra(INTENT_USER_NAME, username);
        intent.putExtra(INTENT_USER_PHONE, phone);
        intent.putExtra(INTENT_USER_ADDRESS, address);
        intent.putExtra(INTENT_NUMBER, number);
        context.startActivity(intent);
    }

    @Override
    protected void injectActivity(ActivityComponent activityComponent) {
        // Injection must fill mChoosePayTypePresenter before it is bound and given this view.
        // initView later calls it, so it must already be set by then.
        activityComponent.injectActivity(this);
        bindPresenter(mChoosePayTypePresenter);
        mChoosePayTypePresenter.bingView(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_choose_pay;
    }

    @Override
    protected void initView() {
        setTitle("支付方式");
        mID = getIntent().getStringExtra(INTENT_ID);
        mOrderID = getIntent().getStringExtra(INTENT_ORDER_ID);
        mAttrs = getIntent().getStringExtra(INTENT_ATTRS);
        mUserName = getIntent().getStringExtra(INTENT_USER_NAME);
        mUserAddress = getIntent().getStringExtra(INTENT_USER_ADDRESS);
        mUserPhone = getIntent().getStringExtra(INTENT_USER_PHONE);
        mBuyCount = getIntent().getStringExtra(INTENT_NUMBER);

        LoadingViewHelper loadingViewHelper = new LoadingViewHelper(this);
        loadingViewHelper.setReloadingListener(this);
        bindLoadingView(loadingViewHelper, mScrollView, 0);
        // This is the first load. reLoading repeats the same call when the helper asks for a
        // retry.
        mChoosePayTypePresenter.loading();
    }

    @Override
    public void reLoading(LoadingViewHelper loadingViewHelper) {
        mChoosePayTypePresenter.loading();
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
    public void setPayType(List<ChoosePayTypeBean.EquipsPaymentsResponse.Data.Payment> payType) {
        // Clears earlier rows so that a repeated load replaces the list instead of appending
        // duplicates.
        mPayTypeLayer.removeAllViews();
        // Each payment adds two children, a divider and then its item, and the item's checkbox
        // carries the payment id as its tag.
        for (final ChoosePayTypeBean.EquipsPaymentsResponse.Data.Payment payment : payType) {
            View line = View.inflate(mContext, R.layout.view_line_splite, null);
            View view = View.inflate(mContext, R.layout.view_pay_item, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.pay_image);
            Glide.with(mContext).load(payment.logo).into(imageView);
            TextView name = (TextView) view.findViewById(R.id.pay_name);
            name.setText(payment.name);
            TextView describe = (TextView) view.findViewById(R.id.pay_describe);
            describe.setText(payment.brief);
            AppCompatCheckBox checkBox = (AppCompatCheckBox) view.findViewById(R.id.pay_check);
            checkBox.setButtonDrawable(R.drawable.sr_pay_check);
            checkBox.setTag(payment.id);
            mPayTypeLayer.addView(line);
            mPayTypeLayer.addView(view);
        }
        // With at least one payment, a closing divider is added and the first item is preselected.
        // For example, two payments give the children line, itemA, line, itemB, line, and index 1
        // is itemA. getChildAt(2) relies on the checkbox being the third child of view_pay_item's
        // root LinearLayout.
        if (payType.size() != 0) {
            View line = View.inflate(mContext, R.layout.view_line_splite, null);
            mPayTypeLayer.addView(line);
            LinearLayout layout = (LinearLayout) mPayTypeLayer.getChildAt(1);
            AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) layout.getChildAt(2);
            appCompatCheckBox.setChecked(true);
        }
    }

    @Override
    public void setSn(String sn) {
        mSnNumber.setText(sn);
    }

    @Override
    public void setEndTime(String endMinuteOne, String endMinuteTwo, String secondOne, String secondTwo) {
        mMinuteOne.setText(endMinuteOne);
        mMinuteTwo.setText(endMinuteTwo);
        mSecondOne.setText(secondOne);
        mSecondTwo.setText(secondTwo);
    }

    @Override
    public void setPrice(String price) {
        mTotalPrice.setText(price);
    }

    @Override
    public void setPayText(boolean enable, String text) {
        mPayNow.setEnabled(enable);
        // A null or empty text keeps the current label, while the enabled state is still applied.
        if (!TextUtils.isEmpty(text)) {
            mPayNow.setText(text);
        }
    }

    @Override
    public String getPaymentID() {
        // The first checked row; each checkbox carries its payment id as tag.
        for (int i = 0; i < mPayTypeLayer.getChildCount(); i++) {
            // Divider rows have no pay_check view, so the lookup returns null and the null check
            // skips them.
            AppCompatCheckBox checkBox = (AppCompatCheckBox) mPayTypeLayer.getChildAt(i).findViewById(R.id.pay_check);
            if (checkBox != null && checkBox.isChecked()) {
                return (String) checkBox.getTag();
            }
        }
        // When the list is empty or nothing is checked, the result is an empty string rather than
        // null.
        return "";
    }

    @OnClick(R.id.pay_now)
    void payNow() {
        // Reached through the generated binder's debounced listener, so rapid repeated taps are
        // filtered before this call.
        mChoosePayTypePresenter.pay();
    }

    @Override
    protected void onDestroy() {
        // Posted on every exit path, including back navigation, before the base teardown runs. The
        // id is the one from the launch extras.
        EventBus.getDefault().post(new OrderEvent(mOrderID));
        super.onDestroy();
    }
}
