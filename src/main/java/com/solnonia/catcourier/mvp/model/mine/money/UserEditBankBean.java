package com.solnonia.catcourier.mvp.model.mine.money;

import com.solnonia.catcourier.base.BaseResponse;

public class UserEditBankBean {

    /**
     * Fields default to empty strings, so any the caller leaves alone stay empty rather than null.
     * m, c and a select the editBank route.
     */
    public static class UserEditBankRequest {
        public String m; //: Index
        public String c; //: Center
        public String a; //: editBank
        public String type = "";  //$ type 支付类型
        public String code = "";  //$ code 验证码
        public String bank_name = "";  //$ bank_name 银行名称
        public String bank_branch = "";  //$ bank_branch 分行名称
        public String bank_account = "";  //$ bank_account 银行账户
        public String bank_user = "";  //$ bank_user 开户人
        public String alipay = "";  //$ alipay 支付宝账户
        public String alipay_user = "";  //$ alipay_user 开户人

        public UserEditBankRequest(){
            m = "Index";
            c = "Center";
            a = "editBank";
        }
    }

    public static class UserEditBankResponse extends BaseResponse {

        public Data data;

        public static class Data{

        }
    }
}
