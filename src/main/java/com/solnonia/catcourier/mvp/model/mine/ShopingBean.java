/*
 * A paged equipment catalogue: EquipsIndexRequest is built with an int, and the response returns
 * total_page and rows with id, name, origin price, price and image.
 */
package com.solnonia.catcourier.mvp.model.mine;

import com.solnonia.catcourier.base.BaseResponse;

import java.util.List;

public class ShopingBean {
    public static class EquipsIndexRequest {
        public String m = "Index";
        public String c = "Equips";
        public String a = "index";
        public int p;

        public EquipsIndexRequest(int p) {
            this.p = p;
        }
    }

    public static class EquipsIndexResponse extends BaseResponse {
        public Data data;

        public static class Data {
            public int total_page;
            public List<DataList> list;

            public static class DataList {
                /**
                 * The id is a String, the type that EquipsDetailRequest and EquipsAddOrderRequest
                 * take for their id.
                 */
                public String id;
                public String name;
                public String origin_price;
                public String price;
                public String img;
            }
        }
    }

}
