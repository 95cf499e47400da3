/*
 * Progress task for CbfVesselScheduleDialog. It advances the monitor by 20 units and then by 40
 * more, with each step run on the tab folder's display thread and followed by a 30 ms pause.
 * Finally it marks the monitor done.
 */
package com.evratia.client.cbf.opti.ui.dialog;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

class CbfScheduleProgressRunnable implements IRunnableWithProgress {
	final CbfVesselScheduleDialog dialog;

	CbfScheduleProgressRunnable(CbfVesselScheduleDialog dialog) {
		this.dialog = dialog;
	}

	public void run(final IProgressMonitor monitorView) {
		dialog.tabFolder.getDisplay().syncExec(new Runnable() {
			public void run() {
				monitorView.worked(20);
			}
		});
		try {
			Thread.sleep(30);
		} catch (InterruptedException e) {
		}

		dialog.tabFolder.getDisplay().syncExec(new Runnable() {
			public void run() {
				monitorView.worked(40);
			}
		});
		try {
			Thread.sleep(30);
		} catch (InterruptedException e) {
		}

		monitorView.done();
	}
}
