/*
 * Lists, in a sortable multi-select table, every current container whose cod field is non-empty,
 * and keeps that list in step with container edits. createPartControl builds the columns, ties
 * each header to one shared CodViewerSorter, registers with CntrChangeController and loads the
 * first list. The listener callbacks and the Change dialog rebuild the list through updateCntrs,
 * while Reason and Remark only refresh the rows already shown. dispose unregisters the listener
 * and clears the COD-view flag in OasisDataManager.
 */
package com.evratia.client.plan.tool.view;

import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.ContainerManager;
import com.evratia.client.plan.tool.dialog.CodChangeDialog;
import com.evratia.client.plan.tool.dialog.CodReasonDialog;
import com.evratia.client.plan.tool.dialog.CodRemarkDialog;
import com.evratia.client.plan.tool.obj.CodConst;
import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.CntrChangeController;
import com.evratia.client.plan.vessel.bay.ui.actions.cell.ICntrChangeListener;
import com.evratia.server.StringUtils;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * The COD list: the vessel's containers whose discharging port was changed (COD holds the port
 * before), with the COD reason and remark. Change, Reason and Remark edit the selected rows
 * through the COD dialogs; a header click sorts by that column.
 */
public class CodListViewer extends AbstractParentView implements ICntrChangeListener {

	public static final String ID = "com.evratia.client.plan.tool.view.CodListViewer";

	/**
	 * TITLES and WIDTHS are paired by index, since the header loop reads WIDTHS[i] for each title,
	 * so both arrays must keep the same length and order.
	 */
	private static final String[] TITLES = { CodConst.POSITON, CodConst.CNTR, CodConst.POL, CodConst.POD, CodConst.SZTP,
			CodConst.OPR, CodConst.CARGO, CodConst.IMDG, CodConst.WEIGHT, CodConst.WGROUP, CodConst.PRE_POD,
			CodConst.REASON, CodConst.RESP };
	private static final int[] WIDTHS = { 70, 110, 50, 50, 50, 60, 50, 50, 60, 35, 60, 70, 150 };

	private TableViewer viewer;

	@Override
	public void createPartControl(Composite parent) {
		parent.setLayout(new FillLayout());
		viewer = new TableViewer(parent, SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER);
		// One sorter serves every column; it is final so each header listener can capture it, and
		// refresh reapplies the sort after doSort.
		final CodViewerSorter sorter = new CodViewerSorter();
		Table table = viewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		for (int i = 0; i < TITLES.length; i++) {
			TableColumn column = new TableColumn(table, SWT.CENTER);
			column.setText(TITLES[i]);
			column.setWidth(WIDTHS[i]);
			// Copying i into a final local gives each listener its own column index rather than
			// the loop's last value.
			final int index = i;
			column.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					sorter.doSort(index);
					viewer.refresh();
				}
			});
		}
		// ArrayContentProvider lets updateCntrs hand its ArrayList straight to setInput.
		viewer.setContentProvider(new ArrayContentProvider());
		viewer.setLabelProvider(new CodTableLabelProvider());
		viewer.setSorter(sorter);
		createActions();
		// From here on, container changes call changeCntrs or changePOL, which both reload the
		// list; dispose removes this registration.
		CntrChangeController.getInstance().addSummaryListner(this);
		updateCntrs();
		setSelectionListner(parent);
	}

	private void createActions() {
		IToolBarManager toolbar = getViewSite().getActionBars().getToolBarManager();
		toolbar.add(new Action("Change") {
			@Override
			public void run() {
				// The selection is copied into a typed list for CodChangeDialog, and nothing opens
				// when no row is selected. Only OK rebuilds the list from the containers.
				ArrayList<VContainer> items = new ArrayList<VContainer>();
				items.addAll(((IStructuredSelection) viewer.getSelection()).toList());
				if (items.size() > 0 && new CodChangeDialog(getSite().getShell(), items).open() == Window.OK)
					updateCntrs();
			}
		});
		toolbar.add(new Action("Reason") {
			@Override
			public void run() {
				// Reason and Remark pass the selected TableItems rather than the model objects. On
				// OK they only refresh the existing rows and do not rebuild the list.
				if (viewer.getTable().getSelectionCount() > 0
						&& new CodReasonDialog(getSite().getShell(), viewer.getTable().getSelection()).open() == Window.OK)
					viewer.refresh();
			}
		});
		toolbar.add(new Action("Remark") {
			@Override
			public void run() {
				if (viewer.getTable().getSelectionCount() > 0
						&& new CodRemarkDialog(getSite().getShell(), viewer.getTable().getSelection()).open() == Window.OK)
					viewer.refresh();
			}
		});
	}

	/** Lists the vessel's containers that carry a COD port. */
	public void updateCntrs() {
		ArrayList<VContainer> list = new ArrayList<VContainer>();
		// If the map is null the list stays empty, so setInput clears the table rather than
		// keeping old rows.
		Hashtable cntrs = ContainerManager.getCurrentContainers(ContainerManager.GET_ALL, false);
		if (cntrs != null) {
			Iterator ir = cntrs.values().iterator();
			while (ir.hasNext()) {
				VContainer ocntr = (VContainer) ir.next();
				// Containers with an empty cod are left out. The list follows the Hashtable's
				// iteration order until the sorter reorders it.
				if (!StringUtils.isEmpty(ocntr.cod))
					list.add(ocntr);
			}
		}
		viewer.setInput(list);
	}

	/**
	 * Both listener callbacks ignore their arguments and reload the full list.
	 */
	public void changeCntrs(ArrayList cntrs, boolean bcheck) {
		updateCntrs();
	}

	public void changePOL() {
		updateCntrs();
	}

	@Override
	public void dispose() {
		// Unregistering first means later container changes no longer call updateCntrs on this
		// closing view.
		CntrChangeController.getInstance().removeSummaryListner(this);
		OasisDataManager.setbCodView(false);
		super.dispose();
	}

	@Override
	public void setFocus() {
		viewer.getControl().setFocus();
	}
}
