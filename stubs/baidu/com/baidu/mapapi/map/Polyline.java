package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * A stand-in for the Baidu Map SDK, which no registry serves.
 * A line through points in one colour (ARGB).
 */
public class Polyline extends Overlay {
    private final List<LatLng> mPoints;
    private final int mColor;

    Polyline(List<LatLng> points, int color) {
        mPoints = points;
        mColor = color;
    }

    public List<LatLng> getPoints() {
        return mPoints;
    }

    public int getColor() {
        return mColor;
    }
}
