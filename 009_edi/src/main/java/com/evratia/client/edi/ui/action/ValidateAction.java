/*
 * Validates one EDI document chosen by the user against its schema and reports the outcome through
 * EDIMessageHandler. The check itself is done by the EDI client process's validateDocument. This
 * action picks the file and turns the outcome into one of three messages: the business error text,
 * a generic unknown-error text, or the valid-document text. Selection events are ignored and
 * dispose does nothing.
 */
package com.evratia.client.edi.ui.action;

import com.evratia.client.edi.Activator;
import com.evratia.client.edi.exception.ClientBizException;
import com.evratia.client.edi.message.EDIMessageHandler;
import com.evratia.client.edi.message.EDIMessages;
import com.evratia.client.edi.ui.ImageUtils;
import com.evratia.client.edi.utils.Utils;
import com.evratia.server.StringUtils;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionFactory;

/**
 * This class is the implemation of the action for validate a edi document by
 * schema.
 * 
 */
public class ValidateAction extends Action implements ISelectionListener, ActionFactory.IWorkbenchAction {
    
    private IWorkbenchWindow window = null;
    
    private static final String ID = "com.evratia.client.edi.ui.action.ValidateAction"; //$NON-NLS-1$
    
    public ValidateAction(IWorkbenchWindow window) {
        this.window = window;
        this.setId(ID);
        this.setText("Validate By Schema..."); //$NON-NLS-1$
        this.setImageDescriptor(ImageUtils.imageRegistry.getDescriptor("images/status_ok.gif")); //$NON-NLS-1$
        
        window.getSelectionService().addSelectionListener(this);
    }
    
    /**
     * @see org.eclipse.jface.action.IAction#run()
     */
    public void run() {
        // Only .edi files are offered, starting in the configured import folder.
        FileDialog fileDlg = new FileDialog(this.window.getShell(), 4);
        fileDlg.setFilterNames(new String[] { "EDI Files (*.edi)" }); //$NON-NLS-1$
        fileDlg.setFilterExtensions(new String[] { "*.edi" }); //$NON-NLS-1$
        fileDlg.setFilterPath(Activator.getDefault().getPreferences().getString("edi.path.import")); //$NON-NLS-1$
        
        String fileName = fileDlg.open();
        try {
            // Ends with no message when StringUtils.isEmpty rejects the dialog result; SWT's
            // FileDialog.open returns null on cancel.
            if (StringUtils.isEmpty(fileName)) {
                return;
            } else {
                // Returning normally counts as success, so a failed validation has to surface as
                // an exception to be reported.
                Utils.getEDIClientProcess().validateDocument(fileName);
            }
        } catch (ClientBizException bizEx) {
            // Shows the exception's own message with code 5; the return skips the success message
            // below.
            EDIMessageHandler.handleMessage(5, bizEx.getMessage());
            return;
        } catch (Throwable e) {
            EDIMessageHandler.handleMessage(5, EDIMessages.getString("edi.error.unknown.message")); 
            return;
        }
        
        // Reached only when validateDocument returned without throwing.
        EDIMessageHandler.handleMessage(1, EDIMessages.getString("edi.valid.document")); //$NON-NLS-1$
    }
    
    /**
     * These constructors leave window null, while run needs its shell, so only the window
     * constructor prepares the action for run.
     */
    public ValidateAction() {
    }
    
    public ValidateAction(String text) {
        super(text);
    }
    
    public ValidateAction(String text, ImageDescriptor image) {
        super(text, image);
    }
    
    public ValidateAction(String text, int style) {
        super(text, style);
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
    }
}
