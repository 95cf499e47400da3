package com.evratia.client.edi.presentation;

import org.eclipse.swt.graphics.Font;

/**
 * <P>
 * IThemeCallback.java
 * </P>
 * An object implementing this interface is called by the theme listener
 * every time the theme has been changed and needs to be refreshed.
 */
public interface IThemeCallback {

	/**
	 * Set the font to be used.
	 * 
	 * @param font
	 *            the font to be used.
	 */
	public void setFont(Font font);

	/**
	 * Update the colors of the tab folder.
	 */
	public void setColors(DefaultTabFolderColors colors, int state, boolean animated);

	/**
	 * Update the colors of the tab folder.
	 */
	public void setColors(DefaultTabFolderColors colors, int state);
}
