/*
 * Request and response shapes for sending the courier's coordinates. The constructor fixes the
 * route to Index, Center, updateGeo and copies xpoint and ypoint as strings, replacing their empty
 * defaults. The response carries an empty Data.
 */
package com.solnonia.catcourier.mvp.model.service;

import com.solnonia.catcourier.base.BaseResponse;

public class IndexUpdateGeoBean {

    public static class IndexUpdateGeoRequest {
        public String m; //: Index      更新地址
        public String c; //: Center
        public String a; //: updateGeo

        public String xpoint = "";
        public String ypoint = "";

        public IndexUpdateGeoRequest(String xpoint, String ypoint){
            m = "Index";
            c = "Center";
            a = "updateGeo";
            this.xpoint = xpoint;
            this.ypoint = ypoint;
        }
    }

    public static class IndexUpdateGeoResponse extends BaseResponse {
        public Data data;

        public static class Data{
        }

    }

}
