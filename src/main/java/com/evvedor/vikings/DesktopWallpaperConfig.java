/*
 * Displays the desktopwallpaperconfig layout, which DesktopActivity opens when the system live
 * wallpaper chooser cannot be started.
 */
package com.evvedor.vikings;

import android.app.Activity;
import android.os.Bundle;

public class DesktopWallpaperConfig extends Activity
{
	@Override 
	protected void onCreate(Bundle savedInstanceState)  {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.desktopwallpaperconfig);
	}
}
