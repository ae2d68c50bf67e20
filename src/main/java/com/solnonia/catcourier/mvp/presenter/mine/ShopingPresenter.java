/*
 * Loads a paged product list into the view: refresh() resets to page 1, loadMore() advances one
 * page, and both send the same request through loading(). The callback clears the view on page 1,
 * reports refresh or load-more success, flags the last page and appends the returned list.
 * mCurrentPage and mIsFirst are read when the request is built and updated across calls and
 * responses.
 */
package com.solnonia.catcourier.mvp.presenter.mine;

import com.solnonia.catcourier.base.BaseImpPresenter;
import com.solnonia.catcourier.mvp.contractor.mine.ShopingContractor;
import com.solnonia.catcourier.mvp.model.mine.ShopingBean;
import com.solnonia.catcourier.retrofit.api.ApiService;
import com.solnonia.catcourier.retrofit.util.APIResponse;
import com.solnonia.catcourier.retrofit.util.APIResponseDeal;
import com.solnonia.catcourier.retrofit.util.ObservableDeal;
import com.solnonia.library.base.BaseView;
import com.solnonia.library.widget.loading.BaLoadingView;

import javax.inject.Inject;

public class ShopingPresenter extends BaseImpPresenter<ShopingContractor.IView> implements ShopingContractor.IPresenter {

    /**
     * Handed to the response handler on every request and set false only inside the response
     * callback, so it stays true until a first response arrives.
     */
    private boolean mIsFirst = true;

    private int mCurrentPage = 1;

    @Inject
    public ShopingPresenter(ApiService apiService) {
        super(apiService);
    }

    @Override
    public void loading() {

        new ObservableDeal(this).deal(mApiService.equipsIndex(new ShopingBean.EquipsIndexRequest(mCurrentPage)),
                new APIResponseDeal<ShopingBean.EquipsIndexResponse>(mView, 0
                        , mIsFirst).setApiResponse(new APIResponse<ShopingBean.EquipsIndexResponse>() {
                    @Override
                    public void Response(ShopingBean.EquipsIndexResponse equipsIndexResponse) {

                        mIsFirst = false;

                        // On page 1 the status update and clearItem() come before addItems()
                        // below, so the fresh list replaces the old one instead of being appended;
                        // an empty first page also moves the view to its empty-result state.
                        if (mCurrentPage == 1) {

                            mView.refreshStatus(BaseView.RefreshStatus.REFRESH_SUCCESS, null);
                            mView.clearItem();

                            if (equipsIndexResponse.data.list.size() == 0)
                                mView.changeLoadingStatus(BaLoadingView.LoadingStatus.RESULT_NULL, 0);

                        } else
                            mView.refreshStatus(BaseView.RefreshStatus.LOADING_SUCCESS, null);


                        // With total_page 3, pages 1 and 2 fall through and page 3 reports
                        // LOADING_ALL; a total_page of 0 also reports it on page 1.
                        if (mCurrentPage >= equipsIndexResponse.data.total_page)
                            mView.refreshStatus(BaseView.RefreshStatus.LOADING_ALL, null);


                        mView.addItems(equipsIndexResponse.data.list);
                    }
                }));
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
