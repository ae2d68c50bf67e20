package com.solnonia.catcourier.mvp.presenter.mine;

import com.solnonia.catcourier.base.BaseImpPresenter;
import com.solnonia.catcourier.mvp.contractor.mine.MyOrderContractor;
import com.solnonia.catcourier.mvp.model.mine.MyOrderBean;
import com.solnonia.catcourier.retrofit.api.ApiService;
import com.solnonia.catcourier.retrofit.util.APIResponse;
import com.solnonia.catcourier.retrofit.util.APIResponseDeal;
import com.solnonia.catcourier.retrofit.util.ObservableDeal;
import com.solnonia.library.base.BaseView;

import javax.inject.Inject;

public class MyOrderPresenter extends BaseImpPresenter<MyOrderContractor.IView> implements MyOrderContractor.IPresenter {

    /**
     * One-based page number. refresh sets it to 1, and loadMore increments it before the request.
     */
    private int mCurrentPage = 1;
    /**
     * Passed to APIResponseDeal until the first successful response clears it.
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
                                if (mCurrentPage == 1) {
                                    mView.refreshStatus(BaseView.RefreshStatus.REFRESH_SUCCESS, null);
                                    // Page 1 clears the list before addItems, so a refresh
                                    // replaces rows rather than appending.
                                    mView.clear();
                                } else {
                                    mView.refreshStatus(BaseView.RefreshStatus.LOADING_SUCCESS, null);
                                }
                                // Sent after the success status. With total_page 2, page 2 marks
                                // the list complete. An empty first page gets no empty-result
                                // state here.
                                if (mCurrentPage >= response.data.total_page) {
                                    mView.refreshStatus(BaseView.RefreshStatus.LOADING_ALL, null);
                                }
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
        mCurrentPage++;
        loading();
    }
}
