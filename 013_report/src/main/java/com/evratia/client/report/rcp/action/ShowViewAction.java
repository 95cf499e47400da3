/*
 * Action that shows a view in its window's active page. Without bmulti it shows the one shared
 * instance; with bmulti it shows a new secondary instance on each run. Before opening, it copies
 * its tooltip into a static field that every instance shares.
 */
package com.evratia.client.report.rcp.action;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;

/**
 <b> <i> RCP의 View Action을 담당하는 클래스 
 */
public class ShowViewAction extends Action {

    private final IWorkbenchWindow window;
    private final String viewId;
    /**
     * Secondary-id counter used in multi mode, kept per action object: the first run uses "0", the
     * next "1", and so on.
     */
    private int instanceNum = 0;
    private boolean bmulti;
    /**
     * Overwritten on every run, so it holds the tooltip of whichever view action ran last, across
     * all instances.
     */
    public static String toolTip;

    public ShowViewAction(IWorkbenchWindow window, String label, String viewId, boolean bmulti) {
        this.window = window;
        this.viewId = viewId;
        this.bmulti = bmulti;
        setText(label);
        setId("Open View");
        setActionDefinitionId("Open View");
    }

    public void run() {
        if (window != null) {

            // Tip 출력
            // Action에 등록된 ToolTip 텍스트를 toolTip에 저장
            toolTip = getToolTipText();
            try {
                if (bmulti) {
                    window.getActivePage().showView(viewId, Integer.toString(instanceNum++), IWorkbenchPage.VIEW_ACTIVATE);
                } else {
                    window.getActivePage().showView(viewId);
                }
            } catch (PartInitException e) {
                MessageDialog.openError(window.getShell(), "Error", e.getMessage());
            }
        }
    }

}
