/*
 * Declares the password change contract: the view provides the old password and the new one twice
 * and can route to login, and the presenter submits.
 */
package com.solnonia.catcourier.mvp.contractor.mine;

import com.solnonia.catcourier.base.BasePresenter;
import com.solnonia.catcourier.base.BaseViewEx;

public class ChangePasswordContractor {

    public static interface IView extends BaseViewEx {
        String getOlderPassword();

        String getNewPassword();

        String getReNewPassword();

        void toLogin();
    }
    public static interface IPresenter extends BasePresenter {
        void submit();
    }
}
