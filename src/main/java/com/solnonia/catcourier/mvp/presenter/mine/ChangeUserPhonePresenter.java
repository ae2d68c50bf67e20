/*
 * Runs a change-phone screen. loading() shows the user's current mobile from the app's user info
 * and fetches the "u" value that the SMS request must carry. sendMessage() asks the server to text
 * a code to the phone number the view returns, stores the new u from the reply, and on success
 * starts a 60-second resend countdown. submit() posts the new phone and code, and on success shows
 * a dialog whose confirm button sends the user to log in again. mMessageU is shared between
 * loading() and sendMessage(), so a send made before the findU reply arrives carries an empty u.
 */
package com.solnonia.catcourier.mvp.presenter.mine;

import com.solnonia.catcourier.base.BaseImpPresenter;
import com.solnonia.catcourier.constants.Constants;
import com.solnonia.catcourier.mvp.contractor.mine.ChangeUserPhoneContractor;
import com.solnonia.catcourier.mvp.model.login.SendMessageBean;
import com.solnonia.catcourier.mvp.model.mine.UserInfoBean;
import com.solnonia.catcourier.retrofit.api.ApiService;
import com.solnonia.catcourier.retrofit.util.APIResponse;
import com.solnonia.catcourier.retrofit.util.APIResponseDeal;
import com.solnonia.catcourier.retrofit.util.ObservableDeal;
import com.solnonia.catcourier.utils.RxJavaUtils;
import com.solnonia.library.widget.dialog.MessageInfoDialog;

import javax.inject.Inject;

public class ChangeUserPhonePresenter extends BaseImpPresenter<ChangeUserPhoneContractor.IView> implements ChangeUserPhoneContractor.IPresenter {
    /**
     * Set from the findU reply, then replaced by the u in every SMS reply, so each send carries
     * the value from the latest reply.
     */
    private String mMessageU = "";
    /**
     * Passed as the third argument of the findU response handler; cleared after the first reply,
     * so later loading() calls pass false.
     */
    private boolean mFirst = true;

    @Inject
    public ChangeUserPhonePresenter(ApiService apiService) {
        super(apiService);
    }

    @Override
    public void loading() {
        mView.setPhoneNumber(mView.findApp().getUserInfo().mobile);
        //获取u参数
        SendMessageBean.FindURequest findURequest = new SendMessageBean.FindURequest();
        new ObservableDeal<SendMessageBean.SendMessageRsponse>(this).deal(mApiService.findU(findURequest), new APIResponseDeal<SendMessageBean.SendMessageRsponse>(mView, 0, mFirst).setApiResponse((SendMessageBean.SendMessageRsponse sendMessageRsponse) -> {
            mFirst = false;
            mMessageU = sendMessageRsponse.data.u;
        }));
    }

    @Override
    public void sendMessage() {
        // The request takes the stored u and the phone number the view returns at the moment of
        // the call.
        SendMessageBean.SendMessageRequest sendMessageRequest = new SendMessageBean.SendMessageRequest("2", mMessageU, mView.getPhoneNumber());
        new ObservableDeal<SendMessageBean.SendMessageRsponse>(this).deal(mApiService.sendMessage(sendMessageRequest), new APIResponseDeal<SendMessageBean.SendMessageRsponse>(mView, 0, false).setApiResponse((SendMessageBean.SendMessageRsponse sendMessageRsponse) -> {
            mView.toastMessage(sendMessageRsponse.message);
            // u is replaced before the result code is checked, so a failed send still updates it
            // for the next attempt.
            mMessageU = sendMessageRsponse.data.u;
            // The server message is toasted in every case, but the countdown starts only on a
            // success code.
            if (sendMessageRsponse.code == Constants.REQUEST_SUCCESS) {
                timeDown();
            }
        }).withDialog("短信发送中,请稍候"));
    }

    /**
     * Disables the send button and counts down from 60. For example, the text is "60", then
     * "重新发送(n)" on each callback, and at 0 it becomes "重新发送" with the button enabled again.
     */
    private void timeDown() {
        mView.setSendEnable(false);
        mView.setSendText("60");
        // The subscription is registered through addSubscriptions, so it is tracked with the
        // presenter's other subscriptions.
        addSubscriptions(RxJavaUtils.timeDown(60, (int currnetTime) -> {
            mView.setSendText("重新发送(" + currnetTime + ")");
            if (currnetTime == 0) {
                mView.setSendEnable(true);
                mView.setSendText("重新发送");
            }
        }));
    }

    @Override
    public void submit() {
        // Both the new phone and the SMS code are required; only emptiness is checked here.
        if (textEmpty(mView.getNewPhone()) || textEmpty(mView.getMessageCode())) {
            mView.toastMessage("请将信息填写完整");
            return;
        }
        // This wait dialog is dismissed in the reply callback before the result code is checked.
        mView.showWaitDialog("正在提交", null);
        UserInfoBean.CenterEditInfoRequest centerEditInfoRequest = new UserInfoBean.CenterEditInfoRequest(1, "", mView.getNewPhone(), mView.getMessageCode(), "", "");
        new ObservableDeal<UserInfoBean.CenterEditInfoResponse>(this).deal(mApiService.centerEdit(centerEditInfoRequest), new APIResponseDeal<UserInfoBean.CenterEditInfoResponse>(mView, 0, false).setApiResponse(new APIResponse<UserInfoBean.CenterEditInfoResponse>() {
            @Override
            public void Response(UserInfoBean.CenterEditInfoResponse centerEditInfoResponse) {
                mView.dismissWaitDialog();
                if (centerEditInfoResponse.code == Constants.REQUEST_SUCCESS) {
                    userRelogin();
                } else {
                    mView.toastMessage(centerEditInfoResponse.message);
                }
            }
        }));
    }

    private void userRelogin() {
        // The dialog has only a confirm button, and confirming is the only way on to re-login.
        mView.showMessDialog("提醒", "手机号修改成功,请重新登录", "", "确定", (MessageInfoDialog messageInfoDialog) -> {
            messageInfoDialog.dismiss();
            mView.toReLogin();
        });
    }
}
