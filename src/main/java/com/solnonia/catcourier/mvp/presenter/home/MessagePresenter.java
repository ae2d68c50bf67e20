/*
 * Pages through the message list. refresh resets to page 1 and loadMore advances one page, and
 * both then call loading, which clears the view on page 1 and appends otherwise. The view is told
 * of refresh or load-more success, and then of LOADING_ALL once the current page reaches
 * data.total. readMessage sends a read request by id and ignores the reply.
 */
package com.solnonia.catcourier.mvp.presenter.home;

import com.solnonia.catcourier.base.BaseImpPresenter;
import com.solnonia.catcourier.mvp.contractor.home.MessageContractor;
import com.solnonia.catcourier.mvp.model.home.MessageBean;
import com.solnonia.catcourier.retrofit.api.ApiService;
import com.solnonia.catcourier.retrofit.util.APIResponse;
import com.solnonia.catcourier.retrofit.util.APIResponseDeal;
import com.solnonia.catcourier.retrofit.util.ObservableDeal;
import com.solnonia.library.base.BaseView;
import com.solnonia.library.widget.loading.BaLoadingView;

import javax.inject.Inject;

public class MessagePresenter extends BaseImpPresenter<MessageContractor.IView> implements MessageContractor.IPresenter {

    /**
     * Passed to APIResponseDeal and set false whenever the response callback runs, so later loads
     * pass false.
     */
    private boolean mIsFirst = true;
    /**
     * Page requested by the next loading call, starting at 1; loadMore raises it before the
     * request is sent.
     */
    private int mCurrnetPage = 1;

    @Inject
    public MessagePresenter(ApiService apiService) {
        super(apiService);
    }

    @Override
    public void loading() {
        new ObservableDeal(this).deal(mApiService.messageIndex(new MessageBean.MessageIndexRequest(mCurrnetPage)),
                new APIResponseDeal<>(mView, 0, mIsFirst).setApiResponse(new APIResponse<MessageBean.MessageIndexResponse>() {
            @Override
            public void Response(MessageBean.MessageIndexResponse messageIndexResponse) {
                // No code check happens in this callback; the list is handled as soon as it runs.
                mIsFirst = false;
                if (mCurrnetPage == 1) {
                    mView.refreshStatus(BaseView.RefreshStatus.REFRESH_SUCCESS, null);
                    mView.clear();
                } else {
                    mView.refreshStatus(BaseView.RefreshStatus.LOADING_SUCCESS, null);
                }

                // The success status is sent before LOADING_ALL, so the last page reports both:
                // with total 3 and page 3 the view gets LOADING_SUCCESS and then LOADING_ALL.
                if (mCurrnetPage >= messageIndexResponse.data.total) {
                    mView.refreshStatus(BaseView.RefreshStatus.LOADING_ALL, null);
                }

                mView.addItems(messageIndexResponse.data.list);

                // An empty later page only appends nothing; the empty-result state is reserved for
                // page 1.
                if (mCurrnetPage == 1 && messageIndexResponse.data.list.size() == 0) {
                    mView.changeLoadingStatus(BaLoadingView.LoadingStatus.RESULT_NULL, 0);
                }
            }
        }));
    }

    @Override
    public void refresh() {
        mCurrnetPage = 1;
        loading();
    }

    @Override
    public void loadMore() {
        mCurrnetPage++;
        loading();
    }

    @Override
    public void readMessage(String id) {
        new ObservableDeal(this).deal(mApiService.readMessage(new MessageBean.MessageDoReadRequest(id)), new APIResponseDeal<>(mView, 0, false)
                .setApiResponse(new APIResponse<MessageBean.MessageDoReadResponse>() {
                    // Nothing is done with the reply, whatever its code.
                    @Override
                    public void Response(MessageBean.MessageDoReadResponse messageDoReadResponse) {
                    }
                }));
    }
}
