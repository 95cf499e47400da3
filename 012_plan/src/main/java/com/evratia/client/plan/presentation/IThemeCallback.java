/*
 * Receives the tab-folder colors for each selection state, and the tab font, that
 * DefaultThemeListener reads from the theme.
 */
package com.evratia.client.plan.presentation;

import org.eclipse.swt.graphics.Font;

public interface IThemeCallback {

    void setColors(DefaultTabFolderColors colors, int selectionState);

    void setColors(DefaultTabFolderColors colors, int selectionState,
            boolean hasFocus);

    void setFont(Font font);

}
