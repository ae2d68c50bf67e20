/*
 * A code-sending call: SendMessageRequest sends a type, a mobile number, u and a value s derived
 * from u, and the response data returns a u string. FindURequest carries only its fixed m, c and a
 * strings.
 */
package com.solnonia.catcourier.mvp.model.login;

import com.solnonia.catcourier.base.BaseResponse;
import com.solnonia.library.utils.MD5;

public class SendMessageBean {


    public static class SendMessageRequest {
        public String m = "Index";
        public String c = "User";
        public String a = "send_regsms";
        public String type = "0"; //验证码类型
        public String mobile = "";
        public String u = "";
        public String s = "";

        /**
         * The argument order is type, u, mobile, which differs from the field order, with the
         * mobile number last.
         */
        public SendMessageRequest(String type, String u, String mobilePhone) {
            this.type = type;
            this.u = u;
            this.mobile = mobilePhone;
            // s is computed here as MD5.md5 of u joined to a fixed suffix, so it matches the u
            // given to the constructor; assigning u afterwards leaves s unchanged.
            this.s = MD5.md5(u + "SIGNATURE_SALT_PLACEHOLDER");
        }
    }

    public static class SendMessageRsponse extends BaseResponse {
        public Data data;
        public static class Data{
            public String u;
        }
    }

    public static class FindURequest {
        public String m = "Index";
        public String c = "User";
        public String a = "return_u";

    }
}
