/*
 * Reports the device's coordinates to the server through updateGeo(). The call goes through
 * ObservableDeal and APIResponseDeal, and the only action on success is a log line. loading() is
 * empty, so starting this presenter triggers no request by itself.
 */
package com.solnonia.catcourier.mvp.presenter.service;

import com.solnonia.catcourier.base.BaseImpPresenter;
import com.solnonia.catcourier.mvp.contractor.service.LocalServiceContractor;
import com.solnonia.catcourier.mvp.model.service.IndexUpdateGeoBean;
import com.solnonia.catcourier.retrofit.api.ApiService;
import com.solnonia.catcourier.retrofit.util.APIResponse;
import com.solnonia.catcourier.retrofit.util.APIResponseDeal;
import com.solnonia.catcourier.retrofit.util.ObservableDeal;
import com.solnonia.catcourier.utils.LogUtil;

import javax.inject.Inject;

public class LocalServicePresenter extends BaseImpPresenter<LocalServiceContractor.IView> implements LocalServiceContractor.IPresenter{
    @Inject
    public LocalServicePresenter(ApiService apiService) {
        super(apiService);
    }
    @Override
    public void loading() {

    }

    @Override
    public void updateGeo(String xpoint, String ypoint) {
        // xpoint and ypoint go into the request unchanged. APIResponseDeal receives false as its
        // third argument, where UserMoneyDetailsPresenter passes its mIsFirst flag.
        new ObservableDeal(this).deal(mApiService.indexUpdateGeo(new IndexUpdateGeoBean.IndexUpdateGeoRequest(xpoint, ypoint)),
                new APIResponseDeal<IndexUpdateGeoBean.IndexUpdateGeoResponse>(mView, 0, false).setApiResponse(new APIResponse<IndexUpdateGeoBean.IndexUpdateGeoResponse>() {
                    @Override
                    public void Response(IndexUpdateGeoBean.IndexUpdateGeoResponse indexUpdateGeoResponse) {
                        // Only a fixed message is logged; the response body is not read.
                        LogUtil.Log("更新成功");
                    }
                }));
    }
}
