/*
 * Loads one delivery order's details for the view, fills its texts and panel visibility from the
 * response, and handles the courier's actions on it: grabbing, confirming pickup, confirming
 * delivery, navigation and phone calls. loading() chooses the request by the view's type, and its
 * callback stores the response in mOrderDetailsResponse, which the action methods later read for
 * status, coordinates and phone numbers. Each successful action posts EventBus updates and calls
 * loading() again so the screen shows the new state. Routes are requested through the view, and
 * results return via routeSuccess and routeFail as a BikingRouteOverlayDeal listener.
 */
package com.solnonia.catcourier.mvp.presenter.home;

import android.view.View;

import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.solnonia.catcourier.base.BaseImpPresenter;
import com.solnonia.catcourier.constants.Constants;
import com.solnonia.catcourier.eventbus.NewOrderEvent;
import com.solnonia.catcourier.eventbus.UpdateEvent;
import com.solnonia.catcourier.mvp.contractor.home.HomeOrderDetailsContractor;
import com.solnonia.catcourier.mvp.model.home.HomeOrderDetailsBean;
import com.solnonia.catcourier.mvp.model.home.HomeWillTakeBean;
import com.solnonia.catcourier.mvp.model.home.NewTasksBean;
import com.solnonia.catcourier.mvp.ui.home.HomeOrderTakeFragment;
import com.solnonia.catcourier.mvp.ui.home.NewTasksFragment;
import com.solnonia.catcourier.retrofit.api.ApiService;
import com.solnonia.catcourier.retrofit.util.APIResponse;
import com.solnonia.catcourier.retrofit.util.APIResponseDeal;
import com.solnonia.catcourier.retrofit.util.ObservableDeal;
import com.solnonia.catcourier.utils.map.BikingRouteOverlayDeal;
import com.solnonia.library.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class HomeOrderDetailsPresenter extends BaseImpPresenter<HomeOrderDetailsContractor.IView> implements HomeOrderDetailsContractor.IPresenter, BikingRouteOverlayDeal.RouteDealListener {
    /**
     * Null until the first response arrives; takeOrFinish, guide, callPhone, callOther and the
     * contact methods dereference it, so they must run only after loading() has succeeded.
     */
    private HomeOrderDetailsBean.HomeOrderDetailsResponse mOrderDetailsResponse;

    /**
     * Once set, these flags are never cleared, so each route is requested at most once for the
     * presenter's lifetime, even when loading() runs again after an action.
     */
    private boolean mEndineQueryed = false;
    private boolean mStoreLineQueryed = false;
    private LatLng mStore;
    private LatLng mEnd;
    /**
     * Passed to APIResponseDeal on each load and set false after the first successful response, so
     * only the first load gets true.
     */
    private boolean mIsFirst = true;

    /**
     * Collects overlays from every successful route, so zoomMap receives the current route
     * together with any earlier one.
     */
    private List<Overlay> mOverlays = new ArrayList<Overlay>();

    @Inject
    public HomeOrderDetailsPresenter(ApiService apiService) {
        super(apiService);
    }

    @Override
    public void loading() {
        // Type 0 (a grab-order listing) calls taskOrderDetails with the supplier id, and type 1
        // calls taskTaskDetail without it; any other type sends no request.
        int type = mView.getType();
        String id = mView.getOrderID();
        // Longitude is sent as x and latitude as y, matching the xpoint/ypoint naming in the
        // response.
        String xPoint = mView.findApp().getLongitude();
        String yPoint = mView.findApp().getLatitude();
        if (type == 0) {
            new ObservableDeal(this).deal(mApiService.taskOrderDetails(new HomeOrderDetailsBean.TaskOrderDetailRequest(id, mView.getSupplierId(), xPoint, yPoint)), new APIResponseDeal<HomeOrderDetailsBean.HomeOrderDetailsResponse>(mView, 0, mIsFirst).setApiResponse(
                    orderDetailsResponse -> {
                        mIsFirst = false;
                        dealResponse(orderDetailsResponse);
                    }));
        } else if (type == 1) {
            new ObservableDeal(this).deal(mApiService.taskTaskDetail(new HomeOrderDetailsBean.TaskTaskDetailRequest(id, xPoint, yPoint)), new APIResponseDeal<HomeOrderDetailsBean.HomeOrderDetailsResponse>(mView, 0, mIsFirst).setApiResponse(
                    orderDetailsResponse -> {
                        mIsFirst = false;
                        dealResponse(orderDetailsResponse);
                    }));
        }
    }

    /**
     * Runs on each successful load: it caches the response, fills the text fields, builds the
     * store and customer coordinates, tries route planning, and then sets visibility by type and
     * status.
     */
    private void dealResponse(HomeOrderDetailsBean.HomeOrderDetailsResponse orderDetailsResponse) {
        mOrderDetailsResponse = orderDetailsResponse;
        mView.setTaker_money("¥ " + orderDetailsResponse.data.taker_money);
        mView.setSend_time(orderDetailsResponse.data.send_time);
        mView.setName(orderDetailsResponse.data.name);
        mView.setAddress(orderDetailsResponse.data.address);
        mView.setConsignee_distance(orderDetailsResponse.data.consignee_distance);
        mView.setConsignee_address(orderDetailsResponse.data.consignee_address);
        mView.setDelivery_fee("¥ " + orderDetailsResponse.data.delivery_fee);
        mView.setTotal_price("总计: ¥ " + orderDetailsResponse.data.total_price);
        mView.setPay_amount("实付: ¥ " + orderDetailsResponse.data.pay_amount);
        mView.setOrder_sn(orderDetailsResponse.data.order_sn);
        mView.setOrder_time(orderDetailsResponse.data.order_time);
        // An empty memo is shown as "无" (none) instead of a blank field.
        mView.setMemo(textEmpty(orderDetailsResponse.data.memo) ? "无" : orderDetailsResponse.data.memo);
        mView.addOrderItems(orderDetailsResponse.data.order_items);
        mView.setGetOrderTime(orderDetailsResponse.data.get_order_time);
        mView.setDeliveryTime(orderDetailsResponse.data.delivery_time);
        mView.setArriveTime(orderDetailsResponse.data.arrive_time);
        mView.setWasteTime("配送耗时: " + orderDetailsResponse.data.waste_time);

        // LatLng takes latitude first, so the y value comes before the x value; unparseable
        // strings become whatever CommonUtils.stringToDouble returns.
        mStore = new LatLng(CommonUtils.stringToDouble(orderDetailsResponse.data.ypoint), CommonUtils.stringToDouble(orderDetailsResponse.data.xpoint));
        mEnd = new LatLng(CommonUtils.stringToDouble(orderDetailsResponse.data.consignee_ypoint), CommonUtils.stringToDouble(orderDetailsResponse.data.consignee_xpoint));

        // Called here because the coordinates only exist once a response arrives; the view can
        // call queryLine again later, when its current position becomes known.
        queryLine();

        int status = mOrderDetailsResponse.data.status;
        // Type 0 is checked before status, so a grab listing always shows the grab panel whatever
        // its status; statuses other than 0, 1 and 2 leave visibility unchanged.
        if (mView.getType() == 0) {// 抢单
            mView.setFightVisiable(View.VISIBLE);
            mView.setFinishConnect(View.GONE);
            mView.setFinishTimeLayer(View.GONE);
            mView.setSendOrTakeVisiable(View.GONE);
            mView.setSendTimeVisiable(View.GONE);
        } else if (status == 0) {//待配送
            mView.setFightVisiable(View.GONE);
            mView.setFinishConnect(View.GONE);
            mView.setFinishTimeLayer(View.GONE);
            mView.setSendOrTakeVisiable(View.VISIBLE);
            mView.setSendTimeVisiable(View.VISIBLE);
            mView.setConnectText("联系顾客");
            mView.contactOther("联系商家");
            mView.setTakeOrSendBtnText("我已取货");
            mView.setGuideText("导航去商家");
        } else if (status == 1) {//配送中
            mView.setFightVisiable(View.GONE);
            mView.setFinishConnect(View.GONE);
            mView.setFinishTimeLayer(View.GONE);
            mView.setSendOrTakeVisiable(View.VISIBLE);
            mView.setSendTimeVisiable(View.VISIBLE);
            mView.setConnectText("联系商家");
            mView.contactOther("联系顾客");
            mView.setTakeOrSendBtnText("我已送达");
            mView.setGuideText("导航去顾客");
        } else if (status == 2) {//已完成
            mView.setFightVisiable(View.GONE);
            mView.setFinishConnect(View.VISIBLE);
            mView.setFinishTimeLayer(View.VISIBLE);
            mView.setSendOrTakeVisiable(View.GONE);
            mView.setSendTimeVisiable(View.GONE);
        }
    }

    @Override
    public void queryLine() {
        // The leg from the courier to the store needs the current position, which may arrive after
        // the order data, so it waits until both are present.
        if (mView.getCurrentPosition() != null && mStore != null && !mStoreLineQueryed) {//开始到商家的路径规划
            mView.setStoreLocaion(mStore);
            mView.setEndLocaion(mEnd);
            mView.queryCurrentToStore();
            mStoreLineQueryed = true;
        }

        // The store-to-customer leg needs only the order's two points, so it usually starts on the
        // first response.
        if (mStore != null && mEnd != null & !mEndineQueryed) {//商家到顾客的路径规划
            mView.setStoreLocaion(mStore);
            mView.setEndLocaion(mEnd);
            mView.queryStoreToEnd();
            mEndineQueryed = true;
        }
    }

    @Override
    public void fightOrder() {
        String xPoint = mView.findApp().getLongitude();
        String yPoint = mView.findApp().getLatitude();
        // Sends the order id, supplier id and the courier's current position; the dialog text is
        // shown while the request runs.
        new ObservableDeal(this).deal(mApiService.taskFight(new NewTasksBean.TaskFightRequest(mView.getOrderID(), mView.getSupplierId(), xPoint, yPoint))
                , new APIResponseDeal<NewTasksBean.TaskFightResponse>(mView, 0, false).setApiResponse(new APIResponse<NewTasksBean.TaskFightResponse>() {
            @Override
            public void Response(NewTasksBean.TaskFightResponse taskFightResponse) {
                // The server message is shown for success and failure alike; only a
                // REQUEST_SUCCESS code goes on to refresh.
                mView.toastMessage(taskFightResponse.message);
                if (taskFightResponse.code == Constants.REQUEST_SUCCESS) {
                    // Two list screens are told to refresh, addressed by their fragment class
                    // simple names, plus a NewOrderEvent with 0.
                    EventBus.getDefault().post(new UpdateEvent(HomeOrderTakeFragment.class.getSimpleName()));
                    EventBus.getDefault().post(new UpdateEvent(NewTasksFragment.class.getSimpleName()));
                    EventBus.getDefault().post(new NewOrderEvent(0));
                    // The view receives type 1 and the id returned by the server before loading()
                    // runs, so the reload uses whatever type and order id the view reports after
                    // that call.
                    mView.changeStatus(1, taskFightResponse.data.id);
                    loading();
                }
            }
        }).withDialog("努力抢单中,请稍候"));
    }

    @Override
    public void hasTakeing() {
        // Confirms pickup for the current order id; on success only the take-order list is told to
        // refresh, and the details reload to show status 1.
        new ObservableDeal(this).deal(mApiService.taskGetOrder(new HomeWillTakeBean.TaskGetOrderRequest(mView.getOrderID())),
                new APIResponseDeal<HomeWillTakeBean.TaskGetOrderResponse>(mView, 0, false).setApiResponse(new APIResponse<HomeWillTakeBean.TaskGetOrderResponse>() {
                    @Override
                    public void Response(HomeWillTakeBean.TaskGetOrderResponse taskGetOrderResponse) {
                        mView.toastMessage(taskGetOrderResponse.message);
                        if (taskGetOrderResponse.code == Constants.REQUEST_SUCCESS) {
                            EventBus.getDefault().post(new UpdateEvent(HomeOrderTakeFragment.class.getSimpleName()));
                            loading();
                        }
                    }
                }).withDialog("确认取货，请稍候"));
    }

    @Override
    public void hasFinish() {
        // Confirms delivery; on success the take-order list refreshes and the reload shows the
        // completed layout.
        new ObservableDeal(this).deal(mApiService.taskDoDelivery(new HomeWillTakeBean.TaksDoDeliveryRequest(mView.getOrderID())),
                new APIResponseDeal<HomeWillTakeBean.TaksDoDeliveryResponse>(mView, 0, false).setApiResponse(new APIResponse<HomeWillTakeBean.TaksDoDeliveryResponse>() {
                    @Override
                    public void Response(HomeWillTakeBean.TaksDoDeliveryResponse doDeliveryResponse) {
                        mView.toastMessage(doDeliveryResponse.message);
                        if (doDeliveryResponse.code == Constants.REQUEST_SUCCESS) {
                            EventBus.getDefault().post(new UpdateEvent(HomeOrderTakeFragment.class.getSimpleName()));
                            loading();
                        }
                    }
                }).withDialog("确认送达，请稍候"));
    }

    /**
     * Status 0 confirms pickup and status 1 confirms delivery; for any other status the button
     * does nothing.
     */
    @Override
    public void takeOrFinish() {
        int status = mOrderDetailsResponse.data.status;
        if (status == 0) { //去取货
            hasTakeing();
        } else if (status == 1) { // 送达
            hasFinish();
        }
    }

    @Override
    public void guide() {
        String xPoint = mView.findApp().getLongitude();
        String yPoint = mView.findApp().getLatitude();
        // Starts from the courier's current position as the app reports it, not from the position
        // used when the order was loaded.
        LatLng start = new LatLng(CommonUtils.stringToDouble(yPoint), CommonUtils.stringToDouble(xPoint));

        int status = mOrderDetailsResponse.data.status;
        // Status 0 navigates to the store's coordinates and status 1 to the customer's; any other
        // status starts no navigation.
        if (status == 0) { //取货
            LatLng end = new LatLng(CommonUtils.stringToDouble(mOrderDetailsResponse.data.ypoint), CommonUtils.stringToDouble(mOrderDetailsResponse.data.xpoint));
            mView.guide(start, end);
        } else if (status == 1) { // 送达
            LatLng end = new LatLng(CommonUtils.stringToDouble(mOrderDetailsResponse.data.consignee_ypoint), CommonUtils.stringToDouble(mOrderDetailsResponse.data.consignee_xpoint));
            mView.guide(start, end);
        }
    }

    @Override
    public void callPhone() {
        // Matches the labels set in dealResponse: at status 0 the main button calls the customer,
        // at status 1 it calls the store.
        int status = mOrderDetailsResponse.data.status;
        if (status == 0) { //联系顾客
            mView.callPhone(mOrderDetailsResponse.data.consignee_mobile);
        } else if (status == 1) { // 联系商家
            mView.callPhone(mOrderDetailsResponse.data.tel);
        }
    }

    @Override
    public void callOther() {
        // The counterpart of callPhone: at status 0 it calls the store, and at status 1 it calls
        // the customer.
        int status = mOrderDetailsResponse.data.status;
        if (status == 0) { // 联系商家
            mView.callPhone(mOrderDetailsResponse.data.tel);
        } else if (status == 1) { // 联系顾客
            mView.callPhone(mOrderDetailsResponse.data.consignee_mobile);
        }
    }

    @Override
    public void contactStore() {
        mView.callPhone(mOrderDetailsResponse.data.tel);
    }

    @Override
    public void contactReceiver() {
        mView.callPhone(mOrderDetailsResponse.data.consignee_mobile);
    }

    @Override
    public void routeSuccess(List<Overlay> overlays) {
        // A null list adds nothing, but the map still zooms to the overlays already collected.
        if (overlays != null)
            mOverlays.addAll(overlays);
        mView.zoomMap(mOverlays);
    }

    @Override
    public void routeFail(String error) {
        // The route error text is shown as a toast; the query flags stay set, so the route is not
        // requested again automatically.
        mView.toastMessage(error);
    }
}
