/*
 * Hosts the cube preview. onCreate places a DesktopEvents GL view and two ad views into the
 * desktopactivity layout. The pause and resume callbacks are passed on to that view so its render
 * thread follows the activity. The options menu opens the wallpaper chooser, the settings screen
 * or the about screen, or closes the activity.
 */
package com.evvedor.vikings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.pad.android.xappad.AdController;

public class DesktopActivity extends Activity {

	DesktopEvents view;
	private static final String leadBoltCode="LEADBOLT_SECTION_ID_2";
	private static final String adMobCode="ADMOB_PUBLISHER_ID";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view is created before setContentView but only attached once the layout exists;
		// onPause and onResume rely on this field being set.
		view = new DesktopEvents(this);

		setContentView(R.layout.desktopactivity);
		//Cargamos la zona donde mostramos la animacion.
		LinearLayout l = (LinearLayout) findViewById(R.id.desktopeventsview);
		l.addView(view);
		//Ahora Cargamos la zona de anuncios.
		AdController myController = new AdController(getApplicationContext(), leadBoltCode);
		myController.loadNotification();

		LinearLayout layoutAdView = (LinearLayout) findViewById(R.id.desktopadView);
		AdView adView = new AdView(this, AdSize.BANNER, adMobCode);
		layoutAdView.addView(adView);
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// GLSurfaceView needs onPause and onResume forwarded from the activity to stop and restart
		// rendering.
		view.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		view.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return (true);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;

		switch (item.getItemId()) {
		case R.id.desktopwallpaperconfig:
			// If no activity handles the chooser action, startActivity throws and the in-app
			// instructions screen opens instead; this activity only finishes when the chooser
			// opened.
			try {
				Intent intent = new Intent(
						"android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
				startActivity(intent);
				finish();
			} catch (Exception e) {
				Intent intent = new Intent(DesktopActivity.this
						, DesktopWallpaperConfig.class);
				startActivity(intent);
			}
			break;
		case R.id.desktopsettings:
			Intent intent = new Intent(DesktopActivity.this,
					Preferences.class);
			startActivity(intent);
			break;
		case R.id.desktopabout:
			intent = new Intent(DesktopActivity.this, DesktopAbout.class);
			startActivity(intent);
			break;
		case R.id.desktopexit:
			finish();
			finish();
			break;
		default:
			result = false;
		}

		return (result);
	}

}
