/*
 * Shared RGB constants: a white value and a pale blue (220, 233, 249).
 */
package com.evratia.client.opti;

import org.eclipse.swt.graphics.RGB;

public final class SharedColors {
	
	public static final RGB WINDOW_BG = new RGB(255, 255, 255);
	public static final RGB WINDOW_SHASH_HOVER = new RGB(220, 233, 249);
}
