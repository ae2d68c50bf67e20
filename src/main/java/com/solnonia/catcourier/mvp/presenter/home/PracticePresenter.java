/*
 * Pages through the practice list. refresh resets the page to 1 and loadMore advances it, and
 * loading then clears the view on page 1 or appends otherwise. The view is told of refresh or
 * load-more success, and then of LOADING_ALL once the page reaches data.total_page.
 */
package com.solnonia.catcourier.mvp.presenter.home;

import com.solnonia.catcourier.base.BaseImpPresenter;
import com.solnonia.catcourier.mvp.contractor.home.PracticeContractor;
import com.solnonia.catcourier.mvp.model.home.PracticeBean;
import com.solnonia.catcourier.retrofit.api.ApiService;
import com.solnonia.catcourier.retrofit.util.APIResponse;
import com.solnonia.catcourier.retrofit.util.APIResponseDeal;
import com.solnonia.catcourier.retrofit.util.ObservableDeal;
import com.solnonia.library.base.BaseView;
import com.solnonia.library.widget.loading.BaLoadingView;

import javax.inject.Inject;

public class PracticePresenter extends BaseImpPresenter<PracticeContractor.IView> implements PracticeContractor.IPresenter {

    /**
     * Page counter, starting at 1. It is the page requested, and it decides between clearing and
     * appending, and when LOADING_ALL is reported.
     */
    private int mCurrentPage = 1;
    /**
     * Passed to APIResponseDeal and set false by the first response callback, so later loads pass
     * false.
     */
    private boolean mIsFirst = true;

    @Inject
    public PracticePresenter(ApiService apiService) {
        super(apiService);
    }

    @Override
    public void loading() {
        new ObservableDeal(this).deal(mApiService.tranIndex(new PracticeBean.TranIndexRequest(mCurrentPage)), new APIResponseDeal<>(mView, 0, mIsFirst)
                .setApiResponse(new APIResponse<PracticeBean.TranIndexResponse>() {
                    @Override
                    public void Response(PracticeBean.TranIndexResponse tranIndexResponse) {
                        mIsFirst = false;
                        // On page 1 the view is cleared before new rows are added; later pages
                        // append.
                        if (mCurrentPage == 1) {
                            mView.refreshStatus(BaseView.RefreshStatus.REFRESH_SUCCESS, null);
                            mView.clear();
                        } else {
                            mView.refreshStatus(BaseView.RefreshStatus.LOADING_SUCCESS, null);
                        }

                        // With total_page 2, page 1 reports only REFRESH_SUCCESS, while page 2
                        // reports LOADING_SUCCESS and then LOADING_ALL.
                        if (mCurrentPage >= tranIndexResponse.data.total_page) {
                            mView.refreshStatus(BaseView.RefreshStatus.LOADING_ALL, null);
                        }

                        mView.addItems(tranIndexResponse.data.list);

                        // The empty page shows only for an empty first page, as in the message list.
                        if (mCurrentPage == 1 && tranIndexResponse.data.list.size() == 0) {
                            mView.changeLoadingStatus(BaLoadingView.LoadingStatus.RESULT_NULL, 0);
                        }
                    }
                }));
    }

    @Override
    public void refresh() {
        mCurrentPage = 1;
        loading();
    }

    @Override
    public void loadMore() {
        // The counter is raised before the request, so the request asks for the next page.
        mCurrentPage++;
        loading();
    }
}
