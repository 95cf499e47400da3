/*
 * Shows a sortable table of tank schedules fetched from the plan server for the current indicator,
 * and loads stability data for the row the user picks. createDialogArea builds the table and then
 * calls inquirySchedule, which fetches the list; getScheduleList wraps each VslSchedule in a
 * ScheduleTableModel under one GroupModel that becomes the viewer input. OK or a double-click goes
 * through buttonPressed, which points the shared OasisDataManager indicator at the selected
 * schedule, runs stability initialisation, then restores the indicator's earlier values before
 * closing. Clicking a column header re-sorts through the viewer's single ScheduleViewerSorter and
 * marks that column with an ascending or descending icon.
 */
package com.evratia.client.plan.stability.dialog;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.schedule.ScheduleConst;
import com.evratia.client.common.schedule.ScheduleTableLabelProvider;
import com.evratia.client.common.schedule.ScheduleTableModel;
import com.evratia.client.common.schedule.ScheduleViewerSorter;
import com.evratia.client.common.viewer.GroupModel;
import com.evratia.client.common.viewer.TableContentProvider;
import com.evratia.client.core.service.plan.PlanManagerServer;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.stability.control.StabilityManager;
import com.evratia.client.plan.stability.old.control.StabilityManagerOld;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.code.domain.VslSchedule;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class TankDBOpenDialog extends Dialog {

	/**
	 * Holds the raw server result; it is replaced each time inquirySchedule runs.
	 */
	ArrayList list;

	TableViewer viewer;

	private Table table;

	public TankDBOpenDialog(Shell parentShell) {
		super(parentShell);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);

		viewer = new TableViewer(container, SWT.BORDER | SWT.FULL_SELECTION);
		// A double-click is handled as OK, so it follows the same rule: with no selected row
		// nothing happens.
		viewer.addDoubleClickListener(new IDoubleClickListener() {

			@Override
			public void doubleClick(final DoubleClickEvent event) {
				buttonPressed(IDialogConstants.OK_ID);
			}

		});

		table = viewer.getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		// This local refers to the same widget as the field, since both come from
		// viewer.getTable(); the font applies to that one table.
		final Table table = viewer.getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		table.setFont(SharedColors.SYSTEM_FONT_9);
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		// set providers
		viewer.setContentProvider(new TableContentProvider());
		viewer.setLabelProvider(new ScheduleTableLabelProvider());
		viewer.setSorter(new ScheduleViewerSorter());

		// The index given to addSorter is the column's position in the table, and it is passed to
		// ScheduleViewerSorter.doSort when that header is clicked.
		TableColumn column = new TableColumn(table, SWT.CENTER);
		column.setText(ScheduleConst.VSL);
		column.setWidth(70);
		this.addSorter(column, 0, viewer);
		column = new TableColumn(table, SWT.CENTER);
		column.setText(ScheduleConst.VOYAGE);
		column.setWidth(70);
		this.addSorter(column, 1, viewer);
		column = new TableColumn(table, SWT.CENTER);
		column.setText(ScheduleConst.EW);
		column.setWidth(50);
		this.addSorter(column, 2, viewer);
		column = new TableColumn(table, SWT.CENTER);
		column.setText(ScheduleConst.PORT);
		column.setWidth(55);
		this.addSorter(column, 3, viewer);
		column = new TableColumn(table, SWT.CENTER);
		column.setText(ScheduleConst.CI);
		column.setWidth(50);
		this.addSorter(column, 4, viewer);
		column = new TableColumn(table, SWT.CENTER);
		column.setText(ScheduleConst.LANE);
		// A width of 0 keeps the LANE column in the table but not visible.
		column.setWidth(0);
		this.addSorter(column, 5, viewer);
		column = new TableColumn(table, SWT.CENTER);
		column.setText(ScheduleConst.TYPE);
		column.setWidth(50);
		this.addSorter(column, 6, viewer);
		column = new TableColumn(table, SWT.CENTER);
		column.setText(ScheduleConst.USER);
		// The USER, USED_DATE and ETA columns get no addSorter listener, so clicking their headers
		// does not re-sort.
		column.setWidth(-10);

		column = new TableColumn(table, SWT.CENTER);
		column.setText(ScheduleConst.USED_DATE);
		column.setWidth(-10);

		column = new TableColumn(table, SWT.CENTER);
		column.setText(ScheduleConst.ETA);
		column.setWidth(-10);

		// Must run after the sorter and columns are set up, because getScheduleList casts
		// viewer.getSorter() and sorts by column position.
		this.inquirySchedule();

		return container;
	}

	private void inquirySchedule() {
		// The server result is cast to ArrayList, so any other List type would throw
		// ClassCastException here.
		list = (ArrayList) PlanManagerServer.getInstance().getTankScheule(OasisDataManager.getIndicator());
		getScheduleList(list);

	}

	private void getScheduleList(final ArrayList list) {
		int index = 0;

		final ScheduleViewerSorter sorter = (ScheduleViewerSorter) viewer.getSorter();
		// Column position 9 is the ETA column. No header icon is set for this initial sort.
		sorter.doSort(9, 1);
		final GroupModel parent = new GroupModel();
		// An empty server list leaves an empty GroupModel, so the table shows no rows.
		for (int i = 0; i < list.size(); i++) {
			final VslSchedule skd = (VslSchedule) list.get(i);
			final boolean isfinal = skd.isFinalplan();
			final boolean isli = skd.isLiplan();
			final boolean isefinal = skd.isEfinalplan();
			// keep only the highest-priority plan flag: final, then LI, then empty final
			skd.setFinalplan(false);
			skd.setLiplan(false);
			skd.setEfinalplan(false);
			// Example: a schedule flagged both final and LI keeps only finalplan and gets status
			// SKD_FINAL. A schedule with none of the three flags keeps the status it already had.
			if (isfinal) {
				skd.setFinalplan(true);
				skd.setStatus(CntrProperty.SKD_FINAL);
			} else if (isli) {
				skd.setLiplan(true);
				skd.setStatus(CntrProperty.SKD_LI);
			} else if (isefinal) {
				skd.setEfinalplan(true);
				skd.setStatus(CntrProperty.SKD_EFINAL);
			}

			final ScheduleTableModel model = new ScheduleTableModel();
			// The key is the row's position in the server list as a string: "0", "1" and so on.
			model.setKey(String.valueOf(index++));
			model.setSchedule(skd);

			parent.addChild(model);
		}
		// Setting the input hands the group to TableContentProvider and fills the table.
		viewer.setInput(parent);

	}

	/**
	 * The listener captures this column's position and the viewer. Each click lets the sorter
	 * update its state, refreshes the viewer, clears all header icons, then shows asc.ico when
	 * getDirection() is 0 and desc.ico otherwise.
	 */
	private void addSorter(final TableColumn tcolumn, final int column, final TableViewer viewer) {
		tcolumn.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(final SelectionEvent event) {
				final ScheduleViewerSorter sorter = (ScheduleViewerSorter) viewer.getSorter();
				sorter.doSort(column);
				viewer.refresh();

				TankDBOpenDialog.this.initailizeColumnIcon(viewer.getTable());
				if (sorter.getDirection() == 0) {
					tcolumn.setImage(ResourceImages.getImage("asc.ico"));
				} else {
					tcolumn.setImage(ResourceImages.getImage("desc.ico"));
				}
			}
		});
	}

	/**
	 * Clears the image on every column so that only the last clicked header shows a sort icon.
	 */
	private void initailizeColumnIcon(final Table table) {
		for (int i = 0; i < table.getColumnCount(); i++) {
			final TableColumn column = table.getColumn(i);
			column.setImage(null);
		}
	}

	@Override
	protected void createButtonsForButtonBar(final Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);

		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(398, 375);
	}

	@Override
	protected void buttonPressed(final int buttonId) {
		// An OK with no selected row returns without closing the dialog.
		if (buttonId == IDialogConstants.OK_ID) {
			int selectionIndex = table.getSelectionIndex();
			if (selectionIndex < 0)
				return;

			// All seven indicator fields are saved here so they can be restored after stability
			// initialisation.
			String voyNo = OasisDataManager.getIndicator().getVoyNo();
			String direction = OasisDataManager.getIndicator().getDirection();
			String port = OasisDataManager.getIndicator().getPort();
			int indicator = OasisDataManager.getIndicator().getIndicator();
			boolean bFinal = OasisDataManager.getIndicator().isFinalplan();
			boolean bEFinal = OasisDataManager.getIndicator().isEfinalplan();
			boolean bLi = OasisDataManager.getIndicator().isLiplan();

			// temporarily switch the indicator to the selected schedule to load its tanks
			VslSchedule schedule = ((ScheduleTableModel) table.getItem(selectionIndex).getData()).getSchedule();
			OasisDataManager.getIndicator().setVoyNo(schedule.getVoyNo());
			OasisDataManager.getIndicator().setDirection(schedule.getDirection());
			OasisDataManager.getIndicator().setPort(schedule.getPort());
			OasisDataManager.getIndicator().setIndicator(schedule.getIndicator());
			OasisDataManager.getIndicator().setFinalplan(schedule.isFinalplan());
			OasisDataManager.getIndicator().setEfinalplan(schedule.isEfinalplan());
			OasisDataManager.getIndicator().setLiplan(schedule.isLiplan());
			StabilityManager.InitializeStability(false, false);

			if (OasisDataManager.isOldLogic())
				StabilityManagerOld.InitializeStability(false);

			// The restore comes after initialisation. If either InitializeStability call throws,
			// these lines are skipped and the indicator keeps the selected schedule's values.
			OasisDataManager.getIndicator().setVoyNo(voyNo);
			OasisDataManager.getIndicator().setDirection(direction);
			OasisDataManager.getIndicator().setPort(port);
			OasisDataManager.getIndicator().setIndicator(indicator);
			OasisDataManager.getIndicator().setFinalplan(bFinal);
			OasisDataManager.getIndicator().setEfinalplan(bEFinal);
			OasisDataManager.getIndicator().setLiplan(bLi);

			this.close();
		} else {
			// Any other button, such as Cancel, gets the default JFace handling.
			super.buttonPressed(buttonId);
		}
	}

	@Override
	protected void configureShell(final Shell newShell) {
		// The window icon is set before super.configureShell, and the title after it.
		newShell.setImage(ResourceManager.getPluginImage("com.evratia.client.common",
				"resources/icons/upload_tank_db.png"));
		super.configureShell(newShell);
		newShell.setText("Load Tank from DB");
	}
}
