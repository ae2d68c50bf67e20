/*
 * Loads the finished-task list for the year and month the view reports, one page at a time, and
 * feeds each page into the view. mCurrentPage and mIsFirst are shared by all requests: refresh
 * sets the page to 1 and loadMore advances it, and both then call loading. The response handler
 * uses the page number to decide whether to clear the list, and total_page to decide whether more
 * pages remain.
 */
package com.solnonia.catcourier.mvp.presenter.mine;

import com.solnonia.catcourier.base.BaseImpPresenter;
import com.solnonia.catcourier.mvp.contractor.mine.FinishOrderContractor;
import com.solnonia.catcourier.mvp.model.mine.FinishOrderBean;
import com.solnonia.catcourier.retrofit.api.ApiService;
import com.solnonia.catcourier.retrofit.util.APIResponse;
import com.solnonia.catcourier.retrofit.util.APIResponseDeal;
import com.solnonia.catcourier.retrofit.util.ObservableDeal;
import com.solnonia.library.base.BaseView;
import com.solnonia.library.widget.loading.BaLoadingView;

import javax.inject.Inject;

/**
 * 已完成订单页面
 */
public class FinishOrderPresenter extends BaseImpPresenter<FinishOrderContractor.IView> implements FinishOrderContractor.IPresenter {

    /**
     * Stays true until the first successful response, so only requests sent before then pass true
     * to APIResponseDeal.
     */
    private boolean mIsFirst = true;
    /**
     * One-based page sent with each request; page 1 means the list starts over.
     */
    private int mCurrentPage = 1;

    @Inject
    public FinishOrderPresenter(ApiService apiService) {
        super(apiService);
    }

    @Override
    public void loading() {
        new ObservableDeal(this).deal(
                mApiService.finishTask(new FinishOrderBean.TaskFinishTaskRequest(mView.getCurrentYear(), mView.getCurrentMonth(), mCurrentPage))
                , new APIResponseDeal<>(mView, 0, mIsFirst)
                        .setApiResponse(new APIResponse<FinishOrderBean.TaskFinishTaskResponse>() {
                            @Override
                            public void Response(FinishOrderBean.TaskFinishTaskResponse response) {
                                mIsFirst = false;
                                // On page 1 the old rows are cleared before the new ones are
                                // added, so a refresh replaces the list instead of appending to
                                // it.
                                if (mCurrentPage == 1) {
                                    mView.refreshStatus(BaseView.RefreshStatus.REFRESH_SUCCESS, null);
                                    mView.clear();
                                } else {
                                    mView.refreshStatus(BaseView.RefreshStatus.LOADING_SUCCESS, null);
                                }
                                // Checked after the success status, so the last page reports both;
                                // with total_page 3, page 3 gives LOADING_SUCCESS then
                                // LOADING_ALL, and a total_page of 0 ends the list at page 1.
                                if (mCurrentPage >= response.data.total_page) {
                                    mView.refreshStatus(BaseView.RefreshStatus.LOADING_ALL, null);
                                }
                                // An empty first page switches the view to its empty-result state;
                                // addAll below still runs with the empty list.
                                if (mCurrentPage == 1 && response.data.list.size() == 0) {
                                    mView.changeLoadingStatus(BaLoadingView.LoadingStatus.RESULT_NULL, 0);
                                }
                                mView.addAll(response.data.list);
                            }
                        })
        );
    }

    @Override
    public void loadMore() {
        // The counter moves before the request is sent, and only refresh sets it back.
        mCurrentPage++;
        loading();
    }

    @Override
    public void refresh() {
        mCurrentPage = 1;
        loading();
    }
}
