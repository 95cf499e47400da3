/*
 * Specialises the import dialog for EGL files: it reports the EGL type, so OK builds the Evergreen
 * importer, and it shows progress in the base label and bar, moved up to fit a shorter 455×177
 * window.
 */
package com.evratia.client.cbf.ui.dialog;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Shell;

public class CbfImportDialogForEGL extends CbfImportDialog {

	public CbfImportDialogForEGL(Shell parentShell) {
		super(parentShell);
	}

	@Override
	public CbfType getCbfType() {
		return CbfType.EGL;
	}

	@Override
	public void progessDisplay(String msg, int percentage) {
		lblProgressText.setText(msg);
		progressBar.setSelection(percentage);
	}

	@Override
	protected Point getInitialSize() {
		lblProgressText.setLocation(10, 60);
		progressBar.setLocation(0, 81);
		return new Point(455, 177);
	}
}
