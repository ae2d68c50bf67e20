/*
 * Fetches the courier's health-certificate review state once and switches the screen accordingly.
 * A status of 0 or 1 sends the view to the result page; any other status, including unexpected
 * values, sends it to the resubmission form. mIsFirst is cleared on the first successful response.
 */
package com.solnonia.catcourier.mvp.presenter.mine;

import com.solnonia.catcourier.base.BaseImpPresenter;
import com.solnonia.catcourier.mvp.contractor.mine.HealthContractor;
import com.solnonia.catcourier.mvp.model.mine.HealthBean;
import com.solnonia.catcourier.retrofit.api.ApiService;
import com.solnonia.catcourier.retrofit.util.APIResponse;
import com.solnonia.catcourier.retrofit.util.APIResponseDeal;
import com.solnonia.catcourier.retrofit.util.ObservableDeal;

import javax.inject.Inject;

public class HealthPresenter extends BaseImpPresenter<HealthContractor.IView> implements HealthContractor.IPresenter {

    /**
     * True only until a response arrives, and passed to APIResponseDeal with each request.
     */
    private boolean mIsFirst = true;

    @Inject
    public HealthPresenter(ApiService apiService) {
        super(apiService);
    }

    @Override
    public void loading() {
        new ObservableDeal(this).deal(
                mApiService.centerVerifyHealth(new HealthBean.CenterVerifyHealthRequest())
                , new APIResponseDeal<>(mView, 0, mIsFirst)
                        .setApiResponse(new APIResponse<HealthBean.CenterVerifyHealthResponse>() {
                            @Override
                            public void Response(HealthBean.CenterVerifyHealthResponse response) {
                                mIsFirst = false;
                                // Statuses 0 and 1 are the two that HealthResultPresenter gives
                                // labels to; every other value is treated as needing a new
                                // submission.
                                if (response.data.status == 1 || response.data.status == 0) {
                                    mView.changeToResult(response.data);
                                } else {
                                    mView.changeToDoVerify(response.data);
                                }
                            }
                        })
        );
    }
}
