package com.solnonia.catcourier.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxJavaUtils {

    /**
     * Works on IO and delivers on the main thread, like ObservableDeal.
     */
    public static <T> Observable.Transformer<T, T> androidTranformer() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Ticks once a second with the seconds left: seconds - 1 after the first second, down to 0 on
     * the last tick. The caller keeps the subscription to cancel it.
     */
    public static Subscription timeDown(final int seconds, final TimeDownListener listener) {
        return Observable.interval(1, TimeUnit.SECONDS)
                .take(seconds)
                .map(tick -> seconds - 1 - tick.intValue())
                .compose(RxJavaUtils.<Integer>androidTranformer())
                .subscribe(listener::timeDown);
    }

    public interface TimeDownListener {
        void timeDown(int currentTime);
    }
}
