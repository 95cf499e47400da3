/*
 * Opens the application's PreferenceDialog over the workbench window's shell. Only the window
 * constructor stores a window and registers the selection listener; the other constructors set
 * just the JFace text, image or style. Selection events are ignored and dispose does nothing.
 */
package com.evratia.client.edi.ui.action;

import com.evratia.client.edi.ui.dialog.PreferenceDialog;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionFactory;

/**
 * This class is the implementation of preference action.
 * 
 */
public class PreferenceAction extends Action implements ISelectionListener, ActionFactory.IWorkbenchAction {
    
    private IWorkbenchWindow window = null;
    
    private static final String ID = "com.evratia.client.edi.ui.action.PreferenceAction";
    
    public PreferenceAction(IWorkbenchWindow window) {
        this.window = window;
        this.setId(ID);
        this.setText("Preference");
        window.getSelectionService().addSelectionListener(this);
    }
    
    /**
     * Leaves window null, and run reads window.getShell(), so an action built here has no shell to
     * parent the dialog on.
     */
    public PreferenceAction() {
    }
    
    public PreferenceAction(String text) {
        super(text);
    }
    
    public PreferenceAction(String text, ImageDescriptor image) {
        super(text, image);
    }
    
    public PreferenceAction(String text, int style) {
        super(text, style);
    }
    
    /**
     * @see org.eclipse.ui.ISelectionListener#selectionChanged(org.eclipse.ui.IWorkbenchPart,
     *      org.eclipse.jface.viewers.ISelection)
     */
    public void selectionChanged(IWorkbenchPart part, ISelection selection) {
    }
    
    /**
     * @see org.eclipse.jface.action.IAction#run()
     */
    public void run() {
        // A fresh dialog on every run, opened with no further setup.
        PreferenceDialog dlg = new PreferenceDialog(this.window.getShell());
        dlg.open();
    }
    
    /**
     * @see org.eclipse.ui.actions.ActionFactory.IWorkbenchAction#dispose()
     */
    public void dispose() {
    }
    
}
