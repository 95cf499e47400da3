/*
 * Shows the RDR report as an image canvas, with a toolbar of actions around it. createPartControl
 * builds a fill-layout composite holding the canvas, then creates the actions, fills the toolbar
 * and registers the view as a report listener. The actions open editing dialogs, open other report
 * views, reload BSA data into static TrdrModels fields, or print on a background thread. After a
 * dialog or the BSA reload, ReflectReportEvent.refrectRdr is called. reflectRdrReport, the
 * listener callback, disposes and rebuilds the composite and canvas. The canvas is held in a
 * static field, so every instance of this view shares it.
 */
package com.evratia.client.report.trdr.ui.rdr;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.core.service.trdr.TrdrManagerServer;
import com.evratia.client.report.Activator;
import com.evratia.client.report.action.ExportRdrFileAction;
import com.evratia.client.report.action.ExportRdrTextAction;
import com.evratia.client.report.action.ImportRdrAction;
import com.evratia.client.report.event.IReflectReportListener;
import com.evratia.client.report.event.ReflectReportEvent;
import com.evratia.client.report.rcp.action.ShowViewAction;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.report.trdr.ui.SelectVvd;
import com.evratia.client.report.trdr.ui.rdr.input.RdrItemDialog;
import com.evratia.client.report.view.AbstractParentView;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.code.domain.VslSchedule;

import java.util.ArrayList;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.printing.PrintDialog;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * View showing the RDR (Region Departure Report) on an image canvas, with a
 * toolbar of actions for editing, viewing, calculating and printing the report.
 */

