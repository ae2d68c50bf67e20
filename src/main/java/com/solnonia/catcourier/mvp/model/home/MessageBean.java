/*
 * Message list and mark-read calls. MessageIndexRequest is built with an int and returns total,
 * count and a list of messages, each with an int is_read flag and title, time, url and content
 * strings. MessageDoReadRequest sends one message id, and its response data has no fields.
 */
package com.solnonia.catcourier.mvp.model.home;

import com.solnonia.catcourier.base.BaseResponse;

import java.util.List;

public class MessageBean {

    public static class MessageIndexRequest {
        public String m = "Index";
        public String c = "Message";
        public String a = "index";
        /**
         * Unlike every other field in these request classes, p is private and has no getter, so
         * only the constructor can set it.
         */
        private int p;

        public MessageIndexRequest(int p) {
            this.p = p;
        }
    }

    public static class MessageIndexResponse extends BaseResponse {
        public Data data;

        public static class Data {

            public int total;
            public int count;

            public List<DataList> list;

            public static class DataList {
                public String id;
                public int is_read; //是否阅读
                public String title;
                public String time;
                public String url;
                public String content;
            }
        }
    }

    public static class MessageDoReadRequest {
        public String m = "Index";
        public String c = "Message";
        public String a = "do_read";
        /**
         * The id is a String like DataList.id, so a row's id can be passed here without
         * conversion.
         */
        public String id;

        public MessageDoReadRequest(String id) {
            this.id = id;
        }
    }

    public static class MessageDoReadResponse extends BaseResponse {
        public Data data;

        public static class Data {

        }
    }
}
