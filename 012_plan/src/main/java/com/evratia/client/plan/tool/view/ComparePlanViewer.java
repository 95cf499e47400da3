/*
 * Lays out a view part with a comparison table and two read-only text panes side by side, all in a
 * 10-point Courier New font. createPartControl builds the widgets and then calls
 * setSelectionListner, inherited from AbstractParentView, on the parent.
 */
package com.evratia.client.plan.tool.view;

import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.client.widget.ResourceManager;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class ComparePlanViewer  extends AbstractParentView {
	private StyledText styledText_1;
	private StyledText styledText;
	private Table table;

	public static final String ID = "clt.oasis.client.plan.tool.view.ComparePlanViewer";
	/**
	 * Shared by the table and both text panes.
	 */
	private final Font font10_Courier = ResourceManager.getFont("Courier New", 10, SWT.NORMAL);
	public ComparePlanViewer() {
		
	}

	@Override
	public void setFocus() {
	}

	@Override
	public void createPartControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);		
		GridLayout gridLayout = new GridLayout();
		// Three layout columns hold the table, the first text pane and the second text pane, in
		// creation order.
		gridLayout.numColumns = 3;
		container.setLayout(gridLayout);
		
		TableViewer tableViewer = new TableViewer(container, SWT.BORDER);
		table = tableViewer.getTable();
		table.setFont(font10_Courier);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		// Only the table takes FILL_BOTH, so it grows in both directions, while the panes with
		// FILL_VERTICAL grow only in height.
		table.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		TableColumn newColumnTableColumn = new TableColumn(table, SWT.NONE);
		newColumnTableColumn.setWidth(200);
		newColumnTableColumn.setText("Compare Item");
		
		// Each titled column is followed by an untitled column of default width, giving six table
		// columns, with titles at indexes 0, 2 and 4.
		new TableColumn(table, SWT.NONE);
		
		TableColumn newColumnTableColumn_1 = new TableColumn(table, SWT.NONE);
		newColumnTableColumn_1.setWidth(100);
		newColumnTableColumn_1.setText("L/I");
		
		new TableColumn(table, SWT.NONE);
		
		TableColumn newColumnTableColumn_2 = new TableColumn(table, SWT.NONE);
		newColumnTableColumn_2.setWidth(100);
		newColumnTableColumn_2.setText("Final");
		
		new TableColumn(table, SWT.NONE);
		
		styledText = new StyledText(container, SWT.BORDER);
		styledText.setFont(font10_Courier);
		// Both panes are set read-only.
		styledText.setEditable(false);
		styledText.setLayoutData(new GridData(GridData.FILL_VERTICAL));
		
		styledText_1 = new StyledText(container, SWT.BORDER);
		styledText_1.setFont(font10_Courier);
		styledText_1.setEditable(false);
		styledText_1.setLayoutData(new GridData(GridData.FILL_VERTICAL));

		setSelectionListner(parent);
	}

}
