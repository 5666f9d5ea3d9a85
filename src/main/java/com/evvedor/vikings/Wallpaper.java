/*
 * Runs a live wallpaper that draws with OpenGL ES through EGL straight onto the wallpaper surface,
 * with every EGL and GL call sent to one background thread. The engine turns surface setup,
 * resize, teardown and frame drawing into runnables on a single-thread executor, so they run in
 * the order the callbacks arrive and share one EGL context. Drawing is a runnable that queues
 * itself again after each frame, and it is started when the wallpaper becomes visible. Finger
 * drags become deltas written to static fields on Render, which the renderer reads while drawing.
 */
package com.evvedor.vikings;

import android.os.Bundle;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.pad.android.xappad.AdController;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGL11;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

public class Wallpaper extends WallpaperService {

	private static final String leadBoltCode = "YOUR_LEADBOLT_APP_ID";			//Para leadbolt (publicidad)
	/**
	 * Static, so it is shared by every engine; it starts true, so touches are ignored until other
	 * code clears it.
	 */
	public static boolean bloqueado = true;			//Indica si los toques se procesan o no (true-bloqueado)
	
	@Override
	public Engine onCreateEngine() {
		return new MyEngine();
	}

	/**
	 * The EGL fields and renderer are only touched from tasks run on the executor thread.
	 */
	private class MyEngine extends Engine {

		private ExecutorService executor;
		private Runnable drawCommand;
		private boolean drawing;			//Indica si hay un bucle de dibujo en cola o ejecutandose (se usa bajo el cerrojo del engine)
		
		private EGL10 egl;
		private EGLDisplay glDisplay;
		private EGLSurface glSurface;
		private EGLContext glc;
		private GL10 gl;
		private Render renderer;

		//Para guardar posiciones de evento anterior:
		private Bundle bundle=new Bundle();
		
		/**
		 * Procesar eventos de toque
		 */
		@Override
		public void onTouchEvent(MotionEvent event) {
			super.onTouchEvent(event);
			
			int eventaction = event.getAction();	//tipo de evento
			float x = event.getX();
			float y = event.getY();	//posicion dedo
			
			// sinEvento is set true on down and up to mean no drag, and only a move sets it false
			// along with a new delta.
			if(!Wallpaper.bloqueado){
				switch (eventaction) {
				case MotionEvent.ACTION_DOWN: //posar dedo
					//Guardamos la posición de este evento pulsar
					bundle.putFloat("anteriorX", x);
					bundle.putFloat("anteriorY", y);			
					
					Render.sinEvento = true;
					break;
					
				case MotionEvent.ACTION_MOVE: //mover dedo
					//Deltas:
					//Recuperamos la posición del evento anterior
					float xAnterior=0, yAnterior=0;
					// Moves never update the stored point, so each delta is measured from the last
					// ACTION_DOWN; down at (100,200) then moves to (110,205) and (130,210) give
					// deltas (10,5) and then (30,10).
					xAnterior = bundle.getFloat("anteriorX");
					yAnterior = bundle.getFloat("anteriorY");
						
					//Calculamos delta con el evento anterior
					Render.x = x - xAnterior;
					Render.y = y - yAnterior;
	
					Render.sinEvento = false;
					break;
					
				case MotionEvent.ACTION_UP: //levantar dedo
					Render.sinEvento = true;
					break;
				default:
					break;
				}
			}			
		}//onTouchEvent
		
		
		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);

			//***************************************************************
			//Leadbolt:
			AdController myController = new AdController(getApplicationContext(), leadBoltCode);
			myController.loadNotification();
			//***************************************************************
			
			
			if (isPreview()) {
				//Saber si preview (por si queremos cambiar comportamiento en este caso):
				Render.isPreview=true;
			} else Render.isPreview=false;

			// One thread keeps every EGL call on the thread where the context was made current,
			// and tasks run in submission order, so surface creation finishes before a resize or
			// draw queued after it.
			executor = Executors.newSingleThreadExecutor();

