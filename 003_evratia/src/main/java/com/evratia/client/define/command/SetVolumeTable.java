/*
 * Command handler that opens the tank volume view through a ShowViewAction in the active workbench
 * window and returns null.
 */
package com.evratia.client.define.command;

import com.evratia.client.define.function.ShowViewAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.PlatformUI;

public class SetVolumeTable extends AbstractHandler implements IHandler
{
    public Object execute(ExecutionEvent event) throws ExecutionException
    {
        // The window lookup happens on every execution, so a window closed since the last run is
        // never reused.
        ShowViewAction volumeAction = new ShowViewAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow(), "Tank Volume", "com.evratia.client.define.view.general.TankVolumeView", false);
        volumeAction.run();
        return null;
    }
}
