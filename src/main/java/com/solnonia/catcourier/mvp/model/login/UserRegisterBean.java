/*
 * A registration request holding a mobile number, a code and the password, which is stored as
 * MD5.md5 of whatever the caller passes.
 */
package com.solnonia.catcourier.mvp.model.login;

import com.solnonia.library.utils.MD5;

public class UserRegisterBean {
    public static class UserRegisterRequest {
        public String m = "Index";
        public String c = "User";
        public String a = "register";
        public String mobile = "";
        public String code = "";
        public String pwd = "";

        public UserRegisterRequest(String mobile, String code, String pwd) {
            this.mobile = mobile;
            this.code = code;
            this.pwd = MD5.md5(pwd);
        }
    }
}
