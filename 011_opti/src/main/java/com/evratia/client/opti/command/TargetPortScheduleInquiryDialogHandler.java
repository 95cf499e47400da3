/*
 * Handles the new-plan command by opening TargetPortScheduleInquiryDialog on the active window's
 * shell. What happens next is up to the dialog, since its return value is ignored here.
 */
package com.evratia.client.opti.command;

import com.evratia.client.opti.ui.dialog.TargetPortScheduleInquiryDialog;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.PlatformUI;

/**
 * "New Plan": opens the target port schedule inquiry, from which a plan view is made. Always
 * returns null.
 */
public class TargetPortScheduleInquiryDialogHandler extends AbstractHandler implements IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// A new dialog on each run, so no state is kept between runs.
		new TargetPortScheduleInquiryDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell()).open();
		return null;
	}
}
