/*
 * Turns workbench theme properties into tab-folder colour sets and a tab font, and pushes them to
 * an IThemeCallback. Every property read goes through the theme map, with a fallback when the key
 * is absent. Both the attach notification and the change notification rerun update in full,
 * whichever ids changed. When active-tab highlighting is on, a highlight start colour is first
 * derived and put in the JFace colour registry. It is then read back as the third gradient stop of
 * the focused active tab.
 */
package com.evratia.client.ceditor.presentation;

import com.evratia.client.imdg.presentation.DefaultTabFolderColors;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.ui.internal.preferences.IPropertyMap;
import org.eclipse.ui.internal.preferences.IPropertyMapListener;
import org.eclipse.ui.internal.themes.LightColorFactory;

@SuppressWarnings("restriction")
public class DefaultThemeListener implements IPropertyMapListener {

	private final IThemeCallback callback;
	private final IPropertyMap theme;

	public DefaultThemeListener(final IThemeCallback callback, IPropertyMap theme) {
		this.callback = callback;
		this.theme = theme;
	}

	/**
	 * Returns the theme's colour for id, or defaultValue when the map has none. Every caller here
	 * passes null, so a missing key yields null.
	 */
	private Color getColor(final String id, Color defaultValue) {
		Color value = (Color) theme.getValue(id, Color.class);
		if (value == null) {
			value = defaultValue;
		}

		return value;
	}

	private int getInt(final String id, int defaultValue) {
		Integer result = (Integer) theme.getValue(id, Integer.class);
		if (result == null) {
			return defaultValue;
		}

		return result;
	}

	private boolean getBoolean(final String id, boolean defaultValue) {
		Boolean result = (Boolean) theme.getValue(id, Boolean.class);
		if (result == null) {
			return defaultValue;
		}

		return result;
	}


	/**
	 * Returns false without touching the registry when highlighting is off. Otherwise
	 * LightColorFactory derives the highlight from the active tab's start colour, and that RGB is
	 * stored under ACTIVE_TAB_HIGHLIGHT_START, replacing any earlier entry.
	 */
	private boolean updateHighlightColor() {
		if (!useHighlight()) {
			return false;
		}
		// When highlighting is on, the theme must define ACTIVE_TAB_BG_START, because getRGB is
		// called directly on the looked-up value.
		RGB newTabBegin = getColor("org.eclipse.ui.workbench.ACTIVE_TAB_BG_START", null).getRGB();
		RGB newHighlight = LightColorFactory.createHighlightStartColor(newTabBegin);
		JFaceResources.getColorRegistry().put("org.eclipse.ui.workbench.ACTIVE_TAB_HIGHLIGHT_START", newHighlight);
		return true;
	}
	
	private boolean useHighlight() {
		return getBoolean("org.eclipse.ui.workbench.ACTIVE_TAB_HIGHLIGHT", false);
	}

	public void propertyChanged(String[] propertyIds) {
		update();
	}

	public void listenerAttached() {
		update();
	}

	public void update() {
		Color[] activeFocusBackgroundColors;
		// Calling updateHighlightColor inside the condition ensures the registry entry exists
		// before it is read into the array. That branch gives three stops (start, end, highlight)
		// instead of two.
		if (updateHighlightColor()) {
			activeFocusBackgroundColors = new Color[]{
					getColor("org.eclipse.ui.workbench.ACTIVE_TAB_BG_START", null),
					getColor("org.eclipse.ui.workbench.ACTIVE_TAB_BG_END", null),
					JFaceResources.getColorRegistry().get("org.eclipse.ui.workbench.ACTIVE_TAB_HIGHLIGHT_START")
					};
		} else {
			activeFocusBackgroundColors = new Color[]{
					getColor("org.eclipse.ui.workbench.ACTIVE_TAB_BG_START", null),
					getColor("org.eclipse.ui.workbench.ACTIVE_TAB_BG_END", null),
					};
		}
		// Focused active tab, sent to location 1 with hasFocus true. The percent defaults to 0 and
		// the vertical gradient defaults to true when the theme omits them.
		callback
				.setColors(
						new DefaultTabFolderColors(getColor(
								"org.eclipse.ui.workbench.ACTIVE_TAB_TEXT_COLOR", null),
								activeFocusBackgroundColors,
								new int[] { getInt(
										"org.eclipse.ui.workbench.ACTIVE_TAB_PERCENT", 0) },
								getBoolean(
										"org.eclipse.ui.workbench.ACTIVE_TAB_VERTICAL", true)),
						1, true);

		// Active tab without focus, also sent to location 1 but with hasFocus false, built from
		// the NOFOCUS keys.
		callback
				.setColors(
						new DefaultTabFolderColors(getColor(
								"org.eclipse.ui.workbench.ACTIVE_NOFOCUS_TAB_TEXT_COLOR", null),
								new Color[] {
										getColor(
												"org.eclipse.ui.workbench.ACTIVE_NOFOCUS_TAB_BG_START",
												null),
										getColor(
												"org.eclipse.ui.workbench.ACTIVE_NOFOCUS_TAB_BG_END",
												null) },
								new int[] { getInt("org.eclipse.ui.workbench.ACTIVE_NOFOCUS_TAB_PERCENT",
										0) },
								getBoolean(
										"org.eclipse.ui.workbench.ACTIVE_NOFOCUS_TAB_VERTICAL", true)),
						1, false);

		callback
				.setColors(
						new DefaultTabFolderColors(getColor(
								"org.eclipse.ui.workbench.INACTIVE_TAB_TEXT_COLOR", null),
								new Color[] { getColor(
										"org.eclipse.ui.workbench.INACTIVE_TAB_BG_START", null),
										getColor(
												"org.eclipse.ui.workbench.INACTIVE_TAB_BG_END", null) },
								new int[] { getInt("org.eclipse.ui.workbench.INACTIVE_TAB_PERCENT", 0) },
								getBoolean(
										"org.eclipse.ui.workbench.INACTIVE_TAB_VERTICAL",
										true)), 0);

		// Location 2 gets the inactive text colour, a single start colour, no percents and a fixed
		// vertical flag.
		callback
				.setColors(
						new DefaultTabFolderColors(getColor(
								"org.eclipse.ui.workbench.INACTIVE_TAB_TEXT_COLOR", null),
								new Color[] { getColor(
										"org.eclipse.ui.workbench.INACTIVE_TAB_BG_START", null) },
								new int[] {}, true), 2);

		// The font is passed through unchecked, so it is null when the theme lacks TAB_TEXT_FONT.
		callback.setFont((Font) theme.getValue("org.eclipse.ui.workbench.TAB_TEXT_FONT",
				Font.class));

	}
}
