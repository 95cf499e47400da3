/*
 * Adds no behaviour of its own: the constructor only passes the shell to ImportSimpleDialog, so
 * any change to that dialog applies here as well.
 */
package com.evratia.client.plan.file.ui.dialog;

import org.eclipse.swt.widgets.Shell;

/**
 * The stand-alone client's open dialog: the vessel and schedule are typed in as in
 * ImportSimpleDialog, and OasisDataManager, set to stand-alone by the login splash, reads them from
 * the local files instead of the server.
 */
public class SingleImportDialog extends ImportSimpleDialog {

	public SingleImportDialog(Shell parentShell) {
		super(parentShell);
	}
}
