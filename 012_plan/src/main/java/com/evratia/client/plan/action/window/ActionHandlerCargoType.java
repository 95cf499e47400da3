/*
 * Toggles the cargo type palette dialog. Activator holds the dialog's shell. If that shell is
 * disposed, a new CargoTypeDialog is opened on the active shell of the current display. Otherwise
 * the existing shell is closed, so repeated presses alternate between open and closed.
 */
package com.evratia.client.plan.action.window;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.dialog.pallet.CargoTypeDialog;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class ActionHandlerCargoType extends AbstractHandler implements IHandler
{
    /* (사용하지 않는 Java 도움말 주석)
     * @see org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands.ExecutionEvent)
     */
    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException
    {
        Shell Cargoshell = Activator.getCargoTypeDialog();
        if(Cargoshell.isDisposed()){
            // Display.getCurrent is the display of the calling thread, so this branch relies on
            // the command running on the UI thread.
            Display display = Display.getCurrent();
            Shell parent = display.getActiveShell();
            CargoTypeDialog dialog = new CargoTypeDialog(parent);
            dialog.open();
        }else{
            // SWT disposes a shell when it closes, which is the state the isDisposed check above
            // tests for.
            Cargoshell.close();
        }
        return null;
    }

}
