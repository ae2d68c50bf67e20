/*
 * Request and response shapes for submitting a withdrawal. The constructor fixes the route to
 * Index, Withdraw, withdraw and copies the cash amount, held as a string, plus a type. The
 * response carries an empty Data.
 */
package com.solnonia.catcourier.mvp.model.mine.money;

import com.solnonia.catcourier.base.BaseResponse;

public class WithdrawWithDrawBean {

    public static class WithdrawWithDrawRequest {
        public String m; //: Index
        public String c; //: Withdraw
        public String a; //: withdraw
        public String cash; //$ cash 提现申请的金额
        public String type;

        public WithdrawWithDrawRequest(String cash, String type){
            m = "Index";
            c = "Withdraw";
            a = "withdraw";

            this.cash = cash;
            this.type = type;
        }
    }

    public static class WithdrawWithDrawResponse extends BaseResponse {
        public Data data;

        public static class Data{
        }
    }
}
