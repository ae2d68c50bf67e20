package com.baidu.mapapi.map;

/**
 * A stand-in for the Baidu Map SDK, which no registry serves.
 * An icon for the map, named by its drawable resource.
 */
public class BitmapDescriptor {
    private final int mResourceId;

    BitmapDescriptor(int resourceId) {
        mResourceId = resourceId;
    }

    public int getResourceId() {
        return mResourceId;
    }
}
