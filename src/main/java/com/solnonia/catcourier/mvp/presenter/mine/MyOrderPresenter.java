/*
 * Pages through the courier's equipment orders and lets an order be marked as arrived.
 * mCurrentPage is shared: refresh sets it to 1, loadMore advances it, and both call loading, which
 * sends the current page. The response handler clears the list on page 1 and reports the end of
 * the data from total_page. arrive sends a separate request and, on success, calls refresh.
 */
package com.solnonia.catcourier.mvp.presenter.mine;

import com.solnonia.catcourier.base.BaseImpPresenter;
import com.solnonia.catcourier.constants.Constants;
import com.solnonia.catcourier.mvp.contractor.mine.MyOrderContractor;
import com.solnonia.catcourier.mvp.model.mine.MyOrderBean;
import com.solnonia.catcourier.mvp.model.mine.OrderDetailBean;
import com.solnonia.catcourier.retrofit.api.ApiService;
import com.solnonia.catcourier.retrofit.util.APIResponse;
import com.solnonia.catcourier.retrofit.util.APIResponseDeal;
import com.solnonia.catcourier.retrofit.util.ObservableDeal;
import com.solnonia.library.base.BaseView;

import javax.inject.Inject;

public class MyOrderPresenter extends BaseImpPresenter<MyOrderContractor.IView> implements MyOrderContractor.IPresenter {

    /**
     * One-based page number used by the next loading call.
     */
    private int mCurrentPage = 1;
    /**
     * True until the first successful response and passed to APIResponseDeal, so only the initial
     * requests send true.
     */
    private boolean mIsFirst = true;

    @Inject
    public MyOrderPresenter(ApiService apiService) {
        super(apiService);
    }

    @Override
    public void loading() {
        new ObservableDeal(this).deal(
                mApiService.equipsOrders(new MyOrderBean.EquipsOrdersRequest(mCurrentPage))
                , new APIResponseDeal<>(mView, 0, mIsFirst)
                        .setApiResponse(new APIResponse<MyOrderBean.EquipsOrdersResponse>() {
                            @Override
                            public void Response(MyOrderBean.EquipsOrdersResponse response) {
                                mIsFirst = false;
                                // Page 1 clears the old rows before adding, so after a refresh the
                                // list holds only the new page.
                                if (mCurrentPage == 1) {
                                    mView.refreshStatus(BaseView.RefreshStatus.REFRESH_SUCCESS, null);
                                    mView.clear();
                                } else {
                                    mView.refreshStatus(BaseView.RefreshStatus.LOADING_SUCCESS, null);
                                }
                                // Runs after the success status, so both can be reported for one
                                // response; with total_page 2, page 2 reports LOADING_SUCCESS and
                                // then LOADING_ALL.
                                if (mCurrentPage >= response.data.total_page) {
                                    mView.refreshStatus(BaseView.RefreshStatus.LOADING_ALL, null);
                                }
                                // Unlike the finished-order list, an empty first page only adds
                                // nothing here; no empty-result state is set.
                                mView.addItems(response.data.list);
                            }
                        })
        );
    }

    @Override
    public void refresh() {
        mCurrentPage = 1;
        loading();
    }

    @Override
    public void loadMore() {
        // Advanced before the request, so two quick calls ask for two later pages; only refresh
        // resets it.
        mCurrentPage++;
        loading();
    }

    @Override
    public void arrive(String id) {
        // As the order detail's confirm: the message is toasted, and on success the list reloads
        // from page 1.
        new ObservableDeal(this).deal(
                mApiService.doArrive(new OrderDetailBean.EquipsDoArriveRequest(id)),
                new APIResponseDeal<OrderDetailBean.EquipsDoArriveResponse>(mView, 0, false)
                        .setApiResponse(new APIResponse<OrderDetailBean.EquipsDoArriveResponse>() {
                            @Override
                            public void Response(OrderDetailBean.EquipsDoArriveResponse equipsDoArriveResponse) {
                                // The message is shown whether or not the code signals success.
                                mView.toastMessage(equipsDoArriveResponse.message);
                                if (equipsDoArriveResponse.code == Constants.REQUEST_SUCCESS) {
                                    // Resetting to page 1 discards all pages loaded so far; after
                                    // scrolling to page 3, a successful arrival leaves only the
                                    // fresh first page.
                                    refresh();
                                }
                            }
                        }).withDialog("正在确认收货,请稍候"));
    }
}
