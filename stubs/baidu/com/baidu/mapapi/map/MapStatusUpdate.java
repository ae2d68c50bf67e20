package com.baidu.mapapi.map;

/**
 * A stand-in for the Baidu Map SDK, which no registry serves.
 * A change of map status: show a given box. The stand-in map draws nothing, so the box is not kept.
 */
public class MapStatusUpdate {

    MapStatusUpdate() {
    }
}
