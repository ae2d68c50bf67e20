/*
 * Declares the practice list contract: the view appends or clears rows from the training index
 * response, and the presenter refreshes the list or loads more rows.
 */
package com.solnonia.catcourier.mvp.contractor.home;

import com.solnonia.catcourier.base.BasePresenter;
import com.solnonia.catcourier.base.BaseViewEx;
import com.solnonia.catcourier.mvp.model.home.PracticeBean;

import java.util.List;

public class PracticeContractor {

    public static interface IView extends BaseViewEx {
        void addItems(List<PracticeBean.TranIndexResponse.Data.DataList> list);

        void clear();
    }
    public static interface IPresenter extends BasePresenter {
        void refresh();

        void loadMore();
    }
}
