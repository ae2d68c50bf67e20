/*
 * Request and response shapes for the paged balance log. The request fixes the route to Index,
 * Center and moneyLog and copies the page, the query type and a begin and end time. The response
 * gives total_page and one entry per record with title, info, amount, memo, time and record id.
 */
package com.solnonia.catcourier.mvp.model.mine.money;

import com.solnonia.catcourier.base.BaseResponse;

import java.util.List;

public class UserMoneyDetailsBean {


    public static class UserMoneyLogRequest {
        public String m; //: Index
        public String c; //: Center
        public String a; //: moneyLog
        public String p = "1"; // $ p 第N页
        public String type = "0";// $ type 查询类型
        public String begin_time = "";// $ begin_time  开始时间
        public String end_time = "";//$end_time  结束时间

        /**
         * The single constructor assigns all four parameters, so the field defaults "1", "0" and
         * "" never survive, and a null argument stays null.
         */
        public UserMoneyLogRequest(String p,String type,String begin_time,String end_time){
            m = "Index";
            c = "Center";
            a = "moneyLog";
            this.p = p;
            this.type = type;
            this.begin_time = begin_time;
            this.end_time = end_time;
        }
    }

    public static class UserMoneyLogResponse extends BaseResponse {

        public Data data;

        public static class Data{
            public int total_page;
            public List<DataList> list;

            public static class DataList{
                public String title;        //标题
                public String info;         //简介
                public String money;        //收支金额
                public String memo;         //备注
                public String create_time;  //时间
                public String id;           //记录id

            }
        }
    }

}
