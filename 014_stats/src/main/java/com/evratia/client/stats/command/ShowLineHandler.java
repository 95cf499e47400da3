/*
 * Command handler that passes the request to the PivotTableOptionUtil singleton's ShowLine and
 * returns null with no result.
 */
package com.evratia.client.stats.command;

import com.evratia.client.stats.view.option.PivotTableOptionUtil;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;

public class ShowLineHandler extends AbstractHandler implements IHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		PivotTableOptionUtil.getInstance().ShowLine();
		return null;
	}
}
