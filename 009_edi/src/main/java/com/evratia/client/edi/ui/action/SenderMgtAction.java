/*
 * Opens the sender configuration dialog over the window's shell, passing a can-update flag fixed
 * when the action is built. The action registers as a selection listener on construction, ignores
 * selection events, and unregisters in dispose.
 */
package com.evratia.client.edi.ui.action;

import com.evratia.client.edi.ui.dialog.SenderDialog;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionFactory;

/**
 * This action implement sender config.
 * 
 */
public class SenderMgtAction extends Action implements ActionFactory.IWorkbenchAction, ISelectionListener {
    
    private IWorkbenchWindow window = null;
    
    private static final String ID = "com.evratia.client.edi.ui.action.SenderMgtAction";
    
    /**
     * Named after the runtime class, so a subclass logs under its own name.
     */
    private final Log logger = LogFactory.getLog(this.getClass());
    
    /**
     * Set once by the caller at construction and never changed, so every SenderDialog this action
     * opens gets the same value.
     */
    private boolean isCanUpdate;
    
    public SenderMgtAction(IWorkbenchWindow window, boolean isCanUpdate) {
        this.window = window;
        this.setId(ID);
        this.setText("Manage &Sender...");
        this.isCanUpdate = isCanUpdate;
        window.getSelectionService().addSelectionListener(this);
    }
    
    /**
     * @see org.eclipse.jface.action.IAction#run()
     */
    public void run() {
        logger.debug("click manage sender menu...");
        // A new dialog on each run; setCanUpdate comes before open so the dialog has its mode when
        // shown.
        SenderDialog senderDlg = new SenderDialog(this.window.getShell());
        senderDlg.setCanUpdate(this.isCanUpdate);
        senderDlg.open();
    }
    
    /**
     * @see org.eclipse.ui.ISelectionListener#selectionChanged(org.eclipse.ui.IWorkbenchPart,
     *      org.eclipse.jface.viewers.ISelection)
     */
    public void selectionChanged(IWorkbenchPart part, ISelection selection) {
        // do nothing now.
    }
    
    /**
     * @see org.eclipse.ui.actions.ActionFactory.IWorkbenchAction#dispose()
     */
    public void dispose() {
        // Pairs with the registration in the constructor.
        window.getSelectionService().removeSelectionListener(this);
    }
    
}
