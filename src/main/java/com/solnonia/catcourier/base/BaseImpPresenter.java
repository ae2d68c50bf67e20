/*
 * Base presenter that holds the bound view, the ApiService and each RxJava Subscription a subclass
 * registers, so unBindView can cancel them all together. relogin rebuilds a login request from the
 * credentials stored in BaApp.
 */
package com.solnonia.catcourier.base;

import android.text.TextUtils;

import com.solnonia.catcourier.mvp.model.login.UserLoginBean;
import com.solnonia.catcourier.retrofit.api.ApiService;
import com.solnonia.library.base.BaseView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BaseImpPresenter<T extends BaseViewEx> implements BasePresenter {
    public T mView;
    protected ApiService mApiService;
    protected List<Subscription> mSubscriptions;

    public BaseImpPresenter(ApiService mApiService) {
        this.mApiService = mApiService;
        mSubscriptions = new ArrayList<>();
    }

    @Override
    public void bingView(BaseView baseView) {
        // Erasure makes this cast check only against BaseViewEx; a view that is not really a T
        // fails later, wherever mView is used as T.
        mView = (T) baseView;
    }

    @Override
    public Observable<?> relogin() {
        Observable observable = null;
        String password = mView.findApp().findCurrentUserPwd();
        if (!TextUtils.isEmpty(password)) {
            // stored as "<account>@<password>"; the password may itself hold "@"
            String[] all = password.split("@", 2);
            if (mApiService != null)
                observable = mApiService.login(new UserLoginBean.UserLoginRequest(all[0], all[1]))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            else
                observable = Observable.just(null);
        }
        return observable;
    }

    @Override
    public void addSubscriptions(final Subscription subscriptions) {
        mSubscriptions.add(subscriptions);
    }

    /**
     * 判断是否有内容
     *
     * @param text 传入需要验证的文本。
     * @return true is null or empty
     */
    protected boolean textEmpty(String text) {
        return TextUtils.isEmpty(text);
    }


    @Override
    public void unBindView() {
        Subscription subscription;
        // Entries that are already unsubscribed are skipped; each remaining one is cancelled.
        for (int i = 0; i < mSubscriptions.size(); i++) {
            subscription = mSubscriptions.get(i);
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }

    }

}
