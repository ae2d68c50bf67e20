/*
 * Declares the equipment detail contract. The view provides ids, quantity, selected attributes and
 * the buyer's name, phone and address. It shows the brief, images, name, sales, prices, sku,
 * slider and attribute choices, and can move on to the order detail. The presenter has one verify
 * call.
 */
package com.solnonia.catcourier.mvp.contractor.mine;

import com.solnonia.catcourier.base.BasePresenter;
import com.solnonia.catcourier.base.BaseViewEx;
import com.solnonia.catcourier.mvp.model.mine.ShoppingDetailBean;

import java.util.List;

public class ShoppingDetailContractor {

    public static interface IView extends BaseViewEx {
        String getID();

        String getNumber();

        String getAttrs();

        String getOrderID();

        String getProductId();

        String getUserName();

        String getUserPhone();

        String getUserAddress();

        void setBrief(String brief);

        void setImageDetail(String url);

        void setName(String name);

        void setSells(String sells);

        void setPrice(String price);

        void setOriginPice(String price);

        /**
         * setSku takes an int, while the other display values here are strings or lists.
         */
        void setSku(int sku);

        void setSlider(List<String> mList);

        void setEquipAttrs(List<ShoppingDetailBean.EquipsDetailResponse.Data.EquipAttrs> mList);
        void setAttrs(List<ShoppingDetailBean.EquipsDetailResponse.Data.Attrs> mList);

        void setSelectedAttr(List<String> attrName);

        void setSelectedAttrTitle(String title);

        void toOrderDetail();
    }
    public static interface IPresenter extends BasePresenter {
        void verify();
    }

}
