/*
 * Menu action labelled "Save ASC File" with the ASC upload icon. When run, it opens
 * SavaAsHansconDialog on the active workbench window's shell, and that dialog carries out the
 * save.
 */
package com.evratia.client.plan.file.convert;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.plan.file.ui.dialog.SavaAsHansconDialog;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Stow Plan File을 Hanscon ASC 파일로 변환한다.
 */
public class SaveAsHansconAction extends Action {

	public SaveAsHansconAction() {
		super("Save ASC File", ResourceImages.getImageDescriptor("upload_asc.ico"));
	}

	@Override
	public void run() {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		new SavaAsHansconDialog(window.getShell()).open();
	}
}
