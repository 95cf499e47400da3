/*
 * Command handler that opens the tank arrangement view, backed by TankView, through a
 * ShowViewAction in the active workbench window, and returns null.
 */
package com.evratia.client.define.command;

import com.evratia.client.define.function.ShowViewAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.PlatformUI;

/**
 * TANK ARRANGEMENT 정보를 가져온다.
 *
 */
public class SetTankArragement extends AbstractHandler implements IHandler
{
    public Object execute(ExecutionEvent event) throws ExecutionException
    {
        // If no workbench window is active, the null window reaches ShowViewAction unchanged.
        ShowViewAction tankAction = new ShowViewAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow(), "Tank Arrangement Information", "com.evratia.client.define.vessel.ui.part.TankView", false);
		tankAction.run();
        return null;
    }


}
