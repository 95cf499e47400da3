/*
 * Lets the user pick an XML file from a fixed folder on the C: drive, which gets one subfolder per
 * getVslCode value when a schedule is selected. run() loads the chosen file through
 * CbfConvertRoot. run(boolean) only returns the chosen path so the caller can decide what to do
 * with it. Both methods prepare the start folder the same way before showing the dialog.
 */
package com.evratia.client.cbf.action;

import com.evratia.client.cbf.file.convert.CbfConvertRoot;
import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.service.plan.DataHelper;

import java.io.File;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.IWorkbenchWindow;

public class OpenCbfDocAction extends Action {

	private final IWorkbenchWindow window;

	public OpenCbfDocAction(IWorkbenchWindow window) {
		
		super("Open from XML", ResourceImages.getImageDescriptor("plan_file_down.ico"));
		this.window = window;

	}

	@Override
	public void run() {

		FileDialog dlg = new FileDialog(window.getShell(), SWT.OPEN);

		// The base folder is created up front, so the dialog can start inside it on first use.
		String spath = "C:" + System.getProperty("file.separator") + "opus"+ System.getProperty("file.separator")+ "cbf" 	+ System.getProperty("file.separator");
		
		File file = new File(spath);
		if (!file.exists()) {
			File dir = new File(spath);
			dir.mkdir();
		}
		
		if(DataHelper.getIndicator()!=null){
			// For a schedule whose getVslCode is "ABC", the start folder becomes the base folder
			// followed by "/ABC"; with no schedule the dialog starts at the base folder.
			spath += "/" + DataHelper.getIndicator().getVslCode();
			file = new File(spath);
			if (!file.exists()) {
				File dir = new File(spath);
				dir.mkdir();
			}
		}

		dlg.setFilterPath(spath);
		dlg.setText("Open CBF File");

		String FILTER_NAME[] = { "XML File (*.xml)" };
		String EXTENSION[] = { "*.xml" };

		dlg.setFilterNames(FILTER_NAME);
		dlg.setFilterExtensions(EXTENSION);
		String fn = dlg.open();
		if (fn != null) {
			// Reached only when open() returned a name, since a cancel yields null; the full path
			// is rebuilt from the folder and file name the dialog reports.
			spath = dlg.getFilterPath()+"/"+dlg.getFileName();
			CbfConvertRoot.loadLocalCbfFile(spath);
		}

	}
	
	/**
	 * Shows the same dialog as run() but loads nothing: it returns the chosen path, or null on
	 * cancel.
	 */
	public String run(boolean isCheck) {

		FileDialog dlg = new FileDialog(window.getShell(), SWT.OPEN);

		String spath = "C:" + System.getProperty("file.separator") + "opus"+ System.getProperty("file.separator")+ "cbf" 	+ System.getProperty("file.separator");
		
		File file = new File(spath);
		if (!file.exists()) {
			File dir = new File(spath);
			dir.mkdir();
		}
		
		if(DataHelper.getIndicator()!=null){
			spath += "/" + DataHelper.getIndicator().getVslCode();
			file = new File(spath);
			if (!file.exists()) {
				File dir = new File(spath);
				dir.mkdir();
			}
		}

		dlg.setFilterPath(spath);
		dlg.setText("Open CBF File");

		String FILTER_NAME[] = { "XML File (*.xml)" };
		String EXTENSION[] = { "*.xml" };

		dlg.setFilterNames(FILTER_NAME);
		dlg.setFilterExtensions(EXTENSION);
		String fn = dlg.open();
		if (fn != null) {
			spath = dlg.getFilterPath() + "/" + dlg.getFileName();
			return spath;
		} else {
			return null;
		}

	}
	
}
