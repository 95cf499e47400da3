/*
 * Toggles the Loading Summary view in the active workbench window. The view is shown when it is
 * absent or is not the active part, and minimized when it is already the active part. Each run
 * first removes the view's entry from the window's fast-view table, which Activator keys by the
 * window's toString. The entry is put back only when the view is minimized. Then createFastView is
 * called for the same window key.
 */
package com.evratia.client.plan.action.tool;

import com.evratia.client.common.functions.ShowViewAction;
import com.evratia.client.plan.Activator;

import java.util.Hashtable;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ActionHandlerLoading extends AbstractHandler implements IHandler
{
	
    /* (사용하지 않는 Java 도움말 주석)
     * @see org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands.ExecutionEvent)
     */
    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException 
    {
    	// The title is the key for the fast-view table and is also passed to ShowViewAction, so
    	// both uses must match.
    	String sHead = "Loading Summary";
    	String sId = "com.evratia.client.plan.tool.sum.view.LoadSummaryView";
    	IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();   		
		IViewReference thisView = window.getActivePage().findViewReference(sId);
		// The table belongs to Activator and is looked up per window. Removing the entry up front
		// means it survives only on the minimize path.
		Hashtable<String , IViewReference> map = Activator.getFastView(window.toString());
		map.remove(sHead);
		if(thisView == null){
			new ShowViewAction( window, sHead, sId, false).run();
		}else{
			// This is the id of the part that has focus now, which decides between hiding and
			// showing.
			final String Views =
		             (PlatformUI.getWorkbench().getActiveWorkbenchWindow().
		                     getActivePage().getActivePart().getSite().getId());
			// Trimmed ids are compared. If focus is in any other part, the command shows this view
			// rather than minimizing it.
			if(Views.trim().equals(thisView.getId().trim())){
				if(thisView != null){
					thisView.getPage().setPartState(thisView, IWorkbenchPage.STATE_MINIMIZED);
					map.put(sHead, thisView);
					Activator.getFastView(window.toString()).put(sHead , thisView);
				}
			}else{
				new ShowViewAction( window, sHead, sId, false).run();
			}
		}
		// This runs after every branch, so the fast-view state is rebuilt from the table as it
		// stands after this run.
		Activator.createFastView(window.toString());
        return null;
    }
}
