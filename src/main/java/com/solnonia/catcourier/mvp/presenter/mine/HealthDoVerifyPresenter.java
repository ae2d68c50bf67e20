/*
 * Drives the health-certificate submission form. loading fills the form from the health record
 * held by the view, showing any review memo as an error. submit checks that an issue date and a
 * photo path are set, builds a multipart body from them, and sends it. The screen closes only when
 * the server's code matches REQUEST_SUCCESS.
 */
package com.solnonia.catcourier.mvp.presenter.mine;

import com.solnonia.catcourier.base.BaseImpPresenter;
import com.solnonia.catcourier.constants.Constants;
import com.solnonia.catcourier.mvp.contractor.mine.HealthDoVerifyContractor;
import com.solnonia.catcourier.mvp.model.mine.HealthBean;
import com.solnonia.catcourier.mvp.model.mine.HealthDoVerifyBean;
import com.solnonia.catcourier.retrofit.api.ApiService;
import com.solnonia.catcourier.retrofit.util.APIResponse;
import com.solnonia.catcourier.retrofit.util.APIResponseDeal;
import com.solnonia.catcourier.retrofit.util.ObservableDeal;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class HealthDoVerifyPresenter extends BaseImpPresenter<HealthDoVerifyContractor.IView> implements HealthDoVerifyContractor.IPresenter {

    @Inject
    public HealthDoVerifyPresenter(ApiService apiService) {
        super(apiService);
    }

    @Override
    public void loading() {
        HealthBean.CenterVerifyHealthResponse.Data data = mView.getHealthData();
        // The memo is shown only when textEmpty reports it as not empty; the issue date is filled
        // in either way.
        if (!textEmpty(data.memo)) {
            mView.setErrorMessage(data.memo);
        }
        mView.setHealthDateTime(data.certificate_time);
    }

    @Override
    public void submit() {
        // The date is checked before the photo, so when both are missing only the date prompt
        // appears, and nothing is sent.
        if (textEmpty(mView.getHealthDateTime())) {
            mView.toastMessage("请选择发证日期");
            return;
        }
        if (textEmpty(mView.getHealthPath())) {
            mView.toastMessage("请选择健康证照片");
            return;
        }
        // Every part is created with no media type; m, c and a are fixed routing values sent with
        // the time field.
        Map<String, RequestBody> bodyMap = new HashMap<>();
        bodyMap.put("m", RequestBody.create(null, "Index"));
        bodyMap.put("c", RequestBody.create(null, "Center"));
        bodyMap.put("a", RequestBody.create(null, "do_verify_health"));
        bodyMap.put("time", RequestBody.create(null, mView.getHealthDateTime()));
        // The quote in this key ends the part name and adds a filename attribute holding the full
        // path, so the image part carries a file name. The body is built from the same path the
        // check above accepted.
        bodyMap.put("img\";filename=\"" + mView.getHealthPath(), RequestBody.create(null, new File(mView.getHealthPath())));
        new ObservableDeal(this).deal(
                mApiService.centerDoVerifyHealth(bodyMap)
                , new APIResponseDeal<>(mView, 0, false)
                        .setApiResponse(new APIResponse<HealthDoVerifyBean.CenterDoVerifyHealthResponse>() {
                            @Override
                            public void Response(HealthDoVerifyBean.CenterDoVerifyHealthResponse response) {
                                // The server message is toasted whether or not the call succeeded,
                                // so a rejected submission keeps the form open with its reason
                                // shown.
                                mView.toastMessage(response.message);
                                if (response.code == Constants.REQUEST_SUCCESS) {
                                    mView.finishView();
                                }
                            }
                        }).withDialog("正在提交,请稍候")
        );
    }
}
