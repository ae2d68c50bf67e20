/*
 * Declares the view and presenter contract for a withdrawal screen. The presenter reads the chosen
 * card and the amount from the view, and the view can show the amount, the expected-arrival text,
 * a confirm dialog or a jump to card editing.
 */
package com.solnonia.catcourier.mvp.contractor.mine.money;

import android.os.Parcelable;

import com.solnonia.catcourier.base.BasePresenter;
import com.solnonia.catcourier.base.BaseViewEx;

public interface TakeMoneyChooseContractor {
    /*接口*/
    interface IView extends BaseViewEx {

        void toEditBank(Parcelable info);//跳转到添加银行卡界面
        String getChoose();//获取选择的银行卡
        String getPrice();//获取提现金额
        void setMoney(String money);//设置提现金额
        void setMessage(String message);//设置预计到账金额
        void showConformDialog(String message);//显示提现确认的dialog
    }

    /*业务*/
    interface IPresenter extends BasePresenter {
        void doSubmit();
        void toEditBank();
        void check();
    }

}
