/*
 * Data holder pairing a bitmap and label with a click listener.
 */
package com.solnonia.catcourier.share.onekeyshare;

import android.graphics.Bitmap;
import android.view.View;

public class CustomerLogo {
	public Bitmap logo;
	public String label;
	public View.OnClickListener listener;
}
