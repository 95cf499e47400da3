/*
 * Asks the user for a printer and, unless the dialog is cancelled, prints through
 * PrintLoadingOperation with the chosen printer settings.
 */
package com.evratia.client.plan.action.window;

import com.evratia.client.plan.print.operation.PrintLoadingOperation;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.swt.printing.PrintDialog;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerPrintLoaded extends AbstractHandler implements IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		PrintDialog printDialog = new PrintDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
    	PrinterData printerData = printDialog.open();
    	// SWT's PrintDialog.open returns null when the user cancels, so nothing is printed in that
    	// case.
    	if(printerData !=null){
    		PrintLoadingOperation printlooadingOperaiton = new PrintLoadingOperation();
    		printlooadingOperaiton.commandPrint(false, printerData);
    	}


    	return null;
	}

}
