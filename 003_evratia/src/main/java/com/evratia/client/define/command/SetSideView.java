/*
 * Command handler that opens the side design view, backed by ProfileManagerView, through a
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
 * SIDE VIEW 정보를 가져온다.
 *
 */
public class SetSideView extends AbstractHandler implements IHandler
{
    public Object execute(ExecutionEvent event) throws ExecutionException
    {
        // The action is built fresh on each execution and run once, so nothing is kept between
        // calls.
        ShowViewAction sideViewAction = new ShowViewAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow(), "Side Design View", "com.evratia.client.define.vessel.ui.part.ProfileManagerView", false);
        sideViewAction.run();
        return null;
    }
}
