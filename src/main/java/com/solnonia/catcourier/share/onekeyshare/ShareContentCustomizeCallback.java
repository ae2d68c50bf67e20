/*
 * Callback receiving a ShareSDK platform together with that platform's share parameters.
 */
package com.solnonia.catcourier.share.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
	public void onShare(Platform platform, Platform.ShareParams shareParams);
}
