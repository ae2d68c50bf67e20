package com.solnonia.catcourier.mvp.contractor.login;

import com.solnonia.catcourier.base.BasePresenter;
import com.solnonia.catcourier.base.BaseViewEx;

public interface UserLoginContractor {
    public static interface IView extends BaseViewEx {
        String getPhoneNumber();

        String getPassword();

        /**
         * bindPush takes a string chosen by the presenter, and the view performs the binding.
         */
        void bindPush(String param);

        void toMain();
    }
    public static interface IPresenter extends BasePresenter {
        void login();
    }
}
