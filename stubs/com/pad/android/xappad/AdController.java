/*
 * Stand-in for the ad network's SDK: it serves no ads and only logs what it was asked for.
 */
package com.pad.android.xappad;

import android.content.Context;
import android.util.Log;

public class AdController {

	private final String sectionId;

	public AdController(Context context, String sectionId) {
		this.sectionId = sectionId;
	}

	public void loadNotification() {
		Log.i("AdController", "notification asked for section " + sectionId);
	}
}
