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
import android.view.Display;
import android.view.MotionEvent;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import javax.microedition.khronos.egl.EGL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperTest.PlainWallpaperManager.class)
public class WallpaperTest {

	/** Robolectric's own WallpaperManager shadow names an SDK 36 class; this one stands in for it. */
	@Implements(WallpaperManager.class)
	public static class PlainWallpaperManager {
	}

	/** Robolectric's display never commits a state; this one is on, so a shown engine is visible. */
	@Implements(Display.class)
	public static class LitDisplay extends ShadowDisplay {
		@Implementation
		protected int getCommittedState() {
			return Display.STATE_ON;
		}
	}

	@Test
	public void engineDrawsFromSettingsTakesDragsAndTearsDown() throws Exception {
		final List<Throwable> failures = new ArrayList<Throwable>();
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> failures.add(e));
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("interactive", false).putInt("speedBar", 70).commit();
		Wallpaper service = Robolectric.setupService(Wallpaper.class);
		IWallpaperEngine attached = attach(service);
		WallpaperService.Engine engine = ReflectionHelpers.getField(attached, "mEngine");
		drain(engine);
		// The first frame spins at 2^((10 + speed) / 10) / (2 * 50).
		assertEquals(2.56f, Render.x, 1e-4f);
		assertTrue(Wallpaper.bloqueado);

		PreferenceManager.getDefaultSharedPreferences(service).edit().putBoolean("interactive", true).commit();
		engine.onVisibilityChanged(true);
		drain(engine);
		assertFalse(Wallpaper.bloqueado);

		attached.dispatchPointer(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 200, 0));
		attached.dispatchPointer(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 130, 210, 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(30f, Render.x, 0f);
		assertEquals(10f, Render.y, 0f);
		assertFalse(Render.sinEvento);

		attached.destroy();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(((ExecutorService) ReflectionHelpers.getField(engine, "executor")).isShutdown());
		Thread.setDefaultUncaughtExceptionHandler(handler);
		assertEquals(new ArrayList<Throwable>(), failures);
	}

	@Test
	@Config(shadows = LitDisplay.class)
	public void visibleEngineDrawsInOneLoopAndReleasesEglBeforeTheSurface() throws Exception {
		IWallpaperEngine attached = attach(Robolectric.setupService(Wallpaper.class));
		WallpaperService.Engine engine = ReflectionHelpers.getField(attached, "mEngine");
		ExecutorService executor = ReflectionHelpers.getField(engine, "executor");
		List<String> calls = Collections.synchronizedList(new ArrayList<String>());
		executor.submit(() -> {
			EGL10 driver = ReflectionHelpers.getField(engine, "egl");
			ReflectionHelpers.setField(engine, "egl", Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class<?>[] { EGL10.class }, (p, m, a) -> { calls.add(m.getName()); return m.invoke(driver, a); }));
		}).get();
		attached.setVisibility(true);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, loops(executor, calls));

		// Hidden and shown again while a frame waits in the queue, it still draws in one loop.
		CountDownLatch running = new CountDownLatch(1), frame = new CountDownLatch(1);
		executor.submit(() -> { running.countDown(); frame.await(); return null; });
		running.await();
		attached.setVisibility(false);
		attached.setVisibility(true);
		shadowOf(Looper.getMainLooper()).idle();
		frame.countDown();
		assertEquals(1, loops(executor, calls));

		// Behind a slow frame, the surface is only given back once its EGL objects are released.
		executor.submit(() -> { Thread.sleep(300); return null; });
		attached.destroy();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(calls.contains("eglTerminate"));
	}

	@Test
	public void textureMapsOnceOnEachFaceWhateverTheCubeSize() {
		assertEquals(DrawCube.tamanoEstandar.intValue(), ((IntBuffer) ReflectionHelpers.getField(new DrawCube(2), "mTextureBuffer")).get(1));
	}

	private IWallpaperEngine attach(Wallpaper service) throws Exception {
		final IWallpaperEngine[] attached = new IWallpaperEngine[1];
		IWallpaperConnection connection = (IWallpaperConnection) Proxy.newProxyInstance(
				getClass().getClassLoader(), new Class<?>[] { IWallpaperConnection.class }, (p, m, a) -> {
					if (m.getName().equals("attachEngine")) attached[0] = (IWallpaperEngine) a[0];
					return null;
				});
		IWallpaperService.Stub.asInterface(service.onBind(new Intent(WallpaperService.SERVICE_INTERFACE)))
				.attach(connection, new Binder(), 0, false, 100, 100, new Rect(), 0, 1, null);
		shadowOf(Looper.getMainLooper()).idle();
		return attached[0];
	}

	/** Between a task and the one it queues, each draw loop swaps once. */
	private static int loops(ExecutorService executor, List<String> calls) throws Exception {
		return executor.submit(() -> {
			calls.clear();
			return executor.submit(() -> Collections.frequency(calls, "eglSwapBuffers"));
		}).get().get();
	}

	private static void drain(WallpaperService.Engine engine) throws Exception {
		((ExecutorService) ReflectionHelpers.getField(engine, "executor")).submit(() -> { }).get();
	}
}
