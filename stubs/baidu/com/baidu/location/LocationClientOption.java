package com.baidu.location;

/**
 * A stand-in for the Baidu location SDK, which no registry serves.
 * What a LocationClient is asked to do. The coordinate type, mode and location description are
 * kept but change nothing here: fixes are handed on as the platform gives them.
 */
public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    boolean mOpenGps;
    String mCoorType;
    int mScanSpan;
    LocationMode mLocationMode = LocationMode.Hight_Accuracy;
    boolean mIsNeedAddress;
    boolean mIsNeedLocationDescribe;

    /**
     * Without it only the network provider is asked.
     */
    public void setOpenGps(boolean openGps) {
        mOpenGps = openGps;
    }

    public void setCoorType(String coorType) {
        mCoorType = coorType;
    }

    /**
     * Milliseconds between scans; under 1000 means a single scan after start.
     */
    public void setScanSpan(int scanSpan) {
        mScanSpan = scanSpan;
    }

    public void setLocationMode(LocationMode locationMode) {
        mLocationMode = locationMode;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        mIsNeedAddress = isNeedAddress;
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
        mIsNeedLocationDescribe = isNeedLocationDescribe;
    }
}
