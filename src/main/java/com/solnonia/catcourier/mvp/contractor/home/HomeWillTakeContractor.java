/*
 * Declares the contract for a list of tasks awaiting action: the view supplies a type string,
 * takes item lists, and has clear and notify calls, while the presenter acts on a single task id.
 */
package com.solnonia.catcourier.mvp.contractor.home;

import com.solnonia.catcourier.base.BasePresenter;
import com.solnonia.catcourier.base.BaseViewEx;
import com.solnonia.catcourier.mvp.model.home.HomeWillTakeBean;

import java.util.List;

public class HomeWillTakeContractor {

    public static interface IView extends BaseViewEx {

        String getType();

        void addItems(List<HomeWillTakeBean.TaskTasksResponse.Data.DataList> list);

        void notifyAdapter();

        void clearItems();
    }

    public static interface IPresenter extends BasePresenter {
        void hasTake(String id);

        void hasSending(String id);
    }
}
