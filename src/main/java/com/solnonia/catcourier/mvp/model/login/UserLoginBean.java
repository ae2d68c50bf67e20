/*
 * A login call: UserLoginRequest sends a mobile number and the password run through MD5.md5, and
 * the response data extends UserInfoBean.CenterIndexResponse.Data, so it inherits all of that
 * class's fields.
 */
package com.solnonia.catcourier.mvp.model.login;

import com.solnonia.catcourier.base.BaseResponse;
import com.solnonia.catcourier.mvp.model.mine.UserInfoBean;
import com.solnonia.library.utils.MD5;

public class UserLoginBean {

    public static class UserLoginRequest {
        public String m = "Index";
        public String c = "user";
        public String a = "login";
        public String mobile = "";
        public String pwd = "";

        public UserLoginRequest(String mobile, String pwd) {
            this.mobile = mobile;
            // Callers pass the plain password; the constructor hashes it.
            this.pwd = MD5.md5(pwd);
        }
    }

    public static class UserLoginResponse extends BaseResponse {
        public Data data;

        public static class Data extends UserInfoBean.CenterIndexResponse.Data {

        }
    }
}
