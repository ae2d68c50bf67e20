package com.baidu.mapapi.model;

/**
 * A stand-in for the Baidu Map SDK, which no registry serves.
 * A point, latitude first.
 */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "LatLng(" + latitude + ", " + longitude + ")";
    }
}
