/*
 * Plugin that configures log4j for the client. One set of appenders (system console, Eclipse
 * console view and rolling file) is created once and shared by the global root logger and by a
 * separate hierarchy for each plugin id. start attaches the appenders, applies logger levels from
 * preferences and redirects System.err into a logger. Preference changes are then routed by key
 * prefix to reload either the appender settings or the logger levels.
 */
package com.evratia.client.core.logging.internal;

import com.evratia.client.core.Messages;
import com.evratia.client.core.logging.PluginLogManager;
import com.evratia.client.core.logging.internal.util.ConsoleViewAppender;
import com.evratia.client.core.logging.internal.util.LoggerStream;

import java.util.Enumeration;
import java.util.HashMap;

import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.RollingFileAppender;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.spi.LoggerRepository;
import org.apache.log4j.spi.RootLogger;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class LoggingPlugin 
extends AbstractUIPlugin 
implements IStartup, IPropertyChangeListener, LoggingPreferenceConstants {
  
  /**
   * Also used as the prefix of the image registry keys in LoggingImages.
   */
  public static final String ID = "eclipse.logging";
  
  /**
   * Set by the constructor; getDefault returns null until the platform has instantiated the
   * plugin.
   */
  private static LoggingPlugin instance;	

  private MessageConsole consoleView;
  /**
   * These three appenders are created together on the first addAppenders call and shared by every
   * root logger.
   */
  private ConsoleViewAppender consoleViewAppender;
  private RollingFileAppender fileAppender;
  private ConsoleAppender consoleAppender;
  
  /**
   * Log hierarchies keyed by plugin id; synchronized on the map itself.
   */
  private HashMap<String,PluginLogManager> logManagers;
  
  /**
   * Wraps the original System.err; stop uses it to restore that stream.
   */
  private LoggerStream systemErrLogger;
  
  public static LoggingPlugin getDefault() {
    return instance;
  }
  
  public LoggingPlugin() {
    super();
    instance = this;
    logManagers = new HashMap<String,PluginLogManager>();
  }
  
  /**
   * Creates the hierarchy on first request, with a fresh root at DEBUG that carries the three
   * shared appenders. Later calls return the same instance.
   */
  public PluginLogManager getLogManager(String pluginId) {
    synchronized (logManagers) {
      PluginLogManager logManager = logManagers.get(pluginId);
      if (logManager == null) {
        Logger root = new RootLogger(Level.DEBUG);
        logManager = new PluginLogManager(root);
        addAppenders(root);
        logManagers.put(pluginId, logManager);
      }

      return logManager;
    }
  }
  
  public void releaseLogManager(String pluginId) {
    synchronized (logManagers) {
      PluginLogManager logManager = logManagers.get(pluginId);
      if (logManager != null) {
        // The shared appenders are detached before shutdown, because log4j's Hierarchy.shutdown
        // closes the appenders still attached to its loggers, and the other roots still use them.
        Logger root = ((LoggerRepository)logManager).getRootLogger();
        root.removeAppender(consoleAppender);
        root.removeAppender(consoleViewAppender);
        root.removeAppender(fileAppender);
        logManager.shutdown();
        logManagers.remove(pluginId);
      }
    }
  }

  private void addAppenders(Logger logger) {
    // The console view appender must exist before loadConsoleAppenderPreferences runs, and the
    // file appender before loadFileAppenderPreferences.
    if (consoleAppender == null) {
      consoleAppender = new ConsoleAppender(new SimpleLayout());

      consoleViewAppender = new ConsoleViewAppender();
      loadConsoleAppenderPreferences();

      fileAppender = new RollingFileAppender();
      loadFileAppenderPreferences();
    }
    logger.addAppender(consoleAppender);
    logger.addAppender(consoleViewAppender);
    logger.addAppender(fileAppender);
  }
  
  public String[] getLogManagerNames() {
    // One extra slot holds the default name. For managers "a" and "b" the result is "a", "b",
    // "DEFAULT", with the order of the first entries set by the HashMap.
    String[] names = new String[logManagers.size()+1];
    logManagers.keySet().toArray(names);
    names[names.length-1] = HIERARCHY_DEFAULT;
    return names;
  }
  
  private void loadCategoryPreferences() {
    IPreferenceStore prefs = getPreferenceStore();

    for (String pluginId : logManagers.keySet()) {
      // A missing key reads as an empty string, not null. That string splits into one empty
      // element, and Level.toLevel turns it into DEBUG for the root.
      String categories = prefs.getString(HIERARCHIES_PREFIX + pluginId);
      if (categories != null) {
        configureCategories((LoggerRepository)logManagers.get(pluginId), 
            categories);
      }
    }
    // The default entry applies to log4j's global repository rather than to a per-plugin
    // hierarchy.
    String categories = prefs.getString(HIERARCHIES_PREFIX+HIERARCHY_DEFAULT);
    if (categories != null) {
      configureCategories(LogManager.getLoggerRepository(), 
          categories);
    }
  }
  
  /**
   * The value is newline-separated: the root level first, then pairs of logger name and level. For
   * "DEBUG\nSystem.out\nDEBUG\n", split drops the trailing empty string, which leaves the root at
   * DEBUG and System.out at DEBUG. An unpaired trailing name is skipped by the i+1 bound.
   */
  private void configureCategories(LoggerRepository hierarchy, String categories) {
    // first, reset all levels to "inherit" 
    Enumeration e = hierarchy.getCurrentLoggers();
    while (e.hasMoreElements()) {
      Logger logger = (Logger)e.nextElement();
      // A null level makes the logger inherit from its parent, so a category removed from the
      // preference does not keep its old level.
      logger.setLevel(null);
    }

    String[] elements = categories.split("\n");
    // A string made only of newlines splits into an empty array, so the root level is left as it
    // was.
    if (elements.length <= 0) {
      return;
    }
    // the first line/element is the root/default level
    hierarchy.getRootLogger().setLevel(Level.toLevel(elements[0]));
    // lines/categories follow
    for (int i = 1; i+1 < elements.length; i+=2) {
      hierarchy.getLogger(elements[i]).setLevel(Level.toLevel(elements[i+1]));
    }
  }
  
  private void loadConsoleAppenderPreferences() {
    IPreferenceStore prefs = getPreferenceStore();
    consoleViewAppender.setActivateOnWrite(prefs.getBoolean(CONSOLE_ACTIVATE_ON_WRITE));
    consoleViewAppender.setLayout(new PatternLayout(prefs.getString(CONSOLE_LAYOUT)));
    consoleViewAppender.setThreshold(Level.toLevel(prefs.getString(CONSOLE_THRESHOLD)));
    // activateOptions makes the newly set layout and threshold take effect.
    consoleViewAppender.activateOptions();
  }

  private void loadFileAppenderPreferences() {
    IPreferenceStore prefs = getPreferenceStore();

    fileAppender.setFile(prefs.getString(FILE_NAME));
    fileAppender.setLayout(new PatternLayout(prefs.getString(FILE_LAYOUT)));
    fileAppender.setThreshold(Level.toLevel(prefs.getString(FILE_THRESHOLD)));
    fileAppender.setMaxBackupIndex(prefs.getInt(FILE_MAX_BACKUPS));
    // The size is a log4j size string such as "512KB". activateOptions then opens the configured
    // file.
    fileAppender.setMaxFileSize(prefs.getString(FILE_MAX_SIZE));
    fileAppender.activateOptions();
  }
  

  public void start(BundleContext context) throws Exception {
    // super.start must run first so the preference store is available to the steps below.
    super.start(context);
    
    addAppenders(LogManager.getRootLogger());
    loadCategoryPreferences();

    // From this point, anything written to System.err goes to the "System.err" logger at ERROR,
    // and the original stream is kept for restoring later.
    systemErrLogger = new LoggerStream(System.err, 
        Logger.getLogger("System.err"), Level.ERROR);
    System.setErr(systemErrLogger);
    
    getPreferenceStore().addPropertyChangeListener(this);
  }
  
  public void earlyStartup() {
    if (getDefault().getPreferenceStore().getBoolean(CONSOLE_ACTIVATE_ON_STARTUP)) {
      LoggingConsoleFactory factory = new LoggingConsoleFactory();
      factory.openConsole();
    }
  }
  

  public void propertyChange(PropertyChangeEvent e) {
    String name = e.getProperty();
    // Any key starting with "console" reloads the console appender, including the
    // activate-on-startup flag, which that reload does not read.
    if (name.startsWith(CONSOLE_PREFIX)) {
      loadConsoleAppenderPreferences();
    } else if (name.startsWith(FILE_PREFIX)) {
      loadFileAppenderPreferences();
    } else if (name.startsWith(HIERARCHIES_PREFIX)) {
      loadCategoryPreferences();      
    }
  }

  public void stop(BundleContext context) throws Exception {
    synchronized (logManagers) {
      for (PluginLogManager mgr : logManagers.values()) {
        mgr.shutdown();
      }
      logManagers.clear();
    }
    getPreferenceStore().removePropertyChangeListener(this);
    // Puts back the System.err stream that start replaced.
    System.setErr(systemErrLogger.getOut());

    super.stop(context);
  }

  public MessageConsole getConsole() {
    if (consoleView == null) {
      consoleView = new MessageConsole(
          Messages.getString("LoggingPlugin.consoleTitle"), null); //$NON-NLS-1$
      consoleView.setTabWidth(8);
      // The console view appender must already exist, which addAppenders in start ensures. Each
      // new console gets its own message stream.
      consoleViewAppender.setConsoleStream(consoleView.newMessageStream());
    }

    return consoleView;
  }

}
