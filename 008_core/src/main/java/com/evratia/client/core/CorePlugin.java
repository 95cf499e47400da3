package com.evratia.client.core;

import org.osgi.framework.BundleContext;

/**
 * Activator des client-core Plugins: haelt den OasisClient, der mit dem preference store dieses
 * Plugins arbeitet.
 */
public class CorePlugin extends AbstractPlugin {

	private static CorePlugin plugin;

	private static OasisClient client;

	public CorePlugin() {
		plugin = this;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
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
		return client;
	}
}
