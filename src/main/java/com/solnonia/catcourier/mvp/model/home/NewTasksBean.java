/*
 * Calls for listing open orders and grabbing one. TaskOrdersRequest sends coordinates and a
 * category id and gets back rows naming each shop, the customer and the fee. TaskFightRequest
 * sends one row's order_id and supplier_id with coordinates, and TaskFightResponse returns a
 * single id string.
 */
package com.solnonia.catcourier.mvp.model.home;

import com.solnonia.catcourier.base.BaseResponse;

import java.util.List;

public class NewTasksBean {

    public static class TaskOrdersRequest {
        public String m = "Index";
        public String c = "Task";
        public String a = "orders";
        public String xpoint;
        public String ypoint;
        public String cate_id;

        /**
         * The argument order is xpoint, ypoint, cate_id, with the category last, unlike the other
         * requests, where ids come first.
         */
        public TaskOrdersRequest(String xpoint, String ypoint, String cate_id) {
            this.xpoint = xpoint;
            this.ypoint = ypoint;
            this.cate_id = cate_id;
        }
    }

    public static class TaskOrdersResponse extends BaseResponse {
        public Data data;

        public static class Data {
            public List<DataList> list;

            /**
             * Rows carry order_id and supplier_id but no single id field; that pair is what
             * TaskFightRequest and HomeOrderDetailsBean.TaskOrderDetailRequest take.
             */
            public static class DataList {
                public String name;
                public String address;
                public String distance;

                public String taker_money;         //预计配送费余额
                public String consignee_address;   //顾客地址
                public String consignee;           //顾客姓名
                public String consignee_distance;  //顾客距离商户距离KM
                public String send_time;           //送达时间
                public String supplier_id;//商户id
                public String order_id;
            }



        }
    }

    public static class TaskFightRequest {
        public String m = "Index";
        public String c = "Task";
        public String a = "fightOrder";
        public String order_id;
        public String supplier_id;
        public String xpoint;
        public String ypoint;

        /**
         * Uses the same four-string argument order as HomeOrderDetailsBean.TaskOrderDetailRequest,
         * so both can be filled from one DataList row.
         */
        public TaskFightRequest(String order_id, String supplier_id, String xpoint, String ypoint) {
            this.order_id = order_id;
            this.supplier_id = supplier_id;
            this.xpoint = xpoint;
            this.ypoint = ypoint;
        }
    }

    public static class TaskFightResponse extends BaseResponse {
        public Data data;

        public static class Data {
            public String id;
        }
    }

}
