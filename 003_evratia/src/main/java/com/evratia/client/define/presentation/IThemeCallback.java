/*
 * Receives tab colours per style number, optionally split by focus state, and the tab font.
 */
package com.evratia.client.define.presentation;

import org.eclipse.swt.graphics.Font;

public interface IThemeCallback {

	void setColors(DefaultTabFolderColors colors, int style);

	void setColors(DefaultTabFolderColors colors, int style,
			boolean activeWithFocus);

	void setFont(Font font);
}
