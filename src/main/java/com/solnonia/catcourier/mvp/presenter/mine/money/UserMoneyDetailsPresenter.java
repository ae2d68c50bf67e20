/*
 * Pages through the user's money log for the view. refresh() resets to page 1 and load() moves one
 * page ahead, and both send the view's type and time range with the current page. The response
 * callback chooses between an empty-result screen, refresh or load-more success, and an all-loaded
 * marker. It clears old rows only on page 1 before handing over the new list.
 */
package com.solnonia.catcourier.mvp.presenter.mine.money;

import com.solnonia.catcourier.base.BaseImpPresenter;
import com.solnonia.catcourier.mvp.contractor.mine.money.UserMoneyDetailsContractor;
import com.solnonia.catcourier.mvp.model.mine.money.UserMoneyDetailsBean;
import com.solnonia.catcourier.retrofit.api.ApiService;
import com.solnonia.catcourier.retrofit.util.APIResponse;
import com.solnonia.catcourier.retrofit.util.APIResponseDeal;
import com.solnonia.catcourier.retrofit.util.ObservableDeal;
import com.solnonia.library.base.BaseView;
import com.solnonia.library.widget.loading.BaLoadingView;

import javax.inject.Inject;

public class UserMoneyDetailsPresenter extends BaseImpPresenter<UserMoneyDetailsContractor.IView> implements UserMoneyDetailsContractor.IPresenter {
    /**
     * The page number is 1-based and kept across calls, so load() builds on whichever page was
     * last requested.
     */
    private int mCurrentPage = 1;
    /**
     * Starts true and turns false after the first response arrives. It is passed to
     * APIResponseDeal, so only requests made before any response carry true.
     */
    private boolean mIsFirst = true;

    @Inject
    public UserMoneyDetailsPresenter(ApiService apiService) {
        super(apiService);
    }

    @Override
    public void loading() {
        new ObservableDeal(this)
                .deal(mApiService
                        .userMonyLog(new UserMoneyDetailsBean.UserMoneyLogRequest("" + mCurrentPage, mView.getType(),mView.getBeginTime(),mView.getEndTime())), new APIResponseDeal<UserMoneyDetailsBean.UserMoneyLogResponse>(mView,0,mIsFirst).
                        setApiResponse(new APIResponse<UserMoneyDetailsBean.UserMoneyLogResponse>() {
                            @Override
                            public void Response(UserMoneyDetailsBean.UserMoneyLogResponse userMoneyLogResponse) {
                                mIsFirst = false;
                                // An empty list means "no results" only on page 1. An empty later
                                // page falls into the else branch and appends nothing.
                                if (mCurrentPage == 1 && userMoneyLogResponse.data.list.size() == 0) {
                                    mView.changeLoadingStatus(BaLoadingView.LoadingStatus.RESULT_NULL, 0);
                                } else {
                                    if (mCurrentPage == 1) {
                                        mView.refreshStatus(BaseView.RefreshStatus.REFRESH_SUCCESS, null);
                                    } else {
                                        mView.refreshStatus(BaseView.RefreshStatus.LOADING_SUCCESS, null);
                                    }
                                    // With total_page 3, a response for page 3 or higher reports
                                    // LOADING_ALL right after its success status.
                                    if (mCurrentPage >= userMoneyLogResponse.data.total_page) {
                                        mView.refreshStatus(BaseView.RefreshStatus.LOADING_ALL, null);
                                    }
                                    // Clearing before setData on page 1 makes a refresh replace
                                    // the list instead of adding to it.
                                    if (mCurrentPage == 1) {
                                        mView.clearData();
                                    }
                                    mView.setData(userMoneyLogResponse.data.list);
                                }
                            }
                        }).
                        withRefresh()
                );
    }


    @Override
    public void refresh() {
        // Resetting here makes the next response take the page-1 paths: a refresh status,
        // clearing, and the empty-result check.
        mCurrentPage = 1;
        loading();
    }

    @Override
    public void load() {
        // The counter moves before the request, so the first load() after a refresh asks for page
        // 2.
        mCurrentPage++;
        loading();
    }
}
