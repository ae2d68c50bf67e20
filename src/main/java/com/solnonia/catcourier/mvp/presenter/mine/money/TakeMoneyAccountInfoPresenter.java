/*
 * Presenter whose only work is passing the injected ApiService to the base presenter; its
 * loading() does nothing.
 */
package com.solnonia.catcourier.mvp.presenter.mine.money;

import com.solnonia.catcourier.base.BaseImpPresenter;
import com.solnonia.catcourier.mvp.contractor.mine.money.TakeMoneyAccountInfoContractor;
import com.solnonia.catcourier.retrofit.api.ApiService;

import javax.inject.Inject;

public class TakeMoneyAccountInfoPresenter extends BaseImpPresenter< TakeMoneyAccountInfoContractor.IView > implements TakeMoneyAccountInfoContractor.IPresenter {

    @Inject
    public TakeMoneyAccountInfoPresenter(ApiService apiService){
        super(apiService);
    }

    @Override
    public void loading() {
    }
}
