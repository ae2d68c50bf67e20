/*
 * Declares the message list contract: the view appends or clears rows of the message index
 * response type, and the presenter refreshes, loads further rows and reads one message by id.
 */
package com.solnonia.catcourier.mvp.contractor.home;

import com.solnonia.catcourier.base.BasePresenter;
import com.solnonia.catcourier.base.BaseViewEx;
import com.solnonia.catcourier.mvp.model.home.MessageBean;

import java.util.List;

public class MessageContractor {

    public static interface IView extends BaseViewEx {
        void addItems(List<MessageBean.MessageIndexResponse.Data.DataList> list);

        void clear();
    }
    public static interface IPresenter extends BasePresenter {

        void refresh();

        void loadMore();

        void readMessage(String id);
    }
}
