/*
 * Declares the password reset contract: the view provides the phone, code and two password
 * entries, sets the code button's state and label, and takes a result on toLogin; the presenter
 * sends the code and submits.
 */
package com.solnonia.catcourier.mvp.contractor.login;

import com.solnonia.catcourier.base.BasePresenter;
import com.solnonia.catcourier.base.BaseViewEx;

public interface ForgetPasswordContractor {
    public static interface IView extends BaseViewEx {
        String getPhoneNumber();

        void setCodeBtn(boolean enable, String text);

        String getCode();

        String getPassword();

        String getRePassword();

        void toLogin(String result);
    }
    public static interface IPresenter extends BasePresenter {
        void sendMessage();

        void submit();
    }
}
