/*
 * Creates a new LinearLayoutManager for the given Context, set to lay items out top to bottom, for
 * RecyclerView setup.
 */
package com.solnonia.catcourier.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class RecyclerUtils {

    public static LinearLayoutManager createVerticalManager(Context context){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return linearLayoutManager;
    }
}
