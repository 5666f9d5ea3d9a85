package com.evvedor.vikings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

	@Test
	public void settingsStoreWhatTheGettersRead() {
		Preferences screen = Robolectric.setupActivity(Preferences.class);
		ListView list = screen.getListView();
		ListAdapter rows = list.getAdapter();
		assertEquals(4, rows.getCount());
		assertTrue(Preferences.getInteractive(screen));
		list.performItemClick(rows.getView(1, null, list), 1, rows.getItemId(1));
		assertFalse(Preferences.getInteractive(screen));

		View speed = rows.getView(2, null, list);
		assertEquals(screen.getString(R.string.speed_title), ((TextView) speed.findViewById(android.R.id.title)).getText().toString());
		SeekBar bar = (SeekBar) ((ViewGroup) speed.findViewById(R.id.seekBarPrefBarContainer)).getChildAt(0);
		assertEquals(100, bar.getMax());
		assertEquals(Preferences.OPT_SPEED_DEF, bar.getProgress());
		bar.setProgress(70);
		assertEquals(70, Preferences.getSpeedBar(screen));
		assertEquals("70", ((TextView) speed.findViewById(R.id.seekBarPrefValue)).getText().toString());
	}
}
