/*
 * GL10 stand-in for the tests and the start, where no OpenGL ES driver exists (Robolectric's
 * GLSurfaceView never calls its renderer). A java.lang.reflect.Proxy answers every GL10 call with a
 * default (0, false or null), glGetString with a plain string, hands out increasing texture names in
 * glGenTextures and counts the draw calls (glDrawArrays, glDrawElements) in drawCalls.
 */
package com.prilanor.engine;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public class GLStub {
	/** Draw calls made on any stand-in GL so far. */
	public static int drawCalls = 0;
	/** The last texture name handed out. */
	static int lastTexture = 0;

	/** A new stand-in GL. */
	public static GL10 create() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
				new Class<?>[] { GL10.class }, new InvocationHandler() {
					@Override
					public Object invoke(Object proxy, Method m, Object[] args) {
						String name = m.getName();
						if (name.equals("glGenTextures")) {
							int[] names = (int[]) args[1];
							int offset = (Integer) args[2];
							for (int i = 0; i < (Integer) args[0]; i++)
								names[offset + i] = ++lastTexture;
						} else if (name.equals("glDrawArrays") || name.equals("glDrawElements")) {
							drawCalls++;
						} else if (name.equals("glGetString")) {
							// Every glGetString name gives the same text, unlike a real driver.
							return "GLStub";
						} else if (name.equals("hashCode")) {
							return System.identityHashCode(proxy);
						} else if (name.equals("equals")) {
							return proxy == args[0];
						} else if (name.equals("toString")) {
							return "GLStub";
						}

						Class<?> r = m.getReturnType();
						// Queries return 0, false or null and leave output arrays untouched, so
						// glGetError never reports an error.
						if (r == int.class)
							return 0;
						if (r == boolean.class)
							return false;
						if (r == float.class)
							return 0f;
						return null;
					}
				});
	}
}
