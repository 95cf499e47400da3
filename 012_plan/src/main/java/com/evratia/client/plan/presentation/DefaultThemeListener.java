/*
 * Reads tab text colors, background gradients, gradient percentages, vertical flags and the tab
 * font from an Eclipse theme property map and passes them to an IThemeCallback. Both theme
 * listener hooks, propertyChanged and listenerAttached, just run update, so every change sends the
 * whole set again rather than only the changed keys. update builds four DefaultTabFolderColors
 * objects, one per setColors call, in a fixed order: state 1 with focus, state 1 without focus,
 * state 0 and state 2, and then sets the font. When the highlight flag is on, updateHighlightColor
 * first writes a derived color into the shared JFace color registry, and update reads it back from
 * there.
 */
package com.evratia.client.plan.presentation;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.ui.internal.preferences.IPropertyMap;
import org.eclipse.ui.internal.preferences.IPropertyMapListener;
import org.eclipse.ui.internal.themes.LightColorFactory;

public class DefaultThemeListener implements IPropertyMapListener
{
    /**
     * Receives every color set and the font that update produces.
     */
    private final IThemeCallback callback;
    /**
     * Theme property map read on each update; values are fetched again every time and never cached
     * here.
     */
    private final IPropertyMap theme;
    
    public DefaultThemeListener(IThemeCallback callback, IPropertyMap theme)
    {
        this.callback = callback;
        this.theme = theme;
    }

    /**
     * Returns the theme's Color for id, or defaultValue when the map has none; every caller here
     * passes null, so a missing key yields null.
     */
    private Color getColor(String id, Color defaultValue) {
        Color value = (Color) theme.getValue(id, Color.class);
        if (value == null) {
            value = defaultValue;
        }
        return value;
    }

    /**
     * Unboxes the theme's Integer for id; a missing value gives defaultValue, which is 0 for each
     * percentage read in update.
     */
    private int getInt(String id, int defaultValue) {
        Integer result = (Integer) theme.getValue(id, Integer.class);
        if (result == null) {
            return defaultValue;
        }
        return result.intValue();
    }

    /**
     * Same lookup for Boolean; the highlight flag defaults to false and each vertical flag
     * defaults to true.
     */
    private boolean getBoolean(String id, boolean defaultValue) {
        Boolean result = (Boolean) theme.getValue(id, Boolean.class);
        if (result == null) {
            return defaultValue;
        }
        return result.booleanValue();
    }

    /**
     * Returns true only when the highlight flag is set, after storing a highlight start color
     * derived from the active tab's gradient start; update uses the result to choose a three-color
     * or two-color gradient.
     */
    private boolean updateHighlightColor() {
        if (!useHighlight()) {
            return false;
        }
        RGB newTabBegin = getColor(
                "org.eclipse.ui.workbench.ACTIVE_TAB_BG_START", null).getRGB();
        // LightColorFactory computes the highlight from the start RGB, and storing it under a
        // fixed registry key lets update read it back by that key.
        RGB newHighlight = LightColorFactory
                .createHighlightStartColor(newTabBegin);
        JFaceResources.getColorRegistry().put(
                "org.eclipse.ui.workbench.ACTIVE_TAB_HIGHLIGHT_START",
                newHighlight);
        return true;
    }

    private boolean useHighlight() {
        return getBoolean("org.eclipse.ui.workbench.ACTIVE_TAB_HIGHLIGHT", false);
    }

    /**
     * Ignores which ids changed and recomputes everything.
     */
    public void propertyChanged(String[] propertyIds) {
        update();
    }

    /**
     * Runs update once on attach, so the callback gets its first values before any change event
     * arrives.
     */
    public void listenerAttached() {
        update();
    }

