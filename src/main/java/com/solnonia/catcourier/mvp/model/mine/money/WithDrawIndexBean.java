/*
 * Request and response shapes for the paged withdrawal list, routed to Index, Withdraw, index. The
 * request carries a page and a review-status filter. Each response entry gives status, amount,
 * info, memo, submit time, payout time and id, alongside total_page.
 */
package com.solnonia.catcourier.mvp.model.mine.money;

import com.solnonia.catcourier.base.BaseResponse;

import java.util.List;

public class WithDrawIndexBean {


    public static class WithDrawIndexRequest {
        public String m; //: Index
        public String c; //: Withdraw
        public String a; //: index
        public String p = "";// $ p 第N页
        public String check = "";// 审核状态筛选

        /**
         * Argument order is check then p, the reverse of the field order; both empty-string
         * defaults are always replaced.
         */
        public WithDrawIndexRequest(String check, String p){
            m = "Index";
            c = "Withdraw";
            a = "index";
            this.check = check;
            this.p = p;
        }
    }

    public static class WithDrawIndexResponse extends BaseResponse {

        public Data data;

        public static class Data{
            public int total_page;
            public List<DataList> list;

            public static class DataList{
                public String status;   //审核状态
                public String money;    //金额
                public String info;     //简介
                public String memo;     //备注
                public String pay_time;//打款时间
                public String create_time;//提交时间
                public String id;       //Id

            }
        }
    }
}
