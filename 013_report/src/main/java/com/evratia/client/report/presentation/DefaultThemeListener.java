/*
 * Reads tab-folder colours, gradient percentages, vertical flags and the tab font from a theme
 * property map and pushes them to an IThemeCallback. Both attaching the listener and any property
 * change run the same full update(), which ignores which ids changed. update() makes four
 * setColors calls: state 1 with true, state 1 with false, state 0, and state 2, which gets only
 * the inactive start colour. When the theme's highlight flag is set, a highlight colour derived
 * from the active tab start colour is written into the shared JFace colour registry and added as a
 * third gradient colour.
 */
package com.evratia.client.report.presentation;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.ui.internal.preferences.IPropertyMap;
import org.eclipse.ui.internal.preferences.IPropertyMapListener;
import org.eclipse.ui.internal.themes.LightColorFactory;

public class DefaultThemeListener implements IPropertyMapListener {
	private final IThemeCallback callback;
	private final IPropertyMap theme;

	public DefaultThemeListener(IThemeCallback callback, IPropertyMap theme) {
		this.callback = callback;
		this.theme = theme;
	}

	/**
	 * Returns the theme's colour for the id, or the given default when the map has none; every
	 * caller in this class passes null, so a missing id yields null.
	 */
	private Color getColor(String id, Color defaultValue) {
		Color value = (Color) this.theme.getValue(id, Color.class);
		if (value == null) {
			value = defaultValue;
		}

		return value;
	}

	/**
	 * A missing id falls back to the default; the percent lookups below all use 0.
	 */
	private int getInt(String id, int defaultValue) {
		Integer result = (Integer) this.theme.getValue(id, Integer.class);
		if (result == null)
			return defaultValue;
		return result.intValue();
	}

	private boolean getBoolean(String id, boolean defaultValue) {
		Boolean result = (Boolean) this.theme.getValue(id, Boolean.class);
		if (result == null)
			return defaultValue;
		return result.booleanValue();
	}

	/**
	 * Returns false without touching the registry when highlighting is off. Otherwise it derives a
	 * highlight start colour from the active tab start colour and stores it under a fixed id,
	 * replacing any earlier entry. The true result tells update() to add that colour.
	 */
	private boolean updateHighlightColor() {
		if (!useHighlight()) return false;
		RGB newTabBegin = getColor("org.eclipse.ui.workbench.ACTIVE_TAB_BG_START", null).getRGB();

		RGB newHighlight = LightColorFactory.createHighlightStartColor(newTabBegin);

		JFaceResources.getColorRegistry().put("org.eclipse.ui.workbench.ACTIVE_TAB_HIGHLIGHT_START", newHighlight);

		return true;
	}

	private boolean useHighlight() {
		return getBoolean("org.eclipse.ui.workbench.ACTIVE_TAB_HIGHLIGHT", false);
	}

	/**
	 * The changed ids are not inspected; every value is read again.
	 */
	public void propertyChanged(String[] propertyIds) {
		update();
	}

	/**
	 * Gives the callback its first full set of values when the listener is attached.
	 */
	public void listenerAttached() {
		update();
	}

	public void update() {
		// The ternary's condition runs first, so the registry entry is written before it is read
		// back. With the flag on the array holds three colours (start, end, highlight); with it
		// off it holds two.
		Color[] activeFocusBackgroundColors = updateHighlightColor() ? new Color[] { getColor("org.eclipse.ui.workbench.ACTIVE_TAB_BG_START", null), getColor("org.eclipse.ui.workbench.ACTIVE_TAB_BG_END", null), JFaceResources.getColorRegistry().get("org.eclipse.ui.workbench.ACTIVE_TAB_HIGHLIGHT_START")} : new Color[] { 
				getColor("org.eclipse.ui.workbench.ACTIVE_TAB_BG_START", null), 
				getColor("org.eclipse.ui.workbench.ACTIVE_TAB_BG_END", null) 
		};

		// Active focused state: state 1 with true. Both percent and vertical fall back to defaults
		// (0 and true) when the theme lacks them.
		this.callback
		.setColors(
				new DefaultTabFolderColors(
						getColor("org.eclipse.ui.workbench.ACTIVE_TAB_TEXT_COLOR", null), 
						activeFocusBackgroundColors,
						new int[] { getInt("org.eclipse.ui.workbench.ACTIVE_TAB_PERCENT", 0) }, 
						getBoolean("org.eclipse.ui.workbench.ACTIVE_TAB_VERTICAL", true)
				), 
				1, true);


		// Same state 1 as above but with false, for the active tab without focus.
		this.callback
		.setColors(
				new DefaultTabFolderColors(
						getColor("org.eclipse.ui.workbench.ACTIVE_NOFOCUS_TAB_TEXT_COLOR", null), 
						new Color[] { 
								getColor("org.eclipse.ui.workbench.ACTIVE_NOFOCUS_TAB_BG_START", null), 
								getColor("org.eclipse.ui.workbench.ACTIVE_NOFOCUS_TAB_BG_END", null)},
								new int[] { getInt("org.eclipse.ui.workbench.ACTIVE_NOFOCUS_TAB_PERCENT", 0)}, 
								getBoolean("org.eclipse.ui.workbench.ACTIVE_NOFOCUS_TAB_VERTICAL", true)
				), 
				1, false);


		// State 0 uses the two-argument setColors with the inactive theme ids.
		this.callback
		.setColors(
				new DefaultTabFolderColors(
						getColor("org.eclipse.ui.workbench.INACTIVE_TAB_TEXT_COLOR", null), 
						new Color[] { 
								getColor("org.eclipse.ui.workbench.INACTIVE_TAB_BG_START", null), 
								getColor("org.eclipse.ui.workbench.INACTIVE_TAB_BG_END", null) 
						},
						new int[] { getInt("org.eclipse.ui.workbench.INACTIVE_TAB_PERCENT", 0) }, 
						getBoolean("org.eclipse.ui.workbench.INACTIVE_TAB_VERTICAL", true)
				), 
				0);


		// State 2 reuses the inactive text and start colours, with a single colour, no percents
		// and vertical fixed to true.
		this.callback
		.setColors(
				new DefaultTabFolderColors(
						getColor("org.eclipse.ui.workbench.INACTIVE_TAB_TEXT_COLOR", null), 
						new Color[] { getColor("org.eclipse.ui.workbench.INACTIVE_TAB_BG_START", null) }, 
						new int[0], 
						true
				), 
				2);


		// The font is passed to the callback as the theme returns it, with no fallback.
		this.callback.setFont((Font) this.theme.getValue("org.eclipse.ui.workbench.TAB_TEXT_FONT", Font.class));
	}
}
