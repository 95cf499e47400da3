/*
 * Refreshes the file list of whichever Import or Export view is active. It asks the EDI client
 * process for file metadata in the configured folder, fires the result through EDIFileMetaService,
 * then writes the file count into that view's status line. The constructor registers this action
 * as a selection and part listener on the window, and dispose removes both. Part activation drives
 * the enabled state, turning the action off while HistoryView is the active part.
 */
package com.evratia.client.edi.ui.action;

import com.evratia.client.edi.Activator;
import com.evratia.client.edi.exception.ClientBizException;
import com.evratia.client.edi.message.EDIMessageHandler;
import com.evratia.client.edi.message.EDIMessages;
import com.evratia.client.edi.ui.ExportView;
import com.evratia.client.edi.ui.HistoryView;
import com.evratia.client.edi.ui.ImageUtils;
import com.evratia.client.edi.ui.ImportView;
import com.evratia.client.edi.utils.EDIFileMetaService;
import com.evratia.client.edi.utils.Utils;

import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.internal.ViewSite;

/**
 * This class implement the action to scan import or export folder and refresh
 * the view.
 * 
 */
public class OpenFileBoxAction extends Action implements ISelectionListener, IPartListener, ActionFactory.IWorkbenchAction {
    
    /**
     * Window whose services hold the listeners and whose active page is read on each run.
     */
    private IWorkbenchWindow window = null;
    
    private static final String ID = "com.evratia.client.edi.ui.actionOpenFileBoxAction";
    
    public OpenFileBoxAction(IWorkbenchWindow window) {
        this.window = window;
        this.setId(ID);
        this.setText("&Refresh");
        window.getSelectionService().addSelectionListener(this);
        window.getPartService().addPartListener(this);
        
        this.setImageDescriptor(ImageUtils.imageRegistry.getDescriptor("images/refresh.gif"));
    }
    
    /**
     * Execute openfileBox Action.
     * 
     * @see org.eclipse.jface.action.IAction#run()
     */
    public void run() {
        // BusyIndicator runs the scan on the calling UI thread under a busy cursor, so the UI
        // waits until the scan and status update finish.
        BusyIndicator.showWhile(Display.getCurrent(), new Runnable() {
            // Captured when the Runnable is created at the start of run, so the scan targets the
            // part that was active when the action fired.
            IWorkbenchPart part = window.getActivePage().getActivePart();
            
            List metaList = null;
            
            public void run() {
                try {
                    // Exact class comparison, so a subclass of ImportView or ExportView matches
                    // neither branch; for any other part metaList stays null and the count shown
                    // is 0.
                    if (part.getClass().equals(ImportView.class)) {
                        // The folder is read from preferences on every run, so a changed import
                        // path takes effect on the next refresh; the second argument chooses the
                        // import scan.
                        metaList = Utils.getEDIClientProcess().getEDIFilesMetaInfo(Activator.getDefault().getPreferences().getString("edi.path.import"), "IMPORT");
                        // Listeners of the service receive the new list; the view is not updated
                        // directly here.
                        EDIFileMetaService.getEDIFileMetaService().fireImportMetaChanged(metaList);
                    } else if (part.getClass().equals(ExportView.class)) {
                        metaList = Utils.getEDIClientProcess().getEDIFilesMetaInfo(Activator.getDefault().getPreferences().getString("edi.path.export"), "EXPORT");
                        EDIFileMetaService.getEDIFileMetaService().fireExportMetaChanged(metaList);
                    }
                    
                    // Example: a scan returning 12 entries passes "12" as the single argument of
                    // the edi.file.total.count message.
                    int fileCount = 0;
                    if (metaList != null) {
                        fileCount = metaList.size();
                    }
                    // The status line is reached through the active part's site cast to ViewSite,
                    // so this expects the active part to be a view.
                    IStatusLineManager slmgr = ((ViewSite) window.getActivePage().getActivePart().getSite()).getActionBars().getStatusLineManager();
                    slmgr.setMessage(EDIMessages.getString("edi.file.total.count", new String[] { String.valueOf(fileCount) }));
                } catch (ClientBizException bizEx) {
                    // Only ClientBizException is reported through the message handler, with code
                    // 5; other exceptions pass out of run.
                    EDIMessageHandler.handleMessage(5, bizEx.getMessage());
                }
            }
        });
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
        window.getSelectionService().removeSelectionListener(this);
        window.getPartService().removePartListener(this);
    }
    
    public void partActivated(IWorkbenchPart part) {
        // Disables refresh while HistoryView is active; any other activated part re-enables it,
        // including parts that are neither import nor export views.
        if (part.getClass().equals(HistoryView.class)) {
            this.setEnabled(false);
        } else {
            this.setEnabled(true);
        }
    }
    
    /**
     * The remaining part events are required by IPartListener and leave the enabled state
     * unchanged.
     */
    public void partBroughtToTop(IWorkbenchPart part) {
    }
    
    public void partClosed(IWorkbenchPart part) {
    }
    
    public void partDeactivated(IWorkbenchPart part) {
    }
    
    public void partOpened(IWorkbenchPart part) {
    }
}
