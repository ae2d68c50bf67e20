/*
 * Runs a payment screen for an equipment order. loading() either creates a new order, when the
 * view supplies an item ID, or loads an existing order by its order ID, and it always fetches the
 * payment methods at the same time. Each reply sets its own finish flag, and whichever of the
 * order and payment replies arrives last enables the pay button with the text kept in mPayText.
 * Once the remaining seconds are known, mEndTime holds an absolute deadline and a one-second timer
 * redraws the minute and second digits; when the deadline passes, it posts an OrderEvent and
 * closes the view.
 */
package com.solnonia.catcourier.mvp.presenter.mine;

import android.text.TextUtils;

import com.solnonia.catcourier.base.BaseImpPresenter;
import com.solnonia.catcourier.eventbus.OrderEvent;
import com.solnonia.catcourier.mvp.contractor.mine.ChoosePayTypeContractor;
import com.solnonia.catcourier.mvp.model.mine.ChoosePayTypeBean;
import com.solnonia.catcourier.mvp.model.mine.OrderDetailBean;
import com.solnonia.catcourier.retrofit.api.ApiService;
import com.solnonia.catcourier.retrofit.util.APIResponse;
import com.solnonia.catcourier.retrofit.util.APIResponseDeal;
import com.solnonia.catcourier.retrofit.util.ObservableDeal;
import com.solnonia.catcourier.utils.RxJavaUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;

public class ChoosePayTypePresenter extends BaseImpPresenter<ChoosePayTypeContractor.IView> implements ChoosePayTypeContractor.IPresenter {
    /**
     * Passed as the third argument of the payments response handler; cleared after the first
     * reply.
     */
    private boolean mIsFirst = true;
    /**
     * Absolute deadline in seconds since the epoch, computed as the current time plus the server's
     * rest_time.
     */
    private long mEndTime = 0;
    private String mOrderID = "";
    /**
     * Set when the payment methods have arrived.
     */
    private boolean mPayFinish = false;
    /**
     * Set when the order details are known and a countdown has started.
     */
    private boolean mAddFinish = false;
    /**
     * The pay button's label with the order's price, kept for whichever request finishes last.
     */
    private String mPayText = "";

    @Inject
    public ChoosePayTypePresenter(ApiService apiService) {
        super(apiService);
    }

    @Override
    public void loading() {
        // TextUtils.isEmpty is true for null or "", so any non-empty ID creates a new order
        // instead of querying one.
        if (!TextUtils.isEmpty(mView.getID())) {
            addOrder();
        } else {
            queryOrder();
        }
        // Runs alongside either order request, so the two replies can arrive in either order.
        queryPay();
    }

    private void queryOrder() {
        mOrderID = mView.getOrderID();
        OrderDetailBean.EquipsOrderDetailRequest equipsOrderDetailRequest = new OrderDetailBean.EquipsOrderDetailRequest(mView.getOrderID());
        new ObservableDeal<OrderDetailBean.EquipsOrderDetailResponse>(this).deal(mApiService.equipsOrderDetail(equipsOrderDetailRequest), new APIResponseDeal<OrderDetailBean.EquipsOrderDetailResponse>(mView, 0, false).setApiResponse(new APIResponse<OrderDetailBean.EquipsOrderDetailResponse>() {
            @Override
            public void Response(OrderDetailBean.EquipsOrderDetailResponse equipsOrderDetailResponse) {
                // For example, if the current time is 1000 s and rest_time is 900, mEndTime
                // becomes 1900. Unlike addOrder, this path does not check rest_time for -1 or 0.
                mEndTime = System.currentTimeMillis() / 1000 + equipsOrderDetailResponse.data.rest_time;
                String[] times = spliteTime(mEndTime);
                mView.setEndTime(times[0], times[1], times[2], times[3]);
                mView.setPrice("¥" + equipsOrderDetailResponse.data.total_price);
                mView.setSn("订单编号: " + equipsOrderDetailResponse.data.order_sn);
                doDown();
                mAddFinish = true;
                mPayText = "立即支付 ¥" + equipsOrderDetailResponse.data.total_price;
                // Whichever request finishes last enables the button, with the price in the text.
                if (mAddFinish && mPayFinish) {
                    mView.setPayText(true, mPayText);
                }
            }
        }));
    }

