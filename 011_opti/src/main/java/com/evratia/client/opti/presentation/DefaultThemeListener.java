/*
 * Reads tab colors, gradient percents, orientation flags and the tab font from a workbench theme
 * property map and pushes them to an IThemeCallback. Both listener entry points, attachment and
 * any property change, run the same full update, so each update re-reads every key rather than
 * only the changed ones. When the theme enables highlighting, update first refreshes a derived
 * highlight color in the JFace color registry. It then sends four color sets, each tagged with a
 * tab state number, and finally the font. Keys missing from the map fall back to the defaults
 * passed to the typed getters.
 */
package com.evratia.client.opti.presentation;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.ui.internal.preferences.IPropertyMap;
import org.eclipse.ui.internal.preferences.IPropertyMapListener;
import org.eclipse.ui.internal.themes.LightColorFactory;

public class DefaultThemeListener implements IPropertyMapListener {
    /**
     * Receives every color and font result; it is set once in the constructor.
     */
    private final IThemeCallback callback;
    /**
     * The source of all theme values, which is only read here.
     */
    private final IPropertyMap theme;

    public DefaultThemeListener(IThemeCallback callback, IPropertyMap theme) {
        this.callback = callback;
        this.theme = theme;
    }

    /**
     * Returns the theme color or the given default. Every caller here passes null, so a missing
     * key yields a null color.
     */
    @SuppressWarnings("static-method")
	private Color getColor(String id, Color defaultValue) {
        Color value = (Color) theme.getValue(id, Color.class);
        if (value == null) {
            value = defaultValue;
        }
        return value;
    }

    /**
     * Unboxes the theme value or returns the default. For example, a missing ACTIVE_TAB_PERCENT
     * gives 0, so the percent array becomes {0}.
     */
    @SuppressWarnings("static-method")
	private int getInt(String id, int defaultValue) {
        Integer result = (Integer) theme.getValue(id, Integer.class);
        if (result == null) {
            return defaultValue;
        }
        return result;
    }

    /**
     * Uses the same fallback as getInt, for booleans; the vertical flags default to true and the
     * highlight flag defaults to false.
     */
    @SuppressWarnings("static-method")
	private boolean getBoolean(String id, boolean defaultValue) {
        Boolean result = (Boolean) theme.getValue(id, Boolean.class);
        if (result == null) {
            return defaultValue;
        }
        return result;
    }
    
    /**
     * Returns whether the highlight color was refreshed, and update uses that result to choose
     * between a two-color and a three-color active gradient.
     */
    private boolean updateHighlightColor() {
        if (!this.useHighlight()) {
            return false;
        }
        final RGB newTabBegin = this.getColor(
                "org.eclipse.ui.workbench.ACTIVE_TAB_BG_START", null).getRGB();
        // The highlight start is derived from the RGB of the tab background start color and stored
        // in the shared JFace color registry under its own key, where update reads it back.
        final RGB newHighlight = LightColorFactory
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
     * The changed ids are ignored, and any change triggers a full update.
     */
    public void propertyChanged(String[] propertyIds) {
        update();
    }

    public void listenerAttached() {
        update();
    }

	public void update() {
        Color[] activeFocusBackgroundColors;
        // Called first so that the registry entry read below is already current for this update.
        if (this.updateHighlightColor()) {
            // For example, with highlighting on the active gradient is {BG_START, BG_END,
            // highlight start}, and with it off it is only {BG_START, BG_END}; in both cases only
            // one percent value is passed.
            activeFocusBackgroundColors = new Color[] {
                    this.getColor("org.eclipse.ui.workbench.ACTIVE_TAB_BG_START",
                            null),
                    this.getColor("org.eclipse.ui.workbench.ACTIVE_TAB_BG_END",
                            null),
                    JFaceResources
                            .getColorRegistry()
                            .get("org.eclipse.ui.workbench.ACTIVE_TAB_HIGHLIGHT_START") };
        } else {
            activeFocusBackgroundColors = new Color[] {
                    this.getColor("org.eclipse.ui.workbench.ACTIVE_TAB_BG_START",
                            null),
                    this.getColor("org.eclipse.ui.workbench.ACTIVE_TAB_BG_END",
                            null) };
        }
		// The active tab colors go to state 1 with the active flag true; the next call sends the
		// no-focus set to the same state with the flag false.
		callback.setColors(new DefaultTabFolderColors(
                getColor("org.eclipse.ui.workbench.ACTIVE_TAB_TEXT_COLOR",
						null),
				activeFocusBackgroundColors,
				new int[] {
                    this.getInt("org.eclipse.ui.workbench.ACTIVE_TAB_PERCENT",
                            0) },
                this.getBoolean("org.eclipse.ui.workbench.ACTIVE_TAB_VERTICAL",
                        true)),
                1, true);
		callback
		.setColors(
                new DefaultTabFolderColors(
                        getColor(
                                "org.eclipse.ui.workbench.ACTIVE_NOFOCUS_TAB_TEXT_COLOR",
                                null),
						new Color[] {
                        getColor(
                                "org.eclipse.ui.workbench.ACTIVE_NOFOCUS_TAB_BG_START",
                                null),
                        getColor(
                                "org.eclipse.ui.workbench.ACTIVE_NOFOCUS_TAB_BG_END",
                                null) },
						new int[] {
                        this.getInt(
                                "org.eclipse.ui.workbench.ACTIVE_NOFOCUS_TAB_PERCENT",
                                0) },
                this.getBoolean(
                        "org.eclipse.ui.workbench.ACTIVE_NOFOCUS_TAB_VERTICAL",
                        true)), 1, false);

		// Inactive tabs use state 0 and the two-argument setColors, with the same key pattern as
		// the active sets.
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
                                this.getColor(
                                        "org.eclipse.ui.workbench.INACTIVE_TAB_BG_END",
                                        null) },
						new int[] {
                                this
                                        .getInt(
                                                "org.eclipse.ui.workbench.INACTIVE_TAB_PERCENT",
                                                0) },
                        this
                                .getBoolean(
                                        "org.eclipse.ui.workbench.INACTIVE_TAB_VERTICAL",
                                        true)), 0);
		// State 2 reuses the inactive text color and only the inactive background start, with no
		// percents and the vertical flag fixed at true.
		callback
				.setColors(
						new DefaultTabFolderColors(getColor("org.eclipse.ui.workbench.INACTIVE_TAB_TEXT_COLOR", null),
								new Color[] { getColor("org.eclipse.ui.workbench.INACTIVE_TAB_BG_START", null) },
                new int[0], true),
                2);

		// The font is read directly from the map, with no default.
		callback.setFont((Font) theme.getValue("org.eclipse.ui.workbench.TAB_TEXT_FONT", Font.class));
	}
}
