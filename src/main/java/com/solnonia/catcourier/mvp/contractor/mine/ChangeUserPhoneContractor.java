/*
 * Declares the phone change contract: the view shows the current phone, provides the new phone and
 * message code, and sets the send button's text and enabled state; the presenter sends the code
 * and submits.
 */
package com.solnonia.catcourier.mvp.contractor.mine;

import com.solnonia.catcourier.base.BasePresenter;
import com.solnonia.catcourier.base.BaseViewEx;

public class ChangeUserPhoneContractor {

    public static interface  IView extends BaseViewEx {

        void setPhoneNumber(String phone);

        String getPhoneNumber();

        String getNewPhone();

        String getMessageCode();

        void toReLogin();

        void setSendText(String value);

        void setSendEnable(boolean enable);
    }
    public static interface IPresenter extends BasePresenter {
        void sendMessage();

        void submit();

    }
}
