package com.baidu.mapapi.map;

/**
 * A stand-in for the Baidu Map SDK, which no registry serves.
 * Which map gestures are allowed; the stand-in map takes no gestures, so there is nothing to change.
 */
public class UiSettings {

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setScrollGesturesEnabled(boolean enabled) {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }
}
