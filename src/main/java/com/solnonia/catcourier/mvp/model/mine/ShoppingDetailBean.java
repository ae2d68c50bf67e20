/*
 * An equipment detail call: EquipsDetailRequest sends one id, and the response returns the item's
 * text, prices, stock, images and attribute data. attrs lists each attribute with its selectable
 * values. equip_attrs rows pair a price, sale and stock with a list of attr_config strings.
 * default_attr and default_attr_str give a default selection as a list and as one string.
 */
package com.solnonia.catcourier.mvp.model.mine;

import com.solnonia.catcourier.base.BaseResponse;

import java.util.List;

public class ShoppingDetailBean {

    public static class EquipsDetailRequest {
        public String m = "Index";
        public String c = "Equips";
        public String a = "detail";
        public String id;

        public EquipsDetailRequest(String id) {
            this.id = id;
        }
    }

    public static class EquipsDetailResponse extends BaseResponse {
        public Data data;

        public static class Data {
            public String id;
            public String name;
            public String brief;
            public String description;
            public String origin_price;
            public String price;
            /**
             * stock is an int here and in each EquipAttrs row, while price and sale are Strings.
             */
            public int stock;
            public String sale;
            public List<String> imgs;
            public List<Attrs> attrs;
            public List<EquipAttrs> equip_attrs;
            public List<String> default_attr;
            public String default_attr_str;

            public static class EquipAttrs {
                public String price;
                public String sale;
                public int stock;
                public List<String> attr_config;
            }

            public static class Attrs {
                public String id;
                public String name;
                public List<Values> values;

                public static class Values {
                    public String id;
                    public String name;
                }
            }

        }
    }



}
