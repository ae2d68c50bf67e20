package com.baidu.mapapi.map;

/**
 * A stand-in for the Baidu Map SDK, which no registry serves.
 * An icon for the map; the stand-in map draws none, so it keeps nothing.
 */
public class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
