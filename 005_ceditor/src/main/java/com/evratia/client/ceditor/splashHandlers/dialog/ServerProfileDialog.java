/*
 * Opens ServerProfileComposite in a borderless, application-modal shell of 323 by 250 pixels,
 * centred over the parent. It then runs the display's event loop until the shell is disposed, so
 * open blocks until the composite closes it.
 */
package com.evratia.client.ceditor.splashHandlers.dialog;

import com.evratia.client.ceditor.splashHandlers.dialog.composite.ServerProfileComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * The login splash's server profile: a title-less modal shell holding ServerProfileComposite,
 * which draws its own title bar, moves the shell and closes it. open returns when it is closed.
 */
public class ServerProfileDialog extends Dialog {

	public ServerProfileDialog(Shell parent, int style) {
		super(parent, style);
		setText("Server Profile");
	}

	public Object open() {
		Shell parent = getParent();
		Shell shell = new Shell(parent, SWT.NO_TRIM | SWT.APPLICATION_MODAL);
		shell.setText(getText());
		shell.setLayout(new FillLayout());
		new ServerProfileComposite(shell, SWT.NONE);
		shell.setSize(323, 250);
		Rectangle p = parent.getBounds();
		// Centring uses the parent's bounds. For example, a parent 1000 wide at x 100 gives x =
		// 100 + (1000 - 323) / 2 = 438, and the vertical position is worked out the same way.
		shell.setLocation(p.x + (p.width - 323) / 2, p.y + (p.height - 250) / 2);
		shell.open();
		Display display = parent.getDisplay();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
		// Always returns null; nothing chosen in the composite comes back through open.
		return null;
	}
}
