/*
 * Looks up the plugin's UI texts by key from a resource bundle.
 */
package com.evratia.client.core;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Texte des client-core aus messages.properties
 */
public class Messages {

	private static final String BUNDLE_NAME = "com.evratia.client.core.messages"; //$NON-NLS-1$

	/**
	 * Loaded once when the class initialises. A missing bundle makes that initialisation fail.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	/**
	 * @param key
	 * @return the text of key, or !key! when the bundle has no such key
	 */
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key never throws: for example, "a.b" gives "!a.b!".
			return '!' + key + '!';
		}
	}
}
