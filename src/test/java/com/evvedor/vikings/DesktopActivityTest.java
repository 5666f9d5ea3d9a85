package com.evvedor.vikings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DesktopActivityTest {

	private static DesktopActivity start() {
		return Robolectric.buildActivity(DesktopActivity.class).setup().get();
	}

	private static void select(DesktopActivity activity, int item) {
		assertTrue(shadowOf(activity).getOptionsMenu().performIdentifierAction(item, 0));
	}

	private static String started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void launcherHoldsCubeViewAndBannerAndAsksForNotification() {
		DesktopActivity activity = start();
		assertTrue(((ViewGroup) activity.findViewById(R.id.desktopeventsview)).getChildAt(0) instanceof DesktopEvents);
		assertTrue(((ViewGroup) activity.findViewById(R.id.desktopadView)).getChildAt(0) instanceof AdView);
		assertTrue(ShadowLog.getLogsForTag("AdController").get(0).msg.endsWith("LEADBOLT_SECTION_ID_2"));
	}

	@Test
	public void setWallpaperOpensChooserThenFinishesElseHowToScreen() {
		DesktopActivity activity = start();
		select(activity, R.id.desktopwallpaperconfig);
		assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER",
				shadowOf(activity).getNextStartedActivity().getAction());
		assertTrue(activity.isFinishing());

		activity = start();
		shadowOf(activity.getApplication()).checkActivities(true);
		select(activity, R.id.desktopwallpaperconfig);
		assertEquals(DesktopWallpaperConfig.class.getName(), started(activity));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void settingsAboutAndExitItems() {
		DesktopActivity activity = start();
		select(activity, R.id.desktopsettings);
		assertEquals(Preferences.class.getName(), started(activity));
		select(activity, R.id.desktopabout);
		assertEquals(DesktopAbout.class.getName(), started(activity));
		assertFalse(activity.isFinishing());
		select(activity, R.id.desktopexit);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void dragGivesRendererDeltasFromTouchDownUnlessBlocked() {
		View cube = ((ViewGroup) start().findViewById(R.id.desktopeventsview)).getChildAt(0);
		Wallpaper.bloqueado = false;
		cube.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 200, 0));
		cube.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 110, 205, 0));
		cube.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 130, 210, 0));
		assertEquals(30f, Render.x, 0f);
		assertEquals(10f, Render.y, 0f);
		assertFalse(Render.sinEvento);

		Wallpaper.bloqueado = true;
		cube.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_MOVE, 170, 250, 0));
		assertEquals(30f, Render.x, 0f);
	}

	@Test
	public void aboutAndHowToScreensShowTheirText() {
		Activity about = Robolectric.setupActivity(DesktopAbout.class);
		assertEquals(about.getString(R.string.desktopabout_text),
				((TextView) about.findViewById(R.id.about_content)).getText().toString());
		Activity howTo = Robolectric.setupActivity(DesktopWallpaperConfig.class);
		assertEquals(howTo.getString(R.string.desktopwallpaperconfig_text),
				((TextView) howTo.findViewById(R.id.wallpaper_content)).getText().toString());
	}
}
