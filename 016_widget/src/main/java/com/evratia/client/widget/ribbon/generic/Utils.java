/*
 * Centres a shell on the primary monitor.
 */
package com.evratia.client.widget.ribbon.generic;

import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Monitor;
import org.eclipse.swt.widgets.Shell;

/**
 * Small helpers shared by the ribbon and the client dialogs.
 */
public class Utils {

	/**
	 * Moves the shell so its centre is the centre of the primary monitor. A shell larger than the
	 * monitor is placed at the monitor's top left.
	 */
	public static void centerDialogOnScreen(Shell shell) {
		Monitor monitor = shell.getDisplay().getPrimaryMonitor();
		Rectangle screen = monitor.getBounds();
		Rectangle size = shell.getBounds();
		// Offsets include the monitor's origin; e.g. a 1920 px wide monitor at x = 0 and a 600 px
		// shell give x = 660. The max keeps a larger shell from starting left of the monitor.
		int x = screen.x + Math.max(0, (screen.width - size.width) / 2);
		int y = screen.y + Math.max(0, (screen.height - size.height) / 2);
		shell.setLocation(x, y);
	}
}
