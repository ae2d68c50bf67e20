package com.solnonia.catcourier.retrofit.util;

import com.solnonia.catcourier.base.BasePresenter;
import com.solnonia.catcourier.base.BaseResponse;
import com.solnonia.catcourier.constants.Constants;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

// R is unused; it lets callers name a response type. A plain ObservableDeal is then raw, so its
// deal() also takes the APIResponseDeal<Object> that a diamond receiver builds.
public class ObservableDeal<R> {

    private BasePresenter mBasePresenter;

    private int mTryCount = 0;

    private static final int TRY_TIME = 3;

    private static final int REQUEST_BASE = 3;

    public ObservableDeal(BasePresenter basePresenter) {
        mBasePresenter = basePresenter;
    }


    /**
     * Works on IO and delivers on the main thread. The presenter holds the subscription so it can
     * be cleared.
     */
    public <T extends BaseResponse> void deal(Observable<T> observable, APIResponseDeal<T> deal) {
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    // A body code of 408 means the token expired. Throwing lets retryWhen log in
                    // again and resubscribe.
                    if (response.code == Constants.SESSION_TIME_OUT) {
                        throw new TokenTimeOut();
                    }
                    return response;
                })
                .retryWhen(observableData -> observableData.flatMap(throwable -> {
                    if (throwable instanceof TokenTimeOut) {
                        // Token retries do not use mTryCount and have no limit here.
                        return mBasePresenter.relogin();
                    } else {
                        // mTryCount belongs to the instance and is never reset; every caller makes
                        // a new one per request, so each request gets 3 retries. The delays are
                        // 3^1=3s, 9s and 27s.
                        if (mTryCount++ < TRY_TIME) {
                            return Observable.just(null).delay((long) Math.pow(REQUEST_BASE, mTryCount), TimeUnit.SECONDS);
                        } else {
                            return Observable.error(throwable);
                        }
                    }
                })).subscribe(deal);
        mBasePresenter.addSubscriptions(subscription);
    }



    /** token超时异常 */
    public static class TokenTimeOut extends RuntimeException {

    }

}
