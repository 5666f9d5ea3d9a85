/*
 * Stand-in for the banner ad SDK: an empty view that serves no ads and only logs what it was asked
 * for.
 */
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	private final AdSize adSize;
	private final String publisherId;

	public AdView(Activity activity, AdSize adSize, String publisherId) {
		super(activity);
		this.adSize = adSize;
		this.publisherId = publisherId;
	}

	public void loadAd(AdRequest request) {
		Log.i("AdView", adSize + " ad asked for publisher " + publisherId);
	}
}
