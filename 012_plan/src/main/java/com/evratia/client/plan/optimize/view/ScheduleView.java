/*
 * Binds a table to the schedule list CodeDataManager holds. The toolbar actions add to and remove
 * from that same list in place, then refresh the viewer, so other holders of the list see each
 * change. Double-clicking a row opens ScheduleDialog on a VslSchedule copy of that row. Only the
 * ETA and ETD returned from the dialog are written back.
 */
package com.evratia.client.plan.optimize.view;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.optimize.obj.CodeDataManager;
import com.evratia.client.plan.optimize.obj.OptiSchedule;
import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.server.code.domain.VslSchedule;

import java.util.ArrayList;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Vessel Schedule: the port calls the optimization plans for (CodeDataManager's schedule list),
 * one row each with its ETA/ETD and the port's alongside side, gantry cranes, trim and GM. A call
 * is added, and its ETA/ETD changed, through ScheduleDialog.
 */
public class ScheduleView extends AbstractParentView {

	public static final String ID = "com.evratia.client.plan.optimize.view.ScheduleView";
	public static final String HEAD = "Vessel Schedule";

	/**
	 * The first column has no header and is 20 pixels wide. COLUMNS and WIDTHS are read pair-wise,
	 * so their lengths must match.
	 */
	private static final String[] COLUMNS = { "", "Voyage", "E/W", "Port", "ETA", "ETD", "Alongside", "GC", "Trim", "GM" };
	private static final int[] WIDTHS = { 20, 70, 40, 60, 130, 130, 70, 40, 50, 50 };

	private TableViewer viewer;

	@Override
	public void createPartControl(Composite parent) {
		parent.setLayout(new FillLayout());
		viewer = new TableViewer(parent, SWT.FULL_SELECTION | SWT.BORDER);
		Table table = viewer.getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		table.setFont(SharedColors.SYSTEM_FONT_9);
		for (int i = 0; i < COLUMNS.length; i++) {
			TableColumn column = new TableColumn(table, SWT.CENTER);
			column.setText(COLUMNS[i]);
			column.setWidth(WIDTHS[i]);
		}
		viewer.setContentProvider(new OptiContentProvider());
		viewer.setLabelProvider(new OptiLabelProvider());
		// An empty double-click selection gives null, which editSchedule ignores. Every row is
		// cast to OptiSchedule.
		viewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				editSchedule((OptiSchedule) ((IStructuredSelection) event.getSelection()).getFirstElement());
			}
		});
		// A missing list is replaced with an empty one before it becomes the input. The add action
		// can therefore always add to it, and the viewer and CodeDataManager share this one list.
		if (CodeDataManager.getSkeds() == null) {
			CodeDataManager.setSkeds(new ArrayList());
		}
		viewer.setInput(CodeDataManager.getSkeds());

		createActions();
		setSelectionListner(parent);
	}

	private void createActions() {
		Action addAction = new Action("Add") {
			public void run() {
				// Opened with no schedule. The values the user entered are read back through
				// getSchedule only after OK.
				ScheduleDialog dialog = new ScheduleDialog(getSite().getShell(), null);
				if (dialog.open() != Window.OK) return;
				// Fields are copied one by one into a new OptiSchedule, so any VslSchedule field
				// not listed here is not carried into the list.
				OptiSchedule sked = new OptiSchedule();
				VslSchedule entered = dialog.getSchedule();
				sked.setVslCode(entered.getVslCode());
				sked.setVoyNo(entered.getVoyNo());
				sked.setDirection(entered.getDirection());
				sked.setPort(entered.getPort());
				sked.setIndicator(entered.getIndicator());
				sked.setLane(entered.getLane());
				sked.setEta(entered.getEta());
				sked.setEtd(entered.getEtd());
				// Added to the shared list in place; the viewer shows the new row only after the
				// refresh that follows.
				CodeDataManager.getSkeds().add(sked);
				viewer.refresh();
			}
		};
		addAction.setImageDescriptor(ResourceImages.getImageDescriptor("job_add.gif"));

		Action removeAction = new Action("Remove") {
			public void run() {
				// The table allows a single selection, so this is the picked row; with nothing
				// picked the action does nothing.
				Object sked = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
				if (sked == null) return;
				// Removed from the shared list itself, so the call disappears for every holder of
				// that list.
				CodeDataManager.getSkeds().remove(sked);
				viewer.refresh();
			}
		};
		removeAction.setImageDescriptor(ResourceImages.getImageDescriptor("job_remove.gif"));

		// Both actions go on the view's toolbar, Add first and then Remove.
		IToolBarManager manager = getViewSite().getActionBars().getToolBarManager();
		manager.add(addAction);
		manager.add(removeAction);
	}

	/**
	 * The call's ETA/ETD through ScheduleDialog (its vessel, voyage and port stay as they are).
	 */
	private void editSchedule(OptiSchedule sked) {
		// Rows with no ETA or no ETD cannot be edited, so a double-click on them does nothing.
		if (sked == null || sked.getEta() == null || sked.getEtd() == null) return;
		// The dialog works on a copy, so the row changes only on OK; cancelling leaves it
		// untouched.
		VslSchedule shown = new VslSchedule();
		shown.setVslCode(sked.getVslCode());
		shown.setVoyNo(sked.getVoyNo());
		shown.setDirection(sked.getDirection());
		shown.setPort(sked.getPort());
		shown.setIndicator(sked.getIndicator());
		shown.setLane(sked.getLane());
		shown.setEta(sked.getEta());
		shown.setEtd(sked.getEtd());
		ScheduleDialog dialog = new ScheduleDialog(getSite().getShell(), shown);
		if (dialog.open() != Window.OK) return;
		// Nothing else returned by the dialog is copied to the row.
		sked.setEta(dialog.getSchedule().getEta());
		sked.setEtd(dialog.getSchedule().getEtd());
		// Relabels only this row rather than the whole table.
		viewer.refresh(sked);
	}

	@Override
	public void setFocus() {
		viewer.getControl().setFocus();
	}
}
