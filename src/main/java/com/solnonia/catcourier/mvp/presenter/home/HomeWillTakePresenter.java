/*
 * Loads the courier's task list for the view's type at the current longitude and latitude, stamps
 * each row with an absolute end time, and starts a one-second ticker that redraws the list so rows
 * can count down. A response with the success code replaces the list and, for type "0" or "1",
 * posts a HomeOrderNumberChangeEvent with the row count. hasTake and hasSending each send one
 * order action by id and, on the success code, post an UpdateEvent tagged with
 * HomeOrderTakeFragment's simple name. mView must be attached before any method runs, since every
 * path reads from it.
 */
package com.solnonia.catcourier.mvp.presenter.home;

import com.solnonia.catcourier.base.BaseImpPresenter;
import com.solnonia.catcourier.constants.Constants;
import com.solnonia.catcourier.eventbus.HomeOrderNumberChangeEvent;
import com.solnonia.catcourier.eventbus.UpdateEvent;
import com.solnonia.catcourier.mvp.contractor.home.HomeWillTakeContractor;
import com.solnonia.catcourier.mvp.model.home.HomeWillTakeBean;
import com.solnonia.catcourier.mvp.ui.home.HomeOrderTakeFragment;
import com.solnonia.catcourier.retrofit.api.ApiService;
import com.solnonia.catcourier.retrofit.util.APIResponse;
import com.solnonia.catcourier.retrofit.util.APIResponseDeal;
import com.solnonia.catcourier.retrofit.util.ObservableDeal;
import com.solnonia.catcourier.utils.LogUtil;
import com.solnonia.catcourier.utils.RxJavaUtils;
import com.solnonia.library.widget.loading.BaLoadingView;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class HomeWillTakePresenter extends BaseImpPresenter<HomeWillTakeContractor.IView> implements HomeWillTakeContractor.IPresenter {
    /**
     * Passed to APIResponseDeal on each load and set false only after a response with the success
     * code, so a failed load leaves it true for the next call.
     */
    private boolean mIsFirst = true;
    /**
     * The one-second ticker; a later load starts none while it runs.
     */
    private Subscription mTicker;

    @Inject
    public HomeWillTakePresenter(ApiService apiService) {
        super(apiService);
    }

    @Override
    public void loading() {
        // Longitude goes into the request as the x point and latitude as the y point.
        String xPoint = mView.findApp().getLongitude();
        String yPoint = mView.findApp().getLatitude();
        new ObservableDeal(this).deal(mApiService.taskTasks(new HomeWillTakeBean.TaskTasksRequest(mView.getType(), xPoint, yPoint)), new APIResponseDeal<>(mView, 0, mIsFirst)
                .setApiResponse(new APIResponse<HomeWillTakeBean.TaskTasksResponse>() {
                    @Override
                    public void Response(HomeWillTakeBean.TaskTasksResponse taskTasksResponse) {
                        // A non-success code shows the server message and closes the view, leaving
                        // the list untouched.
                        if (taskTasksResponse.code != Constants.REQUEST_SUCCESS) {
                            mView.toastMessage(taskTasksResponse.message);
                            mView.finishView();
                        } else {
                            mIsFirst = false;
                            mView.clearItems();
                            for (HomeWillTakeBean.TaskTasksResponse.Data.DataList dataList : taskTasksResponse.data.list) {
                                // end_time becomes the current epoch second plus the row's time: a
                                // row with time 90, loaded when the clock reads 1000, gets
                                // end_time 1090, which later redraws can compare against the
                                // clock.
                                dataList.end_time = (System.currentTimeMillis() / 1000) + dataList.time;
                            }
                            mView.addItems(taskTasksResponse.data.list);

                            // An empty list still passes through addItems first; only then does
                            // the view switch to its empty-result state.
                            if (taskTasksResponse.data.list.size() == 0) {
                                mView.changeLoadingStatus(BaLoadingView.LoadingStatus.RESULT_NULL, 0);
                            }

                            // Type "0" puts the count in the second event argument and -1 in the
                            // third, type "1" does the reverse, and any other type posts nothing.
                            if (mView.getType().equals("0")) {
                                EventBus.getDefault().post(new HomeOrderNumberChangeEvent(0, taskTasksResponse.data.list.size(), -1));
                            } else if (mView.getType().equals("1")) {
                                EventBus.getDefault().post(new HomeOrderNumberChangeEvent(0, -1, taskTasksResponse.data.list.size()));
                            }
                        }
                    }
                }));

        // This one-second ticker only redraws the adapter, so the rows can recompute from
        // end_time. It is added to the presenter's subscriptions, once while it runs.
        if (mTicker != null && !mTicker.isUnsubscribed()) {
            // Only the ticker is skipped here; the request above is still sent on every call.
            return;
        }
        addSubscriptions(mTicker = Observable.interval(1, TimeUnit.SECONDS)
                .compose(RxJavaUtils.<Long>androidTranformer())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.Log("" + e);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        mView.notifyAdapter();
                    }
                }));
    }

    @Override
    public void hasTake(String id) {
        // The server message is shown whatever the code, and only the success code posts the
        // UpdateEvent; this presenter does not reload its own list afterwards.
        new ObservableDeal(this).deal(mApiService.taskGetOrder(new HomeWillTakeBean.TaskGetOrderRequest(id)), new APIResponseDeal<>(mView, 0, false)
                .setApiResponse(new APIResponse<HomeWillTakeBean.TaskGetOrderResponse>() {
                    @Override
                    public void Response(HomeWillTakeBean.TaskGetOrderResponse taskGetOrderResponse) {
                        mView.toastMessage(taskGetOrderResponse.message);
                        if (taskGetOrderResponse.code == Constants.REQUEST_SUCCESS) {
                            EventBus.getDefault().post(new UpdateEvent(HomeOrderTakeFragment.class.getSimpleName()));
                        }
                    }
                }).withDialog("确认取货，请稍候"));
    }

    @Override
    public void hasSending(String id) {
        // Same flow as hasTake, but for the delivery request and with its own wait text passed to
        // withDialog.
        new ObservableDeal(this).deal(mApiService.taskDoDelivery(new HomeWillTakeBean.TaksDoDeliveryRequest(id)), new APIResponseDeal<>(mView, 0, false)
                .setApiResponse(new APIResponse<HomeWillTakeBean.TaksDoDeliveryResponse>() {
                    @Override
                    public void Response(HomeWillTakeBean.TaksDoDeliveryResponse doDeliveryResponse) {
                        mView.toastMessage(doDeliveryResponse.message);
                        if (doDeliveryResponse.code == Constants.REQUEST_SUCCESS) {
                            EventBus.getDefault().post(new UpdateEvent(HomeOrderTakeFragment.class.getSimpleName()));
                        }
                    }
                }).withDialog("确认送达，请稍候"));
    }
}
