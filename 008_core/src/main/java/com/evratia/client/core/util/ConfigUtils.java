/*
 * Lazily caches the workspace location path and provides a helper that logs the current call stack
 * for diagnostics.
 */
package com.evratia.client.core.util;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.runtime.Platform;

public class ConfigUtils {
	
	private static Log log = LogFactory.getLog(ConfigUtils.class);

	private static String configHome;

	public static String getConfigHome() {
		// Resolved from the Eclipse platform instance location on the first call, then returned
		// from the cache.
		if(configHome == null) {
			configHome = Platform.getLocation().toString();
			
			log.debug("== configHome == " + configHome);
		}
		return configHome;
	}
	
	public static void printStackTrace() {
		// The Throwable is created here, so the first frame logged is this method itself, followed
		// by its callers, one info line each.
		StackTraceElement[] list = (new Throwable()).getStackTrace();
		
		for(int i = 0; i < list.length; i++) {
			log.info(list[i].toString());
		}
	}	
}
