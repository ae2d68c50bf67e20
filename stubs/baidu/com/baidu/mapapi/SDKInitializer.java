package com.baidu.mapapi;

import android.content.Context;

/**
 * A stand-in for the Baidu Map SDK, which no registry serves.
 * The stand-in map needs no native engine or key check, so there is nothing to set up.
 */
public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
