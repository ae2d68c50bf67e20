/*
 * Declares the health certificate contract: the view switches to either a verify page or a result
 * page, each given the same response data type, and the presenter adds nothing to BasePresenter.
 */
package com.solnonia.catcourier.mvp.contractor.mine;

import com.solnonia.catcourier.base.BasePresenter;
import com.solnonia.catcourier.base.BaseViewEx;
import com.solnonia.catcourier.mvp.model.mine.HealthBean;

public class HealthContractor {

    public static interface IView extends BaseViewEx {

        void changeToDoVerify(HealthBean.CenterVerifyHealthResponse.Data data);

        void changeToResult(HealthBean.CenterVerifyHealthResponse.Data data);
    }
    public static interface IPresenter extends BasePresenter {
    }
}
