/*
 * Wraps opening a workbench view as a JFace action: running it shows the configured view in the
 * window's active page and gives it focus. In multi-instance mode each run passes a new secondary
 * id, so repeated runs open separate copies. In single mode the page reuses one instance. Failures
 * to create the view are only logged.
 */
package com.evratia.client.common.functions;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;

public class ShowViewAction extends Action {
    private static Logger log = Logger.getLogger(ShowViewAction.class);
    protected final IWorkbenchWindow window;

    protected final String viewId;
    /**
     * Secondary id counter for multi-instance views; each run uses the current value and then
     * increments it, giving ids "0", "1", "2" and so on.
     */
    protected int instanceNum = 0;
    protected boolean bmulti;
    
    /**
     * Static and shared by all instances: holds the tooltip text of whichever action ran last, and
     * is written before the view opens.
     */
    public static String list ;
    
    public ShowViewAction(IWorkbenchWindow window, String label, String viewId, boolean bmulti) {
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
                list = getToolTipText();
                if (bmulti) {
                    // A distinct secondary id makes the page create a new view instance instead of
                    // reusing an existing one.
                    IViewPart iviewPart = window.getActivePage().showView(viewId, Integer.toString(instanceNum++), IWorkbenchPage.VIEW_ACTIVATE);
                    iviewPart.setFocus();
                } else {
                    IViewPart iviewPart = window.getActivePage().showView(viewId);
                    iviewPart.setFocus();
                }
            } catch (PartInitException e) {
            	log.error(e);
            }
        }
    }
}
