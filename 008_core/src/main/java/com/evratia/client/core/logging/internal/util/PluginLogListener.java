/*
 * Bridges a plugin's Eclipse ILog into log4j: the constructor registers the listener, every status
 * then arrives in logging and is written at a level taken from its severity, and dispose
 * unregisters it.
 */
package com.evratia.client.core.logging.internal.util;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IStatus;

/**
 * Forwards the entries of a plugin's Eclipse log to a log4j logger, from construction until
 * dispose.
 */
public class PluginLogListener implements ILogListener {

  private ILog log;
  private Logger logger;

  public PluginLogListener(ILog log, Logger logger) {
    this.log = log;
    this.logger = logger;
    log.addLogListener(this);
  }

  public void dispose() {
    if (log != null) {
      log.removeLogListener(this);
      // Nulling log makes a second dispose do nothing, and nulling logger makes any late logging
      // call return early.
      log = null;
      logger = null;
    }
  }

  /**
   * The status severity picks the level; a multi-status logs each child after its parent.
   */
  public void logging(IStatus status, String plugin) {
    if (logger == null) {
      return;
    }
    Level level;
    switch (status.getSeverity()) {
      case IStatus.ERROR:
        level = Level.ERROR;
        break;
      case IStatus.WARNING:
        level = Level.WARN;
        break;
      case IStatus.INFO:
        level = Level.INFO;
        break;
      // OK, CANCEL and any other severity log at DEBUG.
      default:
        level = Level.DEBUG;
    }
    logger.log(level, status.getMessage(), status.getException());
    for (IStatus child : status.getChildren()) {
      logging(child, plugin);
    }
  }
}
