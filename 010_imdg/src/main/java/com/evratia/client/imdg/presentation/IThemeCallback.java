/*
 * Receives tab colours and a font; DefaultThemeListener uses state 1 with a focus flag for active
 * tabs, and 0 or 2 otherwise.
 */
package com.evratia.client.imdg.presentation;

import org.eclipse.swt.graphics.Font;

public interface IThemeCallback {
	public abstract void setColors(DefaultTabFolderColors tabFolder, int state,
			boolean focus);

	public abstract void setColors(DefaultTabFolderColors tabFolder, int state);

	public abstract void setFont(Font f);
}
