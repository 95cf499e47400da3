/*
 * Command handler that hands the Excel export to the shared PivotTableOptionUtil instance. It
 * reads nothing from the event and always returns null.
 */
package com.evratia.client.plan.action.stats;

import com.evratia.client.stats.view.option.PivotTableOptionUtil;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;

public class ActionHandlerExportToExcel extends AbstractHandler implements
		IHandler {
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		PivotTableOptionUtil.getInstance().ExcelExport();
		return null;
	}
}
