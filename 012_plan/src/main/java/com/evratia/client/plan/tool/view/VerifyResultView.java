/*
 * Fills a sortable table from whatever list display receives and replaces the previous result each
 * time. createPartControl builds the columns from TITLES, WIDTHS and PROPERTIES, ties each header
 * to one shared VeriftResultSorter, and leaves the cells to VerifyTableLableProvider.
 */
package com.evratia.client.plan.tool.view;

import com.evratia.client.plan.vessel.AbstractParentView;

import java.util.ArrayList;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * The plan check's result: one row per wrongly stowed container (InvalidStowItem, or a bare
 * VContainer), with the reason, position, container, size/type, POL, POD, cargo type and weight.
 * A header click sorts by that column's container property; the same header again reverses.
 */
public class VerifyResultView extends AbstractParentView {

	public static final String ID = "com.evratia.client.plan.tool.view.VerifyResultView";

	/**
	 * TITLES, WIDTHS and PROPERTIES are read by the same index i, so all three must keep the same
	 * length and column order.
	 */
	private static final String[] TITLES = { "Reason", "Position", "Container No", "Sz/Tp", "POL", "POD", "Cargo Type", "Weight" };
	private static final int[] WIDTHS = { 200, 70, 110, 60, 60, 60, 80, 70 };
	/** CntrTable's property of each column (the reason column sorts by position). */
	private static final int[] PROPERTIES = { 2, 2, 1, 4, 8, 9, 6, 13 };

	private TableViewer viewer;

	@Override
	public void createPartControl(Composite parent) {
		parent.setLayout(new FillLayout());
		viewer = new TableViewer(parent, SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER);
		final VeriftResultSorter sorter = new VeriftResultSorter();
		Table table = viewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		for (int i = 0; i < TITLES.length; i++) {
			// Only the Reason column is left aligned; the others are centred.
			TableColumn column = new TableColumn(table, i == 0 ? SWT.LEFT : SWT.CENTER);
			column.setText(TITLES[i]);
			column.setWidth(WIDTHS[i]);
			// The sorter receives the container property rather than the column index, so two
			// headers mapped to the same property sort the rows the same way.
			final int property = PROPERTIES[i];
			column.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					sorter.doSort(property);
					viewer.refresh();
				}
			});
		}
		viewer.setContentProvider(new ArrayContentProvider());
		viewer.setLabelProvider(new VerifyTableLableProvider());
		viewer.setSorter(sorter);
		setSelectionListner(parent);
	}

	/** Shows the given check result in place of the previous one. */
	public void display(ArrayList list) {
		// ArrayContentProvider turns the list's elements into rows as they are. Changes made to
		// the list afterwards show only after a refresh or another display call.
		viewer.setInput(list);
	}

	@Override
	public void setFocus() {
		viewer.getControl().setFocus();
	}
}
