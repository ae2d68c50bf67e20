/*
 * A verification lookup: CenterVerifyRequest takes no arguments, and CenterVerifyResponse returns
 * a name, an ID-card value, two image strings, a memo and a status, all as Strings.
 */
package com.solnonia.catcourier.mvp.model.home;

import com.solnonia.catcourier.base.BaseResponse;

public class UseAutherBean {


    public static class CenterVerifyRequest {
        public String m = "Index";
        public String c = "Center";
        public String a = "verify";
    }

    public static class CenterVerifyResponse extends BaseResponse {
        public Data data;

        public static class Data {
            public String name;
            public String idcard;
            public String img;
            public String other_img;
            public String memo;
            public String status;
        }
    }

}
