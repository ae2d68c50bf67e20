/*
 * Loads a paged list of reviews filtered by the view's cate and type values: refresh() sets page
 * 1, loadMore() increments the page, and both run loading(). The callback clears the list on page
 * 1, reports refresh or load-more success, marks the last page, signals an empty first page with
 * noDiscuss(), then appends the items. mIsFirst and mCurrentPage are read when the request is
 * built and updated across calls and responses.
 */
package com.solnonia.catcourier.mvp.presenter.mine;

import com.solnonia.catcourier.base.BaseImpPresenter;
import com.solnonia.catcourier.mvp.contractor.mine.UserCenterDiscussContractor;
import com.solnonia.catcourier.mvp.model.mine.UserCenterDiscussBean;
import com.solnonia.catcourier.retrofit.api.ApiService;
import com.solnonia.catcourier.retrofit.util.APIResponse;
import com.solnonia.catcourier.retrofit.util.APIResponseDeal;
import com.solnonia.catcourier.retrofit.util.ObservableDeal;
import com.solnonia.library.base.BaseView;

import javax.inject.Inject;

public class UserCenterDiscussPresenter extends BaseImpPresenter<UserCenterDiscussContractor.IView> implements UserCenterDiscussContractor.IPresenter {

    private boolean mIsFirst = true;

    private int mCurrentPage = 1;

    @Inject
    public UserCenterDiscussPresenter(ApiService apiService) {
        super(apiService);
    }

    @Override
    public void loading() {

        new ObservableDeal(this).deal(
                mApiService.centerReviewList(new UserCenterDiscussBean.CenterReviewListRequest(mCurrentPage, mView.getCate(),mView.getType())),
                new APIResponseDeal<UserCenterDiscussBean.CenterReviewListResponse>(mView, 0, mIsFirst)
                        .setApiResponse(new APIResponse<UserCenterDiscussBean.CenterReviewListResponse>() {

                            @Override
                            public void Response(UserCenterDiscussBean.CenterReviewListResponse centerReviewListResponse) {

                                mIsFirst = false;

                                if (mCurrentPage == 1) {
                                    mView.refreshStatus(BaseView.RefreshStatus.REFRESH_SUCCESS, null);
                                    mView.clear();
                                } else
                                    mView.refreshStatus(BaseView.RefreshStatus.LOADING_SUCCESS, null);

                                // With total_page 2, page 2 reports LOADING_ALL; a total_page of 0
                                // also reports it on page 1.
                                if (mCurrentPage >= centerReviewListResponse.data.total_page)
                                    mView.refreshStatus(BaseView.RefreshStatus.LOADING_ALL, null);

                                // Limited to page 1 so noDiscuss() fires only when the whole
                                // result is empty, not when a later page returns no items;
                                // addItems() still runs with the empty list.
                                if (mCurrentPage == 1 && centerReviewListResponse.data.list.size() == 0)
                                    mView.noDiscuss();

                                mView.addItems(centerReviewListResponse.data.list);
                            }
                        }).withDialog(!mIsFirst && mCurrentPage == 1, false,"正在加载,请稍候  "));
    }

    @Override
    public void loadMore() {
        mCurrentPage++;
        loading();
    }

    @Override
    public void refresh() {
        mCurrentPage = 1;
        loading();
    }
}
