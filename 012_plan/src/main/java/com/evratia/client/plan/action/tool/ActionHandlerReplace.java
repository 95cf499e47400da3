/*
 * Opens a new ReplaceDialog each time the command runs, parented to the shell of the active
 * workbench site.
 */
package com.evratia.client.plan.action.tool;

import com.evratia.client.plan.tool.dialog.ReplaceDialog;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.HandlerUtil;

public class ActionHandlerReplace extends AbstractHandler implements IHandler
{

    /* (사용하지 않는 Java 도움말 주석)
     * @see org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands.ExecutionEvent)
     */
    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException
    {
        // The active site comes from the command event, so the dialog attaches to the window the
        // command was issued from.
        Shell shell = HandlerUtil.getActiveSite(event).getShell();
        ReplaceDialog dialog = new ReplaceDialog(shell);
        // The command result is null whatever the dialog returns.
        dialog.open();
        return null;
    }

}
