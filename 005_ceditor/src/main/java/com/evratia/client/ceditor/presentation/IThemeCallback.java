package com.evratia.client.ceditor.presentation;

import com.evratia.client.imdg.presentation.DefaultTabFolderColors;

import org.eclipse.swt.graphics.Font;

/**
 * Receives tab colors per location and the tab font. DefaultThemeListener uses locations 0, 1 and
 * 2; hasFocus separates two sets at the same location.
 */
public interface IThemeCallback {
	/**
	 * 
	 * @param colors
	 * @param location
	 */
	public void setColors(final DefaultTabFolderColors colors, int location);

	/**
	 * 
	 * @param colors
	 * @param location
	 * @param hasFocus
	 */
	public void setColors(final DefaultTabFolderColors colors, int location,
			boolean hasFocus);
	
	public void setFont(Font font);
}
