/*
 * Runs one optimization in the background and reports it on the caller's widgets. run first sends
 * a single request line over a new socket, then polls the model service once a second for the
 * version's step record, turning the current step over the maximum into a percentage on the label
 * and bar. The loop ends on the last step, a stay flag other than "S", an empty answer, an engine
 * fault text or cancellation. Every end closes the progress dialog and posts a message titled with
 * the model version, and UI work is passed to the display thread because the job runs off it.
 */
package com.evratia.client.opti.util;

import com.evratia.client.core.CorePlugin;
import com.evratia.client.core.preferences.IAdminPreferences;
import com.evratia.client.core.service.opti.ModelManagerServer;
import com.evratia.client.opti.Activator;
import com.evratia.client.widget.common.CommonProgressBar;
import com.evratia.server.opti.domain.EngineStepInfomationDomain;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;

/**
 * The run job of the optimization: once EngineQueryJob has filled the interface tables, asks the
 * engine at opti.server.host (host:port) to run the model version, then follows the engine's
 * steps (EngineStepInfomation) on the label and bar until the last step, a stop or an engine
 * message. A failed or lost connection to the engine ends the job with a message.
 */
public class EngineRunJob extends Job {

	private static Logger log = Logger.getLogger(EngineRunJob.class);

	/**
	 * Milliseconds between two step reads, and also the delay before the first one.
	 */
	private static final int POLL_INTERVAL = 1000;

	private HashMap<String, Object> map = null;
	private Label label;
	private ProgressBar bar;
	private CommonProgressBar barDialog;
	private Shell shell;
	/**
	 * Taken from the "mdlVerId" entry of map in the constructor, so map must hold that key or
	 * construction throws NullPointerException; it keys the step queries, the request line and the
	 * message titles.
	 */
	private String mdlVerId = "";
	// how the caller shows the result, e.g. "DISPLAY_PATTERN_SIMULATION"; empty for a new plan
	private String runMode = "";

	public EngineRunJob(String name, Control control_shell, Control control_label, Control control_progress,
			CommonProgressBar BarDialog, HashMap<String, Object> map) {
		super(name);
		this.map = map;
		// Controls of another type, or null, leave the field null, and setProgress then does
		// nothing; a null barDialog likewise makes closeBar do nothing, so the job can run without
		// any widgets.
		if (control_shell instanceof Shell) {
			this.shell = (Shell) control_shell;
		}
		if (control_label instanceof Label) {
			this.label = (Label) control_label;
		}
		if (control_progress instanceof ProgressBar) {
			this.bar = (ProgressBar) control_progress;
		}
		this.barDialog = BarDialog;
		this.mdlVerId = map.get("mdlVerId").toString();
	}

	public EngineRunJob(String name, Control control_shell, Control control_label, Control control_progress,
			CommonProgressBar BarDialog, HashMap<String, Object> map, String runMode) {
		this(name, control_shell, control_label, control_progress, BarDialog, map);
		this.runMode = runMode;
	}

	/** The engine's address: the opti.server.host property, else the opti.first.host preference. */
	static String getEngineHost() {
		// The system property wins when it is set to anything but blanks; either value is trimmed
		// and must have the form host:port, which startEngine splits.
		String host = System.getProperty(IAdminPreferences.OPTI_SERVER);
		if (host == null || host.trim().length() == 0) {
			host = CorePlugin.getDefault().getPreferences().getString(IAdminPreferences.OPTI_FIRST_HOST);
		}
		return host.trim();
	}

