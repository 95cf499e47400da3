/*
 * Copies the server addresses from the plugin's preference store into system properties before the
 * Spring context reads them. A value already present as a system property is never overwritten.
 * The plugin must be started, because the preferences come from CorePlugin.getDefault.
 */
package com.evratia.client.core.config;

import com.evratia.client.core.CorePlugin;
import com.evratia.client.core.preferences.IAdminPreferences;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Settings that the client takes from outside before a login: the addresses of the servers, as
 * the system properties that the contexts read.
 */
public class ExternalConfig {

	/**
	 * The original loaded the native driver of the local Access databases here. Stand-alone data
	 * comes from the context of com.evratia.localmdb.config.ContextFactory, so there is no native
	 * library to load.
	 */
	public void InitStandaloneDLL() {
	}

	/**
	 * Sets opus.server.host (host:port) and opti.server.host from the server profile of the
	 * preferences: the main server when admin.server.select is "1", else the backed server. Values
	 * given on the command line are kept.
	 */
	public void InitApplicationConfig() {
		// Throws NullPointerException if the plugin has not started. ContextFactory only calls
		// this when getDefault is non-null.
		IPreferenceStore store = CorePlugin.getDefault().getPreferences();
		// Any value other than "1", including an empty one, selects the second host and port.
		boolean main = "1".equals(store.getString(IAdminPreferences.OPUS_SERVER_SELECT));
		String host = store.getString(main ? IAdminPreferences.OPUS_FIRST_HOST : IAdminPreferences.OPUS_SECOND_HOST);
		String port = store.getString(main ? IAdminPreferences.OPUS_FIRST_PORT : IAdminPreferences.OPUS_SECOND_PORT);
		// An empty host leaves the property unset. Host "h" with port "8080" gives "h:8080", and
		// an empty port gives "h:".
		if (System.getProperty(IAdminPreferences.OPUS_SERVER) == null && host.length() > 0) {
			System.setProperty(IAdminPreferences.OPUS_SERVER, host + ":" + port);
		}
		if (System.getProperty(IAdminPreferences.OPTI_SERVER) == null) {
			// Set from the first host even when the stored text is empty, since only null is
			// checked.
			System.setProperty(IAdminPreferences.OPTI_SERVER, store.getString(IAdminPreferences.OPTI_FIRST_HOST));
		}
	}
}
