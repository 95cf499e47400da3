/*
 * Toggles the container size palette dialog. If the shell Activator holds is disposed, a new
 * ContainerSizeDialog is opened. Otherwise that shell is closed, so successive presses switch the
 * dialog on and off.
 */
package com.evratia.client.plan.action.window;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.dialog.pallet.ContainerSizeDialog;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class ActionHandlerContainerSize extends AbstractHandler implements IHandler
{
    /* (사용하지 않는 Java 도움말 주석)
     * @see org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands.ExecutionEvent)
     */
    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException
    {
        Shell Containershell = Activator.getContainerSizeDialog();
        if(Containershell.isDisposed()){
            // The display comes from the calling thread, so the dialog's parent is whatever shell
            // is active on the UI thread at that moment.
            Display display = Display.getCurrent();
            Shell parent = display.getActiveShell();
            ContainerSizeDialog dialog = new ContainerSizeDialog(parent);
            dialog.open();
        }else{
            // Closing disposes the SWT shell, which is the state the isDisposed check above looks
            // for.
            Containershell.close();
        }
        return null;
    }
}
