package com.baidu.location;

/**
 * A stand-in for the Baidu location SDK, which no registry serves.
 * Receives each fix that a LocationClient finds.
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation bdLocation);
}
