package com.solnonia.catcourier.mvp.contractor.login;

import com.solnonia.catcourier.base.BasePresenter;
import com.solnonia.catcourier.base.BaseViewEx;

public interface UserLoginContractor {
    public static interface IView extends BaseViewEx {
        String getPhoneNumber();

        String getPassword();

        /**
         * bindPush takes the courier id from the presenter, and the view binds it as the push alias.
         */
        void bindPush(String userId);

        void toMain();
    }
    public static interface IPresenter extends BasePresenter {
        void login();
    }
}
