package com.baidu.location;

/**
 * A stand-in for the Baidu location SDK, which no registry serves.
 * What a LocationClient is asked to do. The coordinate type, mode and location description change
 * nothing here (fixes are handed on as the platform gives them), so they are not kept.
 */
public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    boolean mOpenGps;
    int mScanSpan;
    boolean mIsNeedAddress;

    /**
     * Without it only the network provider is asked.
     */
    public void setOpenGps(boolean openGps) {
        mOpenGps = openGps;
    }

    public void setCoorType(String coorType) {
    }

    /**
     * Milliseconds between scans; under 1000 means a single scan after start.
     */
    public void setScanSpan(int scanSpan) {
        mScanSpan = scanSpan;
    }

    public void setLocationMode(LocationMode locationMode) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        mIsNeedAddress = isNeedAddress;
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
    }
}
