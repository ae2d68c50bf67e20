/*
 * Declares the splash screen contract: from a single check call, the presenter can send the view
 * to login, welcome or main, read getLocalCheck, call findLocal, or bind push for a user id.
 */
package com.solnonia.catcourier.mvp.contractor.splash;

import com.solnonia.catcourier.base.BasePresenter;
import com.solnonia.catcourier.base.BaseViewEx;

public class SplashContractor {
    public interface IView extends BaseViewEx {
        void toLogin();
        boolean getLocalCheck();
        void findLocal();

        void bindPush(String userId);

        void toWelcome();

        void toMain();
    }

    public interface IPresenter extends BasePresenter{
        void check();
    }
}
