/*
 * Opens a new workbench window with the stock action. It then asks the OasisDataManager singleton
 * to initialize its options.
 */
package com.evratia.client.plan.action.window;

import com.evratia.client.plan.common.control.OasisDataManager;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;

public class ActionHandlerNewWindows extends AbstractHandler implements IHandler
{

    /* (사용하지 않는 Java 도움말 주석)
     * @see org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands.ExecutionEvent)
     */
    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException
    {
        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        // The new window is opened from the currently active one.
        ActionFactory.OPEN_NEW_WINDOW.create(window).run();
        OasisDataManager manager = OasisDataManager.getInstance();
        // This runs after the window is opened, so the options are reset once the new window
        // exists.
        manager.initializeOptions();
        return null;
    }

}