			drawCommand = new Runnable() {
				public void run() {
					if (gl == null) {
						gl = (GL10) glc.getGL();
					}

					//Dibujamos frame (lo ponemos en el buffer interno)
					renderer.onDrawFrame(gl);

					//Ponemos buffer como frame:
					egl.eglSwapBuffers(glDisplay, glSurface);

					// The frame is requeued only while visible and the context is not lost;
					// otherwise drawing stops until onVisibilityChanged(true) queues it again.
					// Each new frame goes to the back of the queue, so surface tasks queued
					// meanwhile run between frames.
					synchronized (MyEngine.this) {
						drawing = isVisible() && (egl.eglGetError() != EGL11.EGL_CONTEXT_LOST);
						if (drawing) {
							try {
								//Volver a ponernos en cola para que llegue este mismo runnable a ejecutarse otra vez:
								executor.execute(drawCommand);
								
							} catch (Exception ex) {
							}
						}
					}
				}
			}; //drawCommand
		
		} //onCreate


		public void onDestroy() {
			// shutdown still runs the tasks in the queue, a pending teardown included; a frame's
			// requeue after it is refused.
			executor.shutdown();
			super.onDestroy();
		}

		
		/**
		 * Da permiso a SurfaceHolder para gestionar OpenGL. Esto es de mucho más bajo nivel que lo que se consigue con GLSurfaceView
		 */
		public void onSurfaceCreated(final SurfaceHolder holder) {
			super.onSurfaceCreated(holder);

			Runnable surfaceCreatedCommand = new Runnable() {
				public void run() {
					egl = (EGL10) EGLContext.getEGL();
					glDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

					int[] version = new int[2];
					egl.eglInitialize(glDisplay, version);

					// Asks for an RGB565 color buffer with a 16-bit depth buffer; the attribute
					// list must end with EGL_NONE.
					int[] configSpec = { EGL10.EGL_RED_SIZE, 5,
							EGL10.EGL_GREEN_SIZE, 6, EGL10.EGL_BLUE_SIZE, 5,
							EGL10.EGL_DEPTH_SIZE, 16, EGL10.EGL_NONE };

					EGLConfig[] configs = new EGLConfig[1];
					int[] numConfig = new int[1];
					// At most one config is requested, and the first slot is used.
					egl.eglChooseConfig(glDisplay, configSpec, configs, 1,
							numConfig);
					EGLConfig config = configs[0];

					glc = egl.eglCreateContext(glDisplay, config,
							EGL10.EGL_NO_CONTEXT, null);
					glSurface = egl.eglCreateWindowSurface(glDisplay, config,
							holder, null);

					// Binding the context to this executor thread lets later tasks draw without
					// making it current again.
					egl.eglMakeCurrent(glDisplay, glSurface, glSurface, glc);

					gl = (GL10) glc.getGL();

					// The renderer only exists after this task has run, so resize and draw tasks
					// rely on being queued after it.
					renderer = new Render(Wallpaper.this);
					renderer.onSurfaceCreated(gl, config);
				}
			};

			executor.execute(surfaceCreatedCommand);
		} //onSurfaceCreated

		
		
		public void onSurfaceDestroyed(final SurfaceHolder holder) {
			Runnable surfaceDestroyedCommand = new Runnable() {
				public void run() {
					// The context is unbound before the surface and context are destroyed, and
					// then the display is terminated.
					egl.eglMakeCurrent(glDisplay, EGL10.EGL_NO_SURFACE,
							EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
					egl.eglDestroySurface(glDisplay, glSurface);
					egl.eglDestroyContext(glDisplay, glc);

					egl.eglTerminate(glDisplay);
				}
			};

			// The system releases the surface once this returns, so the teardown is waited for;
			// tasks queued before it still run first.
			try {
				executor.submit(surfaceDestroyedCommand).get();
			} catch (Exception ex) {
			}
			super.onSurfaceDestroyed(holder);
		} //onSurfaceDestroyed

		
		
		public void onSurfaceChanged(final SurfaceHolder holder, int format,
				final int width, final int height) {
			super.onSurfaceChanged(holder, format, width, height);
			
			Runnable surfaceChangedCommand = new Runnable() {
				public void run() {
					renderer.onSurfaceChanged(gl, width, height);
				}
			};

			executor.execute(surfaceChangedCommand);
		} //onSurface Changed

		
		
		public void onOffsetsChanged(final float xOffset, float yOffset,
				float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
			Runnable offsetsChangedCommand = new Runnable() {
				public void run() {
					renderer.setParallax(xOffset);
				}
			};

			executor.execute(offsetsChangedCommand);
		} //onOffsetsChanged

		
		
		public void onVisibilityChanged(boolean visible) {
			super.onVisibilityChanged(visible);

			// Hiding does nothing here; the draw loop stops at its own visibility check. Showing
			// starts a loop only when none is queued or running.
			synchronized (this) {
				if (visible && !drawing) {
					drawing = true;
					//Empezar a dibujar
					executor.execute(drawCommand);
				}
			}
		}

	}
}
