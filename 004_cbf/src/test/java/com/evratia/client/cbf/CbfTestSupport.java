package com.evratia.client.cbf;

import java.lang.reflect.Field;

/** What the CBF plug-in's tests share: a view, composite or dialog made without its constructor, which needs a workbench. */
public final class CbfTestSupport {

	private CbfTestSupport() {
	}

	/** An instance of type with its fields unset, its constructor not run. */
	public static <T> T allocate(Class<T> type) throws Exception {
		Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		f.setAccessible(true);
		Object unsafe = f.get(null);
		return type.cast(unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, type));
	}
}