    public void update() {
        Color[] activeFocusBackgroundColors;

        // The highlight registry entry has to be written before this branch reads it, so the flag
        // check and the write happen in one call.
        if (updateHighlightColor()) {
            activeFocusBackgroundColors = new Color[] {
                    getColor("org.eclipse.ui.workbench.ACTIVE_TAB_BG_START", null),
                    getColor("org.eclipse.ui.workbench.ACTIVE_TAB_BG_END", null),
                    JFaceResources
                            .getColorRegistry()
                            .get(
                                    "org.eclipse.ui.workbench.ACTIVE_TAB_HIGHLIGHT_START") };
        } else {
            activeFocusBackgroundColors = new Color[] {
                    getColor("org.eclipse.ui.workbench.ACTIVE_TAB_BG_START", null),
                    getColor("org.eclipse.ui.workbench.ACTIVE_TAB_BG_END", null) };
        }
        // Active state with focus: state 1 with hasFocus true. For example, with the highlight on
        // and the percent key missing, the colors are start, end and highlight, and the percents
        // are {0}.
        callback
                .setColors(
                        new DefaultTabFolderColors(
                                getColor(
                                        "org.eclipse.ui.workbench.ACTIVE_TAB_TEXT_COLOR",
                                        null),
                                activeFocusBackgroundColors,
                                new int[] { getInt(
                                        "org.eclipse.ui.workbench.ACTIVE_TAB_PERCENT",
                                        0) },
                                getBoolean(
                                        "org.eclipse.ui.workbench.ACTIVE_TAB_VERTICAL",
                                        true)), 1, true);

        // active no focus colors
        Color[] activeNoFocusBackgroundColors = new Color[] {
                getColor("org.eclipse.ui.workbench.ACTIVE_NOFOCUS_TAB_BG_START",
                        null),
                getColor("org.eclipse.ui.workbench.ACTIVE_NOFOCUS_TAB_BG_END",
                        null), };
        // The active state without focus uses the NOFOCUS keys and the same state 1, with hasFocus
        // false.
        callback
                .setColors(
                        new DefaultTabFolderColors(
                                getColor(
                                        "org.eclipse.ui.workbench.ACTIVE_NOFOCUS_TAB_TEXT_COLOR",
                                        null),
                                activeNoFocusBackgroundColors,
                                new int[] { getInt(
                                        "org.eclipse.ui.workbench.ACTIVE_NOFOCUS_TAB_PERCENT",
                                        0) },
                                getBoolean(
                                        "org.eclipse.ui.workbench.ACTIVE_NOFOCUS_TAB_VERTICAL",
                                        true)), 1, false);

        // inactive colors
        callback
                .setColors(
                        new DefaultTabFolderColors(
                                getColor(
                                        "org.eclipse.ui.workbench.INACTIVE_TAB_TEXT_COLOR",
                                        null),
                                new Color[] {
                                        getColor(
                                                "org.eclipse.ui.workbench.INACTIVE_TAB_BG_START",
                                                null),
                                        getColor(
                                                "org.eclipse.ui.workbench.INACTIVE_TAB_BG_END",
                                                null) },
                                new int[] { getInt(
                                        "org.eclipse.ui.workbench.INACTIVE_TAB_PERCENT",
                                        0) },
                                getBoolean(
                                        "org.eclipse.ui.workbench.INACTIVE_TAB_VERTICAL",
                                        true)), 0);

        // State 2 reuses the inactive text color and only the inactive gradient start as a single
        // color, with no percentages and vertical set to true, through the two-argument setColors.
        callback
                .setColors(
                        new DefaultTabFolderColors(
                                getColor(
                                        "org.eclipse.ui.workbench.INACTIVE_TAB_TEXT_COLOR",
                                        null),
                                new Color[] { getColor(
                                        "org.eclipse.ui.workbench.INACTIVE_TAB_BG_START",
                                        null), }, new int[0], true),
                        2);

        // The font is cast straight from the theme with no default, so a missing key passes null
        // to setFont.
        callback.setFont((Font) theme.getValue(
                "org.eclipse.ui.workbench.TAB_TEXT_FONT", Font.class));
    }
}
