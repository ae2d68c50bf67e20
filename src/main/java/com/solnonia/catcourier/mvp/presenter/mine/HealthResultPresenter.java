/*
 * Fills the health review result page from the record the view holds: a status label, the creation
 * time, the expiry line and the certificate image. No request is made here.
 */
package com.solnonia.catcourier.mvp.presenter.mine;

import com.solnonia.catcourier.base.BaseImpPresenter;
import com.solnonia.catcourier.mvp.contractor.mine.HealthResultContractor;
import com.solnonia.catcourier.mvp.model.mine.HealthBean;
import com.solnonia.catcourier.retrofit.api.ApiService;

import javax.inject.Inject;

public class HealthResultPresenter extends BaseImpPresenter<HealthResultContractor.IView> implements HealthResultContractor.IPresenter {

    @Inject
    public HealthResultPresenter(ApiService apiService) {
        super(apiService);
    }

    @Override
    public void loading() {
        HealthBean.CenterVerifyHealthResponse.Data data = mView.getHealthData();
        // Only statuses 0 and 1 set a label; any other status leaves the memo unchanged.
        if (data.status == 0) {
            mView.setMemo("审核中");
        } else if (data.status == 1) {
            mView.setMemo("审核通过");
        }
        mView.setHealthCreateTime(data.create_time);
        // String concatenation turns a null certificate_time into the text "null" after the
        // prefix.
        mView.setHealthTime("健康证有效期至: " + data.certificate_time);
        mView.setHealthImage(data.certificate_img);
    }
}
