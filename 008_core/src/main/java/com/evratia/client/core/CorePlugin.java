/*
 * Bundle activator that starts logging, then creates the session client on this plugin's
 * preferences, and tears both down again on stop. Both the plugin and the client are kept in
 * static fields for global access. They are therefore non-null only between start and stop. Order
 * matters: the client is disposed before the preferences are saved, and logging is stopped last.
 */
package com.evratia.client.core;

import com.evratia.client.core.logging.internal.LoggingPlugin;

import org.osgi.framework.BundleContext;

/**
 * Activator des client-core Plugins: haelt den OasisClient, der mit dem preference store dieses
 * Plugins arbeitet.
 */
public class CorePlugin extends AbstractPlugin {

	/**
	 * Set by the constructor and cleared in stop, so getDefault is null outside that span.
	 */
	private static CorePlugin plugin;

	/**
	 * Null before start and after stop.
	 */
	private static OasisClient client;

	private LoggingPlugin logging;

	public CorePlugin() {
		plugin = this;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// getLogger works through the log4j set-up of LoggingPlugin, which lives in this plugin and
		// has no activator of its own, so it starts with this one.
		logging = new LoggingPlugin();
		logging.start(context);
		// Created after logging has started, so the client's log output already goes through that
		// set-up.
		client = new OasisClient(getPreferences());
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// The client stops listening to the preferences before they are saved in super.stop.
		if (client != null) {
			client.dispose();
			client = null;
		}
		super.stop(context);
		// Logging stops only after super.stop, so the save can still log.
		logging.stop(context);
		plugin = null;
	}

	/**
	 * @return the shared instance
	 */
	public static CorePlugin getDefault() {
		return plugin;
	}

	/**
	 * @return the client of this session
	 */
	public static IClient getClient() {
		// Returns null outside the start-to-stop span.
		return client;
	}
}
