/*
 * Switches the active page to the plan perspective and reloads the palette for that perspective.
 * Then the ribbon's window title is set from OasisDataManager's header and the ribbon is redrawn.
 * The same perspective id drives both the registry lookup and the palette controller, and the
 * ribbon objects come from Activator keyed by the window's toString.
 */
package com.evratia.client.plan.action.window;

import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.dialog.pallet.util.PalettePerspectiveController;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerOpenPlan extends AbstractHandler implements IHandler
{
    /**
     * One id serves both the perspective registry lookup and PalettePerspectiveController, so
     * changing it moves both together.
     */
    private static String perspective_id="com.evratia.client.plan.perspective.planPerspective";
    /* (사용하지 않는 Java 도움말 주석)
     * @see org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands.ExecutionEvent)
     */
    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException
    {
        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        IPerspectiveDescriptor defaultPerspective = null;
        // The registry returns null when no perspective with this id is registered.
        defaultPerspective = PlatformUI.getWorkbench()
            .getPerspectiveRegistry().findPerspectiveWithId(perspective_id);
        // The perspective is set on the active page of the active window only.
        window.getActivePage().setPerspective(defaultPerspective);
      //여기서 다시 펼래트를 불러옴.
  		PalettePerspectiveController pp = new PalettePerspectiveController(perspective_id);
 		// This runs after setPerspective, so the palette is built for the perspective just made
 		// active.
 		pp.setPaletteFromPerspective();
 		String OutputKey = window.toString();
        // The header is read after the switch and palette reload, so the title reflects the state
        // they leave.
        String toDraw = OasisDataManager.getInstance().getStrHeader();
        Activator.getRibbonShell(OutputKey).getShell().setText(toDraw);
        // The ribbon control repaints after its shell title changes.
        Activator.getRibbonControl(OutputKey).redraw();      
        return null;
    }

}
