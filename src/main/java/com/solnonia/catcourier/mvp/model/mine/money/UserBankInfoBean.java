/*
 * Request and response shapes for the courier's payout details. The request carries only fixed
 * route strings. The response Data holds the balance, the bank account fields, a list of bank
 * names, an Alipay account and bank_msg. Data implements Parcelable, which lets it travel inside a
 * Bundle or Intent and be rebuilt through CREATOR and the Parcel constructor.
 */
package com.solnonia.catcourier.mvp.model.mine.money;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnonia.catcourier.base.BaseResponse;

import java.util.List;

public class UserBankInfoBean {

    public static class UserBankInfoRequest {
        public String m; //: Index
        public String c; //: Center
        public String a; //: bankInfo

        public UserBankInfoRequest(){
            m = "Index";
            c = "Center";
            a = "bankInfo";

        }
    }

    public static class UserBankInfoResponse extends BaseResponse {

        public Data data;

        public static class Data implements Parcelable {
            public String money;
            public String bank_account;
            public String bank_branch;
            public String bank_user;
            public String bank_name;
            public String bank_msg;

            public List<String> banks;
            public String alipay;
            public String alipay_user;


            @Override
            public int describeContents() {
                // No file descriptors are written, so zero is the correct contents flag.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.money);
                dest.writeString(this.bank_name);
                dest.writeString(this.bank_branch);
                dest.writeString(this.bank_account);
                dest.writeString(this.bank_user);
                dest.writeString(this.alipay);
                dest.writeString(this.alipay_user);
                dest.writeStringList(this.banks);
                dest.writeString(this.bank_msg);
            }

            public Data() {
            }

            protected Data(Parcel in) {
                this.money = in.readString();
                this.bank_name = in.readString();
                this.bank_branch = in.readString();
                this.bank_account = in.readString();
                this.bank_user = in.readString();
                this.alipay = in.readString();
                this.alipay_user = in.readString();
                // banks is written with writeStringList and read back with createStringArrayList,
                // so it keeps its position as the eighth value between alipay_user and bank_msg.
                this.banks = in.createStringArrayList();
                this.bank_msg = in.readString();
            }

            /**
             * CREATOR is the hook Android uses to rebuild Data from a parcel; it routes through
             * the protected Data(Parcel) constructor.
             */
            public static final Creator<Data> CREATOR = new Creator<Data>() {
                @Override
                public Data createFromParcel(Parcel source) {
                    return new Data(source);
                }

                @Override
                public Data[] newArray(int size) {
                    return new Data[size];
                }
            };
        }
    }
}
