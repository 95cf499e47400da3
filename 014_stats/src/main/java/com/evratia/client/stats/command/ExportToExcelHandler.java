/*
 * Command handler that passes the event on to the PivotTableOptionUtil singleton's Excel export.
 * It ignores the event and returns null.
 */
package com.evratia.client.stats.command;

import com.evratia.client.stats.view.option.PivotTableOptionUtil;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;

public class ExportToExcelHandler extends AbstractHandler implements IHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		PivotTableOptionUtil.getInstance().ExcelExport();
		return null;
	}
}
