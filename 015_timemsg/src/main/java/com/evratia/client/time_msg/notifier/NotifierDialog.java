/*
 * notify builds a borderless, always-on-top tool shell laid out as a two-column grid. The icon
 * spans two rows on the left, and the title and the wrapping message stack on the right. After
 * packing, the shell is placed against the primary monitor's usable area, and a display timer
 * disposes it after DISPLAY_TIME. Nothing blocks, and each call opens its own shell at the same
 * corner.
 */
package com.evratia.client.time_msg.notifier;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Small popup in the bottom right corner of the screen that shows a title and a message and closes
 * itself after a few seconds. Must be called in the UI thread.
 */
public class NotifierDialog {

	/**
	 * In milliseconds, as display.timerExec expects, which is 4.5 seconds.
	 */
	private static final int DISPLAY_TIME = 4500;

	public static void notify(String title, String message, NotificationType type) {
		final Display display = Display.getDefault();
		final Shell shell = new Shell(display, SWT.ON_TOP | SWT.NO_TRIM | SWT.TOOL);
		shell.setLayout(new GridLayout(2, false));
		shell.setBackground(display.getSystemColor(SWT.COLOR_INFO_BACKGROUND));

		Label icon = new Label(shell, SWT.NONE);
		icon.setImage(display.getSystemImage(type.getIcon()));
		icon.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 2));

		Label titleLabel = new Label(shell, SWT.NONE);
		titleLabel.setText(title);
		titleLabel.setFont(org.eclipse.jface.resource.JFaceResources.getBannerFont());

		Label messageLabel = new Label(shell, SWT.WRAP);
		messageLabel.setText(message);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		// Caps the message at 280 pixels wide, so long text wraps instead of widening the popup.
		gd.widthHint = 280;
		messageLabel.setLayoutData(gd);

		shell.pack();
		Rectangle area = display.getPrimaryMonitor().getClientArea();
		// Places the shell 2 pixels in from the right and bottom edges. For example, an area of
		// 0,0,1920,1040 and a shell of 320x80 give the location 1598,958.
		shell.setLocation(area.x + area.width - shell.getSize().x - 2, area.y + area.height - shell.getSize().y - 2);
		shell.open();

		display.timerExec(DISPLAY_TIME, new Runnable() {
			public void run() {
				// The check covers a shell that was already closed some other way before the timer
				// fired.
				if (!shell.isDisposed()) shell.dispose();
			}
		});
	}
}
