/*
 * A review-summary call: CenterReviewRequest takes no arguments, and the response holds two lists,
 * supplier_dp and user_dp, whose rows both carry id, name and num Strings. Both row types
 * implement Android's Parcelable, so they can be placed in an Intent or Bundle. writeToParcel
 * writes the three strings in a fixed order, and the protected Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.solnonia.catcourier.mvp.model.mine;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnonia.catcourier.base.BaseResponse;

import java.util.List;

public class UserCenterBean {

    public static class CenterReviewRequest {
        public String m = "Index";
        public String c = "Center";
        public String a = "review";
    }

    public static class CenterReviewResponse extends BaseResponse {

        public Data data;

        public static class Data {
            public List<SupplierDp> supplier_dp;
            public List<UserDp> user_dp;

            public static class SupplierDp implements Parcelable {
                public String id;
                public String name;
                public String num;

                @Override
                public int describeContents() {
                    // Returns 0 because the row holds only strings and no file descriptors.
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // The write order id, name, num must match the read order in
                    // SupplierDp(Parcel); reordering one side without the other swaps the values
                    // on the way back.
                    dest.writeString(this.id);
                    dest.writeString(this.name);
                    dest.writeString(this.num);
                }

                /**
                 * Declared explicitly because the Parcel constructor below would otherwise remove
                 * Java's implicit no-argument constructor.
                 */
                public SupplierDp() {
                }

                protected SupplierDp(Parcel in) {
                    this.id = in.readString();
                    this.name = in.readString();
                    this.num = in.readString();
                }

                /**
                 * CREATOR must be a public static final field with this name for Android to
                 * rebuild SupplierDp from a Parcel; newArray supplies typed arrays of the given
                 * size.
                 */
                public static final Creator<SupplierDp> CREATOR = new Creator<SupplierDp>() {
                    @Override
                    public SupplierDp createFromParcel(Parcel source) {
                        return new SupplierDp(source);
                    }

                    @Override
                    public SupplierDp[] newArray(int size) {
                        return new SupplierDp[size];
                    }
                };
            }

            /**
             * Has the same fields and parcel layout as SupplierDp, but is a separate type, so the
             * two lists keep distinct element types.
             */
            public static class UserDp implements Parcelable {
                public String id;
                public String name;
                public String num;

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // The same ordering rule applies here: id, name, num must match the reads in
                    // UserDp(Parcel).
                    dest.writeString(this.id);
                    dest.writeString(this.name);
                    dest.writeString(this.num);
                }

                /**
                 * Declared explicitly because the Parcel constructor below would otherwise remove
                 * the implicit no-argument constructor.
                 */
                public UserDp() {
                }

                protected UserDp(Parcel in) {
                    this.id = in.readString();
                    this.name = in.readString();
                    this.num = in.readString();
                }

                /**
                 * Android looks up this CREATOR field by name to rebuild UserDp rows from a
                 * Parcel.
                 */
                public static final Creator<UserDp> CREATOR = new Creator<UserDp>() {
                    @Override
                    public UserDp createFromParcel(Parcel source) {
                        return new UserDp(source);
                    }

                    @Override
                    public UserDp[] newArray(int size) {
                        return new UserDp[size];
                    }
                };
            }
        }
    }

}
