/*
 * JFace action labelled "Save compatible Tank File" with an icon. Each run builds a new
 * SaveAsHansconTankDialog on the active workbench window's shell and opens it, holding no state
 * between runs.
 */
package com.evratia.client.plan.file.convert;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.plan.file.ui.dialog.SaveAsHansconTankDialog;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class SaveAsHansconTankAction extends Action {

	public SaveAsHansconTankAction() {
		super("Save compatible Tank File", ResourceImages.getImageDescriptor("upload_tank.png"));
	}

	@Override
	public void run() {

		IWorkbenchWindow window = PlatformUI.getWorkbench()
		.getActiveWorkbenchWindow();
		SaveAsHansconTankDialog dialog = new SaveAsHansconTankDialog(window.getShell());
		dialog.open();		
	}

}
