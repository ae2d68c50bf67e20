package com.baidu.mapapi.map;

/**
 * A stand-in for the Baidu Map SDK, which no registry serves.
 * What BaiduMap.addOverlay turns into an overlay.
 */
public abstract class OverlayOptions {
    abstract Overlay newOverlay();
}
