/*
 * Workbench action that opens the view with the given id in the window's active page and focuses
 * it. When bmulti is set, each run opens a separate instance, named by a running counter.
 */
package com.evratia.client.opti.util;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;

public class ShowViewAction extends Action{
  private static Logger log = Logger.getLogger(ShowViewAction.class);
  protected final IWorkbenchWindow window;
  protected final String viewId;
  protected int instanceNum = 0;
  protected boolean bmulti;
  public static String list;
 
public ShowViewAction(IWorkbenchWindow window, String label, String viewId, boolean bmulti) {
    this.window = window;
    this.viewId = viewId;
    this.bmulti = bmulti;
    setText(label);
   
    // Every instance of this action gets the same id and action definition id.
    setId("Open View");
    setActionDefinitionId("Open View");
   
  }
 
  public void run() {
    if (window != null) {
      try {
       
    	// Overwrites the static field shared by all instances with this action's tooltip on every
    	// run.
    	list = getToolTipText();
    	
    	if (bmulti) {
          // The secondary id comes from instanceNum (0, 1, 2 and so on), so each run opens a new
          // instance of the view.
          window.getActivePage().showView(viewId, Integer.toString(instanceNum++), IWorkbenchPage.VIEW_ACTIVATE).setFocus();
        } else {
          window.getActivePage().showView(viewId).setFocus();
        }
      } catch (PartInitException e) {
        ShowViewAction.log.error(e);
      }
    }
  }
  
}
