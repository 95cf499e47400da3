package com.evratia.client.edi.presentation;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.ui.internal.preferences.IPropertyMap;
import org.eclipse.ui.internal.preferences.IPropertyMapListener;
import org.eclipse.ui.internal.themes.LightColorFactory;

/**
 * <P>
 * DefaultThemeListener.java
 * </P>
 * This class is a property listener used by default tab folder theme
 * definition. If the colors, fonts, alignment of the tab folders are changed
 * the update method is called which loads the new values and set them to the
 * folder.
 */
public class DefaultThemeListener implements IPropertyMapListener {

	/**
	 * The callback that receives the tab folder colors.
	 */
	private final IThemeCallback callback;

	/**
	 * The theme colors that were modified.
	 */
	private final IPropertyMap theme;

	/**
	 * Create a default theme listener.
	 * 
	 * @param callback
	 *            the callback to be notified when the theme is changed.
	 * @param theme
	 *            the theme being changed, not <code>null</code>.
	 */
	public DefaultThemeListener(IThemeCallback callback, IPropertyMap theme) {
		// theme must not be null, because every getter and update read from it.
		this.callback = callback;
		this.theme = theme;
	}

	/**
	 * Get a color property from the theme.
	 * 
	 * @param id
	 *            the id of the color being read.
	 * @param defaultValue
	 *            the default if the color was not defined.
	 * @return the color, or the default value
	 */
	private Color getColor(String id, Color defaultValue) {
		// A missing entry yields defaultValue. Every caller here passes null, so it can receive
		// null.
		Color value = (Color) theme.getValue(id, Color.class);
		if (value == null) {
			value = defaultValue;
		}
		return value;
	}

	/**
	 * Get an integer property from the theme.
	 * 
	 * @param id
	 *            the id of the property being read.
	 * @param defaultValue
	 *            the default if the property was not defined.
	 * @return the integer value, or the default value
	 */
	private int getInt(String id, int defaultValue) {
		Integer result = (Integer) theme.getValue(id, Integer.class);
		if (result == null) {
			return defaultValue;
		} else {
			return result.intValue();
		}
	}

	/**
	 * Get a boolean property from the theme.
	 * 
	 * @param id
	 *            the id of the boolean being read.
	 * @param defaultValue
	 *            the default if the boolean was not defined.
	 * @return the boolean value, or the default value
	 */
	private boolean getBoolean(String id, boolean defaultValue) {
		Boolean result = (Boolean) theme.getValue(id, Boolean.class);
		if (result == null) {
			return defaultValue;
		} else {
			return result.booleanValue();
		}
	}

	/**
	 * Update the corresponding color in the registry based on the theme
	 * changes. If the highlight flag is not set this method returns
	 * <code>false</code> and does not update the registry.
	 * 
	 * @return true if the color change is successfully updated, false if the
	 *         highlight is not used.
	 */
	private boolean updateHighlightColor() {
		if (!useHighlight()) {
			return false;
		}

		// When highlight is on, ACTIVE_TAB_BG_START must be defined. Its default is null, so
		// getRGB would throw NullPointerException. The derived color goes into the JFace registry
		// so update can read it back.
		RGB newTabBegin = getColor("org.eclipse.ui.workbench.ACTIVE_TAB_BG_START", null)
				.getRGB();
		RGB newHighlight = LightColorFactory.createHighlightStartColor(
				newTabBegin);
		JFaceResources.getColorRegistry().put(
				"org.eclipse.ui.workbench.ACTIVE_TAB_HIGHLIGHT_START",
				newHighlight);

		return true;
	}

	/**
	 * Read the highlight flag from the theme.
	 * 
	 * @return the highlight flag using default false.
	 */
	private boolean useHighlight() {
		return getBoolean("org.eclipse.ui.workbench.ACTIVE_TAB_HIGHLIGHT", false);
	}

	public void propertyChanged(String[] propertyIds) {
		update();
	}

	public void listenerAttached() {
		update();
	}

	/**
	 * Update the colors of the tab folder.
	 */
	public void update() {
		// This must run before the active colors are built, because their third stop is read from
		// the registry entry it writes.
		boolean highlight = updateHighlightColor();

		Color[] activeFocusBackgroundColors;
		// With highlight, the registry color is appended after the active start and end colors as
		// a third gradient stop.
		if (highlight) {
			activeFocusBackgroundColors = new Color[] {
					getColor("org.eclipse.ui.workbench.ACTIVE_TAB_BG_START", null),
					getColor("org.eclipse.ui.workbench.ACTIVE_TAB_BG_END", null),
					JFaceResources.getColorRegistry()
							.get(
									"org.eclipse.ui.workbench.ACTIVE_TAB_HIGHLIGHT_START") };
		} else {
			activeFocusBackgroundColors = new Color[] {
					getColor("org.eclipse.ui.workbench.ACTIVE_TAB_BG_START", null),
					getColor("org.eclipse.ui.workbench.ACTIVE_TAB_BG_END", null) };
		}

		// State 1 is set twice: the active colors with animated true, then the no-focus active
		// colors with animated false. A missing percent defaults to 0 and a missing vertical flag
		// to true for every state.
		callback
				.setColors(new DefaultTabFolderColors(getColor(
						"org.eclipse.ui.workbench.ACTIVE_TAB_TEXT_COLOR", null),
						activeFocusBackgroundColors, new int[] { getInt(
								"org.eclipse.ui.workbench.ACTIVE_TAB_PERCENT", 0) },
						getBoolean(
								"org.eclipse.ui.workbench.ACTIVE_TAB_VERTICAL",
								true)), 1,
						true);

		callback.setColors(new DefaultTabFolderColors(getColor(
				"org.eclipse.ui.workbench.ACTIVE_NOFOCUS_TAB_TEXT_COLOR", null),
				new Color[] {
						getColor(
								"org.eclipse.ui.workbench.ACTIVE_NOFOCUS_TAB_BG_START",
								null),
						getColor(
								"org.eclipse.ui.workbench.ACTIVE_NOFOCUS_TAB_BG_END",
								null) },
				new int[] { getInt(
						"org.eclipse.ui.workbench.ACTIVE_NOFOCUS_TAB_PERCENT", 0) },
				getBoolean("org.eclipse.ui.workbench.ACTIVE_NOFOCUS_TAB_VERTICAL",
						true)), 1,
				false);

		// State 0 takes the inactive text color and a two-stop gradient.
		callback.setColors(new DefaultTabFolderColors(getColor(
				"org.eclipse.ui.workbench.INACTIVE_TAB_TEXT_COLOR", null),
				new Color[] {
						getColor("org.eclipse.ui.workbench.INACTIVE_TAB_BG_START",
								null),
						getColor("org.eclipse.ui.workbench.INACTIVE_TAB_BG_END",
								null) },
				new int[] { getInt("org.eclipse.ui.workbench.INACTIVE_TAB_PERCENT",
						0) }, getBoolean(
						"org.eclipse.ui.workbench.INACTIVE_TAB_VERTICAL", true)),
				0);

		// State 2 reuses the inactive text and start colors as a single-color background with an
		// empty percent array.
		callback
				.setColors(new DefaultTabFolderColors(getColor(
						"org.eclipse.ui.workbench.INACTIVE_TAB_TEXT_COLOR", null),
						new Color[] { getColor(
								"org.eclipse.ui.workbench.INACTIVE_TAB_BG_START",
								null) }, new int[] {}, true),
						2);

		// Unlike the colors, this passes null when the theme defines no font.
		callback.setFont((Font) theme.getValue(
				"org.eclipse.ui.workbench.TAB_TEXT_FONT", Font.class));
	}
}
