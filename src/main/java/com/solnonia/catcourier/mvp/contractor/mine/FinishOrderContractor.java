/*
 * Declares the finished order list contract: the view provides the current year and month as
 * strings and appends or clears rows of finished tasks, and the presenter refreshes or loads more.
 */
package com.solnonia.catcourier.mvp.contractor.mine;

import com.solnonia.catcourier.base.BasePresenter;
import com.solnonia.catcourier.base.BaseViewEx;
import com.solnonia.catcourier.mvp.model.mine.FinishOrderBean;

import java.util.List;

public class FinishOrderContractor {

    public static interface IView extends BaseViewEx {
        void addAll(List<FinishOrderBean.TaskFinishTaskResponse.Data.DataList> list);

        void clear();

        String getCurrentMonth();

        String getCurrentYear();
    }
    public static interface IPresenter extends BasePresenter {
        void refresh();

        void loadMore();
    }
}
