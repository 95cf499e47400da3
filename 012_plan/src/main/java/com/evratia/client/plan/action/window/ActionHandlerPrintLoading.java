/*
 * Asks for a printer and prints a loading summary. The chosen PrinterData is passed to
 * PrintLoadingSummary's constructor, and commandPrint then runs with no further arguments.
 */
package com.evratia.client.plan.action.window;

import com.evratia.client.plan.print.operation.PrintLoadingSummary;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.swt.printing.PrintDialog;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerPrintLoading extends AbstractHandler implements IHandler{

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		PrintDialog printDialog = new PrintDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
    	PrinterData printerData = printDialog.open();
    	// A null result means the print dialog was cancelled, and no summary object is created.
    	if(printerData !=null){
    		PrintLoadingSummary printlooadingOperaiton = new PrintLoadingSummary(printerData);
    		printlooadingOperaiton.commandPrint();
    	}
    	
    	return null;
	}
}
