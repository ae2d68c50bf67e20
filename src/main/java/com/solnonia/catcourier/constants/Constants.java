/*
 * Shared constants: response codes, server addresses, the shared-preferences keys that BaApp reads
 * and writes, and the crash-reporting app id.
 */
package com.solnonia.catcourier.constants;

public class Constants {

    /**
     * 成功
     */
    public final static int REQUEST_SUCCESS = 400;

    /**
     * 编辑地址
     */
    public final static int EDIT_ADDRESS = 402;
    /**
     * 会话时间过长
     */
    public final static int SESSION_TIME_OUT = 408;

    public static class Request {

        public static final String REQUEST_URL = "http://sale.example/";

        /**
         * 接口地址; the system property courier.api.url overrides it
         */
        public static String apiUrl() {
            // The property is looked up on every call rather than cached, so setting it with
            // System.setProperty before a request takes effect.
            return System.getProperty("courier.api.url", "https://api.courier.example/");
        }
    }

    public static class Shared {
        /**
         * Each key names one stored preferences entry; renaming a value leaves data saved under
         * the old key unreachable.
         */
        public static final String GUIDE_WELECOM = "guide_welecom";
        public static final String GUIDE_HOME_CONTENT = "guide_home_content";
        public static final String GUIDE_HOME_MENU = "guide_home_menu";

        public static final String SHARE_CURRENT_USER = "share_current_user";
        public static final String SHARE_CURRENT_USER_ID = "share_current_user_id";
        public static final String GUIDE_UPLOAD_AVATAR = "guide_upload_avatar";
        public static final String SHARE_CURRENT_USER_PASSWORD = "share_current_user_password";

        public final static String WORK_STATUS = "work_status";

        public final static String LOCATION_LONGITUDE = "location_longitude";

        public final static String LOCATION_LATITUDE = "location_latitude";

        public final static String LOCATION_DETAIL_ADDRESS = "location_detail_address";
    }

    public static class APPID {
        /**
         * The field is not final, so it can be reassigned up until BaApp.onCreate reads it.
         */
        public static String BUGLY_APPId = "YOUR_BUGLY_APP_ID";
    }

}
