/*
 * JFace dialog for picking a schedule from the server and opening it. Search gathers six
 * conditions, asks ScheduleController for matching schedules and wraps each one as a table row;
 * clicking a column header sorts through one shared ScheduleViewerSorter. Open takes the selected
 * row, marks the plan type chosen by the radio buttons, and opens the vessel, containers and plan
 * info through OasisDataManager. Only if that succeeds does it check IMDG segregation, enable the
 * ribbon groups and close the dialog.
 */
package com.evratia.client.plan.file.ui.dialog;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.exception.ExceptionHandler;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.convert.SkdConvertRoot;
import com.evratia.client.plan.common.function.ValidateAction;
import com.evratia.client.plan.common.schedule.ScheduleController;
import com.evratia.client.plan.common.schedule.ScheduleTableLabelProvider;
import com.evratia.client.plan.common.schedule.ScheduleTableModel;
import com.evratia.client.plan.common.schedule.ScheduleViewerSorter;
import com.evratia.client.plan.message.PlanMessageHandler;
import com.evratia.client.plan.message.PlanMessages;
import com.evratia.server.code.domain.VslSchedule;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Opens a vessel with its schedule from the server's schedule list (the window form of
 * ImportSimpleDialog): the schedules found for vessel, port, lane and ETA range are listed, and
 * the one chosen is opened as loading instruction, final or empty final plan.
 */
public class ImportDialog extends Dialog {

	/**
	 * Titles and widths pair up by index, and the column loop reads both arrays with the same
	 * index.
	 */
	private static final String[] TITLES = { "Vessel", "Voyage", "Dir", "Port", "Ind", "Lane", "Status", "User", "ATB", "ETA", "ETD" };
	private static final int[] WIDTHS = { 55, 55, 35, 50, 35, 50, 50, 60, 120, 120, 120 };

	/**
	 * Taken from the workbench when the dialog object is created, not when it opens.
	 */
	private IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

	private Text vesselText;
	private Text portText;
	private Text laneText;
	private Text fromText;
	private Text toText;
	private Button myLaneButton;
	private TableViewer viewer;
	private Button loadingInsturctionButton;
	private Button finalPlanButton;
	private Button emptyFinalPlanButton;

