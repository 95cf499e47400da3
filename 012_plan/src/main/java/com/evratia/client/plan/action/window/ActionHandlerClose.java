/*
 * Runs the workbench's stock Close Perspective action against the active window.
 */
package com.evratia.client.plan.action.window;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;

public class ActionHandlerClose extends AbstractHandler implements IHandler
{

    /* (사용하지 않는 Java 도움말 주석)
     * @see org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands.ExecutionEvent)
     */
    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException
    {
        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        // A new action bound to the window is created on each execution and run at once. The
        // handler returns null.
        ActionFactory.CLOSE_PERSPECTIVE.create(window).run();
        return null;
    }

}
