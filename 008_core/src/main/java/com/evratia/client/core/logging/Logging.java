/*
 * Static entry point that forwards to the LoggingPlugin singleton to get or release the log
 * manager kept for a plugin id.
 */
package com.evratia.client.core.logging;

import com.evratia.client.core.logging.internal.LoggingPlugin;

public class Logging {
  
  private Logging() {
  }

  public static PluginLogManager getLogManager(String pluginId) {
    return LoggingPlugin.getDefault().getLogManager(pluginId);
  }
  
  public static void releaseLogManager(String pluginId) {
    LoggingPlugin.getDefault().releaseLogManager(pluginId);
  }
}
