/*
 * Landscape version of PlatformPage: onCreate asks for landscape orientation first and only then
 * runs the parent's onCreate, and newAdapter wraps the given cell list in a
 * PlatformPageAdapterLand bound to this page.
 */
package com.solnonia.catcourier.share.onekeyshare.themes.classic.land;

import com.solnonia.catcourier.share.onekeyshare.OnekeyShareThemeImpl;
import com.solnonia.catcourier.share.onekeyshare.themes.classic.PlatformPage;
import com.solnonia.catcourier.share.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

public class PlatformPageLand extends PlatformPage {

    public PlatformPageLand(OnekeyShareThemeImpl themeImpl) {
        super(themeImpl);
    }

	public void onCreate() {
		requestLandscapeOrientation();
		super.onCreate();
	}

	// 平台选择页
	protected PlatformPageAdapter newAdapter(ArrayList<Object> cells) {
		return new PlatformPageAdapterLand(this, cells);
	}

}
