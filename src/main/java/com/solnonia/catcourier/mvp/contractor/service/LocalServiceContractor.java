/*
 * Declares a contract whose presenter takes a longitude and latitude pair as strings; the view
 * adds nothing beyond the base.
 */
package com.solnonia.catcourier.mvp.contractor.service;

import com.solnonia.catcourier.base.BasePresenter;
import com.solnonia.catcourier.base.BaseViewEx;

public interface LocalServiceContractor {
    interface IView extends BaseViewEx{

    }
    interface IPresenter extends BasePresenter{
        void updateGeo(String lng,String lat);

    }
}
