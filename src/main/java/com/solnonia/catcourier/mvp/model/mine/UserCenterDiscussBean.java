/*
 * Request and response shapes for the center's paged review list. The request constructor fixes m,
 * c and a to constant route strings and copies the page number, cate and type from the caller. The
 * response carries total_page plus one entry per review: supplier and user names and images,
 * content, creation time and three separate star ratings.
 */
package com.solnonia.catcourier.mvp.model.mine;

import com.solnonia.catcourier.base.BaseResponse;

import java.util.List;

public class UserCenterDiscussBean {
    public static class CenterReviewListRequest {
        public String m; //: Index
        public String c; //: Center
        public int p; // 页码
        public String cate;
        public String a; //: reviewList
        public String type;

        public CenterReviewListRequest(int p, String cate, String type){
            m = "Index";
            c = "Center";
            a = "reviewList";
            this.p = p;
            this.cate = cate;
            this.type = type;
        }
    }

    public static class CenterReviewListResponse extends BaseResponse{
        public Data data;

        public static class Data{
            public int total_page;
            public List<DataList> list;

            public static class DataList{
                public String supplier_img;
                public String user_img;
                /**
                 * All three ratings arrive as strings, so callers must parse them before any
                 * numeric use.
                 */
                public String point;//星級
                public String supplier_name;
                public String user_name;
                public String create_time;
                public String content;
                public String serve_point;//服務態度星級
                public String speed_point;//配送速度星級
            }
        }
    }
}
