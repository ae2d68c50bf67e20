/*
 * Declares the equipment shop list contract: the view appends or clears rows of the equipment
 * index response, and the presenter refreshes or loads more.
 */
package com.solnonia.catcourier.mvp.contractor.mine;

import com.solnonia.catcourier.base.BasePresenter;
import com.solnonia.catcourier.base.BaseViewEx;
import com.solnonia.catcourier.mvp.model.mine.ShopingBean;

import java.util.List;

public class ShopingContractor {

    public static interface IView extends BaseViewEx {

        void addItems(List<ShopingBean.EquipsIndexResponse.Data.DataList> list);

        void clearItem();
    }
    public static interface IPresenter extends BasePresenter {

        void refresh();

        void loadMore();
    }
}
