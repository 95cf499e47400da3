/*
 * Implements a view action delegate whose init and selectionChanged do nothing; run only opens an
 * information dialog with fixed text in the active workbench window, ignoring the view and the
 * selection.
 */
package com.evratia.client.plan.shift.ui.part;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ShiftListCopyActionDelegate implements IViewActionDelegate {

	public void init(IViewPart view) {
	}

	public void run(IAction action) {
		// The window is looked up on each run, since init keeps no reference.
		IWorkbenchWindow window = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow();
		MessageDialog.openInformation(window.getShell(),"Information", "Imagine here a powerful wizard with lots of graphics!"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public void selectionChanged(IAction action, ISelection selection) {
	}

}
