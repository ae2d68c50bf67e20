package com.baidu.mapapi.navi;

import com.baidu.mapapi.model.LatLng;

/**
 * A stand-in for the Baidu Map SDK, which no registry serves.
 * The two ends of a navigation.
 */
public class NaviParaOption {
    private LatLng mStartPoint;
    private LatLng mEndPoint;

    public NaviParaOption startPoint(LatLng startPoint) {
        mStartPoint = startPoint;
        return this;
    }

    public NaviParaOption endPoint(LatLng endPoint) {
        mEndPoint = endPoint;
        return this;
    }
}
