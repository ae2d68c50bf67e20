/*
 * Request and response shapes for two calls. TaskTopRequest and TaskTopResponse return a message
 * count, a notice text and a category list, while CenterCloseWorkRequest gets a response whose
 * data holds no fields. Each request here holds only its fixed m, c and a strings, so instances
 * need no arguments.
 */
package com.solnonia.catcourier.mvp.model;

import com.solnonia.catcourier.base.BaseResponse;

import java.util.List;

public class MainBean {

    public static class TaskTopRequest {
        public String m = "Index";
        public String c = "Task";
        public String a = "top";
    }

    public static class TaskTopResponse extends BaseResponse {
        public Data data;

        public static class Data {
            public int msg_num;                  // 系统消息数
            public String notice;                // 平台公告文字
            public List<Cate> cates;

            public static class Cate {
                public String id;
                public String name;
            }
        }
    }

    public static class CenterCloseWorkRequest {
        public String m = "Index";
        public String c = "Center";
        public String a = "close_work";

    }

    public static class CenterCloseWorkResponse extends BaseResponse {
        public Data data;

        /**
         * Data is empty, so only the fields inherited from BaseResponse carry anything back.
         */
        public static class Data {

        }
    }

}
