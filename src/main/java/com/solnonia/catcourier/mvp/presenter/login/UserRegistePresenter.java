/*
 * Drives the registration screen. loading fetches a value whose data.u field is kept in mMessageU.
 * sendMessage checks the phone number and requests an SMS code that carries that value; a
 * successful send starts a 60-second countdown on the resend button. registe checks the agreement
 * box and the form, then submits the phone, code and password. Every request goes through
 * ObservableDeal, and its APIResponseDeal handler reports back to mView.
 */
package com.solnonia.catcourier.mvp.presenter.login;

import android.text.TextUtils;

import com.solnonia.catcourier.base.BaseImpPresenter;
import com.solnonia.catcourier.base.BaseResponse;
import com.solnonia.catcourier.constants.Constants;
import com.solnonia.catcourier.mvp.contractor.login.UserRegisterContractor;
import com.solnonia.catcourier.mvp.model.login.SendMessageBean;
import com.solnonia.catcourier.mvp.model.login.UserRegisterBean;
import com.solnonia.catcourier.retrofit.api.ApiService;
import com.solnonia.catcourier.retrofit.util.APIResponse;
import com.solnonia.catcourier.retrofit.util.APIResponseDeal;
import com.solnonia.catcourier.retrofit.util.ObservableDeal;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UserRegistePresenter extends BaseImpPresenter<UserRegisterContractor.IView> implements UserRegisterContractor.IPresenter {
    /**
     * Replaced by data.u from each findU response and from each sendMessage response, and sent
     * with the next sendMessage request; it stays empty if sendMessage runs before loading has a
     * response.
     */
    private String mMessageU = "";
    /**
     * Passed to the findU handler as its third argument and set to false once the first response
     * arrives, so later loading calls pass false.
     */
    private boolean mFirst = true;

    @Inject
    public UserRegistePresenter(ApiService apiService) {
        super(apiService);
    }

    @Override
    public void loading() {
        // mFirst is read when the handler is built, so a second loading call made before the first
        // response arrives still passes true.
        new ObservableDeal(this).deal(mApiService.findU(new SendMessageBean.FindURequest()), new APIResponseDeal<SendMessageBean.SendMessageRsponse>(mView, 0, mFirst).setApiResponse(new APIResponse<SendMessageBean.SendMessageRsponse>() {
            @Override
            public void Response(SendMessageBean.SendMessageRsponse sendMessageRsponse) {
                mFirst = false;
                mMessageU = sendMessageRsponse.data.u;
            }
        }));
    }

    @Override
    public void sendMessage() {
        // An empty phone number only shows a toast and sends no request.
        if (TextUtils.isEmpty(mView.getPhoneNumber())) {
            mView.toastMessage("手机号不能为空");
        } else {
            // The kind "0", the current mMessageU and the phone number go out together; withDialog
            // shows a waiting message while the request runs.
            new ObservableDeal(this).deal(mApiService.sendMessage(new SendMessageBean.SendMessageRequest("0", mMessageU, mView.getPhoneNumber())), new APIResponseDeal<SendMessageBean.SendMessageRsponse>(mView, 0, false).setApiResponse(new APIResponse<SendMessageBean.SendMessageRsponse>() {
                @Override
                public void Response(SendMessageBean.SendMessageRsponse sendMessageRsponse) {
                    mView.toastMessage(sendMessageRsponse.message);
                    // mMessageU is updated whatever the response code, but the countdown starts
                    // only on REQUEST_SUCCESS, so a failed send still refreshes the value used by
                    // the next try.
                    mMessageU = sendMessageRsponse.data.u;
                    if (sendMessageRsponse.code == Constants.REQUEST_SUCCESS) {
                        timeDown();
                    }
                }
            }).withDialog("短信发送中,请稍候"));
        }
    }

    /**
     * Disables the resend button for the countdown and updates its label once a second, then
     * enables it again.
     */
    private void timeDown() {
        // Set synchronously, so the button is disabled before the first timer tick reaches the
        // main thread.
        mView.setCodeBtn(false, "再次发送(60)");
        // interval with zero initial delay emits 0 at once and then 1, 2 and so on each second;
        // take(60) completes after index 59, about 59 seconds later. The subscription is handed to
        // addSubscriptions.
        addSubscriptions(Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60).map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        // Turns the tick index into seconds left: index 0 shows 59 and index 59
                        // shows 0, after which onCompleted fires.
                        return 59 - aLong;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        mView.setCodeBtn(true, "再次发送");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        mView.setCodeBtn(false, "再次发送(" + aLong + ")");
                    }
                }));
    }

    @Override
    public void registe() {
        // Checks run in this order, so the agreement message wins over the incomplete-form
        // message, and the passwords are compared only once all four fields are non-empty.
        if (!mView.protocolCheck()) {
            mView.toastMessage("请先阅读并同意用户协议");
        } else if (TextUtils.isEmpty(mView.getPhoneNumber()) || TextUtils.isEmpty(mView.getCode()) || TextUtils.isEmpty(mView.getPssword()) || TextUtils.isEmpty(mView.getRePassword())) {
            mView.toastMessage("请将信息填写完整");
        } else if (!mView.getPssword().equals(mView.getRePassword())) {
            mView.toastMessage("两次密码不一致!");
        } else {
            new ObservableDeal(this).deal(mApiService.useRegiser(new UserRegisterBean.UserRegisterRequest(mView.getPhoneNumber(), mView.getCode(), mView.getPssword())), new APIResponseDeal<BaseResponse>(mView, 0, false).setApiResponse(new APIResponse<BaseResponse>() {
                @Override
                public void Response(BaseResponse baseResponse) {
                    // Both branches show the server message: on success it goes to registeSuccess,
                    // and any other code only shows it as a toast.
                    if (baseResponse.code == Constants.REQUEST_SUCCESS) {
                        mView.registeSuccess(baseResponse.message);
                    } else {
                        mView.toastMessage(baseResponse.message);
                    }
                }
            }).withDialog("正在注册，请稍候"));

        }
    }
}
