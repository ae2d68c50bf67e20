/*
 * Requests a review summary with a parameterless request and hands the supplier and user values
 * from the response to the view. There is no paging; each loading() call repeats the same request.
 */
package com.solnonia.catcourier.mvp.presenter.mine;

import com.solnonia.catcourier.base.BaseImpPresenter;
import com.solnonia.catcourier.mvp.contractor.mine.UserCenterContractor;
import com.solnonia.catcourier.mvp.model.mine.UserCenterBean;
import com.solnonia.catcourier.retrofit.api.ApiService;
import com.solnonia.catcourier.retrofit.util.APIResponse;
import com.solnonia.catcourier.retrofit.util.APIResponseDeal;
import com.solnonia.catcourier.retrofit.util.ObservableDeal;

import javax.inject.Inject;

public class UserCenterPresenter extends BaseImpPresenter<UserCenterContractor.IView> implements UserCenterContractor.IPresenter {

    /**
     * Its value at call time goes to the response handler and it turns false in the first response
     * callback, so only requests sent before any response see true.
     */
    private boolean mIsFirst = true;

    @Inject
    public UserCenterPresenter(ApiService apiService) {
        super(apiService);
    }

    @Override
    public void loading() {

        new ObservableDeal(this).deal(mApiService.centerReview(new UserCenterBean.CenterReviewRequest()),
                new APIResponseDeal<UserCenterBean.CenterReviewResponse>(mView, 0, mIsFirst)
                        .setApiResponse(new APIResponse<UserCenterBean.CenterReviewResponse>() {
                            @Override
                            public void Response(UserCenterBean.CenterReviewResponse centerReviewResponse) {
                                mIsFirst = false;
                                mView.setSupplierDp(centerReviewResponse.data.supplier_dp);
                                mView.setUserDp(centerReviewResponse.data.user_dp);
                            }
                        }));
    }
}
