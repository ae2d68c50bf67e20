package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * A stand-in for the Baidu Map SDK, which no registry serves.
 * One end of a route.
 */
public class RouteNode {
    private final LatLng mLocation;

    private RouteNode(LatLng location) {
        mLocation = location;
    }

    public static RouteNode location(LatLng location) {
        return new RouteNode(location);
    }

    public LatLng getLocation() {
        return mLocation;
    }
}
