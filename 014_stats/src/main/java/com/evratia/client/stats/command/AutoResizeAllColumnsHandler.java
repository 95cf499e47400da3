/*
 * Command handler that tells the PivotTableOptionUtil singleton to auto-resize every column. The
 * event argument is ignored, and execute returns null because the command produces no result for
 * its caller.
 */
package com.evratia.client.stats.command;

import com.evratia.client.stats.view.option.PivotTableOptionUtil;
import com.evratia.client.widget.common.Animation;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.PlatformUI;

public class AutoResizeAllColumnsHandler extends AbstractHandler implements
		IHandler {

	private Animation animation = null;

	public Object execute(ExecutionEvent event) throws ExecutionException {
		PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow();
		PivotTableOptionUtil.getInstance().autoResizeAllColumns();
		return null;
	}
}
