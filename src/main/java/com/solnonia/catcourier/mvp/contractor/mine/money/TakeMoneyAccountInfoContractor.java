/*
 * Pairs a view contract and a presenter contract that add nothing beyond the base view and
 * presenter members.
 */
package com.solnonia.catcourier.mvp.contractor.mine.money;

import com.solnonia.catcourier.base.BasePresenter;
import com.solnonia.catcourier.base.BaseViewEx;

public interface TakeMoneyAccountInfoContractor {
    /*接口*/
    interface IView extends BaseViewEx {

    }
    /*业务*/
    interface IPresenter extends BasePresenter {

    }

}
