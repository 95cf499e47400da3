/*
 * A per-plugin log4j hierarchy that also tracks one PluginLogListener per hooked plugin id. Each
 * listener connects that plugin's ILog to the logger named after the id. Access to the listener
 * map is synchronized on the map. shutdown disposes every listener before shutting the hierarchy
 * down.
 */
package com.evratia.client.core.logging;

import com.evratia.client.core.logging.internal.util.PluginLogListener;

import java.util.HashMap;

import org.apache.log4j.Hierarchy;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.ILog;

public class PluginLogManager extends Hierarchy {
  
  private HashMap<String,PluginLogListener> hookedPluginLogs;
  
  public PluginLogManager(Logger root) {
    super(root);
    hookedPluginLogs = new HashMap<String,PluginLogListener>();
  }

  public Logger getLogger(Class clazz) {
    // The logger name is the fully qualified class name, so class loggers nest under their package
    // names.
    return super.getLogger(clazz.getName());
  }

  public void hookPluginLog(String pluginId, ILog pluginLog) {
    PluginLogListener listener = new PluginLogListener(pluginLog, getLogger(pluginId));
    synchronized (hookedPluginLogs) {
      hookedPluginLogs.put(pluginId, listener);
    }
  }

  public void unhookPluginLog(String pluginId) {
    synchronized (hookedPluginLogs) {
      hookedPluginLogs.remove(pluginId);
    }
  }

  public void shutdown() {
    synchronized (hookedPluginLogs) {
      // Iterates over an array copy of the values, so disposing a listener cannot disturb the map
      // while it is being walked.
      for (Object element : hookedPluginLogs.values().toArray()) {
        ((PluginLogListener)element).dispose();
      }
    }
    hookedPluginLogs.clear();
    super.shutdown();
  }

}
