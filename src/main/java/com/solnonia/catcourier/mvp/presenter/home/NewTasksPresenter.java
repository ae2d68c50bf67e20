/*
 * Loads the open order list for the view's classify id at the current coordinates and lets the
 * courier claim an order. Each loading call replaces the list when a response arrives and posts a
 * HomeQueryTitleEvent outside the response callback. A successful fightOrder posts an UpdateEvent
 * tagged with HomeOrderTakeFragment's simple name and then reloads the open list, which posts
 * HomeQueryTitleEvent again.
 */
package com.solnonia.catcourier.mvp.presenter.home;

import com.solnonia.catcourier.base.BaseImpPresenter;
import com.solnonia.catcourier.constants.Constants;
import com.solnonia.catcourier.eventbus.HomeQueryTitleEvent;
import com.solnonia.catcourier.eventbus.UpdateEvent;
import com.solnonia.catcourier.mvp.contractor.home.NewTasksContractor;
import com.solnonia.catcourier.mvp.model.home.NewTasksBean;
import com.solnonia.catcourier.mvp.ui.home.HomeOrderTakeFragment;
import com.solnonia.catcourier.retrofit.api.ApiService;
import com.solnonia.catcourier.retrofit.util.APIResponse;
import com.solnonia.catcourier.retrofit.util.APIResponseDeal;
import com.solnonia.catcourier.retrofit.util.ObservableDeal;
import com.solnonia.library.widget.loading.BaLoadingView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class NewTasksPresenter extends BaseImpPresenter<NewTasksContractor.IView> implements NewTasksContractor.IPresenter {
    /**
     * Passed to APIResponseDeal and set false by the first response callback, so later loads pass
     * false.
     */
    private boolean mIsFirst = true;

    @Inject
    public NewTasksPresenter(ApiService apiService) {
        super(apiService);
    }

    @Override
    public void loading() {
        String xPoint = mView.findApp().getLongitude();
        String yPoint = mView.findApp().getLatitude();
        new ObservableDeal(this).deal(mApiService.taskOrders(new NewTasksBean.TaskOrdersRequest(xPoint, yPoint, mView.getClassifyId())), new APIResponseDeal<>(mView, 0, mIsFirst)
                .setApiResponse(new APIResponse<NewTasksBean.TaskOrdersResponse>() {
                    @Override
                    public void Response(NewTasksBean.TaskOrdersResponse taskOrdersResponse) {
                        mIsFirst = false;
                        // Clearing before adding makes each response replace the list rather than
                        // append to it.
                        mView.clearItem();
                        mView.addItems(taskOrdersResponse.data.list);
                        if (taskOrdersResponse.data.list.size() == 0) {
                            mView.changeLoadingStatus(BaLoadingView.LoadingStatus.RESULT_NULL, 0);
                        }
                    }
                }));
        // Posted on every loading call, independent of the response callback, so it does not wait
        // for the reply.
        EventBus.getDefault().post(new HomeQueryTitleEvent());
    }

    @Override
    public void fightOrder(String order_id, String supplier_id) {
        String xPoint = mView.findApp().getLongitude();
        String yPoint = mView.findApp().getLatitude();
        // The claim sends both ids together with the current longitude and latitude.
        new ObservableDeal(this).deal(mApiService.taskFight(new NewTasksBean.TaskFightRequest(order_id, supplier_id, xPoint, yPoint)),
                new APIResponseDeal<>(mView, 0, false).setApiResponse(new APIResponse<NewTasksBean.TaskFightResponse>() {
                    @Override
                    public void Response(NewTasksBean.TaskFightResponse taskFightResponse) {
                        mView.toastMessage(taskFightResponse.message);
                        if (taskFightResponse.code == Constants.REQUEST_SUCCESS) {
                            EventBus.getDefault().post(new UpdateEvent(HomeOrderTakeFragment.class.getSimpleName()));
                            // Reloading refreshes the open list after a claim; on a failure code
                            // only the server message is shown.
                            loading();
                        }
                    }
                }).withDialog("努力抢单中,请稍候"));
    }
}
