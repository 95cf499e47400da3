/*
 * When open is called, makes a FindDialog on the parent shell's display, with dialog trim and kept
 * on top, and opens it unless it reports itself already open. The BayplanDoc argument is not
 * stored.
 */
package com.evratia.client.ceditor.ui.dialog;

import com.evratia.client.ceditor.model.BayplanDoc;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * The replace dialog of a BayPlanView: the Find/Replace window (FindDialog), which works on the
 * active BayPlanView and so on its document.
 */
public class ReplaceDialog {

	private final Shell parent;

	public ReplaceDialog(Shell parent, BayplanDoc bayplanDoc) {
		this.parent = parent;
	}

	public void open() {
		FindDialog findDialog = new FindDialog(parent.getDisplay(), SWT.DIALOG_TRIM | SWT.ON_TOP);
		if (!findDialog.isOpen()) {
			findDialog.open();
		}
	}
}
