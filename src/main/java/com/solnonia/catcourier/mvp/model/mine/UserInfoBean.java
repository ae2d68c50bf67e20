/*
 * Request and response shapes for reading and editing the courier's own profile.
 * CenterIndexRequest carries only the fixed route strings. Its response Data holds name, mobile,
 * avatar, balance and the is_verify, is_train, is_health and is_work flags, which MainPresenter
 * stores and uses to choose between the orders page and the verification page.
 * CenterEditInfoRequest bundles an edit type with name, mobile, code and both passwords, hashing
 * the passwords in its constructor. Its response has an empty Data.
 */
package com.solnonia.catcourier.mvp.model.mine;

import com.solnonia.catcourier.base.BaseResponse;
import com.solnonia.library.utils.MD5;

public class UserInfoBean {
    public static class CenterIndexRequest {
        public String m; //: Index
        public String c; //: Center
        public String a; //: index

        public CenterIndexRequest(){
            m = "Index";
            c = "Center";
            a = "index";
        }

    }
    public static class CenterIndexResponse extends BaseResponse {
        // is_verify认证审核状态，1表示审核通过
        // is_work为1表示工作中

        public Data data;

        public static class Data {
            public String name;
            public String mobile;
            public int create_year;
            public String courier_name;
            public int create_month;
            public String user_img;
            public String money;
            public String courier_id;

            public int is_verify;
            public int is_train;
            public int is_health;
            public int is_work;
        }
    }

    // 完善资料

    public static class CenterEditInfoRequest{
        public String m; // Index
        public String c; // Center
        public String a; // editInfo
        public int type; //修改类型
        public String user_name; //用户名称
        public String mobile; //手机号
        public String code;  //验证码
        public String old_pwd;  //原始密码，MD5加密
        public String new_pwd;  //新密码，MD5加密

        public CenterEditInfoRequest(int type,
                                     String user_name, String mobile, String code,
                                     String old_pwd, String new_pwd){
            m = "Index";
            c = "Center";
            a = "editInfo";

            this.type = type;
            this.user_name = user_name;
            this.mobile = mobile;
            this.code = code;
            
            // Both passwords are hashed here, so callers must pass the plain text; handing in a
            // value that is already hashed would hash it a second time.
            this.old_pwd = MD5.md5(old_pwd);
            this.new_pwd = MD5.md5(new_pwd);
        }
    }

    public static class CenterEditInfoResponse extends BaseResponse {
        public Data data;

        public static class Data{
        }
    }

}
