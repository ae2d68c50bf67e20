/*
 * Declares the equipment order detail contract. The view provides the buyer's details, item id,
 * attributes, order id and quantity, and shows order, product, payment and status fields, panel
 * visibility and a status icon. The presenter has only submit, while confirmArrive and toPay sit
 * on the view side.
 */
package com.solnonia.catcourier.mvp.contractor.mine;

import com.solnonia.catcourier.base.BasePresenter;
import com.solnonia.catcourier.base.BaseViewEx;

public class OrderDetailContractor {
    public static interface IView extends BaseViewEx {

        String getUserName();

        String getUserPhone();

        String getUserAddress();

        void setBuyNowText(String text);

        String getID();

        String getAttrs();

        String getOrderID();

        String getBuyNumber();

        void confirmArrive();

        void toPay();

        void setUserName(String info);
        void setUserPhone(String info);
        void setUserAddress(String info);

        void setOrderInfoVisiable(int visiable);

        /**
         * Order fields take CharSequence rather than String, so styled text such as a Spannable
         * can be passed as well as plain strings.
         */
        void setTotalPrice(CharSequence info);

        void setPayPrice(CharSequence info);

        void setSn(CharSequence info);

        void setCreateTime(CharSequence info);

        void setPayTime(CharSequence info);

        void setGetTime(CharSequence info);

        void setProductImage(String path);

        void setProductName(String productName);

        void setProductType(String type);

        void setProductPrice(String price);

        void setProductNumber(String number);

        void setPayLayerVisiable(int visiable);

        void setStatusInfo(CharSequence info);

        void setStatusVisiable(int visiable);

        void setStatus(String status);

        void setStatusIcon(int IconID);
    }
    public static interface IPresenter extends BasePresenter {
        void submit();
    }
}
