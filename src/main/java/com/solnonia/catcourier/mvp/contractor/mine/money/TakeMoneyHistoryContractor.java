/*
 * Declares the contract for a withdrawal history list. The presenter exposes refresh and load, and
 * the view offers clearData, addData for withdrawal index rows, and getCheck for a string the
 * presenter can read.
 */
package com.solnonia.catcourier.mvp.contractor.mine.money;

import com.solnonia.catcourier.base.BasePresenter;
import com.solnonia.catcourier.base.BaseViewEx;
import com.solnonia.catcourier.mvp.model.mine.money.WithDrawIndexBean;

import java.util.List;

public interface TakeMoneyHistoryContractor {
    /*接口层*/
    interface IView extends BaseViewEx {
        void clearData();
        void addData(List<WithDrawIndexBean.WithDrawIndexResponse.Data.DataList> sub_list);
        String getCheck();
    }
    /*业务层*/
    interface IPresenter extends BasePresenter {
        void refresh();
        void load();
    }
}
