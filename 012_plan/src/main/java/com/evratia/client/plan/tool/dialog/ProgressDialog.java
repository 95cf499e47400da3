/*
 * Shows a shell with a label and a progress bar fed from StowDiagnosis.progressValue. start sets
 * the text and range, launches the background thread, then pumps UI events on the caller's thread
 * while that value is above 100. The thread waits one second, then queues one update of the bar's
 * selection on the UI thread, because SWT widgets may only be touched there.
 */
package com.evratia.client.plan.tool.dialog;

import com.evratia.client.plan.vessel.imdg.control.StowDiagnosis;

import org.apache.log4j.Logger;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;

public class ProgressDialog extends Shell {

	private static Logger log = Logger.getLogger(ProgressDialog.class);

	private ProgressBar progressBar;
	private Label progressLabel;
	private Display display;

	public ProgressDialog(Display display, int style) {
		super(display, style);
		this.display = display;
		createContents();
		// The layout is set after the children exist; it applies once the shell lays them out.
		setLayout(new GridLayout());
	}

	/**
	 * Create the shell.
	 */
	protected void createContents() {
		setText("Progress");
		setSize(500, 92);
		
		progressLabel = new Label(this, SWT.NONE);
		progressLabel.setText("Progress...");
		
		progressBar = new ProgressBar(this, SWT.NONE);
		progressBar.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.widgets.Widget#checkSubclass()
	 */
	protected void checkSubclass() {
	}
	
	public void start(String progressText, int min, int max){
		progressLabel.setText(progressText);
		progressBar.setMinimum(min);
		progressBar.setMaximum(max);
		// A Thread can be started only once, so a second call to start throws
		// IllegalThreadStateException.
		progressThread.start();
		
		// waits while the progress value is above 100, running the display's queued events
		while(StowDiagnosis.progressValue>100){
			// Dispatching here is what lets the runnable queued with asyncExec run on this thread.
			display.readAndDispatch();
		}
	}
	
	public void setProgressText(String progressText){
		progressLabel.setText(progressText);
	}
	
	/**
	 * The field initializer runs before the constructor body, so the thread exists, though not yet
	 * started, as soon as the shell is built.
	 */
	Thread progressThread = new Thread(){
		
		Runnable runnable;
		
		public void run(){
			try {
				Thread.sleep(1000);	
			} catch (InterruptedException e) {
				// An interrupted sleep is logged and the update still goes ahead.
				log.error(e);
			}
			
			if (display == null)
				return;

			if (runnable == null) {
				runnable = new Runnable() {
					public void run() {
						progressBar.setSelection(StowDiagnosis.progressValue);
					}
				};
			}

			// asyncExec returns at once, and the runnable runs when the UI thread next dispatches
			// events.
			display.asyncExec(runnable);

		}
		
	};
	
}
