package com.baidu.location;

/**
 * A stand-in for the Baidu location SDK, which no registry serves.
 * One fix as LocationClient hands it on: coordinates, accuracy radius in metres and, when asked
 * for, the address.
 */
public class BDLocation {
    private double mLatitude;
    private double mLongitude;
    private float mRadius;
    private String mAddrStr;

    BDLocation(double latitude, double longitude, float radius, String addrStr) {
        mLatitude = latitude;
        mLongitude = longitude;
        mRadius = radius;
        mAddrStr = addrStr;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public float getRadius() {
        return mRadius;
    }

    /**
     * Null unless the option asked for the address and the platform's Geocoder found one.
     */
    public String getAddrStr() {
        return mAddrStr;
    }
}
