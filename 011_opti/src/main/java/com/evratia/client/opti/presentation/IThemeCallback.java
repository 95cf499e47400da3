package com.evratia.client.opti.presentation;

import org.eclipse.swt.graphics.Font;

/**
 * Receives theme-derived tab styling. DefaultThemeListener sends states 0, 1 and 2, and uses the
 * three-argument form for state 1 to separate focused from unfocused tabs.
 */
public interface IThemeCallback {
    /**
     * Set the font for all tabs.
     * 
     * @param font
     *            the new font
     */
    void setFont(Font font);

    /**
     * Set the colors for all tabs in the given state.
     * 
     * @param colors
     *            the new colors
     * @param tabState
     *            the state
     */
    void setColors(DefaultTabFolderColors colors, int tabState);

    /**
     * Set the colors for all tabs in the given state.
     * 
     * @param shellColors
     *            the new colors
     * @param shellTabState
     *            the state
     * @param active
     *            whether the tabs are active
     */
    void setColors(DefaultTabFolderColors shellColors, int shellTabState, boolean active);

}
