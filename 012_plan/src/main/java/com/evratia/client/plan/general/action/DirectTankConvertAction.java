/*
 * Lets the user pick a .tks tank file from a per-vessel folder under the "plan.tanks.path"
 * preference. The chosen file goes to LocalFileConverter as a tank file. The dialog gets its own
 * new Shell as parent.
 */
package com.evratia.client.plan.general.action;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.convert.LocalFileConverter;

import java.io.File;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

public class DirectTankConvertAction extends Action {

	@Override
	public void run() {
		Shell shell = new Shell();
		FileDialog dlg = new FileDialog(shell, SWT.OPEN);
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		// The folder is the preference value joined with the current vessel code from
		// OasisDataManager.
		String spath1 = store.getString("plan.tanks.path") + "/" + OasisDataManager.getIndicator().getVslCode();
		File file = new File(spath1);
		// Creates the vessel folder when it is absent so the dialog can start there; mkdir creates
		// only that last level.
		if(!file.exists()){
			new File(spath1).mkdir();
		}
		dlg.setFilterPath(spath1);
		dlg.setText("Open Tank");

		String[] FILTER_NAME = { "Tank Files (*.tks)" };
		String[] EXTENSION = { "*.tks" };

		dlg.setFilterNames(FILTER_NAME);
		dlg.setFilterExtensions(EXTENSION);
		dlg.open();

		// an empty file name means the dialog was cancelled
		if(dlg.getFileName() != null && dlg.getFileName().length() > 0) {
			// Rebuilds the full path from the folder the user ended in and the chosen file name.
			String path = dlg.getFilterPath() + "/" + dlg.getFileName();
			LocalFileConverter fc = new LocalFileConverter();
			fc.takeLocalFile(LocalFileConverter.FILE_TKS, path);
		}
	}
}
