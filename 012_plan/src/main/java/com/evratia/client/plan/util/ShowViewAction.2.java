/*
 * Opens a workbench view when run, either as the single instance of its view id or as a new
 * numbered instance on every run. The tooltip text of the last run is kept in a static field that
 * every instance shares.
 */
package com.evratia.client.plan.util;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;

public class ShowViewAction extends Action {
	
	private static Logger log =  Logger.getLogger(ShowViewAction.class);
	
	protected final IWorkbenchWindow window;
    protected final String viewId;
    /**
     * Secondary id for the next multi-instance open; it starts at 0 and grows by one per run, so
     * successive runs open ids "0", "1", "2".
     */
    protected int instanceNum = 0;
    protected boolean bmulti;
    
    public static String list;

	public ShowViewAction(IWorkbenchWindow window,String label ,String viewId, boolean bmulti) {
		this.window = window;
        this.viewId = viewId;
        this.bmulti = bmulti;
        setText(label);
        setId("Open View");
        setActionDefinitionId("Open View");
	}
	
	@Override
	public void run() {
		if (window != null) {
            try {
            	list = this.getToolTipText();
            	
            	if(bmulti)
            		window.getActivePage().showView(viewId, Integer.toString(instanceNum++), IWorkbenchPage.VIEW_ACTIVATE).setFocus();
            	else 
                	window.getActivePage().showView(viewId).setFocus();
            	
            } catch (PartInitException e) {
            	 log.error(e);
            }
        }
	}

}
