/*
 * Portrait variant of the platform grid adapter: fixes the grid at three columns and leaves cells
 * and clicks to PlatformPageAdapter.
 */
package com.solnonia.catcourier.share.onekeyshare.themes.classic.port;

import com.solnonia.catcourier.share.onekeyshare.themes.classic.PlatformPage;
import com.solnonia.catcourier.share.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/**
 * Platform grid for portrait: rows of three.
 */
public class PlatformPageAdapterPort extends PlatformPageAdapter {

    public PlatformPageAdapterPort(PlatformPage page, ArrayList<Object> cells) {
        super(page, cells);
    }

    @Override
    public int getColumnCount() {
        // With five platforms, for example, the rows hold three and two.
        return 3;
    }
}
