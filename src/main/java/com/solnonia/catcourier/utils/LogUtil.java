/*
 * Sends debug text to the Android error log under one fixed tag while the DEBUGLOG switch is true.
 */
package com.solnonia.catcourier.utils;

import android.util.Log;

public class LogUtil {

    private static final String DEBUGLOG_TITLE = "LOSG_LOG";

    private static final boolean DEBUGLOG = true;

    public static void Log(String log) {
        if (DEBUGLOG) {
            Log.e(DEBUGLOG_TITLE, log);
        }
    }
}
