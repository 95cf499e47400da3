/*
 * Supplies the default logging preferences. Console and file share one pattern layout and a DEBUG
 * threshold, and the console opens at startup and whenever it is written to. The file rolls over
 * at 512KB and keeps three backups. Default logger levels are set for the global repository.
 */
package com.evratia.client.core.logging.internal;

import java.io.File;
import java.net.URL;

import org.apache.log4j.Level;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

public class LoggingPreferenceInitializer 
extends AbstractPreferenceInitializer
implements LoggingPreferenceConstants {

	public void initializeDefaultPreferences() {
	  IPreferenceStore prefs = LoggingPlugin.getDefault().getPreferenceStore();

	  prefs.setDefault(CONSOLE_LAYOUT, "%d{ABSOLUTE} %-5p [%c{1}] %m%n");
	  prefs.setDefault(CONSOLE_THRESHOLD, Level.DEBUG.toString());
	  prefs.setDefault(CONSOLE_ACTIVATE_ON_STARTUP, true);
	  prefs.setDefault(CONSOLE_ACTIVATE_ON_WRITE, true);

	  prefs.setDefault(FILE_LAYOUT, "%d{ABSOLUTE} %-5p [%c{1}] %m%n");
	  prefs.setDefault(FILE_THRESHOLD, Level.DEBUG.toString());
	  prefs.setDefault(FILE_MAX_BACKUPS, 3);
	  prefs.setDefault(FILE_MAX_SIZE, "512KB");
	  
	  // remember, the workspace may be passed via parameter, so we have
	  // no defined root that we could refer to or search for
	  URL url = Platform.getInstanceLocation().getURL();
	  // Converting the instance location URL through File gives a local path. The log file ends up
	  // at that location's ".metadata/eclipse.log", written with OS separators.
	  String file = new Path(new File(url.getFile()).toString())
	      .append(".metadata").append("eclipse.log").toOSString();
	  prefs.setDefault(FILE_NAME, file);

	  // Parsed by configureCategories as root level DEBUG, followed by the pair System.out and
	  // DEBUG.
	  prefs.setDefault(HIERARCHIES_PREFIX+HIERARCHY_DEFAULT,
	      Level.DEBUG.toString() + "\n" + 
	      "System.out" + "\n" + 
	      Level.DEBUG.toString() + "\n");
	}

}
