package com.solnonia.catcourier.share.onekeyshare;

/**
 * Look of the share pages. Only the classic theme exists.
 */
public enum OnekeyShareTheme {
    CLASSIC;

    OnekeyShareThemeImpl getImpl() {
        return new OnekeyShareThemeImpl();
    }
}
