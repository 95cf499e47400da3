/*
 * JFace action labelled "Save ASC File" with an icon. Each run builds a new SavaAsHansconDialog on
 * the active workbench window's shell and opens it; the action keeps no state of its own.
 */
package com.evratia.client.plan.file.convert;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.plan.file.ui.dialog.SavaAsHansconDialog;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class SaveAsHansconAction extends Action {

	public SaveAsHansconAction() {
		super("Save ASC File", ResourceImages.getImageDescriptor("upload_asc.ico"));
	}

	@Override
	public void run() {
		IWorkbenchWindow window = PlatformUI.getWorkbench()
		.getActiveWorkbenchWindow();
		SavaAsHansconDialog dialog = new SavaAsHansconDialog(window.getShell());
		dialog.open();		
		
	}

}