	protected IStatus run(IProgressMonitor monitor) {
		String host = getEngineHost();
		try {
			startEngine(host);
		} catch (Exception e) {
			log.error(e);
			// A failed request ends the job before any polling, with an error status that names
			// the host.
			closeBar();
			showMessage(true, "The connection to the optimization engine (" + host + ") was lost.\n" + e.getMessage());
			return new Status(IStatus.ERROR, Activator.PLUGIN_ID, "engine " + host, e);
		}

		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("mdlVerId", mdlVerId);
		try {
			while (!monitor.isCanceled()) {
				// the engine writes the run's steps once it has taken the request: the first look comes an
				// interval after it (at once, it saw no steps yet or those of the version's last run, all done)
				Thread.sleep(POLL_INTERVAL);
				ArrayList<EngineStepInfomationDomain> list = ModelManagerServer.getInstance().EngineStepInfomation(param);
				if (list == null || list.size() == 0) {
					break;
				}
				EngineStepInfomationDomain domain = list.get(0);
				// Both sequence numbers arrive as strings; a non-number throws and ends the job
				// through the catch below as a system error.
				int maxOrdSeq = Integer.parseInt(domain.getMaxOrdSeq());
				int currentOrdSeq = Integer.parseInt(domain.getCurrentSeq());
				// Only a description longer than one character is taken as a fault below; null,
				// empty or one-character text lets the run go on.
				String exptDesc = domain.getMdlProgExptStsDesc();
				// the engine reports a fault in its exception description
				if (exptDesc != null && exptDesc.length() > 1) {
					closeBar();
					showMessage(true, exptDesc);
					return Status.CANCEL_STATUS;
				}
				// Example: step 3 of 7 gives 3 / 7 × 100 = 42.86, shown as 43%; a maximum of 0 or
				// less shows 0% instead of dividing by it.
				setProgress(maxOrdSeq <= 0 ? 0 : Math.round((float) currentOrdSeq / maxOrdSeq * 100),
						domain.getMdlProgStsDesc());
				// At step 7 of 7 the loop stops; a stay flag other than "S", null included, also
				// stops it in the middle of a run.
				if (currentOrdSeq >= maxOrdSeq || !"S".equals(domain.getStayFlg())) {
					break;
				}
			}
		} catch (Exception e) {
			log.error(e);
			closeBar();
			showMessage(true, "System Error - [" + e.toString() + "]");
			return new Status(IStatus.ERROR, Activator.PLUGIN_ID, e.toString(), e);
		}
		closeBar();
		showMessage(false, "Operation has been concluded.");
		// A cancelled monitor also leaves the loop and reaches this success path with its closing
		// message.
		monitor.done();
		return Status.OK_STATUS;
	}

	/**
	 * Hands the run request to the engine: one line with the model version, the engine mode, the
	 * ballast mode and the caller's run mode.
	 */
	private void startEngine(String host) throws Exception {
		// The last colon splits host from port, so an address like name:9000 connects to name on
		// port 9000; the connect waits at most 10000 ms.
		int colon = host.lastIndexOf(':');
		Socket socket = new Socket();
		try {
			socket.connect(new InetSocketAddress(host.substring(0, colon), Integer.parseInt(host.substring(colon + 1))), 10000);
			Writer out = new OutputStreamWriter(socket.getOutputStream(), "UTF-8");
			// An empty runMode leaves the line ending in a comma, for example "R000000001,I,Y," as
			// the test expects.
			out.write(mdlVerId + "," + Activator.getEngineMode() + "," + Activator.getBallastMode() + "," + runMode + "\n");
			out.flush();
		} finally {
			// The socket is closed right after the flush, whatever happened, so no answer is read
			// from the engine; progress comes only from the step queries.
			socket.close();
		}
	}

	private void setProgress(final int index, final String text) {
		if (label == null || bar == null || label.isDisposed()) {
			return;
		}
		// syncExec blocks the job until the label and bar are updated on the UI thread; the
		// dispose check is repeated there because the view can close between the two checks.
		label.getDisplay().syncExec(new Runnable() {
			public void run() {
				if (!label.isDisposed()) {
					label.setText("In Processing... ( " + index + "% )   " + (text == null ? "" : text));
					bar.setSelection(index);
				}
			}
		});
	}

	private void closeBar() {
		if (barDialog == null) {
			return;
		}
		// Run synchronously, so the progress dialog is closed before the message below is queued.
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				if (!barDialog.isDisposed()) {
					barDialog.close();
				}
			}
		});
	}

	private void showMessage(final boolean error, final String message) {
		// asyncExec lets the job return without waiting for the user to close the message; its
		// parent is whichever shell is active when it runs.
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				Shell parent = Display.getDefault().getActiveShell();
				if (error) {
					MessageDialog.openError(parent, mdlVerId, message);
				} else {
					MessageDialog.openInformation(parent, mdlVerId, message);
				}
			}
		});
	}
}
