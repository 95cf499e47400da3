/*
 * Keeps one shared instance that holds a server-side ImdgManagerServer and the local IImdgManager.
 * syncLocalDatabase runs three steps in a ProgressMonitorDialog on a worker thread, with no
 * cancel. The first step is the ship-certificate restriction copy done here; the other two are
 * DataSyncAction's company and port policy syncs. Any exception is wrapped so the dialog rethrows
 * it, and it is then logged and shown to the user.
 */
package com.evratia.client.code.action;

import com.evratia.client.core.service.imdg.ImdgManagerServer;
import com.evratia.localmdb.config.ContextFactory;
import com.evratia.server.imdg.basic.IImdgManager;
import com.evratia.server.imdg.domain.ImdgRestrict;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;

/**
 * Copies the DG data from the server into the local database: the DG restrictions of the ships
 * (ship certificates) and the IMDG company and port policies. Unlike the code-table sync, a failed
 * step stops the rest and is reported to the user.
 */
public class DataDGSyncAction {

	private static Logger log = Logger.getLogger(DataDGSyncAction.class);

	/**
	 * Built on the first getInstance call. The constructor is public, so other instances can be
	 * made as well.
	 */
	private static DataDGSyncAction instance;
	private ImdgManagerServer imdgServer;
	private IImdgManager imdgService;

	public DataDGSyncAction(){
		imdgServer = new ImdgManagerServer();
		imdgService = ContextFactory.getImdgManager();
	}

	public static DataDGSyncAction getInstance() {
		if (instance == null) {
			synchronized (DataDGSyncAction.class) {
				instance = new DataDGSyncAction();
			}
		}
		return instance;
	}

	/**
	 * Runs the DG syncs in a progress dialog. The first failure ends the run and is shown in an
	 * error message.
	 */
	public void syncLocalDatabase() {

		IRunnableWithProgress progress = new IRunnableWithProgress() {
			@Override
			public void run(IProgressMonitor monitor) throws InvocationTargetException {
				try {
					// Three units of work, one per step, so the bar advances a third after each
					// step.
					monitor.beginTask("Synchronization DG data", 3);

					monitor.subTask("IMDG Ship Cert");
					syncDGRestriction();
					monitor.worked(1);

					monitor.subTask("IMDG Company Policy");
					DataSyncAction.getInstance().syncImdgCoPlcy();
					monitor.worked(1);

					monitor.subTask("IMDG Port Policy");
					DataSyncAction.getInstance().syncImdgPortPlcy();
					monitor.worked(1);
				} catch (Exception e) {
					throw new InvocationTargetException(e);
				} finally {
					monitor.done();
				}
			}
		};

		try {
			// fork true runs the steps on a worker thread and cancelable false hides Cancel; run
			// blocks until the steps finish or fail.
			new ProgressMonitorDialog(Display.getDefault().getActiveShell()).run(true, false, progress);
		} catch (InvocationTargetException e) {
			log.error(e.getTargetException());
			MessageDialog.openError(Display.getDefault().getActiveShell(), "DG Synchronization",
					"The DG data could not be synchronized. - [" + e.getTargetException() + "]");
		} catch (InterruptedException e) {
			log.error(e);
		}
	}

	/**
	 * The server rows are fetched before the local rows are deleted, so a failed fetch leaves the
	 * local table as it was.
	 */
	public void syncDGRestriction() {
		ArrayList<ImdgRestrict> list = (ArrayList<ImdgRestrict>) imdgServer.getDGRestriction(null);
		// The fetch has already succeeded at this point. If the insert throws, the delete has
		// already run and is not undone here.
		imdgService.deleteDGRestrictItem(null);
		imdgService.InsertMdbList("table.imdg.shipcert", list);
	}
}
