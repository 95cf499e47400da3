/*
 * Command handler that runs a newly constructed FlickeringRestowAction on every execution.
 */
package com.evratia.client.plan.action.tool;

import com.evratia.client.plan.general.execute.FlickeringRestowAction;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;

public class ActionHandlerRestowContainer extends AbstractHandler implements IHandler
{

    /* (사용하지 않는 Java 도움말 주석)
     * @see org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands.ExecutionEvent)
     */
    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException
    {
        // A new instance is made per run, so no action state carries over between executions. The
        // handler returns null.
        FlickeringRestowAction fc = new FlickeringRestowAction();
        fc.run();
        return null;
    }

}
