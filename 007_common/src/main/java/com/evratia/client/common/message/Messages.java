/*
 * Reads texts from the common resource bundle and fills MessageFormat arguments into them. A
 * missing key falls back to the key itself.
 */
package com.evratia.client.common.message;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Texts of the common bundle (messages.properties beside this class). A key that the bundle does
 * not hold is returned as it is, so a plain message passed as key still reads well.
 */
public class Messages {

	private static final String BUNDLE_NAME = "com.evratia.client.common.message.messages"; //$NON-NLS-1$

	/**
	 * The bundle loads when the class initialises. If it cannot be found, class initialisation
	 * fails and every call fails with it.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	public static String getString(String key) {
		// ResourceBundle.getString throws on a null key, so null is returned before the lookup.
		if (key == null) return null;
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}

	public static String getString(String key, Object[] args) {
		// A key missing from the bundle is used as the pattern itself, so its "{0}" is still
		// filled in. MessageFormat's quoting rules apply, so a single apostrophe in the text is
		// dropped.
		return MessageFormat.format(getString(key), args);
	}
}
