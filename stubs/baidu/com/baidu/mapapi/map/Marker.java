package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * A stand-in for the Baidu Map SDK, which no registry serves.
 * An icon at a point.
 */
public class Marker extends Overlay {
    private final LatLng mPosition;

    Marker(LatLng position) {
        mPosition = position;
    }

    public LatLng getPosition() {
        return mPosition;
    }
}
