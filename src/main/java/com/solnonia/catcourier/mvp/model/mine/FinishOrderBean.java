/*
 * A finished-task history call: TaskFinishTaskRequest sends a year, a month and an int. The
 * response returns total_page and groups orders by date, each group with finish and cancel counts
 * and its own order list.
 */
package com.solnonia.catcourier.mvp.model.mine;

import com.solnonia.catcourier.base.BaseResponse;

import java.util.List;

public class FinishOrderBean {
    public static class TaskFinishTaskRequest {
        public String m = "Index";
        public String c = "Task";
        public String a = "finish_tasks";
        public String year;	//年
        public String month;	//月
        public int p;	//第几页

        /**
         * year and month are Strings while p is an int; the constructor takes them in that order.
         */
        public TaskFinishTaskRequest(String year, String month, int p) {
            this.year = year;
            this.month = month;
            this.p = p;
        }
    }

    public static class TaskFinishTaskResponse extends BaseResponse {
        public Data data;
        public static class Data{
            public int total_page; //总页数
            public List<DataList> list;
            public static class DataList{
                public String date;
                /**
                 * finish_num and cancel_num arrive as Strings, so adding them up needs parsing
                 * first. Order.status is also a String, unlike the int status fields in the task
                 * rows of HomeWillTakeBean.
                 */
                public String finish_num;
                public String cancel_num;

                public List<Order> orders;

                public static class Order{
                    public String delivery_sn;        //文字 流水号
                    public String name;               //文字 商户名称
                    public String id;                 //文字 订单id
                    public String arrival_time;       //送达时间
                    public String consignee_address;  //送达地址
                    public String taker_money;        //配送费
                    public String status;             //状态
                    public String create_time;        //时间
                }
            }
        }
    }
}
