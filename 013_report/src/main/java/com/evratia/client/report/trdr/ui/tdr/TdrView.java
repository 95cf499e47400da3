/*
 * Shows the TDR text report in a read-only text widget, built from SelectVvd.sked and the
 * TrdrModels TDR lists. The text is rebuilt whenever a TDR refresh reaches this view, which is a
 * report listener from control creation until dispose; RDR refreshes are ignored. The toolbar
 * opens the head and remark dialogs and shows the terminal, summary, detail and mishandling views.
 * It also exports the text and prints. The remark dialog fires that TDR refresh itself, so its
 * changes come back here.
 */
package com.evratia.client.report.trdr.ui.tdr;

import com.evratia.client.common.util.StringUtils;
import com.evratia.client.report.Activator;
import com.evratia.client.report.action.ExportTdrTextAction;
import com.evratia.client.report.event.IReflectReportListener;
import com.evratia.client.report.event.ReflectReportEvent;
import com.evratia.client.report.rcp.action.ShowViewAction;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.report.trdr.parser.TdrExportText;
import com.evratia.client.report.trdr.ui.SelectVvd;
import com.evratia.client.widget.ResourceManager;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.printing.PrintDialog;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * View showing the TDR (Terminal Departure Report) of the current models as its fixed-width text
 * report, with a toolbar of the TDR edit dialogs, views, text export and print.
 */
public class TdrView extends ViewPart implements IReflectReportListener {

	public static final String ID = "com.evratia.client.report.trdr.ui.tdr.TdrView";
	public static final String HEAD = "TDR (Terminal Departure Report)";

	private StyledText reportText;

	public void createPartControl(Composite parent) {
		// FillLayout lets the text widget take the whole view.
		parent.setLayout(new FillLayout());
		// READ_ONLY allows selecting and copying but not typing; the text changes only when it is
		// rebuilt.
		reportText = new StyledText(parent, SWT.H_SCROLL | SWT.V_SCROLL | SWT.READ_ONLY);
		reportText.setFont(ResourceManager.getFont("Courier New", 10, SWT.NORMAL));
		// The first text is built here; afterwards only reflectTdrReport replaces it.
		reportText.setText(buildReport());

		initializeToolBar();
		// dispose unregisters the view again
		ReflectReportEvent.setReportListener(this);
	}

	/**
	 * The TDR text of the loaded report (as ExportTdrTextAction saves it); empty while no TDR is
	 * loaded.
	 */
	private String buildReport() {
		if (SelectVvd.sked == null || StringUtils.isEmpty(SelectVvd.sked.getVslCode())) {
			return "";
		}
		TdrExportText tdrText = new TdrExportText();
		// tdrHead is dereferenced below, so it must be set whenever sked carries a vessel code.
		tdrText.setTdrHeader("TERMINAL DEPARTURE REPORT", SelectVvd.sked);
		tdrText.setTdrSchedule(TrdrModels.tdrHead);
		tdrText.setTdrPort(TrdrModels.tdrTml, TrdrModels.tdrHead);
		tdrText.setTdrInSummary(TrdrModels.tdrInBb, TrdrModels.tdrInAk, TrdrModels.tdrInRf,
				TrdrModels.tdrIn45, TrdrModels.tdrInDg, TrdrModels.tdrInDm);
		tdrText.setTdrOutSummary(TrdrModels.tdrOutBb, TrdrModels.tdrOutAk, TrdrModels.tdrOutRf,
				TrdrModels.tdrOut45, TrdrModels.tdrOutDg, TrdrModels.tdrOutDm);
		tdrText.setTdrMishandle(TrdrModels.tdrShortLandMisHndl, TrdrModels.tdrOverLandMisHndl,
				TrdrModels.tdrShortLoadMisHndl, TrdrModels.tdrOverLoadMisHndl);
		tdrText.setTdrTransship(TrdrModels.tdrTransship);
		tdrText.setTdrVoidSummary(TrdrModels.tdrOutVoidSt);
		tdrText.setTdrTemporary(TrdrModels.tdrOutTemp);
		tdrText.setTdrCod(TrdrModels.tdrCod);
		tdrText.setTdrRestow(TrdrModels.tdrShift);
		tdrText.setTdrUtilArrival(TrdrModels.tdrOutMainSlot, TrdrModels.tdrOutIntSlot);
		tdrText.setTdrUtilDeparture(TrdrModels.tdrOutMainSt, TrdrModels.tdrOutIntSt);
		// The remark is read from tdrHead, so after TdrRemark's OK and its TDR refresh this text
		// shows the new remark.
		tdrText.setTdrRemark(TrdrModels.tdrHead.getTmlRemark());
		return tdrText.getRdrString();
	}

