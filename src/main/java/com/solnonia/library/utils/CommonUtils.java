package com.solnonia.library.utils;

import android.content.Context;
import android.widget.Toast;

import java.text.DecimalFormat;

public class CommonUtils {

    /**
     * @return 0 when value is null or not a number
     */
    public static double stringToDouble(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * @return 0 when value is null or not a whole number
     */
    public static int stringToInteger(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * @return 0 when value is null or not a number
     */
    public static float stringToFloat(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Compares dotted version names part by part as numbers, so "1.9" comes before "1.10".
     *
     * @return below 0 when a is older than b, 0 when equal, above 0 when newer
     */
    public static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(i < x.length ? stringToInteger(x[i]) : 0, i < y.length ? stringToInteger(y[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    public static void toastMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A byte count as text in B, KB, MB or GB with two decimals, for example 1536 gives "1.50KB".
     */
    public static String FormetFileSize(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024)) + "MB";
        }
        return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
