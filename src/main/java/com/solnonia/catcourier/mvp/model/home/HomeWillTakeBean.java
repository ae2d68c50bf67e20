/*
 * Shapes for the task list and two task actions. TaskTasksRequest asks for tasks filtered by a
 * status string at given coordinates, and TaskTasksResponse returns a list of rows with shop,
 * customer, fee and time fields. TaksDoDeliveryRequest and TaskGetOrderRequest each send only an
 * id, and each gets back a response whose data has no fields.
 */
package com.solnonia.catcourier.mvp.model.home;

import com.solnonia.catcourier.base.BaseResponse;

import java.util.List;

public class HomeWillTakeBean {
    public static class TaskTasksRequest {
        public String m = "Index";
        public String c = "Task";
        public String a = "tasks";
        /**
         * The empty-string defaults are always overwritten by the only constructor, so passing
         * null leaves the field null, not "".
         */
        public String status = "";
        public String xpoint = "";
        public String ypoint = "";

        public TaskTasksRequest(String status, String xpoint, String ypoint) {
            this.status = status;
            this.xpoint = xpoint;
            this.ypoint = ypoint;
        }
    }

    public static class TaskTasksResponse extends BaseResponse {
        public Data data;

        public static class Data {
            public List<DataList> list;

            public static class DataList {
                public String id;
                public String name;
                public String address;
                public String tel;
                public int status;              //状态码
                /**
                 * time and end_time are longs while send_time is a String, so the two kinds of
                 * time value need different handling.
                 */
                public long time;
                public String distance;

                public String taker_money;
                public String consignee_address;
                public String consignee;
                public String consignee_distance; //顾客距离商户距离KM
                public String consignee_mobile;   //顾客电话
                public String send_time;
                /**
                 * btn and qxbtn have the same names and int type as the fields in
                 * HomeOrderDetailsBean's detail data.
                 */
                public int btn;
                public int qxbtn;
                public long end_time;

        }

        }
    }

    public static class TaksDoDeliveryRequest {
        public String m = "Index";
        public String c = "Task";
        public String a = "doDelivery";
        public String id;

        /**
         * Takes only the task id; no coordinates are sent, unlike TaskTasksRequest.
         */
        public TaksDoDeliveryRequest(String id) {
            this.id = id;
        }
    }

    public static class TaksDoDeliveryResponse extends BaseResponse {
        public Data data;

        public static class Data {

        }
    }

    public static class TaskGetOrderRequest {
        public String m = "Index";
        public String c = "Task";
        public String a = "getOrder";
        public String id;

        /**
         * Has the same single-id shape as TaksDoDeliveryRequest; only the fixed a value differs
         * between the two.
         */
        public TaskGetOrderRequest(String id) {
            this.id = id;
        }
    }

    public static class TaskGetOrderResponse extends BaseResponse {
        public Data data;

        public static class Data {

        }
    }
}
