/*
 * Holds the request and response shapes of the version check call. The request carries three fixed
 * string fields, m, c and a. The response adds a Data payload to BaseResponse's code and message.
 * The response and its Data both implement Parcelable, and each writes and reads its fields in one
 * fixed order so that a parcel round trip restores them.
 */
package com.solnonia.catcourier.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solnonia.catcourier.base.BaseResponse;

public class IndexVersionBean {

    public static class IndexVersionRequest {
        public String m = "Index";
        public String c = "Index";
        public String a = "version";
    }

    /**
     * Parcelable so the presenters can keep it in their saved state.
     */
    public static class IndexVersionResponse extends BaseResponse implements Parcelable {
        public Data data;

        public static class Data implements Parcelable {
            public String version;  //最新版本号
            public String content;  //更新内容
            public String path;     //apk下载地址
            public int status;      //1 强制更新

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The order here must match the Parcel constructor below: version, content, path,
                // status. Reordering one side shifts every value that is read back.
                dest.writeString(this.version);
                dest.writeString(this.content);
                dest.writeString(this.path);
                dest.writeInt(this.status);
            }

            public Data() {
            }

            /**
             * Reads in the same order writeToParcel wrote; a null string that was written comes
             * back as null.
             */
            protected Data(Parcel in) {
                this.version = in.readString();
                this.content = in.readString();
                this.path = in.readString();
                this.status = in.readInt();
            }

            /**
             * Parcelable requires the name CREATOR; readParcelable finds it by reflection on the
             * class.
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // code and message come from BaseResponse and are written before data, mirroring the
            // order of the constructor below.
            dest.writeInt(this.code);
            dest.writeString(this.message);
            // writeParcelable stores the class name ahead of the content, so a null data is
            // written as a null marker and read back as null.
            dest.writeParcelable(this.data, flags);
        }

        public IndexVersionResponse() {
        }

        protected IndexVersionResponse(Parcel in) {
            this.code = in.readInt();
            this.message = in.readString();
            // The class loader lets readParcelable resolve Data and its CREATOR from the class
            // name stored in the parcel.
            this.data = in.readParcelable(Data.class.getClassLoader());
        }

        public static final Creator<IndexVersionResponse> CREATOR = new Creator<IndexVersionResponse>() {
            @Override
            public IndexVersionResponse createFromParcel(Parcel source) {
                return new IndexVersionResponse(source);
            }

            @Override
            public IndexVersionResponse[] newArray(int size) {
                return new IndexVersionResponse[size];
            }
        };
    }
}
