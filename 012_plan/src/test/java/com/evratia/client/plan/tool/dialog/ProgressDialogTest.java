package com.evratia.client.plan.tool.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evratia.client.plan.PlanTestSupport;
import com.evratia.client.plan.vessel.imdg.control.StowDiagnosis;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * start waits on the UI thread while the shared progress value is above 100; the events queued on
 * the display run meanwhile, here the one that brings the value back to 0.
 */
class ProgressDialogTest {

	/** The diagnosis holding the progress value reads the plan data, which asks the core plug-in's client for its mode. */
	@BeforeAll
	static void client() throws Exception {
		PlanTestSupport.setClient();
	}

	@Test
	@SuppressWarnings("removal")
	void startRunsQueuedEventsWhileTheProgressIsAbove100() throws Exception {
		Display display = Display.getDefault();
		ProgressDialog dialog = new ProgressDialog(display, SWT.NONE);
		// Without the queued events the wait never ends; the guard stops it after 10 seconds.
		Thread ui = Thread.currentThread();
		Thread guard = new Thread(() -> {
			try {
				Thread.sleep(10000);
				ui.stop();
			} catch (InterruptedException e) {
			}
		});
		guard.setDaemon(true);
		try {
			StowDiagnosis.progressValue = 101;
			display.asyncExec(() -> StowDiagnosis.progressValue = 0);
			guard.start();
			dialog.start("Diagnosis", 0, 100);
			guard.interrupt();
			assertEquals(0, StowDiagnosis.progressValue);
			// the dialog's one bar update is run before it is disposed
			dialog.progressThread.join();
			while (display.readAndDispatch())
				;
		} finally {
			StowDiagnosis.progressValue = 0;
			dialog.dispose();
		}
	}
}
