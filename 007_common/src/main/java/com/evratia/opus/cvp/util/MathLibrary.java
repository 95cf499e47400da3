/*
 * Interpolation for values looked up between table points.
 */
package com.evratia.opus.cvp.util;

/**
 * Numeric helpers of the profile tables.
 */
public class MathLibrary {

	/**
	 * The y on the straight line through (x1, y1) and (x2, y2) at x; y1 when both points have the
	 * same x. E.g. (10, 100), (20, 200) at 15 gives 150.
	 */
	public static float linearInterpolation(float x1, float y1, float x2, float y2, float x) {
		// Without this guard a zero divisor would give NaN or infinity. Points outside the range
		// are extrapolated: (10, 100), (20, 200) at 30 gives 300.
		if (x2 == x1) {
			return y1;
		}
		return y1 + (y2 - y1) * (x - x1) / (x2 - x1);
	}
}
