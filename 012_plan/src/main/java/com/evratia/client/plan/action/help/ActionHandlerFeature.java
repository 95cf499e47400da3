/*
 * Opens a ProductDialog on the active window's shell with no extra SWT style bits when its command
 * executes; the handler returns null once open() returns.
 */
package com.evratia.client.plan.action.help;

import com.evratia.client.plan.dialog.ProductDialog;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.swt.SWT;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerFeature extends AbstractHandler  implements IHandler{

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		new ProductDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), SWT.NONE).open();
		return null;
	}
}
