package com.evratia.client.plan.file.convert;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.plan.file.ui.dialog.SaveAsHansconTankDialog;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Stow Plan File에서 Tank 정보를 사용하여 선급보정을 할 수 있는 Tank File을 생성하여 저장한다.
 */
public class SaveAsHansconTankAction extends Action {

	public SaveAsHansconTankAction() {
		super("Save compatible Tank File",
				ResourceImages.getImageDescriptor("upload_tank.png"));
	}

	/**
	 * Tank File을 저장할 대화상자를 열고 Tank File을 저장한다.
	 */
	@Override
	public void run() {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// This opens the tank file dialog over the active window's shell. Choosing and writing the
		// file are left to the dialog.
		new SaveAsHansconTankDialog(window.getShell()).open();
	}
}
