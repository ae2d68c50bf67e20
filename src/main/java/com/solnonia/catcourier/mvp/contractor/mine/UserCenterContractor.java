/*
 * Declares the review summary contract: the view takes two lists from the same review response,
 * one of user entries and one of supplier entries, and the presenter adds no methods.
 */
package com.solnonia.catcourier.mvp.contractor.mine;

import com.solnonia.catcourier.base.BasePresenter;
import com.solnonia.catcourier.base.BaseViewEx;
import com.solnonia.catcourier.mvp.model.mine.UserCenterBean;

import java.util.List;

public class UserCenterContractor {

    public static interface IView extends BaseViewEx {

        void setUserDp(List<UserCenterBean.CenterReviewResponse.Data.UserDp> list);

        void setSupplierDp(List<UserCenterBean.CenterReviewResponse.Data.SupplierDp> list);

    }
    public static interface IPresenter extends BasePresenter {
    }
}
