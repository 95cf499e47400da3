package com.evratia.client.code.presentation;

import org.eclipse.swt.graphics.Font;

/**
 * Receives theme updates; DefaultThemeListener calls setColors once per tab state, then setFont
 * once.
 */
public interface IThemeCallback {

	/**
	 * Sets the colors associated with the given state.
	 * 
	 * @param colors
	 *            the colors
	 * @param status
	 *            the tab state
	 */
	public void setColors(DefaultTabFolderColors colors, int status);

	/**
	 * Sets the colors associated with the given state and focus.
	 * 
	 * @param colors
	 *            the colors
	 * @param status
	 *            the tab state
	 * @param hasFocus
	 *            focused
	 */
	public void setColors(DefaultTabFolderColors colors, int status, boolean hasFocus);

	public void setFont(Font font);
}
