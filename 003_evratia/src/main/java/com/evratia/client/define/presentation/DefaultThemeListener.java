/*
 * Reads tab colours, gradient percentages, vertical flags and the tab font from a theme property
 * map and hands them to an IThemeCallback. This happens when the listener is attached and on every
 * property change. The typed getters fall back to a default when the theme has no value for a key.
 * When highlighting is enabled, a highlight colour is derived and placed in the JFace colour
 * registry before update reads it back. Each update calls setColors four times and then setFont.
 */
package com.evratia.client.define.presentation;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.ui.internal.preferences.IPropertyMap;
import org.eclipse.ui.internal.preferences.IPropertyMapListener;
import org.eclipse.ui.internal.themes.LightColorFactory;

public class DefaultThemeListener implements IPropertyMapListener {

	private final IThemeCallback callback;

	/**
	 * The map of theme values the getters read from, keyed by workbench property id.
	 */
	private final IPropertyMap theme;

	public DefaultThemeListener(IThemeCallback callback, IPropertyMap theme) {
		this.callback = callback;
		this.theme = theme;
	}

	/**
	 * Every caller in this class passes null as the default, so a missing key yields a null
	 * colour.
	 */
	private Color getColor(String id, Color defaultValue) {
		Color value = (Color) theme.getValue(id, Color.class);
		if (value == null) {
			value = defaultValue;
		}
		return value;
	}

	private int getInt(String id, int defaultValue) {
		Integer result = (Integer) theme.getValue(id, Integer.class);
		return result == null ? defaultValue : result.intValue();
	}

	private boolean getBoolean(String id, boolean defaultValue) {
		Boolean result = (Boolean) theme.getValue(id, Boolean.class);
		return result == null ? defaultValue : result.booleanValue();
	}

	/**
	 * Derives a highlight color from the start color of the active tab
	 * background and puts it directly into the JFace color registry.
	 * 
	 * @return <code>true</code> if the highlight is used
	 */
	private boolean updateHighlightColor() {
		// When the theme lacks the highlight flag, getBoolean falls back to false.
		if (!useHighlight()) {
			return false;
		}

		// Create the highlight color from the tab color
		RGB newTabBegin = getColor(
				"org.eclipse.ui.workbench.ACTIVE_TAB_BG_START", null).getRGB();
		// LightColorFactory comes from an Eclipse internal package.
		RGB newHighlight = LightColorFactory.createHighlightStartColor(newTabBegin);

		// Each call replaces the registry entry under this key, so update reads back the colour
		// just derived.
		JFaceResources.getColorRegistry().put(
				"org.eclipse.ui.workbench.ACTIVE_TAB_HIGHLIGHT_START",
				newHighlight);

		return true;
	}

	private boolean useHighlight() {
		return getBoolean("org.eclipse.ui.workbench.ACTIVE_TAB_HIGHLIGHT", false);
	}

	/**
	 * Any property change triggers a full update, whichever ids changed.
	 */
	public void propertyChanged(String[] propertyIds) {
		update();
	}

	public void listenerAttached() {
		update();
	}

	/**
	 * Passes the theme's tab colors and font to the callback.
	 */
	public void update() {
		Color[] activeFocusBackgroundColors;

		// With highlighting on, the active-focus gradient gets three colours (start, end,
		// highlight); otherwise it gets two.
		if (updateHighlightColor()) {
			activeFocusBackgroundColors = new Color[] {
					getColor("org.eclipse.ui.workbench.ACTIVE_TAB_BG_START",
							null),
					getColor("org.eclipse.ui.workbench.ACTIVE_TAB_BG_END", null),
					JFaceResources
							.getColorRegistry()
							.get(
									"org.eclipse.ui.workbench.ACTIVE_TAB_HIGHLIGHT_START") };
		} else {
			activeFocusBackgroundColors = new Color[] {
					getColor("org.eclipse.ui.workbench.ACTIVE_TAB_BG_START",
							null),
					getColor("org.eclipse.ui.workbench.ACTIVE_TAB_BG_END", null) };
		}

		// Style 1 with true is the active tab that has focus; missing values default to 0 percent
		// and a vertical gradient.
		callback.setColors(new DefaultTabFolderColors(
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

		// Style 1 with false is the active tab without focus, built from the NOFOCUS keys.
		callback.setColors(new DefaultTabFolderColors(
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
				new int[] { getInt(
						"org.eclipse.ui.workbench.ACTIVE_NOFOCUS_TAB_PERCENT",
						0) },
				getBoolean(
						"org.eclipse.ui.workbench.ACTIVE_NOFOCUS_TAB_VERTICAL",
						true)), 1, false);

		// Style 0 receives the inactive tab colours.
		callback.setColors(new DefaultTabFolderColors(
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

		// Style 2 also uses the inactive keys, but with a single background colour and no
		// percentages.
		callback.setColors(new DefaultTabFolderColors(
				getColor(
						"org.eclipse.ui.workbench.INACTIVE_TAB_TEXT_COLOR",
						null),
				new Color[] { getColor(
						"org.eclipse.ui.workbench.INACTIVE_TAB_BG_START",
						null), }, new int[0], true),
				2);

		// There is no fallback here, so a theme without this font passes null.
		callback.setFont((Font) theme.getValue(
				"org.eclipse.ui.workbench.TAB_TEXT_FONT", Font.class));
	}
}
