/*
 * Command handler that opens the wind pressure view through a ShowViewAction in the active
 * workbench window and returns null.
 */
package com.evratia.client.define.command;

import com.evratia.client.define.function.ShowViewAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.PlatformUI;

/**
 * WIND PRESSURE 정보를 가져온다.
 *
 */
public class SetWindPressure extends AbstractHandler implements IHandler
{
    public Object execute(ExecutionEvent event) throws ExecutionException
    {
        // The event argument is not read; the view id string alone decides which view appears.
        ShowViewAction windPressureAction = new ShowViewAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow(), "Wind Press", "com.evratia.client.define.view.stowage.WindPressureView", false);
        windPressureAction.run();
        return null;
    }
}
