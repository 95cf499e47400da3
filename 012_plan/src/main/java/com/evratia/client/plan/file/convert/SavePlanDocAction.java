package com.evratia.client.plan.file.convert;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.plan.file.ui.dialog.ExportDirectDialog;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Stow Plan File을 Plan result File (plan 출력 File with page에서 생성한 File)로 저장한다.
 */
public class SavePlanDocAction extends Action {
	private IWorkbenchWindow window;

	public SavePlanDocAction(IWorkbenchWindow window) {
		this.window = window;
		setText("Save Plan File");
		setToolTipText("Save Plan File");
		setImageDescriptor(ResourceImages.getImageDescriptor("upload_local.ico"));
		}
	
	/**
	 * Direct Download Dialog를 생성한다. 
	 */
	@Override
	public void run() {
		// This opens the direct export dialog over this window's shell. The dialog chooses and
		// writes the plan result file.
		new ExportDirectDialog(window.getShell()).open();
	}

}
