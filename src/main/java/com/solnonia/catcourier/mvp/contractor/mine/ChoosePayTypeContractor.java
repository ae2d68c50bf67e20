/*
 * Declares the payment choice contract: the view provides the buyer's details, item id,
 * attributes, quantity, order id and chosen payment id, and shows the payment options, serial
 * number, price, a countdown and the pay button; the presenter pays.
 */
package com.solnonia.catcourier.mvp.contractor.mine;

import com.solnonia.catcourier.base.BasePresenter;
import com.solnonia.catcourier.base.BaseViewEx;
import com.solnonia.catcourier.mvp.model.mine.ChoosePayTypeBean;

import java.util.List;

public class ChoosePayTypeContractor {

    public static interface IView extends BaseViewEx {

        String getUserName();

        /**
         * Going by the parameter names, the countdown arrives as four separate digit strings, so 7
         * minutes 5 seconds would be passed as 0, 7, 0, 5.
         */
        void setEndTime(String minuteTens, String minuteOnes, String secondTens, String secondOnes);

        String getID();

        String getAttrs();

        String getOrderID();

        String getUserAddress();

        String getUserPhone();

        String getBuyNumber();

        void setPayType(List<ChoosePayTypeBean.EquipsPaymentsResponse.Data.Payment> payment);

        /**
         * enable turns the pay button on or off; a text that is not empty becomes its label.
         */
        void setPayText(boolean enable, String text);

        void setSn(String info);

        void setPrice(String info);

        String getPaymentID();
    }
    public static interface IPresenter extends BasePresenter {

        void pay();
    }
}
