/*
 * Workbench action that opens the export dialog for the vessel schedule fixed at construction. It
 * adds itself as a selection listener on creation and removes itself in dispose. Its selection
 * callback does nothing.
 */
package com.evratia.client.edi.ui.action;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.edi.ui.dialog.ExportDialog;
import com.evratia.server.code.domain.VslSchedule;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionFactory;

public class ExportEDIAction extends Action implements ISelectionListener, ActionFactory.IWorkbenchAction{
	/**
	 * Set once in the constructor and handed unchanged to each ExportDialog, so every run exports
	 * the same schedule.
	 */
	private VslSchedule sked = null;
	public IWorkbenchWindow window = null;

	private static final String ID = "com.evratia.client.edi.ui.action.TransToEDIAction";
	
	/** Logger for this class */
	private final Log logger = LogFactory.getLog(getClass());
	
	public ExportEDIAction(final IWorkbenchWindow window, final VslSchedule sked) {
		this.window = window;
		setId(ID);
		setText("Make EDI File");
		this.sked = sked;
		// The icon comes from the shared ResourceImages set rather than this plugin's ImageUtils
		// registry.
		setImageDescriptor(ResourceImages.getImageDescriptor("edi_upload.ico"));
		window.getSelectionService().addSelectionListener(this);
	}
	
	public void run() {
		this.logger.debug("click export edi file menu...");
		
		initApplicationAfterUI();
		
		// The third argument is passed as null; the dialog receives only the window shell and the
		// schedule.
		ExportDialog exportDlg = new ExportDialog(window.getShell(),sked, null);
		exportDlg.open();
	}

	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
	}

	public void dispose() {
		window.getSelectionService().removeSelectionListener(this);
	}
	
	private void initApplicationAfterUI(){
	}
}
