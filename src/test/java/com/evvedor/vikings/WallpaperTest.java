package com.evvedor.vikings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Binder;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.wallpaper.IWallpaperConnection;
import android.service.wallpaper.IWallpaperEngine;
import android.service.wallpaper.IWallpaperService;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperTest.PlainWallpaperManager.class)
public class WallpaperTest {

	/** Robolectric's own WallpaperManager shadow names an SDK 36 class; this one stands in for it. */
	@Implements(WallpaperManager.class)
	public static class PlainWallpaperManager {
	}

	@Test
	public void engineDrawsFromSettingsTakesDragsAndTearsDown() throws Exception {
		final List<Throwable> failures = new ArrayList<Throwable>();
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> failures.add(e));
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("interactive", false).putInt("speedBar", 70).commit();
		final IWallpaperEngine[] attached = new IWallpaperEngine[1];
		IWallpaperConnection connection = (IWallpaperConnection) Proxy.newProxyInstance(
				getClass().getClassLoader(), new Class<?>[] { IWallpaperConnection.class }, (p, m, a) -> {
					if (m.getName().equals("attachEngine")) attached[0] = (IWallpaperEngine) a[0];
					return null;
				});
		Wallpaper service = Robolectric.setupService(Wallpaper.class);
		IWallpaperService.Stub.asInterface(service.onBind(new Intent(WallpaperService.SERVICE_INTERFACE)))
				.attach(connection, new Binder(), 0, false, 100, 100, new Rect(), 0, 1, null);
		shadowOf(Looper.getMainLooper()).idle();
		WallpaperService.Engine engine = ReflectionHelpers.getField(attached[0], "mEngine");
		drain(engine);
		// The first frame spins at 2^((10 + speed) / 10) / (2 * 50).
		assertEquals(2.56f, Render.x, 1e-4f);
		assertTrue(Wallpaper.bloqueado);

		PreferenceManager.getDefaultSharedPreferences(service).edit().putBoolean("interactive", true).commit();
		engine.onVisibilityChanged(true);
		drain(engine);
		assertFalse(Wallpaper.bloqueado);

		attached[0].dispatchPointer(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 200, 0));
		attached[0].dispatchPointer(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 130, 210, 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(30f, Render.x, 0f);
		assertEquals(10f, Render.y, 0f);
		assertFalse(Render.sinEvento);

		engine.onSurfaceDestroyed(engine.getSurfaceHolder());
		drain(engine);
		attached[0].destroy();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(((ExecutorService) ReflectionHelpers.getField(engine, "executor")).isShutdown());
		Thread.setDefaultUncaughtExceptionHandler(handler);
		assertEquals(new ArrayList<Throwable>(), failures);
	}

	private static void drain(WallpaperService.Engine engine) throws Exception {
		((ExecutorService) ReflectionHelpers.getField(engine, "executor")).submit(() -> { }).get();
	}
}
