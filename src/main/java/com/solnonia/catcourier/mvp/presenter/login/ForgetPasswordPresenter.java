/*
 * Drives the password reset screen in three steps that share the token held in mMessageU.
 * loading() fetches an initial token, sendMessage() sends it with the phone number to request an
 * SMS code and stores the token the reply carries, and submit() posts the phone number, code and
 * new password. When the SMS request reports success, timeDown() runs a 60-second countdown on the
 * resend button on the main thread and registers the subscription through addSubscriptions.
 * Validation failures are reported by toast and return before any request is made.
 */
package com.solnonia.catcourier.mvp.presenter.login;

import android.text.TextUtils;

import com.solnonia.catcourier.base.BaseImpPresenter;
import com.solnonia.catcourier.constants.Constants;
import com.solnonia.catcourier.mvp.contractor.login.ForgetPasswordContractor;
import com.solnonia.catcourier.mvp.model.login.ForgetPasswordBean;
import com.solnonia.catcourier.mvp.model.login.SendMessageBean;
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

public class ForgetPasswordPresenter extends BaseImpPresenter<ForgetPasswordContractor.IView>
        implements ForgetPasswordContractor.IPresenter {

    /**
     * Token read from data.u of the findU reply and of each SMS reply. It stays "" until a reply
     * arrives, and sendMessage() sends whatever value is current at that moment.
     */
    private String mMessageU = "";
    /**
     * True for the first load and set to false once a findU reply arrives, so any later loading()
     * call passes false to APIResponseDeal.
     */
    private boolean mFirst = true;
    @Inject
    public ForgetPasswordPresenter(ApiService apiService) {
        super(apiService);
    }

    @Override
    public void loading() {

        new ObservableDeal(this).deal(mApiService
                        .findU(new SendMessageBean.FindURequest())
                , new APIResponseDeal<SendMessageBean.SendMessageRsponse>(mView, 0, mFirst)
                        .setApiResponse(new APIResponse<SendMessageBean.SendMessageRsponse>() {
                            @Override
                            public void Response(SendMessageBean.SendMessageRsponse sendMessageRsponse) {
                                mFirst = false;
                                mMessageU = sendMessageRsponse.data.u;
                            }
                        })
        );

    }

    @Override
    public void sendMessage() {

        if (TextUtils.isEmpty(mView.getPhoneNumber())) {
            mView.toastMessage("手机号不能为空");
            return;
        }

        new ObservableDeal(this).deal(
                mApiService.sendMessage(new SendMessageBean.SendMessageRequest("1", mMessageU, mView.getPhoneNumber()))
                , new APIResponseDeal<SendMessageBean.SendMessageRsponse>(mView, 0, false)
                        .setApiResponse(new APIResponse<SendMessageBean.SendMessageRsponse>() {
                            @Override
                            public void Response(SendMessageBean.SendMessageRsponse sendMessageRsponse) {
                                // The server message is shown and the token replaced on every
                                // parsed reply. The countdown starts only when the code equals
                                // Constants.REQUEST_SUCCESS, so a rejected request leaves the
                                // button enabled.
                                mView.toastMessage(sendMessageRsponse.message);
                                mMessageU = sendMessageRsponse.data.u;
                                if (sendMessageRsponse.code == Constants.REQUEST_SUCCESS) {
                                    timeDown();
                                }
                            }
                        })
                        .withDialog("短信发送中,请稍候")
        );
    }

    private void timeDown() {

        // The button is disabled and labelled with 60 immediately, before the first tick arrives.
        mView.setCodeBtn(false, "再次发送(60)");
        addSubscriptions(
                /**
                 每1秒发射一个数据，共60个
                 */
                Observable.
                        interval(0, 1, TimeUnit.SECONDS)
                        .take(60)
                        .map(new Func1<Long, Long>() {
                            @Override
                            public Long call(Long aLong) {
                                return 59 - aLong;
                            }
                        })
                        //运行在子线程中
                        .subscribeOn(Schedulers.io())
                        //运行在主线程中
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Long>() {
                            @Override
                            public void onCompleted() {
                                // Runs after the 60th tick and re-enables the button with the
                                // plain resend label.
                                mView.setCodeBtn(true, "再次发送");
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            //回调方法， 收到发射的数据
                            @Override
                            public void onNext(Long aLong) {
                                mView.setCodeBtn(false, "再次发送(" + aLong + ")");
                            }
                        })

        );

    }

    @Override
    public void submit() {

        if (TextUtils.isEmpty(mView.getPhoneNumber()) ||
                TextUtils.isEmpty(mView.getCode()) ||
                TextUtils.isEmpty(mView.getPassword()) ||
                TextUtils.isEmpty(mView.getRePassword()))
        {
            mView.toastMessage("请将信息填写完整");
            return;
        }

        // equals compares exactly, so any difference in case or a trailing space between the two
        // entries counts as a mismatch.
        if (!mView.getPassword().equals(mView.getRePassword())) {
            mView.toastMessage("两次密码不一致!");
            return;
        }

        new ObservableDeal(this).deal(mApiService
                        .forgetPassword(new ForgetPasswordBean.ForgetPasswordRequest(mView.getPhoneNumber(), mView.getCode(), mView.getPassword()))
                , new APIResponseDeal<ForgetPasswordBean.ForgetPasswordResponse>(mView, 0, false)
                        .setApiResponse(new APIResponse<ForgetPasswordBean.ForgetPasswordResponse>() {
                            @Override
                            public void Response(ForgetPasswordBean.ForgetPasswordResponse baseResponse) {
                                // On success the server message goes to toLogin and the method
                                // returns. Any other code shows the message as a toast without
                                // calling toLogin.
                                if (baseResponse.code == Constants.REQUEST_SUCCESS) {
                                    mView.toLogin(baseResponse.message);
                                    return;
                                }
                                mView.toastMessage(baseResponse.message);
                            }
                        })
                        .withDialog("正在修改，请稍候")
        );

    }
}
