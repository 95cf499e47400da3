/*
 * Command handler that opens the stowage LCG view through a ShowViewAction in the active workbench
 * window and returns null.
 */
package com.evratia.client.define.command;

import com.evratia.client.define.function.ShowViewAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.PlatformUI;

/**
 * STOWAGE LCG 정보를 가져온다.
 *
 */
public class SetStowageLCG extends AbstractHandler implements IHandler
{
    public Object execute(ExecutionEvent event) throws ExecutionException
    {
        // The event argument is not read; the view to open is fixed by the id string built into
        // this handler.
        ShowViewAction lcgAction = new ShowViewAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow(), "Stowage LCG", "com.evratia.client.define.view.stowage.StowageLcgView", false);
        lcgAction.run();
        return null;
    }
}
