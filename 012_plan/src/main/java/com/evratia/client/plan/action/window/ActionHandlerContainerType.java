/*
 * Toggles the container type palette dialog. If the shell Activator holds is disposed, a new
 * ContainerTypeDialog opens. Otherwise the open shell is closed, so successive executions
 * alternate.
 */
package com.evratia.client.plan.action.window;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.dialog.pallet.ContainerTypeDialog;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class ActionHandlerContainerType extends AbstractHandler implements IHandler
{
    /* (사용하지 않는 Java 도움말 주석)
     * @see org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands.ExecutionEvent)
     */
    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException
    {
        Shell ContainerTypeshell = Activator.getContainerTypeDialog();
        if(ContainerTypeshell.isDisposed()){
            // Display.getCurrent belongs to the calling thread. The parent is the shell active on
            // the UI thread at that moment.
            Display display = Display.getCurrent();
            Shell parent = display.getActiveShell();
            ContainerTypeDialog dialog = new ContainerTypeDialog(parent);
            dialog.open();
        }else{
            // A closed SWT shell is disposed, which the isDisposed check above detects.
            ContainerTypeshell.close();
        }
        return null;
    }
}
