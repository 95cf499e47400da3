/*
 * Shows an always-on-top tool shell with a wrapped label at the bottom right of the primary
 * monitor's work area, and closes it with a UI timer after SHOW_TIME milliseconds; start returns
 * at once.
 */
package com.evratia.client.core.mina;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * A small window in the lower right corner of the screen that shows a message for a few seconds.
 * Must be created and started on the UI thread.
 */
public class MessagePopup {

	private static final int SHOW_TIME = 5000;

	private String message;

	public MessagePopup(String message) {
		this.message = message;
	}

	public void start() {
		final Display display = Display.getDefault();
		final Shell shell = new Shell(display, SWT.ON_TOP | SWT.TOOL | SWT.BORDER);
		shell.setText("Message");
		shell.setLayout(new FillLayout());
		Label label = new Label(shell, SWT.WRAP);
		label.setText(message == null ? "" : message);
		// Width hint 300 with a free height, so the label wraps at that width and the height fits
		// the text.
		Point size = shell.computeSize(300, SWT.DEFAULT);
		Rectangle area = display.getPrimaryMonitor().getClientArea();
		// Example: a 1920x1040 area at 0,0 and a 300x80 size put the shell at 1620,960.
		shell.setBounds(area.x + area.width - size.x, area.y + area.height - size.y, size.x, size.y);
		shell.open();
		display.timerExec(SHOW_TIME, new Runnable() {
			public void run() {
				// Covers a shell already closed before the timer fires.
				if (!shell.isDisposed()) {
					shell.dispose();
				}
			}
		});
	}
}
