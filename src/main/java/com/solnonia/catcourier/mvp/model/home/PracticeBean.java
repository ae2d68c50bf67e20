/*
 * A paged list call: TranIndexRequest is built with an int, and TranIndexResponse returns
 * total_page together with entries that each hold url, title, brief and an int status.
 */
package com.solnonia.catcourier.mvp.model.home;

import com.solnonia.catcourier.base.BaseResponse;

import java.util.List;

public class PracticeBean {

    public static class TranIndexRequest {
        public String m = "Index";
        public String c = "Train";
        public String a = "index";
        public int p;

        public TranIndexRequest(int p) {
            this.p = p;
        }
    }

    public static class TranIndexResponse extends BaseResponse {
        public Data data;

        public static class Data {
            public int total_page;
            public List<DataList> list;

            public static class DataList {
                public String url;
                public String title;
                public String brief;
                public int status;       //跳转方式
            }
        }
    }
}
