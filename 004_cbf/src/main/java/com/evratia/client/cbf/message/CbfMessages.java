/*
 * Looks texts up in a resource bundle that is loaded once, when the class is first used, and falls
 * back to the key itself. The second overload optionally fills {n} placeholders with
 * MessageFormat.
 */
package com.evratia.client.cbf.message;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Texts of the CBF bundle (messages.properties beside this class), looked up by the keys the
 * CBF classes name. A key that the bundle does not hold (an exception's message, say) is returned
 * as it is.
 */
public class CbfMessages {

	private static final String BUNDLE_NAME = "com.evratia.client.cbf.message.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private CbfMessages() {
	}

	public static String getString(String key) {
		if (key == null) return null;
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}

	public static String getString(String key, Object[] args) {
		// Null args return the plain text. Otherwise a missing key is itself used as the pattern:
		// key "Saved {0}" with args {"X"} gives "Saved X".
		if (args == null) return getString(key);
		return MessageFormat.format(getString(key), args);
	}
}
