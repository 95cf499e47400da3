/*
 * Immutable holder of one state's tab folder colors. The fields are public and final, but the two
 * arrays are held as passed, so a caller that changes them changes this object too.
 */
package com.evratia.client.cbf.presentation;

import org.eclipse.swt.graphics.Color;

/**
 * Colors of one tab folder state as the theme gives them: text color, background gradient colors
 * with their percentages, and the gradient direction.
 */
public final class DefaultTabFolderColors {

	public final Color foreground;
	public final Color[] background;
	public final int[] percentages;
	public final boolean vertical;

	public DefaultTabFolderColors(Color foreground, Color[] background, int[] percentages, boolean vertical) {
		this.foreground = foreground;
		this.background = background;
		this.percentages = percentages;
		this.vertical = vertical;
	}
}
