/*
 * Request and response shapes of the health-certificate check. The request holds fixed m, c and a
 * values. The response adds a Data payload of status, rejection reason, dates and certificate
 * image to BaseResponse.
 */
package com.solnonia.catcourier.mvp.model.mine;

import com.solnonia.catcourier.base.BaseResponse;

public class HealthBean {

    public static class CenterVerifyHealthRequest {
        public String m = "Index";
        public String c = "Center";
        public String a = "verify_health";
    }

    public static class CenterVerifyHealthResponse extends BaseResponse {
        public Data data;

        public static class Data {
            public int status;               //0 审核中 1 审核通过 其他 未提交或未通过
            public String memo;              //审核未通过原因
            public String certificate_time;  //发证日期
            public String create_time;       //提交时间
            public String certificate_img;   //健康证图片
        }
    }
}
