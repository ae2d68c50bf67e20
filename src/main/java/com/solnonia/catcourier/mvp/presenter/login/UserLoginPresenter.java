/*
 * Handles the login screen. login() checks that the phone number and password are filled in and
 * sends them to the login endpoint. On a success code, it stores the account, the courier id and
 * the returned user data through the application object, then binds push and moves to the main
 * screen. Any other code shows the server message, and loading() does nothing.
 */
package com.solnonia.catcourier.mvp.presenter.login;

import android.text.TextUtils;
import android.util.Log;

import com.solnonia.catcourier.base.BaseImpPresenter;
import com.solnonia.catcourier.constants.Constants;
import com.solnonia.catcourier.mvp.contractor.login.UserLoginContractor;
import com.solnonia.catcourier.mvp.model.login.UserLoginBean;
import com.solnonia.catcourier.retrofit.api.ApiService;
import com.solnonia.catcourier.retrofit.util.APIResponse;
import com.solnonia.catcourier.retrofit.util.APIResponseDeal;
import com.solnonia.catcourier.retrofit.util.ObservableDeal;

import javax.inject.Inject;

public class UserLoginPresenter extends BaseImpPresenter<UserLoginContractor.IView>
        implements UserLoginContractor.IPresenter {

    @Inject
    public UserLoginPresenter(ApiService apiService) {
        super(apiService);
    }

    @Override
    public void loading() {

    }

    @Override
    public void login() {

        if (TextUtils.isEmpty(mView.getPhoneNumber()) || TextUtils.isEmpty(mView.getPassword())) {
            mView.toastMessage("账号或密码不能为空");
            return;
        }

        new ObservableDeal(this).deal(mApiService.login(new UserLoginBean.UserLoginRequest(mView.getPhoneNumber(), mView.getPassword()))
                , new APIResponseDeal<UserLoginBean.UserLoginResponse>(mView, 0, false)
                        .setApiResponse(new APIResponse<UserLoginBean.UserLoginResponse>() {
                            @Override
                            public void Response(UserLoginBean.UserLoginResponse userLoginResponse) {
                                // Logs at error level under the "tsc" tag for every parsed reply,
                                // including replies that take the failure path.
                                Log.e("tsc", "userLoginResponse.code" + userLoginResponse.code);
                                if (userLoginResponse.code == Constants.REQUEST_SUCCESS){
                                    // The credentials, user id and user info are all saved before
                                    // push binding and toMain(), so each save completes before
                                    // this screen is left.
                                    saveCurrentAccount();
                                    mView.findApp().saveUserID(userLoginResponse.data.courier_id);
                                    Log.e("tsc", "userLoginResponse.data.courier_id" + userLoginResponse.data.courier_id);
                                    mView.findApp().saveUserInfo(userLoginResponse.data);
                                    mView.bindPush(userLoginResponse.data.courier_id);
                                    mView.toMain();
                                }else{
                                    mView.toastMessage(userLoginResponse.message);
                                }
                            }
                        })
                        .withDialog("正在登陆，请稍候")
        );

    }

    private void saveCurrentAccount() {
        // Phone number and password are joined with "@"; for example, 5551234 and abc give
        // "5551234@abc". A password containing "@" produces more than one separator, and splitting
        // at the first "@" recovers the pair as long as the phone number has none.
        mView.findApp().saveCurretUserPwd(mView.getPhoneNumber()+"@"+mView.getPassword());
    }
}
