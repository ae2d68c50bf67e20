package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

/**
 * A stand-in for the Baidu Map SDK, which no registry serves.
 * A start or end point of a route search.
 */
public class PlanNode {
    private final LatLng mLocation;

    private PlanNode(LatLng location) {
        mLocation = location;
    }

    public static PlanNode withLocation(LatLng location) {
        return new PlanNode(location);
    }

    public LatLng getLocation() {
        return mLocation;
    }
}
