/*
 * Closes the Activator's new-window shell and then runs a SaveAsHansconAction. Because of this
 * order, the shell is gone before the save action starts; the handler returns null.
 */
package com.evratia.client.plan.action.home;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.file.convert.SaveAsHansconAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;

public class ActionHandlerHansconSP extends AbstractHandler  implements IHandler{

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		Activator.closeNewWindowShell();
  		new SaveAsHansconAction().run();
  		return null;
	}
}
