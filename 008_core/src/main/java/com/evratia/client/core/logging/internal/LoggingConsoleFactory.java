/*
 * Opens the logging plugin's shared message console and brings the console view to the front. The
 * console is added to the console manager only when that same instance is not already registered,
 * so repeated opens do not add duplicate consoles.
 */
package com.evratia.client.core.logging.internal;

import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.IConsoleFactory;
import org.eclipse.ui.console.IConsoleManager;
import org.eclipse.ui.console.MessageConsole;

public class LoggingConsoleFactory implements IConsoleFactory {

  public void openConsole() {
    MessageConsole console = LoggingPlugin.getDefault().getConsole();

    IConsoleManager manager = ConsolePlugin.getDefault().getConsoleManager();
    IConsole[] consoles = manager.getConsoles();
    boolean consoleExists = false;
    for (IConsole element : consoles) {
      // Compares by identity, because the plugin hands out one shared console object.
      if (console == element) {
        consoleExists = true;
      }
    }
    if (!consoleExists) {
      manager.addConsoles(new IConsole[] { console });
    }
    manager.showConsoleView(console);
  }

}
