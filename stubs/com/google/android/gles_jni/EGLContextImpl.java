/*
 * Stand-in for the device's GL driver, ahead of android-all on the class path: a context whose GL
 * does nothing on every call. EGL10's own constants create one too.
 */
package com.google.android.gles_jni;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

public class EGLContextImpl extends EGLContext {

	private static final GL GL_INSTANCE = (GL) Proxy.newProxyInstance(EGLContextImpl.class.getClassLoader(),
			new Class<?>[] { GL10.class }, new InvocationHandler() {
				public Object invoke(Object proxy, Method method, Object[] args) {
					return method.getReturnType() == int.class ? 0 : null;
				}
			});

	public EGLContextImpl(long context) {
	}

	public GL getGL() {
		return GL_INSTANCE;
	}
}
