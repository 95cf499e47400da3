/*
 * Opens the PropellerImmersion dialog, using the shell of the site that was active when the
 * command ran. The handler always returns null, whatever the dialog does.
 */
package com.evratia.client.plan.action.stab;

import com.evratia.client.plan.stability.view.PropellerImmersion;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.HandlerUtil;

public class ActionHandlerPropellerImmersion extends AbstractHandler implements IHandler {
    public Object execute(ExecutionEvent event) throws ExecutionException {
    	// The shell is taken from the event's active site, so the command needs an active site.
    	Shell shell = HandlerUtil.getActiveSite(event).getShell();
        PropellerImmersion dialog = new PropellerImmersion(shell);
	    dialog.open();
	    return null;
    }
}
