/*
 * Declares the health certificate upload contract: the view holds the health response data, a date
 * string it can set and return, and an image path, and shows an error message; the presenter
 * submits.
 */
package com.solnonia.catcourier.mvp.contractor.mine;

import com.solnonia.catcourier.base.BasePresenter;
import com.solnonia.catcourier.base.BaseViewEx;
import com.solnonia.catcourier.mvp.model.mine.HealthBean;

public class HealthDoVerifyContractor {

    public static interface IView extends BaseViewEx {

        HealthBean.CenterVerifyHealthResponse.Data getHealthData();

        void setHealthDateTime(String date);

        String getHealthDateTime();

        String getHealthPath();

        void setErrorMessage(String info);
    }
    public static interface IPresenter extends BasePresenter {
        void submit();
    }
}
