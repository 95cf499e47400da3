/*
 * Toggles the "Option Code" view in the active window without any permission check. The window's
 * fast-view table loses this header first. The view is then shown through the common
 * ShowViewAction if it is closed or not active. If it is the active part, it is minimized and
 * re-added to the table, after which the fast views are rebuilt from the table.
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
 * @Menu : Management >> Option Command Action Program.
 *
 */
public class ActionHandlerOptiOptionCode extends AbstractHandler implements IHandler {

	public ActionHandlerOptiOptionCode() {
		super();
	}

	
	/*
	 * 커맨드 실행  
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		String sHead = "Option Code";
		String sId = "com.evratia.client.opti.ui.view.OptionCodeView";
        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        IViewReference thisView = window.getActivePage().findViewReference(sId);     
        Hashtable<String,IViewReference> map =  Activator.getFastView(window.toString());
		// Dropping the entry up front means a shown view is not listed as a fast view, while a
		// minimized one is put back below.
		map.remove(sHead);
        if (thisView == null)
        {
        	new ShowViewAction(window, sHead, sId ,false).run();
        }
        else
        {
        	String Views = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart().getSite().getId();
        	// The trimmed ids of the active part and this view must match for the command to act
        	// as a minimize toggle.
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
        // Rebuilds the fast views from the table as the branches left it.
        Activator.createFastView(window.toString());
		return null;
	}
	
}
