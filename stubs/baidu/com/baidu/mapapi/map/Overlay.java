package com.baidu.mapapi.map;

/**
 * A stand-in for the Baidu Map SDK, which no registry serves.
 * Something drawn on the map (a Marker or a Polyline).
 */
public abstract class Overlay {
    Overlay() {
    }
}
