/*
 * Menu action that closes the active workbench window once the user confirms in a dialog.
 */
package com.evratia.client.cbf.action;

import com.evratia.client.widget.common.message.MessageHandler;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ExitAction extends Action {
	private IWorkbenchWindow window;
	
	public ExitAction(IWorkbenchWindow window) {
		this.window = window;
		setText("Exit");
		setToolTipText("Exit");
	}

	@Override
	public void run() {

		// Only a true answer closes anything, and the window closed is looked up again at run time
		// rather than taken from the stored field.
		boolean result = MessageHandler.openMessageBtnEvent(window, "CBF", "Whould you like to exit CBF program?", "CONFIRM");
		if(result){
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().close();
		}
		
	}

}
