/*
 * Declares the view and presenter contract for a money log list. The outer type is a class, so
 * both nested interfaces are declared public. The view supplies begin time, end time and type
 * strings, and takes rows through setData or clearData.
 */
package com.solnonia.catcourier.mvp.contractor.mine.money;

import com.solnonia.catcourier.base.BasePresenter;
import com.solnonia.catcourier.base.BaseViewEx;
import com.solnonia.catcourier.mvp.model.mine.money.UserMoneyDetailsBean;

import java.util.List;

public class UserMoneyDetailsContractor {
    /*接口*/
    public interface IView extends BaseViewEx {

        void setData(List<UserMoneyDetailsBean.UserMoneyLogResponse.Data.DataList> dataList);

        void clearData();

        String getEndTime();

        String getBeginTime();

        String getType();


    }

    /*presenter*/
    public interface IPresenter extends BasePresenter {
        void load();
        void refresh();//刷新
    }
}
