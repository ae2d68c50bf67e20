/*
 * Shapes for the order-detail call and a task-detail request. TaskOrderDetailRequest sends an
 * order id, a supplier id and two coordinate strings. HomeOrderDetailsResponse returns the order's
 * shop, customer, money, timing and item fields. TaskTaskDetailRequest asks by a single id with
 * the same coordinate pair. Nearly every money, distance and time value arrives as a String, so
 * callers must parse it before doing arithmetic.
 */
package com.solnonia.catcourier.mvp.model.home;

import com.solnonia.catcourier.base.BaseResponse;

import java.util.List;

public class HomeOrderDetailsBean {

    public static class TaskOrderDetailRequest {
        public String m = "Index";
        public String c = "Task";
        public String a = "orderDetail";
        public String order_id;
        public String supplier_id;
        public String xpoint;
        public String ypoint;

        /**
         * The argument order is order_id, supplier_id, xpoint, ypoint. All four are Strings, so
         * swapped arguments compile silently. TaskFightRequest uses the same order, so both
         * requests can be filled from one NewTasksBean row's order_id and supplier_id.
         */
        public TaskOrderDetailRequest(String order_id, String supplier_id, String xpoint, String ypoint) {
            this.order_id = order_id;
            this.supplier_id = supplier_id;
            this.xpoint = xpoint;
            this.ypoint = ypoint;
        }
    }

    public static class HomeOrderDetailsResponse extends BaseResponse {
        public Data data;

        public static class Data {
            public String id;
            public String order_sn;
            /**
             * status, btn and qxbtn are declared as ints, while the other flag-like field,
             * is_urgent, stays a String, so each needs its own kind of comparison.
             */
            public int status;
            public String name;
            public String taker_money;
            public String address;
            public String tel;
            public String order_time;                      //下单时间
            public String distance;                        //商户距离
            public String xpoint;                          //商户坐标
            public String ypoint;                          //商户坐标
            public String consignee;                       //顾客姓名
            public String consignee_mobile;                //顾客电话
            public String memo;                            //订单备注
            public String delivery_fee;                    //配送费

            public String consignee_address;               //顾客地址
            public String consignee_distance;              //顾客距离商户距离KM
            public String consignee_xpoint;                //顾客坐标
            public String consignee_ypoint;                //顾客坐标

            public String pay_amount;                      //实付金额
            public String total_price;                     //合计
            public String waste_time;
            public String get_order_time;
            public String delivery_time;
            public String send_time;
            public String arrive_time;
            public String is_urgent;
            public int btn;
            public int qxbtn;

            /**
             * Nothing in this class initialises order_items, so it stays null unless the parsed
             * data sets it; check before iterating.
             */
            public List<OrderItem> order_items;

            public static class OrderItem {
                public String sub_name;
                public String unit_price;
                public String number;
            }
        }
    }

    public static class TaskTaskDetailRequest {
        public String m = "Index";
        public String c = "Task";
        public String a = "taskDetail";
        public String id;
        public String xpoint;
        public String ypoint;

        /**
         * Unlike TaskOrderDetailRequest, this takes one id and no supplier id; the argument order
         * is id, xpoint, ypoint.
         */
        public TaskTaskDetailRequest(String id, String xpoint, String ypoint) {
            this.id = id;
            this.xpoint = xpoint;
            this.ypoint = ypoint;
        }
    }
}