	public ImportDialog(Shell parentShell) {
		super(parentShell);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		// Eleven grid columns: five label-and-text pairs plus the My Lane check fill the first
		// row, and the search button, the table and the plan-type row each span all 11.
		container.setLayout(new GridLayout(11, false));

		// The number is both the text limit and, multiplied by 9 px, the width hint. For example,
		// 4 gives a 36 px vessel field.
		vesselText = condition(container, "Vessel", 4);
		portText = condition(container, "Port", 5);
		laneText = condition(container, "Lane", 5);
		fromText = condition(container, "ETA", 10);
		toText = condition(container, "~", 10);
		myLaneButton = new Button(container, SWT.CHECK);
		myLaneButton.setText("My Lane");

		Button searchButton = new Button(container, SWT.PUSH);
		searchButton.setText("Search");
		GridData gd = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 11, 1);
		searchButton.setLayoutData(gd);
		searchButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				search();
			}
		});

		viewer = new TableViewer(container, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER);
		final ScheduleViewerSorter sorter = new ScheduleViewerSorter();
		Table table = viewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 11, 1));
		for (int i = 0; i < TITLES.length; i++) {
			TableColumn column = new TableColumn(table, SWT.CENTER);
			column.setText(TITLES[i]);
			column.setWidth(WIDTHS[i]);
			// Copied into a final variable so each column's listener sorts on its own index.
			final int index = i;
			column.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					sorter.doSort(index);
					// refresh applies the sorter to the rows already loaded; no new search is run.
					viewer.refresh();
				}
			});
		}
		viewer.setContentProvider(new ArrayContentProvider());
		viewer.setLabelProvider(new ScheduleTableLabelProvider());
		viewer.setSorter(sorter);

		Composite typeComp = new Composite(container, SWT.NONE);
		typeComp.setLayout(new GridLayout(3, false));
		typeComp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 11, 1));
		loadingInsturctionButton = new Button(typeComp, SWT.RADIO);
		loadingInsturctionButton.setText("Loading Insturction");
		finalPlanButton = new Button(typeComp, SWT.RADIO);
		finalPlanButton.setText("Final Plan");
		// Final Plan is selected from the start, so a plan type is set before the user chooses.
		finalPlanButton.setSelection(true);
		emptyFinalPlanButton = new Button(typeComp, SWT.RADIO);
		emptyFinalPlanButton.setText("Empty Final Plan");
		return container;
	}

	private Text condition(Composite container, String label, int limit) {
		new Label(container, SWT.NONE).setText(label);
		Text text = new Text(container, SWT.BORDER);
		text.setTextLimit(limit);
		GridData gd = new GridData(SWT.FILL, SWT.CENTER, false, false);
		gd.widthHint = limit * 9;
		text.setLayoutData(gd);
		return text;
	}

	private void search() {
		// The array is positional: vessel, port and lane are trimmed and upper-cased, the two ETA
		// dates are only trimmed, and the last entry is Y or N for My Lane.
		String[] params = { vesselText.getText().trim().toUpperCase(), portText.getText().trim().toUpperCase(),
				laneText.getText().trim().toUpperCase(), fromText.getText().trim(), toText.getText().trim(),
				myLaneButton.getSelection() ? "Y" : "N" };
		try {
			ArrayList skeds = ScheduleController.getSchedulewithCondition(params);
			ArrayList<ScheduleTableModel> rows = new ArrayList<ScheduleTableModel>();
			// A null result gives an empty table.
			for (int i = 0; skeds != null && i < skeds.size(); i++) {
				ScheduleTableModel row = new ScheduleTableModel();
				row.setSchedule((VslSchedule) skeds.get(i));
				rows.add(row);
			}
			// Setting a new input drops the rows of the previous search.
			viewer.setInput(rows);
		} catch (Exception e) {
			// Server errors go to ExceptionHandler, and the table keeps its previous rows.
			ExceptionHandler.handleException(PlanMessages.getString("error.server"), e);
		}
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OPEN_ID, IDialogConstants.OPEN_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected void buttonPressed(int buttonId) {
		// Only Open is handled here. Cancel goes to the default handling, which closes the dialog
		// with CANCEL.
		if (buttonId != IDialogConstants.OPEN_ID) {
			super.buttonPressed(buttonId);
			return;
		}
		IStructuredSelection selection = (IStructuredSelection) viewer.getSelection();
		// With no row selected, a message is shown and the dialog stays open.
		if (selection.isEmpty()) {
			PlanMessageHandler.handleMessage(5, "plan.error.schedule");
			return;
		}
		VslSchedule schedule = ((ScheduleTableModel) selection.getFirstElement()).getSchedule();
		// the plan chosen below is the one opened: the schedule row's flags tell which plans the call has
		schedule.setLiplan(false);
		schedule.setFinalplan(false);
		schedule.setEfinalplan(false);
		if (loadingInsturctionButton.getSelection()) {
			schedule.setLiplan(true);
			schedule.setStatus(CntrProperty.SKD_LI);
		} else if (finalPlanButton.getSelection()) {
			schedule.setFinalplan(true);
			schedule.setStatus(CntrProperty.SKD_FINAL);
		} else if (emptyFinalPlanButton.getSelection()) {
			schedule.setEfinalplan(true);
			schedule.setStatus(CntrProperty.SKD_EFINAL);
		}
		// On failure the dialog stays open, so another row or plan type can be tried.
		if (openVesselnPlan(schedule)) {
			ValidateAction.checkImdgSegregation(window);
			// a vessel and its plan are open: the ribbon's plan buttons, as after opening a plan file
			Activator.setRibbonGroupEnable(true, window.toString());
			// The return code is set before closing, so open returns OK to the caller.
			setReturnCode(OK);
			close();
		}
	}

	/**
	 * Opens the schedule as ImportSimpleDialog does: vessel file, containers, bay assignment
	 * values, mandatory IMDG/report info, then the local schedule file.
	 */
	private boolean openVesselnPlan(VslSchedule schedule) {
		try {
			OasisDataManager manager = OasisDataManager.getInstance();
			// The steps run in this order. If the vessel file does not open, nothing after it runs
			// and false is returned.
			manager.releaseSkdLocking();
			if (!manager.openVesselFile(schedule, true)) {
				return false;
			}
			manager.openContainerInfo(true);
			manager.openBayAssignValue();
			manager.openPlanMendatoryInfo();
			SkdConvertRoot.saveLocalSkdFile();
			return true;
		} catch (Exception e) {
			// The exception's message is used as the key for the error text.
			ExceptionHandler.handleException(PlanMessages.getString(e.getMessage()), e);
			return false;
		}
	}

	@Override
	protected Point getInitialSize() {
		// Fixed starting size of 820 by 480, wider than the 750 px the column widths add up to.
		return new Point(820, 480);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Open Vessel & Schedule");
	}
}
