/*
 * Portrait version of PlatformPage: onCreate asks for portrait orientation first and only then
 * runs the parent's onCreate, and newAdapter wraps the given cell list in a
 * PlatformPageAdapterPort bound to this page.
 */
package com.solnonia.catcourier.share.onekeyshare.themes.classic.port;

import com.solnonia.catcourier.share.onekeyshare.OnekeyShareThemeImpl;
import com.solnonia.catcourier.share.onekeyshare.themes.classic.PlatformPage;
import com.solnonia.catcourier.share.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

public class PlatformPagePort extends PlatformPage {

    public PlatformPagePort(OnekeyShareThemeImpl themeImpl) {
        super(themeImpl);
    }

	public void onCreate() {
		requestPortraitOrientation();
		super.onCreate();
	}

	// 平台选择页
	protected PlatformPageAdapter newAdapter(ArrayList<Object> cells) {
		return new PlatformPageAdapterPort(this, cells);
	}

}
