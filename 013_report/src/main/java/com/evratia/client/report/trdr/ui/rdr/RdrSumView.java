/*
 * Builds an Eclipse view that shows an RDR summary as two tables side by side: a one-column list
 * of operator codes on the left and a wide summary table on the right. The operator list is filled
 * from TrdrModels.rdrOper when the view is created. Releasing the mouse on an operator row looks
 * that code up in TrdrModels.rdrSum, passes the list through RdrCaculation.changeSumModel and sets
 * the result as the right table's input. A preference read when the view object is constructed
 * decides which container-size columns are shrunk to zero width.
 */
package com.evratia.client.report.trdr.ui.rdr;

import com.evratia.client.report.Activator;
import com.evratia.client.report.provider.ReportContentProvider;
import com.evratia.client.report.provider.TrdrLabelProvider;
import com.evratia.client.report.trdr.common.RdrCaculation;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.report.view.AbstractParentView;
import com.evratia.client.widget.SWTResourceManager;

import java.util.ArrayList;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class RdrSumView extends AbstractParentView {
	public static final String ID = "com.evratia.client.report.trdr.ui.rdr.RdrSumView"; //$NON-NLS-1$
	public static final String HEAD = "RDR Summary";
	/**
	 * Parsed once per view instance, so a changed preference affects only views created
	 * afterwards; a non-numeric value makes Integer.parseInt throw NumberFormatException, and any
	 * number other than 1 or 2 leaves every column visible.
	 */
	private int opt = Integer.parseInt(Activator.getDefault().getPreferences().getString("choicePreference"));

	private Label headLabel;

	private TableViewer tv;
	private Table table;
	private Label vvdLabel;
	private Table operTable;

	/**
	 * Create contents of the view part.
	 * 
	 * @param parent
	 */
	@Override
	public void createPartControl(Composite parent) {
		// The two-column grid fills in order: empty label then vvdLabel, empty label then
		// headLabel, then the operator table in the left column beside the summary table in the
		// right.
		Composite container = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		container.setLayout(gridLayout);

		new Label(container, SWT.NONE);

		vvdLabel = new Label(container, SWT.NONE);
		vvdLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		vvdLabel.setForeground(SWTResourceManager.getColor(128, 0, 0));
		vvdLabel.setFont(SWTResourceManager.getFont("Arial", 9, SWT.NORMAL));
		vvdLabel.setText("Label");

		new Label(container, SWT.NONE);

		headLabel = new Label(container, SWT.BORDER);
		headLabel.setForeground(SWTResourceManager.getColor(255, 255, 255));
		headLabel.setFont(SWTResourceManager.getFont("Courier New", 10, SWT.NORMAL));
		headLabel.setBackground(SWTResourceManager.getColor(128, 128, 128));
		// The banner names four groups and relies on the fixed-width Courier New font for its
		// spacing; the summary table below has four runs of 20/40/40H/45 columns.
		headLabel.setText("               |       FULL        |       EMPTY       |     TOTAL QTY     |             WEIGHT            ");

		TableViewer operTv = new TableViewer(container, SWT.BORDER | SWT.FULL_SELECTION);

		operTable = operTv.getTable();
		operTable.setFont(SWTResourceManager.getFont("Lucida Sans Typewriter", 9, SWT.NORMAL));
		operTable.setLayoutData(new GridData(GridData.FILL_VERTICAL));
		operTable.addMouseListener(new MouseAdapter() {
			public void mouseUp(MouseEvent e) {
				// getSelectionIndex returns -1 when no row is selected, so nothing is reloaded
				// then.
				int index = operTable.getSelectionIndex();
				if (index < 0)
					return;
				TableItem item = operTable.getItem(index);
				String oper = item.getText();
				// The row's text is the key into rdrSum; tv is read at event time, after
				// createPartControl has assigned it further down.
				tv.setInput(RdrCaculation.changeSumModel((ArrayList) TrdrModels.rdrSum.get(oper)));
			}
		});

		operTable.setHeaderVisible(true);
		operTable.setLinesVisible(true);

		TableColumn tc = new TableColumn(operTable, SWT.CENTER);
		tc.setText("OPR");

		operTable.getColumn(0).pack();
		// The fixed width of 70 replaces whatever pack computed.
		operTable.getColumn(0).setWidth(70);

		operTv.setLabelProvider(new TrdrLabelProvider());
		operTv.setContentProvider(new ReportContentProvider());

		operTv.setInput(TrdrModels.rdrOper);

		tv = new TableViewer(container, SWT.BORDER | SWT.FULL_SELECTION);

		table = tv.getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);

		tv.setLabelProvider(new TrdrLabelProvider());
		tv.setContentProvider(new ReportContentProvider());

		table.setFont(SWTResourceManager.getFont("Lucida Sans Typewriter", 9, SWT.NORMAL));
		table.setLayoutData(new GridData(GridData.FILL_BOTH));

		tc = new TableColumn(table, SWT.CENTER);
		tc.setText("POL");
		tc = new TableColumn(table, SWT.CENTER);
		tc.setText("POD");

		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("20");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("40");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("40H");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("45");

		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("20");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("40");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("40H");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("45");
		// This column gets no header text and becomes index 10, the 5-pixel gap between the second
		// and third size groups.
		tc = new TableColumn(table, SWT.RIGHT);

		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("20");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("40");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("40H");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("45");

		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("20");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("40");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("40H");
		tc = new TableColumn(table, SWT.RIGHT);
		tc.setText("45");

		// Indexes are 0 POL, 1 POD, 2-5 first group, 6-9 second, 10 gap, 11-14 third, 15-18
		// fourth, so POL/POD get 60, the fourth group 70, the gap 5 and other size columns 40.
		int n = table.getColumnCount();
		for (int i = 0; i < n; i++) {
			table.getColumn(i).pack();
			if (i < 2) {
				table.getColumn(i).setWidth(60);
			} else if (i == 10) {
				table.getColumn(i).setWidth(5);
			} else if (i > 14) {
				table.getColumn(i).setWidth(70);
			} else {
				table.getColumn(i).setWidth(40);
			}
		}
		// option 1 hides the 40H columns, option 2 hides the 40H and 45 columns
		if (opt == 1) {
			// Within each group 40H sits at offset 2 and 45 at offset 3, giving indexes 4, 8, 13,
			// 17 and 5, 9, 14, 18.
			table.getColumn(4).setWidth(0);
			table.getColumn(8).setWidth(0);
			table.getColumn(13).setWidth(0);
			table.getColumn(17).setWidth(0);
		} else if (opt == 2) {
			table.getColumn(4).setWidth(0);
			table.getColumn(5).setWidth(0);
			table.getColumn(8).setWidth(0);
			table.getColumn(9).setWidth(0);
			table.getColumn(13).setWidth(0);
			table.getColumn(14).setWidth(0);
			table.getColumn(17).setWidth(0);
			table.getColumn(18).setWidth(0);
		}

		table.setHeaderVisible(true);

		table.setLinesVisible(true);
		createActions();
		initializeToolBar();
		initializeMenu();
		
		setSelectionListner(parent);
	}

	/**
	 * Create the actions.
	 */
	private void createActions() {
		// Create the actions
	}

	/**
	 * Initialize the toolbar.
	 */
	private void initializeToolBar() {
		getViewSite().getActionBars().getToolBarManager();
	}

	/**
	 * Initialize the menu.
	 */
	private void initializeMenu() {
		getViewSite().getActionBars().getMenuManager();
	}

	/**
	 * Focus goes to the summary table, not the operator list.
	 */
	@Override
	public void setFocus() {
		// Set the focus
		table.setFocus();
	}
}
