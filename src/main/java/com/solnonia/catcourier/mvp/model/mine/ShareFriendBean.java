/*
 * A service-info call: CenterServiceRequest takes no arguments, and the response returns a phone
 * number, a title, a logo and a qrcode string, plus a nested Share holding title, content, url and
 * pic.
 */
package com.solnonia.catcourier.mvp.model.mine;

import com.solnonia.catcourier.base.BaseResponse;

public class ShareFriendBean {


    public static class CenterServiceRequest {
        public String m = "Index";
        public String c = "Center";
        public String a = "service";

    }

    public static class CenterServiceResponse extends BaseResponse {
        public Data data;

        public static class Data {
            public String tel;
            public String title;
            public String logo;
            public String qrcode;
            public Share share;
            public static class Share {
                public String title;
                public String content;
                public String url;
                public String pic;
            }
        }
    }
}
