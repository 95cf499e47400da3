/*
 * Turns the workbench theme's tab colours, gradient percentages, orientation flags and font into
 * DefaultTabFolderColors bundles and hands them to an IThemeCallback. All values come from the
 * IPropertyMap given at construction, read through typed helpers that fall back to a default.
 * update runs when the listener is attached and on every property change, and it rebuilds every
 * bundle whichever ids changed. It may first register a derived highlight colour in the JFace
 * colour registry, which the focused bundle then reads back.
 */
package com.evratia.client.cbf.presentation;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.ui.internal.preferences.IPropertyMap;
import org.eclipse.ui.internal.preferences.IPropertyMapListener;
import org.eclipse.ui.internal.themes.LightColorFactory;

/**
 * <p>
 * A listener on the current theme that updates the presentation
 * when the theme changes.
 * </p>
 *
 */
public class DefaultThemeListener implements IPropertyMapListener {

	private final IThemeCallback callback;
	private final IPropertyMap theme;

	public DefaultThemeListener(IThemeCallback callback, IPropertyMap theme) {
		this.callback = callback;
		this.theme = theme;
	}

	/**
	 * Returns the theme colour for id, or defaultValue when the theme has none; every caller here
	 * passes null, so absent colours become null.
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
		if (result == null) {
			return defaultValue;
		}
		return result.intValue();
	}

	private boolean getBoolean(String id, boolean defaultValue) {
		Boolean result = (Boolean) theme.getValue(id, Boolean.class);
		if (result == null) {
			return defaultValue;
		}
		return result.booleanValue();
	}
	
	/**
	 * Does nothing and returns false unless the theme enables the active-tab highlight; otherwise
	 * it derives a highlight colour from the active tab's start background, stores it in the JFace
	 * registry and returns true.
	 */
	private boolean updateHighlightColor() {
		if (!useHighlight()) {
			return false;
		}

		RGB newTabBegin = getColor(
				"org.eclipse.ui.workbench.ACTIVE_TAB_BG_START", 
				null).getRGB();
		
		RGB newHighlight = LightColorFactory
				.createHighlightStartColor(newTabBegin);
		
		JFaceResources.getColorRegistry().put(
				"org.eclipse.ui.workbench.ACTIVE_TAB_HIGHLIGHT_START", 
				newHighlight);

		return true;
	}

	private boolean useHighlight() {
		return getBoolean("org.eclipse.ui.workbench.ACTIVE_TAB_HIGHLIGHT",
				false);
	}

	public void propertyChanged(String[] propertyIds) {
		update();
	}

	public void listenerAttached() {
		update();
	}

	public void update() {
		// With the highlight on, the gradient has three stops: start, end and the just-registered
		// highlight; otherwise it has only start and end.
		final Color[] activeFocusBackgroundColors =  updateHighlightColor() ? 
				new Color[] {
					getColor(
							"org.eclipse.ui.workbench.ACTIVE_TAB_BG_START", 
							null),
					getColor(
							"org.eclipse.ui.workbench.ACTIVE_TAB_BG_END", 
							null),
					JFaceResources.getColorRegistry().get(
							"org.eclipse.ui.workbench.ACTIVE_TAB_HIGHLIGHT_START") }
				:
			
			new Color[] {
					getColor(
							"org.eclipse.ui.workbench.ACTIVE_TAB_BG_START", 
							null),
					getColor(
							"org.eclipse.ui.workbench.ACTIVE_TAB_BG_END", 
							null) };
		
		
		DefaultTabFolderColors activeFocusColors = new DefaultTabFolderColors(
				getColor("org.eclipse.ui.workbench.ACTIVE_TAB_TEXT_COLOR", null),
				activeFocusBackgroundColors,
				new int[] { getInt("org.eclipse.ui.workbench.ACTIVE_TAB_PERCENT", 0) },
				getBoolean("org.eclipse.ui.workbench.ACTIVE_TAB_VERTICAL", true));

		// The focused bundle is sent with state 1 and active true; the no-focus bundle below uses
		// state 1 with active false.
		callback.setColors(activeFocusColors,
				1, true);
		
		
		// Active tab with no focus.
		DefaultTabFolderColors activeNoFocusColors = new DefaultTabFolderColors(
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
								"org.eclipse.ui.workbench.ACTIVE_NOFOCUS_TAB_PERCENT", 0) },
						getBoolean(
								"org.eclipse.ui.workbench.ACTIVE_NOFOCUS_TAB_VERTICAL", 
								true));
		callback
		.setColors(
				activeNoFocusColors,
				1, false);

		// Inactive Tabs
		DefaultTabFolderColors inactiveColors = new DefaultTabFolderColors(
						getColor(
								"org.eclipse.ui.workbench.INACTIVE_TAB_TEXT_COLOR", 
								null), 
						new Color[] {
								getColor(
										"org.eclipse.ui.workbench.INACTIVE_TAB_BG_START", 
										null),
								getColor(
										"org.eclipse.ui.workbench.INACTIVE_TAB_BG_END", 
										null) } , 
						new int[] { getInt(
								"org.eclipse.ui.workbench.INACTIVE_TAB_PERCENT", 0) },
						getBoolean(
								"org.eclipse.ui.workbench.INACTIVE_TAB_VERTICAL", 
								true));
		// Inactive tabs use the two-argument overload with style 0; the stacked background that
		// follows uses style 2 with one ungraded colour and an empty percent array.
		callback.setColors(inactiveColors, 0);

		// Stacked Background
		callback.setColors(new DefaultTabFolderColors(
						getColor("org.eclipse.ui.workbench.INACTIVE_TAB_TEXT_COLOR",
								null), 
								new Color[] { getColor("org.eclipse.ui.workbench.INACTIVE_TAB_BG_START",
												null) }, new int[0], true), 2);
		
		// The font is passed on as found, so it is null when the theme defines none.
		callback.setFont((Font) theme.getValue("org.eclipse.ui.workbench.TAB_TEXT_FONT", Font.class));
	}
}
