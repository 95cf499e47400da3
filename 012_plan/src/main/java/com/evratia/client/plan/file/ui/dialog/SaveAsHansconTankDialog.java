/*
 * Builds a suggested folder and name from the preference store and the shared schedule, then asks
 * for a file in a native save dialog. It confirms before replacing an existing file and hands the
 * path to PlanConvertRoot to write. Success is read from PlanConvertRoot's static isSucess flag
 * right after the write, so that call and the check must stay together.
 */
package com.evratia.client.plan.file.ui.dialog;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.file.convert.PlanConvertRoot;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.server.code.domain.VslSchedule;

import java.io.File;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Saves the tank file (.TKS) of the open plan, the file the class software reads beside the ASC
 * file: the user names it in the folder of the ASC files ("plan.asc.path"/vessel code), an
 * existing file is replaced only when confirmed.
 */
public class SaveAsHansconTankDialog extends Dialog {

	public SaveAsHansconTankDialog(Shell parent) {
		super(parent, SWT.NONE);
	}

	/**
	 * Returns the path written, or null when nothing was saved.
	 */
	public Object open() {
		VslSchedule skd = OasisDataManager.getIndicator();
		String spath = Activator.getDefault().getPreferenceStore().getString("plan.asc.path");
		if (skd != null) {
			// Without a schedule the folder is the preference path itself, and no file name is
			// proposed.
			spath += "/" + skd.getVslCode();
		}
		// Creates the folder and any missing parents before the dialog is pointed at it.
		new File(spath).mkdirs();

		FileDialog dlg = new FileDialog(getParent(), SWT.SAVE);
		dlg.setFilterPath(spath);
		dlg.setText("Save Tank File");
		dlg.setFilterNames(new String[] { "Tank File (*.TKS)" });
		dlg.setFilterExtensions(new String[] { "*.TKS" });
		if (skd != null) {
			// Example: vessel ABC, voyage 012 and direction E give ABC012E.TKS.
			dlg.setFileName(skd.getVslCode() + skd.getVoyNo() + skd.getDirection() + ".TKS");
		}
		if (dlg.open() == null) {
			return null;
		}
		// The path is rebuilt from the dialog's folder and name rather than taken from the value
		// open returned.
		String path = dlg.getFilterPath() + File.separator + dlg.getFileName();
		// The question is asked only when the file exists; declining returns null and nothing is
		// written.
		if (new File(path).exists()
				&& !PlanMessageHandler.getMessageResult("plan.local.save.question", null, "plan.dialog.title.question")) {
			return null;
		}

		PlanConvertRoot.savaAsHansTkFile(path);
		// A failed write returns null without showing any message here.
		if (PlanConvertRoot.isSucess) {
			PlanMessageHandler.handleMessage(1, "plan.info.save.success", null, "plan.dialog.title.information");
			return path;
		}
		return null;
	}
}
