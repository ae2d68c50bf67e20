/*
 * Fetches the user's bank details and balance, validates the entered amount and chosen payout
 * method, and submits a withdrawal. loading stores its response in mUserBankInfoResponse, which
 * check and toEditBank then read, so loading must succeed before either of them runs. check either
 * toasts, offers to open the edit screen, or shows a confirm dialog. doSubmit sends the price and
 * choice, and closes the view only after a successful reply's dialog is confirmed.
 */
package com.solnonia.catcourier.mvp.presenter.mine.money;

import android.text.TextUtils;

import com.solnonia.catcourier.base.BaseImpPresenter;
import com.solnonia.catcourier.constants.Constants;
import com.solnonia.catcourier.mvp.contractor.mine.money.TakeMoneyChooseContractor;
import com.solnonia.catcourier.mvp.model.mine.money.UserBankInfoBean;
import com.solnonia.catcourier.mvp.model.mine.money.WithdrawWithDrawBean;
import com.solnonia.catcourier.retrofit.api.ApiService;
import com.solnonia.catcourier.retrofit.util.APIResponse;
import com.solnonia.catcourier.retrofit.util.APIResponseDeal;
import com.solnonia.catcourier.retrofit.util.ObservableDeal;
import com.solnonia.library.widget.dialog.MessageInfoDialog;

import javax.inject.Inject;

public class TakeMonyChoosePresenter extends BaseImpPresenter< TakeMoneyChooseContractor.IView > implements TakeMoneyChooseContractor.IPresenter {

    /**
     * Null until loading gets a response; check and toEditBank dereference it.
     */
    private UserBankInfoBean.UserBankInfoResponse mUserBankInfoResponse;
    /**
     * True only until the first bank-info response arrives, so only the first request passes true
     * to APIResponseDeal.
     */
    private boolean mFirst = true;

    @Inject
    public TakeMonyChoosePresenter(ApiService apiService){
        super(apiService);
    }

    @Override
    public void loading() {
        new ObservableDeal(this).deal(mApiService.userBankInfo(new UserBankInfoBean.UserBankInfoRequest()),new APIResponseDeal<>(mView,0,mFirst).setApiResponse(new APIResponse<UserBankInfoBean.UserBankInfoResponse>() {
            @Override
            public void Response(UserBankInfoBean.UserBankInfoResponse userBankInfoResponse) {
                mUserBankInfoResponse = userBankInfoResponse;
                mView.setMessage(userBankInfoResponse.data.bank_msg);
                // The raw server value is shown after a "¥ " prefix, e.g. 12.50 becomes "¥ 12.50".
                mView.setMoney("¥ " + userBankInfoResponse.data.money);
                mFirst = false;
            }
        }));
    }

    @Override
    public void doSubmit() {
        new ObservableDeal(this).deal(mApiService.withDrawWithDraw(new WithdrawWithDrawBean.WithdrawWithDrawRequest(mView.getPrice(),mView.getChoose())),new APIResponseDeal<>(mView,0,false).setApiResponse(new APIResponse<WithdrawWithDrawBean.WithdrawWithDrawResponse>() {
            @Override
            public void Response(final WithdrawWithDrawBean.WithdrawWithDrawResponse withdrawWithDrawResponse) {
                // The server message is shown for success and failure alike. The response is final
                // so the click callback can read its code.
                mView.showMessDialog("提醒", withdrawWithDrawResponse.message, "", "确定", new MessageInfoDialog.DialogButtonClick() {
                    @Override
                    public void click(MessageInfoDialog dialog) {
                        dialog.dismiss();
                        // Only a success code closes the view; otherwise the user stays on the
                        // form.
                        if (withdrawWithDrawResponse.code == Constants.REQUEST_SUCCESS){
                            mView.finishView();
                        }
                    }
                });
            }
        }).withDialog("正在处理，请稍候"));
    }

    @Override
    public void check() {
        // The amount is checked first, so an empty price never reaches the bank-detail checks
        // below.
        if (TextUtils.isEmpty(mView.getPrice())){
            mView.toastMessage("请将信息填写完整!");
        } else if (TextUtils.isEmpty(mUserBankInfoResponse.data.bank_account) && mView.getChoose().equals("0") || TextUtils.isEmpty(mUserBankInfoResponse.data.alipay) && mView.getChoose().equals("1")){
            mView.showMessDialog("提醒", "信息填写不完整,是否跳到编辑?", "暂不编辑", "前去编辑", new MessageInfoDialog.DialogButtonClick() {
                @Override
                public void click(MessageInfoDialog dialog) {
                    dialog.dismiss();
                    toEditBank();
                }
            });
        } else {
            // Shows the bank_msg from the last loading response for the user to confirm.
            mView.showConformDialog(mUserBankInfoResponse.data.bank_msg);
        }
    }

    @Override
    public void toEditBank() {
        // Passes the whole data object from the last loading response to the edit screen.
        mView.toEditBank(mUserBankInfoResponse.data);
    }
}
