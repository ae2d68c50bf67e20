/*
 * Declares the equipment order list contract: the view appends or clears order rows, and the
 * presenter refreshes, loads more and sends an arrive action for one order id.
 */
package com.solnonia.catcourier.mvp.contractor.mine;

import com.solnonia.catcourier.base.BasePresenter;
import com.solnonia.catcourier.base.BaseViewEx;
import com.solnonia.catcourier.mvp.model.mine.MyOrderBean;

import java.util.List;

public class MyOrderContractor {

    public static interface IView extends BaseViewEx {

        void addItems(List<MyOrderBean.EquipsOrdersResponse.Data.DataList> list);

        void clear();

    }
    public static interface IPresenter extends BasePresenter {

        void refresh();

        void loadMore();

        void arrive(String id);
    }
}
