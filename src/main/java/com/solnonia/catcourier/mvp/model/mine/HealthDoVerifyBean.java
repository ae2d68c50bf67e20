/*
 * A health-certificate submission: CenterDoVerifyHealthRequest sends a certificate time and an
 * image, both as Strings, and the response data has no fields.
 */
package com.solnonia.catcourier.mvp.model.mine;

import com.solnonia.catcourier.base.BaseResponse;

public class HealthDoVerifyBean {

    public static class CenterDoVerifyHealthRequest {
        public String m = "Index";
        public String c = "Center";
        public String a = "do_verify_health";
        public String certificate_time;
        public String certificate_img;

        /**
         * The argument order is time, then image; both are Strings, so swapping them compiles
         * silently.
         */
        public CenterDoVerifyHealthRequest(String certificate_time, String certificate_img) {
            this.certificate_time = certificate_time;
            this.certificate_img = certificate_img;
        }
    }

    public static class CenterDoVerifyHealthResponse extends BaseResponse {
        public Data data;

        public static class Data {

        }

    }
}