    private void addOrder() {
        String attrs = mView.getAttrs();
        HashMap<String, String> attrsMap = new HashMap<>();
        // attrs is a comma list of key_value pairs: "a_1,b_2" gives {a=1, b=2}, and "a_1_x" gives
        // a=1. A later duplicate key overwrites an earlier one, and an entry with no "_" throws
        // ArrayIndexOutOfBoundsException.
        if (!textEmpty(attrs)) {
            String[] attrs_array = attrs.split(",");
            for (String attr : attrs_array) {
                attrsMap.put(attr.split("_")[0], attr.split("_")[1]);
            }
        }
        ChoosePayTypeBean.EquipsAddOrderRequest equipsAddOrderRequest = new ChoosePayTypeBean.EquipsAddOrderRequest(mView.getID(), mView.getBuyNumber(), mView.getUserName(), mView.getUserPhone(), mView.getUserAddress(), "", attrsMap);
        new ObservableDeal<ChoosePayTypeBean.EquipsAddOrderResponse>(this).deal(mApiService.equipsAddOrder(equipsAddOrderRequest), new APIResponseDeal<ChoosePayTypeBean.EquipsAddOrderResponse>(mView, 0, false).setApiResponse(new APIResponse<ChoosePayTypeBean.EquipsAddOrderResponse>() {
            @Override
            public void Response(ChoosePayTypeBean.EquipsAddOrderResponse equipsAddOrderResponse) {
                mView.setPrice("¥" + equipsAddOrderResponse.data.pay_price);
                mView.setSn("订单编号: " + equipsAddOrderResponse.data.order_sn);
                mOrderID = equipsAddOrderResponse.data.order_id;
                // For a rest_time of -1 or 0, the event is still posted, but the view closes with
                // no countdown and the pay button is never enabled.
                if (equipsAddOrderResponse.data.rest_time != -1 && equipsAddOrderResponse.data.rest_time != 0) {
                    EventBus.getDefault().post(new OrderEvent(mOrderID));
                    mEndTime = System.currentTimeMillis() / 1000 + equipsAddOrderResponse.data.rest_time;
                    String[] times = spliteTime(mEndTime);
                    mView.setEndTime(times[0], times[1], times[2], times[3]);
                    mAddFinish = true;
                    mPayText = "立即支付 ¥" + equipsAddOrderResponse.data.pay_price;
                    if (mAddFinish && mPayFinish) {
                        mView.setPayText(true, mPayText);
                    }
                    doDown();
                } else {
                    EventBus.getDefault().post(new OrderEvent(mOrderID));
                    mView.finishView();
                }

            }
        }));
    }

    private void doDown() {
        // The interval first fires after one second. Each tick recomputes the digits from the wall
        // clock instead of counting ticks, so skipped ticks do not drift the display.
        addSubscriptions(Observable.interval(1, TimeUnit.SECONDS).compose(RxJavaUtils.<Long>androidTranformer()).subscribe(new Subscriber<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long aLong) {
                // The first tick at or past the deadline posts the event, closes the view and
                // unsubscribes, so this branch runs only once.
                if (System.currentTimeMillis() / 1000 >= mEndTime) {
                    EventBus.getDefault().post(new OrderEvent(mOrderID));
                    mView.finishView();
                    unsubscribe();
                } else {
                    String[] times = spliteTime(mEndTime);
                    mView.setEndTime(times[0], times[1], times[2], times[3]);
                }
            }
        }));
    }

    private void queryPay() {
        ChoosePayTypeBean.EquipsPaymentsRequest equipsPaymentsRequest = new ChoosePayTypeBean.EquipsPaymentsRequest();
        new ObservableDeal<ChoosePayTypeBean.EquipsPaymentsResponse>(this).deal(mApiService.equipsPayments(equipsPaymentsRequest), new APIResponseDeal<ChoosePayTypeBean.EquipsPaymentsResponse>(mView, 0, mIsFirst).setApiResponse(new APIResponse<ChoosePayTypeBean.EquipsPaymentsResponse>() {
            @Override
            public void Response(ChoosePayTypeBean.EquipsPaymentsResponse equipsPaymentsResponse) {
                mIsFirst = false;
                mPayFinish = true;
                // The button text is not set here until the order reply has supplied mPayText, so
                // it never shows an empty price.
                mView.setPayType(equipsPaymentsResponse.data.payments);
                if (mAddFinish && mPayFinish) {
                    mView.setPayText(true, mPayText);
                }
            }
        }));
    }

    @Override
    public void pay() {
        // mOrderID holds a new order's id from add_order, or an existing one's from the screen.
        new ObservableDeal<ChoosePayTypeBean.EquipsDoPayResponse>(this).deal(mApiService.equipsDoPay(new ChoosePayTypeBean.EquipsDoPayRequest(mOrderID, mView.getPaymentID())), new APIResponseDeal<ChoosePayTypeBean.EquipsDoPayResponse>(mView, 0, false).setApiResponse(new APIResponse<ChoosePayTypeBean.EquipsDoPayResponse>() {
            @Override
            public void Response(ChoosePayTypeBean.EquipsDoPayResponse equipsDoPayResponse) {
                // The server message is toasted whatever the result code is.
                mView.toastMessage(equipsDoPayResponse.message);
            }
        }).withDialog("正在支付，请稍候"));
    }

    /**
     * @param endTime 结束时间
     * @return 时间数据
     */
    private String[] spliteTime(long endTime) {
        // Splits the remaining time into four single digits, minutes then seconds. For example,
        // 125 s left gives "02" and "05", so the result is ["0","2","0","5"]. With 100 minutes or
        // more, the minutes format to three digits and only the first two are kept.
        String[] time = new String[4];
        long nowTime = System.currentTimeMillis() / 1000;
        long reTime = endTime - nowTime;
        long minuteTime = reTime / 60;
        long secondTime = reTime % 60;
        DecimalFormat minuteDecimal = new DecimalFormat("00");
        String minuteText = minuteDecimal.format(minuteTime);
        DecimalFormat secondDecimal = new DecimalFormat("00");
        String secondText = secondDecimal.format(secondTime);
        time[0] = minuteText.substring(0, 1);
        time[1] = minuteText.substring(1, 2);
        time[2] = secondText.substring(0, 1);
        time[3] = secondText.substring(1, 2);
        return time;
    }


}
