/*
 * Declares the health certificate result contract: the view holds the health response data and
 * shows its time, creation time, memo and image, and the presenter declares nothing beyond
 * BasePresenter.
 */
package com.solnonia.catcourier.mvp.contractor.mine;

import com.solnonia.catcourier.base.BasePresenter;
import com.solnonia.catcourier.base.BaseViewEx;
import com.solnonia.catcourier.mvp.model.mine.HealthBean;

public class HealthResultContractor {

    public static interface IView extends BaseViewEx {

        HealthBean.CenterVerifyHealthResponse.Data getHealthData();

        void setHealthTime(String info);

        void setHealthCreateTime(String info);

        void setMemo(String info);

        void setHealthImage(String info);
    }
    public static interface IPresenter extends BasePresenter {
    }
}
