package com.baidu.mapapi.navi;

import com.baidu.mapapi.model.LatLng;

/**
 * A stand-in for the Baidu Map SDK, which no registry serves.
 * The two ends of a navigation; navigation never starts here (see BaiduMapNavigation), so they are
 * not kept.
 */
public class NaviParaOption {

    public NaviParaOption startPoint(LatLng startPoint) {
        return this;
    }

    public NaviParaOption endPoint(LatLng endPoint) {
        return this;
    }
}