	private void initializeToolBar() {
		// The active window is captured once; every action below uses its shell or passes it on.
		final IWorkbenchWindow ww = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

		Action tdrHeadAction = new Action() {
			public void run() {
				// open returns once the dialog closes (JFace windows block on open by default),
				// and focus then goes back to the report text.
				new TdrHeadView(ww.getShell()).open();
				setFocus();
			}
		};
		tdrHeadAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor(Activator.getDefault(), "icons/16/job_add.png"));
		tdrHeadAction.setToolTipText("TDR Head");

		Action tdrRemarkAction = new Action() {
			public void run() {
				new TdrRemark(ww.getShell()).open();
				setFocus();
			}
		};
		tdrRemarkAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor(Activator.getDefault(), "icons/16/RDR_RDR_Header_s.png"));
		tdrRemarkAction.setToolTipText("TDR Remark");

		// Each view ID must match the ID the view itself declares, as TdrDetailView.ID and
		// TdrMishndl.ID do.
		ShowViewAction tdrTmlAction = new ShowViewAction(ww, "Terminal Performance",
				"com.evratia.client.report.trdr.ui.tdr.TdrTerminal", false);
		ShowViewAction tdrSumAction = new ShowViewAction(ww, "TDR Summary",
				"com.evratia.client.report.trdr.ui.tdr.TdrSumView", false);
		ShowViewAction tdrDetailAction = new ShowViewAction(ww, "TDR Detail Info.(Auto)",
				"com.evratia.client.report.trdr.ui.tdr.TdrDetailView", false);
		ShowViewAction tdrDetailManualAction = new ShowViewAction(ww, "TDR Detail Info.(Manual)",
				"com.evratia.client.report.trdr.input.TdrDetailManual", false);
		ShowViewAction tdrMishandleAction = new ShowViewAction(ww, "Mishandle Detail Info.",
				"com.evratia.client.report.trdr.ui.tdr.TdrMishndl", false);

		Action printAction = new Action("Print") {
			public void run() {
				PrinterData data = new PrintDialog(ww.getShell(), SWT.NULL).open();
				// open() returns null when the user cancels.
				if (data == null)
					return;
				// The Printer is created on the UI thread from the chosen PrinterData; the thread
				// below prints with it and disposes it when CommandPrint returns.
				final Printer printer = new Printer(data);
				// Printing runs on its own thread, so the workbench keeps responding while the
				// pages are produced.
				new Thread("Printing") {
					public void run() {
						new TdrPrint().CommandPrint(printer);
						printer.dispose();
					}
				}.start();
			}
		};
		printAction.setImageDescriptor(ResourceManager.getPluginImageDescriptor(Activator.getDefault(), "icons/16/print.png"));

		// Toolbar order: the two dialogs, the five views, export, then print, with separators
		// between the groups.
		IToolBarManager toolbarManager = getViewSite().getActionBars().getToolBarManager();
		toolbarManager.add(tdrHeadAction);
		toolbarManager.add(tdrRemarkAction);
		toolbarManager.add(new Separator());
		toolbarManager.add(tdrTmlAction);
		toolbarManager.add(tdrSumAction);
		toolbarManager.add(tdrDetailAction);
		toolbarManager.add(tdrDetailManualAction);
		toolbarManager.add(tdrMishandleAction);
		toolbarManager.add(new Separator());
		toolbarManager.add(new ExportTdrTextAction(ww));
		toolbarManager.add(new Separator());
		toolbarManager.add(printAction);
	}

	public void setFocus() {
		reportText.setFocus();
	}

	public void dispose() {
		// Unregisters first, so later TDR refreshes no longer call reflectTdrReport on this view.
		ReflectReportEvent.removeReportListener(this);
		super.dispose();
	}

	/**
	 * A TDR change rebuilds the report text.
	 */
	public void reflectTdrReport() {
		// The widget may already be disposed when an event arrives; nothing is rebuilt then.
		if (!reportText.isDisposed()) {
			reportText.setText(buildReport());
		}
	}

	/**
	 * This view does not respond to RDR refresh events.
	 */
	public void reflectRdrReport() {
	}
}
