package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

/**
 * A stand-in for the Baidu Map SDK, which no registry serves.
 */
public class MapStatusUpdateFactory {
    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
        return new MapStatusUpdate();
    }
}
