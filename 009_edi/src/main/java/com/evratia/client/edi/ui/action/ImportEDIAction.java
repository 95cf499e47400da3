/*
 * Workbench action that opens the EDI import dialog, preselecting a file when the active part is
 * the import view. Under a busy cursor, run reads the import box's directory and selected file
 * meta. It opens ImportDialog with or without them. Afterwards it copies the dialog's open plan,
 * container list and tank-EDI flag into fields that callers read through the getters.
 */
package com.evratia.client.edi.ui.action;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.edi.ui.ImportView;
import com.evratia.client.edi.ui.dialog.ImportDialog;
import com.evratia.client.edi.ui.dialog.component.FileBoxComposite;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.edi.domain.EDIFileMetaDTO;

import java.util.ArrayList;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionFactory;

public class ImportEDIAction extends Action implements ISelectionListener, ActionFactory.IWorkbenchAction{
	private IWorkbenchWindow window = null;
	private static final String ID = "com.evratia.client.edi.ui.action.ImportEDIAction";
	
	/**
	 * Static, so the last run of any instance overwrites them for every reader of the static
	 * getters.
	 */
	private static VslSchedule vopenPlan;
	private static ArrayList ediCntrs;
	private boolean isOpenedTankEDI;

	private boolean isCanUpdate;
	
	public ImportEDIAction(final IWorkbenchWindow window, boolean isCanUpdate) {
		this.window = window;
		setId(ID);
		setText("Open EDI File");
		setImageDescriptor(ResourceImages.getImageDescriptor("edi_down.ico"));
		this.isCanUpdate = isCanUpdate;
		window.getSelectionService().addSelectionListener(this);
	}
	
	public void run() {
		BusyIndicator.showWhile(Display.getCurrent(), new Runnable(){
			public void run(){
				IWorkbenchPart part = window.getActivePage()
				.getActivePart();
		
				EDIFileMetaDTO meta = null;
				String dir = null;
				ImportDialog importDlg = null;
				try {
					// An exact class match: a subclass of ImportView is not treated as the import
					// view, and no file is preselected.
					if (part.getClass().equals(ImportView.class)) {
						FileBoxComposite fileBox = ((ImportView)part).importBox;
						dir = fileBox.getTargetDir();
						meta = fileBox.getSelectedEDIFileMeta();
					}
				} catch (Exception e) {
					System.out.print("Don't exist File-Box!");
				}
			
				// Without a selected file, the dialog opens with no preselected file or folder.
				if (meta == null) 
					importDlg = new ImportDialog(window.getShell());
				else 
					importDlg = new ImportDialog(window.getShell(), meta, dir);
			
				importDlg.setCanUpdate(isCanUpdate);
				importDlg.open();
				
				// Read from ImportDialog's static fields after open returns, so they reflect that
				// dialog class's latest state.
				vopenPlan = ImportDialog.openPlan;
				ediCntrs = (ArrayList)ImportDialog.ediCntrList;
				isOpenedTankEDI = importDlg.isOpenedTankEDI();
			}
		});
	}
	
	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
	}

	public void dispose() {
		window.getSelectionService().removeSelectionListener(this);
	}

	/**
	 * Null until a run has completed, and afterwards whatever ImportDialog.openPlan held at that
	 * point.
	 */
	public static VslSchedule getVopenPlan() {
		return vopenPlan;
	}

	public static ArrayList getEdiCntrs() {
		return ediCntrs;
	}

	/**
	 * Per instance, unlike the static plan and container list, and false before the first run.
	 */
	public boolean isOpenedTankEDI() {
		return isOpenedTankEDI;
	}

}
