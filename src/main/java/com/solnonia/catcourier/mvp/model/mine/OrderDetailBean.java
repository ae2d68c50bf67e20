/*
 * Equipment-order calls. EquipsDobuyRequest sends an item id, a quantity, delivery details and an
 * attribute map, and gets back the item, its totals and the delivery details.
 * EquipsOrderDetailRequest fetches one order by id with its status, payment and item data.
 * EquipsDoArriveRequest sends an order id and gets data with no fields. Unlike
 * ChoosePayTypeBean.EquipsAddOrderRequest, the buy request has no memo and takes a HashMap rather
 * than a Map.
 */
package com.solnonia.catcourier.mvp.model.mine;

import com.solnonia.catcourier.base.BaseResponse;

import java.util.HashMap;
import java.util.List;

public class OrderDetailBean {
    public static class EquipsDobuyRequest {
        public String m = "Index";
        public String c = "Equips";
        public String a = "do_buy";
        public String id;
        public String num;
        public String consignee;
        public String mobile;
        public String address;
        /**
         * The map passed in is kept by reference, so later edits to it change what this request
         * carries.
         */
        public HashMap<String, String> attr;

        /**
         * The argument order is id, num, consignee, mobile, address, attr; all but attr are
         * Strings, so swapped values compile silently.
         */
        public EquipsDobuyRequest(String id, String num, String consignee, String mobile, String address, HashMap<String, String> attr) {
            this.id = id;
            this.num = num;
            this.consignee = consignee;
            this.mobile = mobile;
            this.address = address;
            this.attr = attr;
        }
    }

    public static class EquipsDobuyResponse extends BaseResponse {
        public Data data;

        public static class Data {
            public String id;
            public String img;
            public String name;
            public String price;
            public String num;
            public String attr_str;
            public String total_price;
            public String consignee;
            public String mobile;
            public String address;
            public String money;
        }

    }

    public static class EquipsOrderDetailRequest {
        public String m = "Index";
        public String c = "Equips";
        public String a = "order_detail";
        public String id;

        public EquipsOrderDetailRequest(String id) {
            this.id = id;
        }
    }

    public static class EquipsOrderDetailResponse extends BaseResponse {
        public Data data;

        public static class Data {
            public String id;
            public String order_sn;
            public String create_time;
            public String consignee;
            public String mobile;
            public String address;
            public String memo;
            public String status;   //状态
            public int rest_time; //剩余接单时间秒
            public String payment;
            public String pay_time;
            public String pay_price; //付款金额
            public String total_price;
            /**
             * right_btn and left_btn are both ints here, while MyOrderBean's list rows declare
             * left_btn as a String.
             */
            public int right_btn;
            public int left_btn;
            public String arrive_time;
            public String account_money;
            public String pay_amount;
            /**
             * order_status and pay_status are ints while status above is a String, so each needs
             * its own kind of comparison.
             */
            public int order_status;
            public int pay_status;
            public String pay_msg;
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

    public static class EquipsDoArriveRequest {
        public String m = "Index";
        public String c = "Equips";
        public String a = "do_arrive";
        public String id;

        /**
         * Takes only the order id, a String like the id returned in the detail data.
         */
        public EquipsDoArriveRequest(String id) {
            this.id = id;
        }
    }

    public static class EquipsDoArriveResponse extends BaseResponse {
        public Data data;

        public static class Data {

        }
    }


}
