/*
 * Preference keys for the logging plugin, grouped by prefix. LoggingPlugin.propertyChange chooses
 * what to reload from the prefix alone, so every key in a group must begin with its group's
 * prefix; for example, CONSOLE_LAYOUT is "consoleLayout".
 */
package com.evratia.client.core.logging.internal;

public interface LoggingPreferenceConstants {
  
  public final static String CONSOLE_PREFIX = "console";
  public final static String CONSOLE_LAYOUT = CONSOLE_PREFIX + "Layout";
  public final static String CONSOLE_THRESHOLD = CONSOLE_PREFIX + "Threshold";
  public final static String CONSOLE_ACTIVATE_ON_WRITE = CONSOLE_PREFIX + "ActivateOnWrite";
  public final static String CONSOLE_ACTIVATE_ON_STARTUP = CONSOLE_PREFIX + "ActivateOnStartup";

  public final static String VIEW_PREFIX = "view";
  public final static String VIEW_LAYOUT = VIEW_PREFIX + "Layout";
  public final static String VIEW_THRESHOLD = VIEW_PREFIX + "Threshold";
  public final static String VIEW_ACTIVATE_ON_WRITE = VIEW_PREFIX + "ActivateOnWrite";
  public final static String VIEW_ACTIVATE_ON_STARTUP = VIEW_PREFIX + "ActivateOnStartup";

  public final static String FILE_PREFIX = "file";
  public final static String FILE_LAYOUT = FILE_PREFIX + "Layout";
  public final static String FILE_THRESHOLD = FILE_PREFIX + "Threshold";
  public final static String FILE_MAX_BACKUPS = FILE_PREFIX + "MaxBackups";
  public final static String FILE_MAX_SIZE = FILE_PREFIX + "MaxSize";
  public final static String FILE_NAME = FILE_PREFIX + "Name";

  /**
   * Full keys are this prefix plus a plugin id, or plus HIERARCHY_DEFAULT. Their values hold a
   * root level followed by logger name and level pairs.
   */
  public final static String HIERARCHIES_PREFIX = "hierarchy.";
  
  /**
   * Stands for log4j's global repository in hierarchy keys, and is listed last by
   * getLogManagerNames.
   */
  public final static String HIERARCHY_DEFAULT = "DEFAULT";

}
