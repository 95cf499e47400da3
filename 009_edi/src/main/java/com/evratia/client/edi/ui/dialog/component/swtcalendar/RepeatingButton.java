/*
 * A push button that repeats its selection while the left mouse button is held down. Mouse down
 * sets the pressed flag and schedules the shared repeat task. The task fires Selection and
 * schedules itself again until mouse up clears the flag.
 */
package com.evratia.client.edi.ui.dialog.component.swtcalendar;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * Push button that, held down, fires its selection again every repeat delay (milliseconds) after
 * an initial pause of twice that delay, until it is released.
 */
public class RepeatingButton extends Button {

	private int repeatDelay = 50;

	private boolean pressed;

	public RepeatingButton(Composite parent, int style) {
		super(parent, style);
		addListener(SWT.MouseDown, new Listener() {
			public void handleEvent(Event e) {
				// Only the left button starts repeating.
				if (e.button != 1) {
					return;
				}
				pressed = true;
				// The first repeat waits twice the delay: with the default 50 it fires after 100
				// ms, then every 50 ms.
				getDisplay().timerExec(repeatDelay * 2, repeat);
			}
		});
		addListener(SWT.MouseUp, new Listener() {
			public void handleEvent(Event e) {
				pressed = false;
			}
		});
	}

	private final Runnable repeat = new Runnable() {
		public void run() {
			// The flag check ends the timer chain after release, and the dispose check stops it
			// once the widget is gone.
			if (!pressed || isDisposed()) {
				return;
			}
			notifyListeners(SWT.Selection, new Event());
			getDisplay().timerExec(repeatDelay, this);
		}
	};

	public int getRepeatDelay() {
		return repeatDelay;
	}

	public void setRepeatDelay(int repeatDelay) {
		this.repeatDelay = repeatDelay;
	}

	/**
	 * SWT refuses subclasses of its widgets unless checkSubclass is overridden like this.
	 */
	@Override
	protected void checkSubclass() {
	}
}
