/*
 * Landscape variant of the platform grid adapter: fixes the grid at six columns and leaves cells
 * and clicks to PlatformPageAdapter.
 */
package com.solnonia.catcourier.share.onekeyshare.themes.classic.land;

import com.solnonia.catcourier.share.onekeyshare.themes.classic.PlatformPage;
import com.solnonia.catcourier.share.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/**
 * Platform grid for landscape: one wide row.
 */
public class PlatformPageAdapterLand extends PlatformPageAdapter {

    public PlatformPageAdapterLand(PlatformPage page, ArrayList<Object> cells) {
        super(page, cells);
    }

    @Override
    public int getColumnCount() {
        // With seven or more platforms the grid wraps to a second row.
        return 6;
    }
}
