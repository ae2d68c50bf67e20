/*
 * A paged equipment-order list: EquipsOrdersRequest is built with an int. Each returned row holds
 * a status, rest_time, prices, a payment and two button values, plus its items with attributes,
 * image, unit price and number.
 */
package com.solnonia.catcourier.mvp.model.mine;

import com.solnonia.catcourier.base.BaseResponse;

import java.util.List;

public class MyOrderBean {

    public static class EquipsOrdersRequest {
        public String m = "Index";
        public String c = "Equips";
        public String a = "orders";
        public int p;

        public EquipsOrdersRequest(int p) {
            this.p = p;
        }
    }

    public static class EquipsOrdersResponse extends BaseResponse {
        public Data data;

        public static class Data {
            public int total_page;
            public List<DataList> list;

            public static class DataList {
                public String id;
                public String status;   //状态
                public int rest_time;  //剩余接单时间 秒
                public String pay_price;
                public String total_price;
                public String payment;
                /**
                 * right_btn is an int but left_btn is a String here, while OrderDetailBean's
                 * detail data declares both as ints, so code shared between the list and the
                 * detail must convert left_btn.
                 */
                public int right_btn;
                public String left_btn;
                public String endTime;
                public List<OrderItem> order_item;

                public static class OrderItem {
                    public String attr_str;
                    public String name;
                    public String equip_img;
                    public String unit_price;
                    public String number;
                }
            }
        }
    }
}