public class RdrView extends AbstractParentView
		implements IReflectReportListener {

	/**
	 * The id string is the fully qualified name of this class.
	 */
	public static final String ID = "com.evratia.client.report.trdr.ui.rdr.RdrView";
	public static final String HEAD = "RDR (Region Departure Report)";
	
	private Action rdrHeadAction;
	private Action rdrMovementAction;
	private Action rdrRemarkAction;
	private Action rdrSumAction;
	private Action rdrDetailAction;
	private Action rdrUtilAction;
	private Action rdrBsaAction;
	private Action rdrIpcReeferAction;
	private Action rdrOperAction;
	private Action rdrIpcOverusedSlot;
	private Action rdrBsaManagerAction;
	private ShowViewAction rdrSlotAction;

	private Action reflashAction;
	private static ImportRdrAction saveDbAction;
	private ExportRdrFileAction saveRdrAction;
	private ExportRdrTextAction saveTextAction;
	private Shell shell;
	private Action printAction;
	/**
	 * The canvas is replaced on every rebuild, so code elsewhere should read this field each time
	 * and not keep its own reference.
	 */
	public static SWTImageCanvasRDR imageCanvas;
	public static Image im ;
	
	private TrdrManagerServer helper = TrdrManagerServer.getInstance();

	/**
	 * The constructor.
	 */
	public RdrView() {
	}
    /**
     * Kept so reflectRdrReport can create a new backcomposite under the same parent.
     */
    Composite parent ;
    /**
     * This is the only container of the canvas, so the canvas and its composite can be disposed
     * and recreated together.
     */
    Composite backcomposite;
	/**
	 * Creates the report canvas and initializes the actions and toolbar.
	 */
	public void createPartControl(Composite parent) {
		
		this.parent = parent;
		shell = parent.getShell();

		backcomposite = new Composite(parent,SWT.NONE);
		backcomposite.setLayout(new FillLayout());
		// Placing the canvas in its own composite lets a rebuild throw away both without touching
		// the view's parent.
		imageCanvas = new SWTImageCanvasRDR(backcomposite);

		// Actions must exist before initializeToolBar, which adds these fields; otherwise it would
		// add nulls.
		createActions();
		initializeToolBar();
		// Registration comes after the canvas exists, so a refresh event always finds a canvas to
		// dispose.
		ReflectReportEvent.setReportListener(RdrView.this);
		setSelectionListner(parent);
	}

	private void createActions() {
		// Captured once and final so that every anonymous action below can use the same window's
		// shell.
		final IWorkbenchWindow ww = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow();

		// RDR - RDR Head
		rdrHeadAction = new Action() {
			public void run() {
				new RdrHead(ww.getShell()).open();
				// Hands keyboard focus back to the report canvas once the dialog call returns.
				setFocus();
			}
		};
		rdrHeadAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor(Activator.getDefault(), "icons/16/job_add.png"));
		rdrHeadAction.setToolTipText("RDR Head");
		rdrHeadAction.setText("RDR &Head");

		// RDR - Vessel Movement
		rdrMovementAction = new Action() {
			public void run() {
				new RdrHeadView(ww.getShell()).open();
				setFocus();
			}
		};
		rdrMovementAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor(Activator.getDefault(), "icons/16/RDR_Vessel_Movement_s.png"));
		rdrMovementAction.setToolTipText("RDR MOVEMENT");
		rdrMovementAction.setText("Vessel &Movement");

		// RDR - Remark
		rdrRemarkAction = new Action() {
			public void run() {
				new RdrRemark(ww.getShell()).open();
				setFocus();
			}
		};
		rdrRemarkAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor(Activator.getDefault(), "icons/16/RDR_RDR_Header_s.png"));
		rdrRemarkAction.setText("RDR Remark");

		// RDR Summary
		rdrSumAction = new ShowViewAction(ww, "RDR Summary",
				"com.evratia.client.report.trdr.ui.rdr.RdrSumView2", false);
		rdrSumAction.setToolTipText("RDR Summary");
		rdrSumAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor(Activator.getDefault(), "icons/16/RDR_RDR_Summary_s.png"));

		rdrDetailAction = new ShowViewAction(ww, "RDR Detail",
				"com.evratia.client.report.trdr.ui.rdr.RdrDetailView", false);
		rdrDetailAction.setToolTipText("RDR Detail");
		rdrDetailAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor(Activator.getDefault(), "icons/16/RDR_RDR_Detail_s.png"));
		 
		rdrBsaManagerAction = new ShowViewAction(
				ww,
				"RDR BSA Manager",
				"com.evratia.client.report.trdr.ui.rdr.RdrBsaManager",
				false);
		rdrBsaManagerAction.setToolTipText("RDR BSA Manager");
		rdrBsaManagerAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor(Activator.getDefault(),
				"icons/16/RDR_RDR-BSA-Manager_s.png"));

		printAction = new Action("") {
			public void run() {
				PrintDialog dialog = new PrintDialog(shell,
						SWT.NULL);
				
				// A null result means the user cancelled the print dialog, so nothing is printed.
				PrinterData data = dialog.open();
				if (data == null)
					return;
				if (data.printToFile) {
					// Printing to file always writes to the fixed name "print.out", relative to
					// the process working directory.
					data.fileName = "print.out";
				}
				final Printer printer = new Printer(data);
				// Printing runs off the UI thread. This thread owns the Printer and disposes it
				// once CommandPrint returns.
				Thread printingThread = new Thread("Printing") {
					public void run() {
						RdrPrint rdrP = new RdrPrint();
						rdrP.CommandPrint(printer);
						printer.dispose();
					}
				};
				printingThread.start();
			};
		};
		printAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor(Activator.getDefault(), "icons/16/print.png"));
		
		rdrUtilAction = new ShowViewAction(
				PlatformUI.getWorkbench().getActiveWorkbenchWindow(),
				"&RDR Total Utilization",
				"com.evratia.client.report.trdr.ui.rdr.RdrUtilization", false);
		rdrUtilAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor(Activator.getDefault(),
				"icons/16/RDR_RDR-Total-Utilization_s.png"));
		rdrUtilAction.setToolTipText("RDR Utilization");
		
		reflashAction = new Action("") {
			public void run() {		
				imageCanvas = new SWTImageCanvasRDR(parent);
				
				
			}
		};
		reflashAction.setToolTipText("Reflash");
		reflashAction.setImageDescriptor(ResourceImages
				.getImageDescriptor("page_refresh.png"));
		
		rdrBsaAction = new Action("") {
			public void run() {
				// If the user declines, no model field is changed and no refresh is fired.
				if(!MessageDialog.openConfirm(null,"BSA Caculation","Do you want to calculate BSA into Manual data ?"))
					return;
					
				// The schedule selected in SelectVvd must already be set; its lane, vessel code
				// and direction select the allocations.
				VslSchedule sked = SelectVvd.rdrSked;
				// Each result is cast to a raw ArrayList and overwrites a static TrdrModels field
				// that is shared by the whole client.
				TrdrModels.rdrBsa = (ArrayList)helper.getBsaAllocation(sked.getLane(), sked.getVslCode(), sked.getDirection());
				TrdrModels.rdrBsaRelease = (ArrayList)helper.getBsaRelease2(sked);
				TrdrModels.rdrBsaSwap = (ArrayList)helper.getBsaSwap2(sked); 
				TrdrModels.rdrBsaSwapTo = (ArrayList)helper.getBsaSwapTo(sked); 
				TrdrModels.rdrBsaTotal = SelectVvd.getBsaTotalManual();
				// Port data is derived from the current RDR head, not from the selected schedule.
				TrdrModels.rdrBsaPort = (ArrayList)helper.getRdrBsaPort2(TrdrModels.rdrHead);
				MessageDialog.openInformation(null,"BSA Caculation","Success!");
				// Fires the RDR refresh after the models are replaced, so the report is rebuilt
				// from the new BSA data.
				ReflectReportEvent.refrectRdr();
			}
		};
		rdrBsaAction.setToolTipText("BSA Caculation");
		rdrBsaAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor(Activator.getDefault(), "icon/bsa_b.ico"));
		
		saveTextAction = new ExportRdrTextAction(
				PlatformUI.getWorkbench().getActiveWorkbenchWindow());
		
		saveRdrAction = new ExportRdrFileAction(PlatformUI
				.getWorkbench().getActiveWorkbenchWindow());

		
		saveDbAction = new ImportRdrAction(PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow());
		
		// RDR - IpcReeferAction
		rdrIpcReeferAction = new Action() {
			public void run() {
				new IPCReeferDialog(ww.getShell()).open();
				
				// The refresh runs whether the dialog ended with OK or cancel.
				ReflectReportEvent.refrectRdr();
				setFocus();
			}
		};
		rdrIpcReeferAction.setText("Reset IPC Reefer");
		rdrIpcReeferAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor(Activator.getDefault(), "icons/16/RDR_Reset-IPC-Reefer_s.png"));
		
		// RDR - Operator
				rdrOperAction = new Action() {
					public void run() {
						new RdrItemDialog(ww.getShell()).open();
						
						ReflectReportEvent.refrectRdr();
						setFocus();
					}
				};
				rdrOperAction.setText("Operator");
				rdrOperAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor(Activator.getDefault(), "icons/16/flag_blue.png"));
		
		rdrIpcOverusedSlot =  new Action() {
					public void run() {
						// A fresh ShowViewAction is built on each run and is not kept in a field.
						new ShowViewAction(
								ww,
								"RDR IPC Overused Slot",
								"com.evratia.client.report.trdr.ui.rdr.BsaPortReport",
								false).run();
						setFocus();
					}
				};
				rdrIpcOverusedSlot.setText("IPC Overused Slot");
				rdrIpcOverusedSlot.setImageDescriptor(ResourceManager.getPluginImageDescriptor(Activator.getDefault(), "icons/16/RDR_IPC-Overused-Slot_s.png"));
	}

	/**
	 * Initialize the toolbar.
	 */
	private void initializeToolBar() {
		// The toolbar is grouped, with separators between the groups: editing dialogs, report
		// views, calculation and operator, text export, and print.
		IToolBarManager toolbarManager = getViewSite().getActionBars()
				.getToolBarManager();
		toolbarManager.add(rdrHeadAction);
		toolbarManager.add(rdrMovementAction);
		toolbarManager.add(rdrRemarkAction);
		toolbarManager.add(rdrIpcReeferAction);
		toolbarManager.add(new Separator());
		toolbarManager.add(rdrSumAction);
		toolbarManager.add(rdrDetailAction);
		toolbarManager.add(rdrUtilAction);
		toolbarManager.add(rdrBsaManagerAction);
		toolbarManager.add(rdrIpcOverusedSlot);
		toolbarManager.add(new Separator());
		toolbarManager.add(rdrBsaAction);
		toolbarManager.add(rdrOperAction);
		toolbarManager.add(new Separator());

		toolbarManager.add(saveTextAction);

		toolbarManager.add(new Separator());
		toolbarManager.add(printAction);
	}

	/**
	 * Initialize the menu.
	 */
	private void initializeMenu() {
		getViewSite().getActionBars()
				.getMenuManager();
	}

	/**
	 * Passing the focus request to the image canvas.
	 */
	public void setFocus() {
		// Depends on the static canvas, so it must only be called after createPartControl has
		// created the canvas.
		imageCanvas.setFocus();
	}

	public void dispose() {
		// The listener is removed first so that a later refresh event cannot reach widgets that
		// are being disposed.
		ReflectReportEvent.removeReportListener(this);
		imageCanvas.dispose();
		backcomposite.dispose();
		super.dispose();
	}
	
	/**
	 * TDR refresh events need no action in this view.
	 */
	public void reflectTdrReport() {
	}

	public void reflectRdrReport() {
		// The report is refreshed by disposing the old canvas and creating a new one in a new
		// composite, instead of updating it in place.
		imageCanvas.dispose();
		backcomposite.dispose();
		backcomposite = new Composite(parent,SWT.NONE);
		backcomposite.setLayout(new FillLayout());
		imageCanvas = new SWTImageCanvasRDR(backcomposite);
		// Without this layout pass the new composite would not be sized inside the parent, and the
		// canvas would not show.
		parent.layout(true);
	}
	
	
	
}
