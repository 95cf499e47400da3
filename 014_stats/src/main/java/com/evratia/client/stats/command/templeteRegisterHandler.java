/*
 * Command handler that opens the report dialog for the row selected in the navigation view. It
 * looks up that view in the active page. It then reads only the first selected grid item and opens
 * CreateReportDialog modally when the text in that row's second column is "2" or "3".
 */
package com.evratia.client.stats.command;

import com.evratia.client.stats.dialog.CreateReportDialog;
import com.evratia.client.stats.view.NavigationView;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class templeteRegisterHandler extends AbstractHandler implements
		IHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		IWorkbenchWindow window = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow();
		// The report goes into the group chosen in the navigation view (Report Layout List). With
		// that view closed, the command opens it for the choice and does nothing more.
		NavigationView navigatorView = (NavigationView) window.getActivePage().findView("com.evratia.client.stats.view.navigationView");
		if(navigatorView == null){
			try {
				window.getActivePage().showView(NavigationView.ID);
			} catch (PartInitException e) {
				// If the view cannot be opened, the failure reaches the command framework as an
				// ExecutionException labelled with the view's title.
				throw new ExecutionException("Report Layout List", e);
			}
			return null;
		}
		int nNum 		= navigatorView.gridTreeViewer.getGrid().getSelectionCount();
		
		// When nothing is selected, or the column holds any other value, the command ends without
		// a message.
		if(nNum > 0){
			GridItem gridItem = navigatorView.gridTreeViewer.getGrid().getSelection()[0];
			String isGroup	  = gridItem.getText(1);
			if("2".equals(isGroup) || "3".equals(isGroup)){
			CreateReportDialog form = new CreateReportDialog(window.getShell(),SWT.APPLICATION_MODAL|SWT.DIALOG_TRIM, 0);
			form.open();
			}
		}
		return null;
	}
}
