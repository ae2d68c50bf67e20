/*
 * Decides where the app goes after the splash screen. loading() asks the view for its local check,
 * then starts an asynchronous login with the stored credentials. Each login outcome, including
 * having no credentials, ends in check(). check() routes to welcome, main or login. It does
 * nothing while the welcome has been seen but the local check or the login check is still pending.
 */
package com.solnonia.catcourier.mvp.presenter.splash;

import android.text.TextUtils;

import com.solnonia.catcourier.BaApp;
import com.solnonia.catcourier.base.BaseImpPresenter;
import com.solnonia.catcourier.constants.Constants;
import com.solnonia.catcourier.mvp.contractor.splash.SplashContractor;
import com.solnonia.catcourier.mvp.model.login.UserLoginBean;
import com.solnonia.catcourier.retrofit.api.ApiService;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashPresenter extends BaseImpPresenter<SplashContractor.IView> implements SplashContractor.IPresenter {

    /**
     * Set once the login attempt ends, whether by success, failure, error or missing credentials.
     */
    private boolean mLoginCheck = false;
    /**
     * True only when the server answered with Constants.REQUEST_SUCCESS; it stays false after an
     * error.
     */
    private boolean mLoginSuccess = false;

    @Inject
    public SplashPresenter(ApiService apiService) {
        super(apiService);
    }

    @Override
    public void loading() {
        mView.findLocal();
        autoLogin();
    }

    private void autoLogin() {
        // The stored value holds two fields joined by "@", so "a@b" sends "a" and "b". A second
        // "@" belongs to the password.
        String pwd = mView.findApp().findCurrentUserPwd();
        // With no stored value, no request is made and the login check ends at once. The route
        // then becomes login once the local check passes.
        if (!TextUtils.isEmpty(pwd)) {
            mApiService.login(new UserLoginBean.UserLoginRequest(pwd.split("@", 2)[0], pwd.split("@", 2)[1])).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<UserLoginBean.UserLoginResponse>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // An error still ends the login check. Without this, mLoginCheck would stay
                    // false and check() could never route.
                    mLoginCheck = true;
                    check();
                }

                @Override
                public void onNext(UserLoginBean.UserLoginResponse userLoginResponse) {
                    mLoginCheck = true;
                    // Push binding and saving user info happen before check(), so both are done
                    // before toMain() can run.
                    if (userLoginResponse.code == Constants.REQUEST_SUCCESS) {
                        mLoginSuccess = true;
                        mView.bindPush(userLoginResponse.data.courier_id);
                        mView.findApp().saveUserInfo(userLoginResponse.data);
                    }
                    check();
                }
            });
        } else {
            mLoginCheck = true;
            check();
        }
    }

    @Override
    public void check() {
        BaApp app = mView.findApp();
        // The welcome check comes first: until it is visited, toWelcome() is chosen whatever the
        // login result.
        if (!app.welcomeVisited()) {
            mView.toWelcome();
        } else if (mView.getLocalCheck() && mLoginCheck && mLoginSuccess) {
            mView.toMain();
        } else if (mView.getLocalCheck() && mLoginCheck) {
            mView.toLogin();
        }
    }
}
