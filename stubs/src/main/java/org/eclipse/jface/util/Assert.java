/*
 * Stand-in for org.eclipse.jface.util.Assert, which JFace no longer has (removed after 3.x) and which the
 * served GEF 3.2.100 jar still calls: isTrue and isNotNull, each with or without a message. Failures throw
 * the unchecked AssertionFailedException of org.eclipse.core.runtime, as the current Assert does.
 */
package org.eclipse.jface.util;

import org.eclipse.core.runtime.AssertionFailedException;

public final class Assert {

	private Assert() {
	}

	public static boolean isTrue(boolean expression) {
		return isTrue(expression, "");
	}

	public static boolean isTrue(boolean expression, String message) {
		if (!expression) throw new AssertionFailedException("Assertion failed: " + message);
		return expression;
	}

	public static void isNotNull(Object object) {
		isNotNull(object, "");
	}

	public static void isNotNull(Object object, String message) {
		if (object == null) throw new AssertionFailedException("null argument:" + message);
	}
}
