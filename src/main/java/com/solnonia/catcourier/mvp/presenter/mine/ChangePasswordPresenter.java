/*
 * Handles the change-password screen. submit checks that the old, new and repeated passwords are
 * all filled in and that the two new ones match, then sends them in a centerEdit request. On
 * REQUEST_SUCCESS it shows a dialog whose button takes the user to the login screen; any other
 * code is shown as a toast. loading does nothing.
 */
package com.solnonia.catcourier.mvp.presenter.mine;

import com.solnonia.catcourier.base.BaseImpPresenter;
import com.solnonia.catcourier.constants.Constants;
import com.solnonia.catcourier.mvp.contractor.mine.ChangePasswordContractor;
import com.solnonia.catcourier.mvp.model.mine.UserInfoBean;
import com.solnonia.catcourier.retrofit.api.ApiService;
import com.solnonia.catcourier.retrofit.util.APIResponse;
import com.solnonia.catcourier.retrofit.util.APIResponseDeal;
import com.solnonia.catcourier.retrofit.util.ObservableDeal;
import com.solnonia.library.widget.dialog.MessageInfoDialog;

import javax.inject.Inject;

public class ChangePasswordPresenter extends BaseImpPresenter<ChangePasswordContractor.IView> implements ChangePasswordContractor.IPresenter {

    @Inject
    public ChangePasswordPresenter(ApiService apiService) {
        super(apiService);
    }

    @Override
    public void loading() {

    }

    @Override
    public void submit() {
        // textEmpty comes from the base presenter; all three fields are checked before the
        // equality test, so equals is reached only with filled-in values.
        if (textEmpty(mView.getNewPassword()) || textEmpty(mView.getOlderPassword()) || textEmpty(mView.getReNewPassword())) {
            mView.toastMessage("请将信息填写完整!");
        } else if (!mView.getNewPassword().equals(mView.getReNewPassword())) {
            mView.toastMessage("两次输入的密码不一致!");
        } else {
            // The old and new passwords fill the last two constructor arguments; the new one is
            // read from getNewPassword, which equals the repeated field at this point.
            new ObservableDeal(this).deal(mApiService.centerEdit(new UserInfoBean.CenterEditInfoRequest(8, "", "", "", mView.getOlderPassword(), mView.getNewPassword())), new APIResponseDeal<UserInfoBean.CenterEditInfoResponse>(mView, 0, false).setApiResponse(new APIResponse<UserInfoBean.CenterEditInfoResponse>() {
                @Override
                public void Response(UserInfoBean.CenterEditInfoResponse centerEditInfoResponse) {
                    // password changed: the user has to log in again
                    if (centerEditInfoResponse.code == Constants.REQUEST_SUCCESS) {
                        reLoginDialog(centerEditInfoResponse.message);
                    } else {
                        mView.toastMessage(centerEditInfoResponse.message);
                    }
                }
            }).withDialog("正在修改，请稍候"));
        }
    }

    private void reLoginDialog(String message) {
        // The dialog has a reminder title, the server message as its text, an empty first button
        // label and a confirm button.
        mView.showMessDialog("提醒", message, "", "确定", new MessageInfoDialog.DialogButtonClick() {
            @Override
            public void click(MessageInfoDialog dialog) {
                // The dialog is dismissed before toLogin runs, so it is closed before the login
                // screen opens.
                dialog.dismiss();
                mView.toLogin();
            }
        });
    }
}
