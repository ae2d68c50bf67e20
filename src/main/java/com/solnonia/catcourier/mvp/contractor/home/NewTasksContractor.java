package com.solnonia.catcourier.mvp.contractor.home;

import com.solnonia.catcourier.base.BasePresenter;
import com.solnonia.catcourier.base.BaseViewEx;
import com.solnonia.catcourier.mvp.model.home.NewTasksBean;

import java.util.List;

public class NewTasksContractor {

    public static interface IView extends BaseViewEx {
        String getClassifyId();

        void addItems(List<NewTasksBean.TaskOrdersResponse.Data.DataList> list);

        void clearItem();
    }
    public static interface IPresenter extends BasePresenter {
        /**
         * fightOrder needs both an order id and a supplier id. The view supplies only the
         * classify filter.
         */
        void fightOrder(String orderId, String supplierId);
    }
}
