package com.solnonia.catcourier.mvp.contractor.mine;

import com.solnonia.catcourier.base.BasePresenter;
import com.solnonia.catcourier.base.BaseViewEx;
import com.solnonia.catcourier.mvp.model.mine.ChoosePayTypeBean;

import java.util.List;

public class ChoosePayTypeContractor {

    public static interface IView extends BaseViewEx {

        String getUserName();

        /**
         * Remaining time arrives as four pre-split strings, so the view does no time arithmetic.
         */
        void setEndTime(String day, String hour, String minute, String second);

        String getID();

        String getAttrs();

        String getOrderID();

        String getUserAddress();

        String getUserPhone();

        String getBuyNumber();

        void setPayType(List<ChoosePayTypeBean.EquipsPaymentsResponse.Data.Payment> payment);

        /**
         * isWeixin is the only payment flag here. Any other kind must be expressed through the
         * text.
         */
        void setPayText(boolean isWeixin, String info);

        void setSn(String info);

        void setPrice(String info);

        String getPaymentID();
    }
    public static interface IPresenter extends BasePresenter {

        void pay();
    }
}
