/*
 * Builds and holds the Spring ApplicationContext of the client. getInstance creates it once, and
 * getReConnection replaces it so that a changed server host takes effect. Before the context is
 * built, ExternalConfig may fill opus.server.host from the preferences, but only when the plugin
 * is running and the property is unset. Build failures are logged and leave ctx null, so callers
 * must handle a missing context.
 */
package com.evratia.client.core.config;

import com.evratia.client.core.CorePlugin;
import com.evratia.client.core.preferences.IAdminPreferences;

import org.apache.log4j.Logger;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Holds the client's Spring ApplicationContext: the server services (beans *ManagerService) as
 * Hessian proxies at http://${opus.server.host}/bean name.
 */
public class ContextFactory {

	private static Logger log = Logger.getLogger(ContextFactory.class);

	private static final String CONTEXT_FILE = "com/evratia/client/core/config/applicationContext.xml";

	/**
	 * Stays null if the context could not be built.
	 */
	public ApplicationContext ctx;

	private static ContextFactory cfInstance;

	public ContextFactory() {
		initApplicationContext();
	}

	/**
	 * Singleton
	 * @return instance.
	 */
	public static ContextFactory getInstance() {
		// The first call builds the context, which also reads the server host at that moment.
		if (cfInstance == null) {
			synchronized (ContextFactory.class) {
				cfInstance = new ContextFactory();
			}
		}
		return cfInstance;
	}

	/**
	 * 재 접속 시 사용: the context is built again with the current opus.server.host.
	 */
	public static void getReConnection() {
		synchronized (ContextFactory.class) {
			// Builds a new context with the current host. Callers that kept the previous instance
			// still hold its ctx.
			cfInstance = new ContextFactory();
		}
	}

	protected void initApplicationContext() {
		try {
			// opus.server.host (host:port) is set by the server profile dialog. Until then it is
			// taken from the server profile in the preferences, else the context's default applies.
			if (System.getProperty(IAdminPreferences.OPUS_SERVER) == null && CorePlugin.getDefault() != null) {
				new ExternalConfig().InitApplicationConfig();
			}

			// The plugin's own class loader finds the XML and the service interfaces under OSGi. It
			// does not see the schema mappings inside the Spring jar, so the XML is read unvalidated.
			ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext(new String[] { CONTEXT_FILE }, false);
			context.setClassLoader(ContextFactory.class.getClassLoader());
			context.setValidating(false);
			// Any failure in loading or building lands in the catch below and leaves ctx null.
			context.refresh();
			ctx = context;
		} catch (Exception e) {
			log.error(e);
		}
	}
}
