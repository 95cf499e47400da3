/*
 * Lets the user pick a saved plan file, reads it with Java serialization and shows the stored
 * import result in ImportReportDialog. The file holds a 16-byte type header followed by a
 * serialized ImportResultDTO, and the header becomes the standard type of a fresh ImportUIDTO
 * given to the dialog. Every class named in the stream is checked by isPlanClass before loading,
 * and any refusal ends in the nothing-read message.
 */
package com.evratia.client.edi.ui.action;

import com.evratia.client.edi.Activator;
import com.evratia.client.edi.message.EDIMessageHandler;
import com.evratia.client.edi.message.EDIMessages;
import com.evratia.client.edi.ui.ImageUtils;
import com.evratia.client.edi.ui.dialog.ImportReportDialog;
import com.evratia.server.StringUtils;
import com.evratia.server.edi.domain.ImportResultDTO;
import com.evratia.server.edi.domain.ImportUIDTO;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionFactory;

/**
 * 
 * This action event listener to open mapping plan file.
 * 
 */
public class OpenSavedPlanAction extends Action implements ISelectionListener, ActionFactory.IWorkbenchAction {
    
    private IWorkbenchWindow window = null;
    
    private static final String ID = "com.evratia.client.edi.ui.action.OpenSavedPlanAction";
    
    public OpenSavedPlanAction(IWorkbenchWindow window) {
        this.window = window;
        this.setId(ID);
        this.setText("Open saved plan file...");
        this.setImageDescriptor(ImageUtils.imageRegistry.getDescriptor("images/savedplan.gif"));
        window.getSelectionService().addSelectionListener(this);
    }
    
    /**
     * @see org.eclipse.jface.action.IAction#run()
     */
    public void run() {
        // Opens in the configured temp folder, listing .ser files first with an all-files
        // fallback.
        FileDialog fileDlg = new FileDialog(this.window.getShell(), 4);
        fileDlg.setFilterNames(new String[] { "SER Files", "All Files (*.*)" });
        fileDlg.setFilterExtensions(new String[] { "*.ser", "*.*" });
        fileDlg.setFilterPath(Activator.getDefault().getPreferences().getString("edi.path.temp"));
        String fileName = fileDlg.open();
        // Stops silently when StringUtils.isEmpty rejects the dialog result; SWT's FileDialog.open
        // returns null on cancel.
        if (StringUtils.isEmpty(fileName)) {
            return;
        }
        
        ImportResultDTO result = null;
        String messageType = null;
        try {
            // A rejected class name raises InvalidClassException, which is an IOException, so it
            // lands in the IOException catch below and leaves result null.
            ObjectInputStream in = new ObjectInputStream(new FileInputStream(fileName)) {
                protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    if (!isPlanClass(desc.getName())) {
                        throw new InvalidClassException(desc.getName(), "Unexpected class in plan file");
                    }
                    return super.resolveClass(desc);
                }
            };
            // The header is read raw before readObject, so a plan file must carry these bytes
            // ahead of the object; the String is decoded with the platform default charset and
            // keeps any padding bytes.
            byte[] buf = new byte[16];
            in.read(buf);
            messageType = new String(buf);
            
            result = (ImportResultDTO) in.readObject();
            in.close();
        } catch (FileNotFoundException ioEx) {
            throw new RuntimeException(ioEx);
        } catch (IOException ioEx) {
            result = null; // not a saved plan file (or cut short): nothing read, said below
        } catch (ClassNotFoundException cnfEx) {
            throw new RuntimeException(cnfEx);
        }
        
        if (result == null) {
            EDIMessageHandler.handleMessage(5, EDIMessages.getString("edi.error.nothing.read"));
        } else {
            ImportUIDTO uiDTO = new ImportUIDTO();
            uiDTO.standardType = messageType;
            ImportReportDialog reportDlg = new ImportReportDialog(this.window.getShell(), result, uiDTO);
            reportDlg.open();
        }
    }
    
    /**
     * Strips array brackets and the L...; wrapper, then allows java.* except java.rmi.*, plus
     * com.evratia.*. Examples: "[Ljava.lang.String;" becomes java.lang.String and passes; "[I"
     * leaves "I" and passes; "java.rmi.server.UnicastRef" fails; "org.example.Foo" fails.
     */
    private static boolean isPlanClass(String name) {
        String n = name;
        boolean isArray = false;
        while (n.startsWith("[")) {
            n = n.substring(1);
            isArray = true;
        }
        if (isArray) {
            // After the brackets, a single character can only be a primitive type code, so
            // primitive arrays of any depth are allowed.
            if (n.length() == 1) {
                return true;
            }
            if (n.startsWith("L") && n.endsWith(";")) {
                n = n.substring(1, n.length() - 1);
            }
        }
        // Must be tested before the java. prefix, which would otherwise admit these names.
        if (n.startsWith("java.rmi.")) {
            return false;
        }
        return n.startsWith("java.") || n.startsWith("com.evratia.");
    }
    
    /**
     * These constructors leave window null, while run reads the window's shell, so only the window
     * constructor prepares the action for run.
     */
    public OpenSavedPlanAction() {
    }
    
    public OpenSavedPlanAction(String text) {
        super(text);
    }
    
    public OpenSavedPlanAction(String text, ImageDescriptor image) {
        super(text, image);
    }
    
    public OpenSavedPlanAction(String text, int style) {
        super(text, style);
    }
    
    /**
     * @see org.eclipse.ui.ISelectionListener#selectionChanged(org.eclipse.ui.IWorkbenchPart,
     *      org.eclipse.jface.viewers.ISelection)
     */
    public void selectionChanged(IWorkbenchPart part, ISelection selection) {
    }
    
    /**
     * @see org.eclipse.ui.actions.ActionFactory.IWorkbenchAction#dispose()
     */
    public void dispose() {
    }
}
