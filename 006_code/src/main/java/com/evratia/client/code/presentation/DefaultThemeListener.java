/*
 * Reads tab text colors, gradient colors, gradient percentages, vertical flags and a font from a
 * theme property map, then hands them to an IThemeCallback as DefaultTabFolderColors for several
 * tab states. Every property change and the initial attach run the same full update, so all states
 * are always rebuilt together. When the theme's highlight flag is true, a highlight color is
 * derived from the active tab start color and stored in the JFace color registry. That registered
 * color then becomes the third color of the active gradient. Missing theme values fall back to the
 * defaults given at each lookup.
 */
package com.evratia.client.code.presentation;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.ui.internal.preferences.IPropertyMap;
import org.eclipse.ui.internal.preferences.IPropertyMapListener;
import org.eclipse.ui.internal.themes.LightColorFactory;

public class DefaultThemeListener implements IPropertyMapListener {
	/**
	 * Receives each computed color set and the font; update calls it in a fixed order on every
	 * refresh.
	 */
	private final IThemeCallback callback;
	private final IPropertyMap theme;

	public DefaultThemeListener(IThemeCallback callback, IPropertyMap theme) {
		this.callback = callback;
		this.theme = theme;
	}

	/**
	 * Returns the theme's Color for id, or defaultValue when the map yields null; every caller
	 * here passes null, so the result can itself be null.
	 */
	private Color getColor(String id, Color defaultValue) {
		Color value = (Color) this.theme.getValue(id, Color.class);
		if (value == null) {
			value = defaultValue;
		}
		return value;
	}

	/**
	 * Same null fallback for integers, e.g. an absent ACTIVE_TAB_PERCENT gives 0.
	 */
	private int getInt(String id, int defaultValue) {
		Integer result = (Integer) this.theme.getValue(id, Integer.class);
		if (result == null) {
			return defaultValue;
		}
		return result.intValue();
	}

	private boolean getBoolean(String id, boolean defaultValue) {
		Boolean result = (Boolean) this.theme.getValue(id, Boolean.class);
		if (result == null) {
			return defaultValue;
		}
		return result.booleanValue();
	}

	/**
	 * Must run before update reads the highlight key from the registry, since it writes that
	 * entry; with highlighting off it returns false and leaves the registry untouched.
	 */
	private boolean updateHighlightColor() {
		if (!useHighlight()) {
			return false;
		}

		RGB newTabBegin = getColor("org.eclipse.ui.workbench.ACTIVE_TAB_BG_START", null).getRGB();
		RGB newHighlight = LightColorFactory.createHighlightStartColor(newTabBegin);
		JFaceResources.getColorRegistry().put("org.eclipse.ui.workbench.ACTIVE_TAB_HIGHLIGHT_START", newHighlight);
		return true;
	}

	private boolean useHighlight() {
		// Highlighting stays off unless the theme explicitly holds true.
		return getBoolean("org.eclipse.ui.workbench.ACTIVE_TAB_HIGHLIGHT", false);
	}

	/**
	 * The changed ids are ignored; any change rebuilds every state.
	 */
	public void propertyChanged(String[] propertyIds) {
		update();
	}

	/**
	 * Pushes the current theme once on attach, before any change arrives.
	 */
	public void listenerAttached() {
		update();
	}

	public void update() {
		Color[] colors;
		// With highlighting the active gradient has three colors (start, end, highlight) but still
		// one percent entry; without it, two colors.
		if (updateHighlightColor())
			colors = new Color[] { getColor("org.eclipse.ui.workbench.ACTIVE_TAB_BG_START", null),
					getColor("org.eclipse.ui.workbench.ACTIVE_TAB_BG_END", null),
					JFaceResources.getColorRegistry().get("org.eclipse.ui.workbench.ACTIVE_TAB_HIGHLIGHT_START") };
		else {
			colors = new Color[] { getColor("org.eclipse.ui.workbench.ACTIVE_TAB_BG_START", null),
					getColor("org.eclipse.ui.workbench.ACTIVE_TAB_BG_END", null) };
		}

		// Status 1 with hasFocus true, using the ACTIVE_TAB keys; vertical defaults to true,
		// percent to 0.
		this.callback.setColors(new DefaultTabFolderColors(
				getColor("org.eclipse.ui.workbench.ACTIVE_TAB_TEXT_COLOR", null), colors,
				new int[] { getInt("org.eclipse.ui.workbench.ACTIVE_TAB_PERCENT", 0) },
				getBoolean("org.eclipse.ui.workbench.ACTIVE_TAB_VERTICAL", true)), 1, true);

		// Same status 1 but hasFocus false, fed from the ACTIVE_NOFOCUS keys.
		this.callback.setColors(new DefaultTabFolderColors(
				getColor("org.eclipse.ui.workbench.ACTIVE_NOFOCUS_TAB_TEXT_COLOR", null),
				new Color[] {
						getColor("org.eclipse.ui.workbench.ACTIVE_NOFOCUS_TAB_BG_START",
								null),
						getColor("org.eclipse.ui.workbench.ACTIVE_NOFOCUS_TAB_BG_END", null) },
				new int[] {
						getInt("org.eclipse.ui.workbench.ACTIVE_NOFOCUS_TAB_PERCENT",
								0) },
				getBoolean("org.eclipse.ui.workbench.ACTIVE_NOFOCUS_TAB_VERTICAL", true)),
				1, false);

		// Status 0 uses the inactive keys with a two-color gradient.
		this.callback.setColors(new DefaultTabFolderColors(
				getColor("org.eclipse.ui.workbench.INACTIVE_TAB_TEXT_COLOR", null),
				new Color[] { getColor("org.eclipse.ui.workbench.INACTIVE_TAB_BG_START", null),
						getColor("org.eclipse.ui.workbench.INACTIVE_TAB_BG_END", null) },
				new int[] { getInt("org.eclipse.ui.workbench.INACTIVE_TAB_PERCENT", 0) },
				getBoolean("org.eclipse.ui.workbench.INACTIVE_TAB_VERTICAL", true)), 0);

		// Status 2 reuses the inactive text and start colors only, with an empty percent array and
		// vertical true.
		this.callback.setColors(new DefaultTabFolderColors(
				getColor("org.eclipse.ui.workbench.INACTIVE_TAB_TEXT_COLOR", null),
				new Color[] { getColor("org.eclipse.ui.workbench.INACTIVE_TAB_BG_START", null) },
				new int[0], true), 2);

		// Passed as looked up, so it is null when the theme holds no tab font.
		this.callback.setFont((Font) this.theme.getValue("org.eclipse.ui.workbench.TAB_TEXT_FONT", Font.class));
	}
}
