package com.baidu.mapapi.map;

/**
 * A stand-in for the Baidu Map SDK, which no registry serves.
 * What the map shows; the stand-in map draws nothing, so it holds no values.
 */
public class MapStatus {

    MapStatus() {
    }
}
