/*
 * Loads a paged list from withDrawIndex, filtered by the view's getCheck value, and hands each
 * page to the view. refresh() resets mCurrentPage to 1 and load() advances it; both then call
 * loading(). On page 1 the response clears the view's data before adding the new list, later pages
 * are appended, and the end of the list is flagged once the page number reaches total_page.
 */
package com.solnonia.catcourier.mvp.presenter.mine.money;

import com.solnonia.catcourier.base.BaseImpPresenter;
import com.solnonia.catcourier.mvp.contractor.mine.money.TakeMoneyHistoryContractor;
import com.solnonia.catcourier.mvp.model.mine.money.WithDrawIndexBean;
import com.solnonia.catcourier.retrofit.api.ApiService;
import com.solnonia.catcourier.retrofit.util.APIResponse;
import com.solnonia.catcourier.retrofit.util.APIResponseDeal;
import com.solnonia.catcourier.retrofit.util.ObservableDeal;
import com.solnonia.library.base.BaseView;
import com.solnonia.library.widget.loading.BaLoadingView;

import javax.inject.Inject;

public class TakeMoneyHistoryPresenter extends BaseImpPresenter< TakeMoneyHistoryContractor.IView > implements TakeMoneyHistoryContractor.IPresenter {

    /**
     * 1-based page number, sent as a string. Only refresh and load change it.
     */
    private int mCurrentPage = 1;
    /**
     * True only until the first response arrives, so only the first request passes true to
     * APIResponseDeal.
     */
    private boolean mFirst = true;

    @Inject
    public TakeMoneyHistoryPresenter(ApiService apiService){
        super(apiService);
    }

    @Override
    public void loading() {
        new ObservableDeal(this).deal(mApiService.withDrawIndex(new WithDrawIndexBean.WithDrawIndexRequest(mView.getCheck(), mCurrentPage + "")),new APIResponseDeal<>(mView,0,mFirst).setApiResponse(new APIResponse<WithDrawIndexBean.WithDrawIndexResponse>() {
            @Override
            public void Response(WithDrawIndexBean.WithDrawIndexResponse withDrawIndexResponse) {
                mFirst = false;
//                初始化为空状态
                if(withDrawIndexResponse.data.list.size() == 0 && mCurrentPage == 1){
                    mView.changeLoadingStatus(BaLoadingView.LoadingStatus.RESULT_NULL,0);
                }
                if(mCurrentPage == 1){
                    mView.refreshStatus(BaseView.RefreshStatus.REFRESH_SUCCESS,null);
                    // Clearing before addData makes a refresh replace the list instead of
                    // appending to it.
                    mView.clearData();
                }else {
                    mView.refreshStatus(BaseView.RefreshStatus.LOADING_SUCCESS,null);
                }

                // E.g. with total_page 3, the response to the second load (page 3) reports
                // LOADING_ALL. With total_page 0, the first page already does, since 1 >= 0.
                if(mCurrentPage >= withDrawIndexResponse.data.total_page){
                    mView.refreshStatus(BaseView.RefreshStatus.LOADING_ALL, null);
                }
                mView.addData(withDrawIndexResponse.data.list);

            }
        }).withRefresh());
    }

    @Override
    public void refresh() {
        mCurrentPage = 1;
        loading();
    }

    @Override
    public void load() {
        // The page advances before the request, so the response handler sees the new number.
        mCurrentPage++;
        loading();
    }
}
