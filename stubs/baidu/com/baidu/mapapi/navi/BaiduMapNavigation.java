package com.baidu.mapapi.navi;

import android.content.Context;

/**
 * A stand-in for the Baidu Map SDK, which no registry serves.
 * Navigation runs in the separate Baidu Map app, which this device does not have, so opening it
 * fails the way it does when that app is missing.
 */
public class BaiduMapNavigation {
    public static boolean openBaiduMapBikeNavi(NaviParaOption para, Context context) {
        throw new BaiduMapAppNotSupportNaviException("Baidu Map app is not installed");
    }
}
