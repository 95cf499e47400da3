/*
 * Covers the primary monitor with a grey shell at alpha 150 of 255, so the screen behind shows
 * through dimmed. open builds the shell through createContents, shows it and returns result; close
 * works only after open, since shell stays null until then.
 */
package com.evratia.client.widget.common;

import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.ribbon.generic.Utils;

import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Monitor;
import org.eclipse.swt.widgets.Shell;

public class DataGatheringProgressBackground extends Dialog {

	protected Object result = null;
	protected Shell shell = null;

	public DataGatheringProgressBackground(Shell parent, int style) {
		super(parent, style);
	}

	public Object open() {
		// Create the dialog window
		createContents();
		// Open the dialog window
		shell.open();
		shell.layout();
		return result;
	}

	/**
	 * Creates the dialog's contents
	 */
	private void createContents() {
		Monitor m = Display.getDefault().getPrimaryMonitor();
		Rectangle bounds = m.getBounds();

		int screen_x = bounds.width;
		int screen_y = bounds.height;

		// The shell takes the parent and style given to the constructor.
		shell = new Shell(getParent(), getStyle());
		shell.setSize(screen_x, screen_y);
		Utils.centerDialogOnScreen(shell);
		shell.setAlpha(150);
		shell.setBackground(ResourceManager.getColor(150, 150, 150));
	}

	public void close() {
		shell.close();
	}

}
