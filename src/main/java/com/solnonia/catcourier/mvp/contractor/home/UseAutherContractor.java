/*
 * Declares the identity verification form contract: the view gets and sets an id, two photo paths
 * and a real name, reports a checked state and shows a failure message, while the presenter has
 * one submit call.
 */
package com.solnonia.catcourier.mvp.contractor.home;

import com.solnonia.catcourier.base.BasePresenter;
import com.solnonia.catcourier.base.BaseViewEx;

public class UseAutherContractor {

    public static interface IView extends BaseViewEx {
        String getUserID();
        void setUserID(String id);

        String getUserIDPhoto();
        void setUserIDPhoto(String path);

        String getUserTakePhoto();
        void setTakePhoto(String path);

        String getUserRealName();
        void setUserRealName(String name);

        boolean getUserChecked();

        void setFailureMessage(String message);
    }
    public static interface IPresenter extends BasePresenter {
        void submit();
    }
}
