/*
 * Declares the verification status contract: the view exposes an int status and takes a message
 * and a submit button label, and the presenter offers one check call.
 */
package com.solnonia.catcourier.mvp.contractor.home;

import com.solnonia.catcourier.base.BasePresenter;
import com.solnonia.catcourier.base.BaseViewEx;

public class HomeAutherContractor {

    public static interface IView extends BaseViewEx {

        int getAutherStatus();

        void setAutherMessage(String message);

        void toAuther();

        void setSubmitBtnMessage(String message);

    }
    public static interface IPresenter extends BasePresenter {
        void checkAuther();
    }
}
