/*
 * Drives the identity verification screen: loading() fetches any verification record the server
 * already holds and pushes its name, ID number and memo into the view, while submit() validates
 * the view's inputs and uploads them with two photo files in one request. Both calls go through
 * ObservableDeal with an APIResponseDeal built on the view, and the Response callbacks act on the
 * parsed reply. After a reply to submit arrives, the presenter posts an AutherCheckEvent on the
 * default EventBus and closes the view.
 */
package com.solnonia.catcourier.mvp.presenter.home;

import android.text.TextUtils;

import com.solnonia.catcourier.base.BaseImpPresenter;
import com.solnonia.catcourier.base.BaseResponse;
import com.solnonia.catcourier.eventbus.AutherCheckEvent;
import com.solnonia.catcourier.mvp.contractor.home.UseAutherContractor;
import com.solnonia.catcourier.mvp.model.home.UseAutherBean;
import com.solnonia.catcourier.retrofit.api.ApiService;
import com.solnonia.catcourier.retrofit.util.APIResponse;
import com.solnonia.catcourier.retrofit.util.APIResponseDeal;
import com.solnonia.catcourier.retrofit.util.ObservableDeal;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class UseAutherPresenter extends BaseImpPresenter<UseAutherContractor.IView>
        implements UseAutherContractor.IPresenter {

    /**
     * Passed as the third APIResponseDeal argument for the initial load. Nothing in this class
     * reassigns it, so loading() always passes true.
     */
    private boolean mIsFirst = true;

    @Inject
    public UseAutherPresenter(ApiService apiService) {
        super(apiService);
    }

    @Override
    public void loading() {
        new ObservableDeal(this).deal(mApiService.centerVerify(new UseAutherBean.CenterVerifyRequest())
                , new APIResponseDeal<>(mView, 0, mIsFirst)
                        .setApiResponse(new APIResponse<UseAutherBean.CenterVerifyResponse>() {
                                            @Override
                                            public void Response(UseAutherBean.CenterVerifyResponse centerVerifyResponse) {
                                                mView.setUserRealName(centerVerifyResponse.data.name);
                                                mView.setUserID(centerVerifyResponse.data.idcard);
                                                // The memo is shown as a failure message only when
                                                // it is non-empty, so a null or "" memo leaves the
                                                // view's failure text untouched.
                                                if (!TextUtils.isEmpty(centerVerifyResponse.data.memo)) {
                                                    mView.setFailureMessage(centerVerifyResponse.data.memo);
                                                }
                                            }
                                        }
                        ));
    }

    @Override
    public void submit() {

        // Checks run in a fixed order and stop at the first failure, so the user sees a single
        // toast: the agreement box first, then name and ID number, then the two photo paths.
        if (!mView.getUserChecked()) {
            mView.toastMessage("请先阅读协议");
            return;
        }

        if (textEmpty(mView.getUserRealName()) || textEmpty(mView.getUserID())) {
            mView.toastMessage("请将信息填写完整");
            return;
        }

        if (textEmpty(mView.getUserTakePhoto()) || textEmpty(mView.getUserIDPhoto())) {
            mView.toastMessage("请选择对应的照片");
            return;
        }

        Map<String, RequestBody> requestMap = new HashMap<>();
        // RequestBody.create with a null MediaType encodes the string as UTF-8 and gives the part
        // no content type of its own.
        requestMap.put("m", RequestBody.create(null, "Index"));
        requestMap.put("c", RequestBody.create(null, "Center"));
        requestMap.put("a", RequestBody.create(null, "do_verify"));
        requestMap.put("name", RequestBody.create(null, mView.getUserRealName()));
        requestMap.put("idcard", RequestBody.create(null, mView.getUserID()));
        // The key closes the quoted part name and appends a filename attribute holding the full
        // local path from the view. The body reads that File, so the path must point at a readable
        // file when the request is written.
        requestMap.put("img\";filename=\"" + mView.getUserTakePhoto(), RequestBody.create(null, new File(mView.getUserTakePhoto())));
        requestMap.put("other_img\";filename=\"" + mView.getUserIDPhoto(), RequestBody.create(null, new File(mView.getUserIDPhoto())));

        // Unlike loading(), this call passes false and attaches a dialog label for the duration of
        // the upload.
        new ObservableDeal(this).deal(mApiService.centerDoVerify(requestMap)
                , new APIResponseDeal<>(mView, 0, false)
                        .withDialog("正在提交认证")
                        .setApiResponse(new APIResponse<BaseResponse>() {
                                            @Override
                                            public void Response(BaseResponse baseResponse) {
                                                mView.toastMessage(baseResponse.message);
                                                // The event is posted before finishView(), so any
                                                // EventBus subscriber of AutherCheckEvent hears of
                                                // the submission even though this view closes
                                                // immediately after.
                                                EventBus.getDefault().post(new AutherCheckEvent());
                                                mView.finishView();
                                            }
                                        }
                        ));

    }
}
