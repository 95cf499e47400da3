/*
 * Opens OtherPerspectiveDialog on the active window's shell. Once the dialog returns, the ribbon's
 * shell title is set to OasisDataManager's current header and the ribbon control is redrawn. Both
 * ribbon objects are looked up in Activator under the window's toString.
 */
package com.evratia.client.plan.action.window;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.dialog.OtherPerspectiveDialog;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerOpenOther extends AbstractHandler implements IHandler
{
    /* (사용하지 않는 Java 도움말 주석)
     * @see org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands.ExecutionEvent)
     */
    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException
    {
        int length = PlatformUI.getWorkbench().getPerspectiveRegistry().getPerspectives().length;
        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        // The dialog is parented to the active window's shell. The title update below runs only
        // after open returns.
        OtherPerspectiveDialog od = new OtherPerspectiveDialog(window.getShell());
        od.open();
        // The key matches the one the other window handlers use for this window's ribbon shell and
        // control.
        String OutputKey = window.toString();
        String toDraw = OasisDataManager.getInstance().getStrHeader();
        Activator.getRibbonShell(OutputKey).getShell().setText(toDraw);
        // A redraw is requested after the title change so the ribbon repaints with the updated
        // state.
        Activator.getRibbonControl(OutputKey).redraw();
        return null;
    }

}
