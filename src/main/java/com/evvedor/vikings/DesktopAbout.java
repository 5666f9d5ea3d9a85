/*
 * Shows the static about screen by inflating the desktopabout layout when created, and does
 * nothing more.
 */
package com.evvedor.vikings;

import android.app.Activity;
import android.os.Bundle;

public class DesktopAbout extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.desktopabout);
	}
}
