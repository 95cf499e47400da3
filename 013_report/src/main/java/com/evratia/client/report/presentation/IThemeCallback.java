/*
 * Receives tab-folder colours for a numeric state, optionally with a flag, and the tab font, as
 * DefaultThemeListener.update() sends them.
 */
package com.evratia.client.report.presentation;

import org.eclipse.swt.graphics.Font;

public abstract interface IThemeCallback {
	public abstract void setColors(DefaultTabFolderColors defaultTabFolderColors, int paramInt, boolean paramBoolean);

	public abstract void setColors(DefaultTabFolderColors defaultTabFolderColors, int paramInt);

	public abstract void setFont(Font paramFont);
}
