package com.evratia.client.cbf.presentation;

import org.eclipse.swt.graphics.Font;

/**
 * <p>
 * An API used by the {@link DefaultThemeListener} to communicate state
 * changes to its parent.
 * </p>
 */
public interface IThemeCallback {
	void setColors(DefaultTabFolderColors colors, int style);
	
	/**
	 * DefaultThemeListener sends state 1 for both active-tab variants, with the boolean marking
	 * the focused one.
	 */
	void setColors(DefaultTabFolderColors colors, int state, boolean active);
	
	void setFont(Font font);
}
