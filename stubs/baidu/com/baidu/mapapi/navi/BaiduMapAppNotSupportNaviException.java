package com.baidu.mapapi.navi;

/**
 * A stand-in for the Baidu Map SDK, which no registry serves.
 * Thrown when the map app that navigates is missing or too old.
 */
public class BaiduMapAppNotSupportNaviException extends RuntimeException {
    public BaiduMapAppNotSupportNaviException(String message) {
        super(message);
    }
}
