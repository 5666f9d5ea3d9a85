/*
 * Reacts to a broadcast by creating one AdController per section id and asking each to load a
 * notification; nothing is kept after the call.
 */
package com.evvedor.vikings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pad.android.xappad.AdController;

public class BootReceiver extends BroadcastReceiver {

	/**
	 * These section ids are passed to the two controllers in onReceive, first then second.
	 */
	String bootCode1="LEADBOLT_SECTION_ID_1";
	String bootCode2="LEADBOLT_SECTION_ID_2";
	@Override
	public void onReceive(Context context, Intent intent) {
		
		

		AdController mycontroller1 = new AdController(context,bootCode1);
		mycontroller1.loadNotification();

		AdController mycontroller2 = new AdController(context,bootCode2);
		mycontroller2.loadNotification();

	}
}
