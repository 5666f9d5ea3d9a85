/*
 * Stand-in for the device's EGL driver, ahead of android-all on the class path: it draws nothing.
 * Every EGL call succeeds and hands back a config, display, context or surface.
 */
package javax.microedition.khronos.egl;

import com.google.android.gles_jni.EGLContextImpl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {

	private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
			new Class<?>[] { EGL10.class }, new InvocationHandler() {
				public Object invoke(Object proxy, Method method, Object[] args) {
					Class<?> type = method.getReturnType();
					if (method.getName().equals("eglChooseConfig")) {
						((EGLConfig[]) args[2])[0] = new EGLConfig() {};
						((int[]) args[4])[0] = 1;
					}
					if (type == boolean.class) return true;
					if (type == int.class) return EGL10.EGL_SUCCESS;
					if (type == EGLDisplay.class) return new EGLDisplay() {};
					if (type == EGLSurface.class) return new EGLSurface() {};
					if (type == EGLContext.class) return new EGLContextImpl(1);
					return null;
				}
			});

	public static EGL getEGL() {
		return EGL_INSTANCE;
	}

	public abstract GL getGL();
}
