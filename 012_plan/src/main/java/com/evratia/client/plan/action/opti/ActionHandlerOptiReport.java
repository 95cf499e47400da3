/*
 * Toggles the "Optimization Analysis Report" view in the active window, using the same fast-view
 * bookkeeping as the other view handlers here but with no permission check. The report's header is
 * removed from the window's fast-view table. The view is then opened when absent or inactive. When
 * it is the active part, it is minimized and its reference is stored back under the header. The
 * window's fast views are rebuilt last.
 */
package com.evratia.client.plan.action.opti;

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

/**
 * @Menu : Analysis  >>  OptiReportView Command Action Program.
 */
public class ActionHandlerOptiReport extends AbstractHandler implements IHandler {
	
	public ActionHandlerOptiReport() {
		super();		
	}

	/**
	 * Analysis  >>  OptiReportView Command Action Program.
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		String sHead = "Optimization Analysis Report";
		String sId = "com.evratia.client.plan.optimize.view.OptiReportView";
        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        IViewReference thisView = window.getActivePage().findViewReference(sId);         
        Hashtable<String,IViewReference> map =  Activator.getFastView(window.toString());
		// Done before branching, so the header is re-added only by the minimize path.
		map.remove(sHead);  
        if (thisView == null) {
        	new ShowViewAction(window, sHead, sId ,false).run();
        } 
        else
        {
        	String Views = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart().getSite().getId();
        	// Matching the active part's trimmed site id with the report view's id is what turns a
        	// repeat invocation into a minimize.
        	if(Views.trim().equals(thisView.getId().trim()))
        	{
        		if(thisView != null)
        		{
            		thisView.getPage().setPartState(thisView, IWorkbenchPage.STATE_MINIMIZED);
            		map.put(sHead, thisView);
            		Activator.getFastView(window.toString()).put(sHead, thisView);
        		}
        	}
        	else
        	{
            	new ShowViewAction(window, sHead, sId ,false).run();
        	}
        } 
        // Rebuilds the fast views from the updated table.
        Activator.createFastView(window.toString());
		return null;
	}
	
}
