/*
 * Command handler that opens the vessel particular view in the active workbench window by running
 * a ShowViewAction. It then returns null, as Eclipse handlers do when they have no result.
 */
package com.evratia.client.define.command;

import com.evratia.client.define.function.ShowViewAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.PlatformUI;

/**
 * VESSEL PARTICULAR 정보를 가져온다.
 *
 */
public class SetParticular extends AbstractHandler implements IHandler
{
    public Object execute(ExecutionEvent event) throws ExecutionException
    {
        // getActiveWorkbenchWindow gives null when no workbench window is active, and that null is
        // handed to ShowViewAction as is.
        ShowViewAction particularAction = new ShowViewAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow(), "Vessel Particular", "com.evratia.client.define.view.general.ParticularView", false);
        particularAction.run();
        return null;
    }
}
