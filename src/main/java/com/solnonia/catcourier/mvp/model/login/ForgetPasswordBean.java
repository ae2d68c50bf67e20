/*
 * A password-reset call: ForgetPasswordRequest sends a mobile number, a code and the new password,
 * and ForgetPasswordResponse carries data with no fields.
 */
package com.solnonia.catcourier.mvp.model.login;

import com.solnonia.catcourier.base.BaseResponse;
import com.solnonia.library.utils.MD5;

public class ForgetPasswordBean {
    public static class ForgetPasswordRequest {
        public String m = "Index";
        public String c = "User";
        public String a = "findpwd";
        public String mobile = "";
        public String code = "";
        public String pwd = "";

        public ForgetPasswordRequest(String mobile, String code, String pwd) {
            this.mobile = mobile;
            this.code = code;
            // Stores MD5.md5(pwd) rather than the typed text, so callers pass the plain password;
            // passing an already hashed value would hash it twice.
            this.pwd = MD5.md5(pwd);
        }
    }

    public static class ForgetPasswordResponse extends BaseResponse {
        public Data data;


        public static class Data {

        }
    }

}
