/*
 * Declares the order detail contract. The view reports the order id, supplier id, a type code and
 * the current position as a Baidu LatLng. It takes text for times, prices, addresses and contact
 * labels, along with map points, overlays and the order's item list. The presenter offers actions
 * for taking, finishing, grabbing and navigating to an order, and for calling or contacting the
 * store, the receiver or others. Map data crosses this interface as Baidu map SDK types, so every
 * implementer depends on that SDK.
 */
package com.solnonia.catcourier.mvp.contractor.home;

import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.solnonia.catcourier.base.BasePresenter;
import com.solnonia.catcourier.base.BaseViewEx;
import com.solnonia.catcourier.mvp.model.home.HomeOrderDetailsBean;

import java.util.List;

public class HomeOrderDetailsContractor {

    public static interface IView extends BaseViewEx {

        int getType();

        LatLng getCurrentPosition();

        String getOrderID();

        String getSupplierId();

        /**
         * Takes Baidu Overlay objects rather than raw coordinates, so callers pass map overlays
         * they already hold.
         */
        void zoomMap(List<Overlay> overlays);

        void queryCurrentToStore();

        void queryStoreToEnd();

        /**
         * Unlike the presenter's guide, this one takes both endpoints as LatLng values.
         */
        void guide(LatLng startPoint, LatLng endPoint);

        void callPhone(String number);

        void contactOther(String text);

        void setName(String text);

        void setMemo(String info);

        void setSendTimeVisiable(int visiable);

        void setSend_time(String content);

        void setGetOrderTime(String info);

        void setArriveTime(String info);

        void setWasteTime(String info);

        void setAddress(String info);

        void setSendOrTakeVisiable(int visiable);

        void setDeliveryTime(String info);

        /**
         * changeStatus carries a numeric status and the order id together, so the two are
         * always set at once.
         */
        void changeStatus(int status, String orderId);

        void setTakeOrSendBtnText(String info);

        void setFinishTimeLayer(int visiable);

        void setFightVisiable(int visiable);

        void setConnectText(String text);

        void setGuideText(String text);

        void setFinishConnect(int visibility);

        void setOrder_sn(String info);

        void setTotal_price(String info);

        void setDelivery_fee(String info);

        void setOrder_time(String info);

        void setPay_amount(String info);

        void setTaker_money(String info);

        void setStoreLocaion(LatLng latLng);

        void setEndLocaion(LatLng latLng);

        void setConsignee_address(String info);
        void setConsignee_distance(String info);

        /**
         * Item rows arrive as the nested OrderItem type of the order detail response model.
         */
        void addOrderItems(List<HomeOrderDetailsBean.HomeOrderDetailsResponse.Data.OrderItem> product);
    }
    public static interface IPresenter extends BasePresenter {
        void takeOrFinish();

        void hasTakeing();

        void hasFinish();

        void queryLine();

        void guide();

        void callPhone();

        void callOther();

        void contactStore();

        void contactReceiver();

        void fightOrder();
    }
}
