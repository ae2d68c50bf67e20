package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

/**
 * A stand-in for the Baidu Map SDK, which no registry serves.
 * A change of map status: show the given box, centred on its middle.
 */
public class MapStatusUpdate {
    private final LatLngBounds mBounds;

    MapStatusUpdate(LatLngBounds bounds) {
        mBounds = bounds;
    }

    MapStatus toMapStatus() {
        LatLng center = new LatLng((mBounds.northeast.latitude + mBounds.southwest.latitude) / 2,
                (mBounds.northeast.longitude + mBounds.southwest.longitude) / 2);
        return new MapStatus(center, mBounds);
    }
}
