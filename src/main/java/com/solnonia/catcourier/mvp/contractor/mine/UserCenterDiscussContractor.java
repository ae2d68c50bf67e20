/*
 * Declares the review list contract: the view provides type and category strings, appends or
 * clears rows and has a noDiscuss call, while the presenter refreshes or loads more.
 */
package com.solnonia.catcourier.mvp.contractor.mine;

import com.solnonia.catcourier.base.BasePresenter;
import com.solnonia.catcourier.base.BaseViewEx;
import com.solnonia.catcourier.mvp.model.mine.UserCenterDiscussBean;

import java.util.List;

public class UserCenterDiscussContractor {

    public static interface IView extends BaseViewEx {
        String getType();

        String getCate();

        void addItems(List<UserCenterDiscussBean.CenterReviewListResponse.Data.DataList> list);

        void clear();

        void noDiscuss();
    }
    public static interface IPresenter extends BasePresenter {

        void refresh();

        void loadMore();

    }

}
