/*
 * Singleton that saves the open plan again on the UI thread's timer. getInstance swaps in a new
 * option and status line and clears the running timer, which ends the old chain. startSave then
 * schedules a fresh Runnable that saves, reports to the status line if one was given, and
 * schedules itself again.
 */
package com.evratia.client.plan.file.convert.autosave;

import com.evratia.client.plan.Activator;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.swt.widgets.Display;

/**
 * Saves the open plan again every "plan.auto.save.interval" minutes once a save has set its
 * target (startSave). getInstance replaces the target and the status line that reports each save;
 * a null target stops the saving (a plan opened or uploaded anew has no local file yet).
 */
public class PlanAutoSaver {

	private static Logger log = Logger.getLogger(PlanAutoSaver.class);

	private static PlanAutoSaver instance;

	private PlanSaveOption option;
	private IStatusLineManager statusLine;
	private Runnable timer;

	private PlanAutoSaver() {
	}

	public static synchronized PlanAutoSaver getInstance(PlanSaveOption option, IStatusLineManager statusLine) {
		if (instance == null) {
			instance = new PlanAutoSaver();
		}
		// Clearing timer makes any pending run see that it is no longer current, so it stops
		// without saving.
		instance.timer = null;
		instance.option = option;
		instance.statusLine = statusLine;
		return instance;
	}

	/** Starts saving to the current target at the interval of the preferences. */
	public void startSave() {
		if (option == null) {
			return;
		}
		final int minutes = Activator.getDefault().getPreferenceStore().getInt("plan.auto.save.interval");
		// An interval of zero or less turns saving off.
		if (minutes <= 0) {
			return;
		}
		// Display.getCurrent only returns a display on the UI thread, so startSave has to be
		// called there.
		final Display display = Display.getCurrent();
		timer = new Runnable() {
			public void run() {
				// a later getInstance replaced the timer: this one ends
				if (timer != this || option == null) {
					return;
				}
				try {
					option.save();
					if (statusLine != null) {
						statusLine.setMessage("Auto saved " + option.getPath() + " at " + new SimpleDateFormat("HH:mm").format(new Date()));
					}
				} catch (Exception e) {
					log.error(e);
				}
				// Example: an interval of 5 schedules the next run after 300000 ms.
				display.timerExec(minutes * 60000, this);
			}
		};
		display.timerExec(minutes * 60000, timer);
	}
}
