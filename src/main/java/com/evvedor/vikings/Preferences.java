/*
 * Shows the settings screen from R.xml.settings and offers static getters that read the same
 * values from the default shared preferences. Each getter falls back to its *_DEF constant when a
 * key was never saved. Render calls several of these getters on every frame, so a change made here
 * takes effect on the next frame without a restart.
 */
package com.evvedor.vikings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

public class Preferences extends PreferenceActivity {
	/**
	 * These keys must match those declared in R.xml.settings, or the getters keep returning the
	 * defaults.
	 */
	private static final String OPT_TRANSPARENT = "transparent";
	private static final boolean OPT_TRANSPARENT_DEF = true;
	private static final String OPT_INTERACTIVE = "interactive";
	private static final boolean OPT_INTERACTIVE_DEF = true; 
	private static final String OPT_MUSIC   = "music";
	private static final boolean OPT_MUSIC_DEF = true;
	private static final String OPT_SPEED   = "speedBar";
	/**
	 * Public because Render divides by it: at the default speed 50, 2^((10+50)/10)/(2*50) = 64/100
	 * = 0.64.
	 */
	public static final int OPT_SPEED_DEF = 50;
	private static final String OPT_SIZE   = "sizeBar";
	public static final int OPT_SIZE_DEF = 80;


	@Override

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.addPreferencesFromResource(R.xml.settings);

	}
	public static boolean getTransparent(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		boolean transparent = prefs.getBoolean(OPT_TRANSPARENT, OPT_TRANSPARENT_DEF);
		return transparent;
	}
	public static boolean getInteractive(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		boolean interactive = prefs.getBoolean(OPT_INTERACTIVE, OPT_INTERACTIVE_DEF);
		return interactive;
	}
	public static boolean getMusic(Context context){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		boolean music = prefs.getBoolean(OPT_MUSIC,OPT_MUSIC_DEF);
		return music;
	}
	public static int getSpeedBar(Context context){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// getInt throws ClassCastException if the value stored under this key is not an int.
		int speedbar = prefs.getInt(OPT_SPEED,OPT_SPEED_DEF);
		return speedbar;	
	}
	public static int getSizeBar(Context context){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		int sizebar = prefs.getInt(OPT_SIZE,OPT_SIZE_DEF);
		return sizebar;
	}
}
