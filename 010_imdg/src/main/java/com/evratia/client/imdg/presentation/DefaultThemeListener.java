package com.evratia.client.imdg.presentation;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.ui.internal.IWorkbenchThemeConstants;
import org.eclipse.ui.internal.preferences.IPropertyMap;
import org.eclipse.ui.internal.preferences.IPropertyMapListener;
import org.eclipse.ui.internal.themes.LightColorFactory;

/**
 * Reads tab colors, gradient settings and the tab font from theme and passes them to callback each
 * time update runs.
 */
public class DefaultThemeListener implements IPropertyMapListener {

	private final IThemeCallback callback;

	private final IPropertyMap theme;

	/**
	 * Construct a new theme listener.
	 *
	 * @param callback the callback on which abstract settings will be set.
	 * @param theme    the theme, used to obtain actual settings.
	 */
	public DefaultThemeListener(IThemeCallback callback, IPropertyMap theme) {
		this.callback = callback;
		this.theme = theme;
	}

	/**
	 * defaultValue is used only when theme has no value for id; every call in this class passes
	 * null, so a missing color becomes null.
	 */
	private Color getColor(String id, Color defaultValue) {
		Color value = (Color) theme.getValue(id, Color.class);
		if (value == null) {
			value = defaultValue;
		}
		return value;
	}

	/**
	 * Used here with defaults of 0 for percentages and true for vertical gradients when theme has
	 * no entry.
	 */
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

	private boolean updateHighlightColor() {
		if (!useHighlight()) {
			return false;
		}
		// While highlighting is enabled the theme must define ACTIVE_TAB_BG_START, because getRGB
		// is called on the result.
		RGB newTabBegin = getColor(IWorkbenchThemeConstants.ACTIVE_TAB_BG_START, null).getRGB();
		RGB newHighlight = LightColorFactory.createHighlightStartColor(newTabBegin);

		// Put into the shared JFace registry so update can read it back as the third background
		// color.
		JFaceResources.getColorRegistry()
				.put(IWorkbenchThemeConstants.ACTIVE_TAB_HIGHLIGHT_START, newHighlight);

		return true;
	}

	private boolean useHighlight() {
		return getBoolean(IWorkbenchThemeConstants.ACTIVE_TAB_HIGHLIGHT, false);
	}

	public void propertyChanged(String[] propertyIds) {
		update();
	}

	public void listenerAttached() {
		update();
	}

	public void update() {
		Color[] activeFocusBackgroundColors;
		// This must run before the registry lookup below, or that lookup returns the previous
		// highlight or none.
		if (updateHighlightColor()) {
			// Three background colors with highlight, two without; the percent array has one entry
			// either way.
			activeFocusBackgroundColors = new Color[] {
					getColor(IWorkbenchThemeConstants.ACTIVE_TAB_BG_START, null),
					getColor(IWorkbenchThemeConstants.ACTIVE_TAB_BG_END, null),
					JFaceResources.getColorRegistry()
							.get(IWorkbenchThemeConstants.ACTIVE_TAB_HIGHLIGHT_START) };
		} else {
			activeFocusBackgroundColors = new Color[] {
					getColor(IWorkbenchThemeConstants.ACTIVE_TAB_BG_START, null),
					getColor(IWorkbenchThemeConstants.ACTIVE_TAB_BG_END, null) };
		}

		/**
		 * The active tab style for an editor folder in which the editor has
		 * focus.
		 */
		callback.setColors(
				new DefaultTabFolderColors(getColor(IWorkbenchThemeConstants.ACTIVE_TAB_TEXT_COLOR, null),
						activeFocusBackgroundColors,
						new int[] { getInt(IWorkbenchThemeConstants.ACTIVE_TAB_PERCENT, 0) },
						getBoolean(IWorkbenchThemeConstants.ACTIVE_TAB_VERTICAL, true)),
				1, true // note: state == true
		);

		/**
		 * The active tab style for an editor folder in which the editor has not
		 * focus .
		 */
		callback.setColors(
				new DefaultTabFolderColors(
						getColor(IWorkbenchThemeConstants.ACTIVE_NOFOCUS_TAB_TEXT_COLOR, null),
						new Color[] { getColor(IWorkbenchThemeConstants.ACTIVE_NOFOCUS_TAB_BG_START, null),
								getColor(IWorkbenchThemeConstants.ACTIVE_NOFOCUS_TAB_BG_END, null) },
						new int[] { getInt(IWorkbenchThemeConstants.ACTIVE_NOFOCUS_TAB_PERCENT, 0) },
						getBoolean(IWorkbenchThemeConstants.ACTIVE_NOFOCUS_TAB_VERTICAL, true)),
				1, false // note: state == false
		);

		/**
		 * The inactive tab style for the view folder.
		 */
		callback.setColors(
				new DefaultTabFolderColors(getColor(IWorkbenchThemeConstants.INACTIVE_TAB_TEXT_COLOR, null),
						new Color[] { getColor(IWorkbenchThemeConstants.INACTIVE_TAB_BG_START, null),
								getColor(IWorkbenchThemeConstants.INACTIVE_TAB_BG_END, null) },
						new int[] { getInt(IWorkbenchThemeConstants.INACTIVE_TAB_PERCENT, 0) },
						getBoolean(IWorkbenchThemeConstants.INACTIVE_TAB_VERTICAL, true)),
				0 // note parameters for non-active tabs
		);

		/**
		 * The inactive tab style for the editor folder.
		 */
		callback.setColors(
				new DefaultTabFolderColors(getColor(IWorkbenchThemeConstants.INACTIVE_TAB_TEXT_COLOR, null),
						new Color[] { getColor(IWorkbenchThemeConstants.INACTIVE_TAB_BG_START, null) },
						new int[] {}, true),
				2 // note parameters for non-active tabs
		);

		// No default is applied, so a theme without TAB_TEXT_FONT passes null to setFont.
		callback.setFont((Font) theme.getValue(IWorkbenchThemeConstants.TAB_TEXT_FONT, Font.class));
	}

}
