/*
 * Declares the registration contract: the view provides phone, password, repeated password, code
 * and the protocol checkbox state and drives the code button, and the presenter sends the code and
 * registers.
 */
package com.solnonia.catcourier.mvp.contractor.login;

import com.solnonia.catcourier.base.BasePresenter;
import com.solnonia.catcourier.base.BaseViewEx;

public interface UserRegisterContractor {

    public static interface IView extends BaseViewEx {

        String getPhoneNumber();

        String getPssword();

        String getRePassword();

        void setCodeBtn(boolean enable, String text);

        String getCode();

        boolean protocolCheck();

        void registeSuccess(String result);
    }

    public static interface IPresenter extends BasePresenter {
        void sendMessage();

        void registe();
    }
}
