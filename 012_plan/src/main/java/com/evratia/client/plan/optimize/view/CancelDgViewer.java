/*
 * Builds a table of nine fixed columns, filled by OptiContentProvider and labelled by the inner
 * CbfOptiLabelProvider. That provider answers text and colours for each row and column index. The
 * rows come from OasisDataManager once, at creation, and the colours come from DataHelper's
 * per-port lookups. setFocus does nothing, so the table does not take focus when the view is
 * activated.
 */
package com.evratia.client.plan.optimize.view;

import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.cbf.domain.Cbf;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.part.ViewPart;

/**
 * View listing the dangerous-cargo Cbf rows from OasisDataManager.getCancelDgs() (the DG bookings
 * the optimization left out), with the POL and POD cells coloured per port.
 */
public class CancelDgViewer extends ViewPart {

	/**
	 * Package-visible rather than private, so other classes in this package can reach the viewer.
	 */
	TableViewer tableViewer;
	private Table table;
	/**
	 * The string the workbench uses to find this view; code that opens the view by id breaks if it
	 * changes.
	 */
	public static final String ID = "com.evratia.client.plan.optimize.view.CancelDgViewer";

	/**
	 * This is a callback that will allow us to create the viewer and initialize
	 * it.
	 */
	public void createPartControl(Composite parent) {
		// A one-column GridLayout in which the table fills both directions and takes all spare
		// space.
		Composite container = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		container.setLayout(gridLayout);
		
		tableViewer = new TableViewer(container, SWT.BORDER | SWT.FULL_SELECTION);
		table = tableViewer.getTable();
		// A fixed-width font keeps the digits in the quantity and weight columns lined up.
		table.setFont(ResourceManager.getFont("Courier New", 10, SWT.NORMAL));

		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		GridData gd_table = new GridData(SWT.FILL, SWT.FILL, true, true);
		table.setLayoutData(gd_table);

		// Column order must match the case indexes in CbfOptiLabelProvider.getColumnText. Adding
		// or reordering a column means updating that switch too.
		TableColumn tc = new TableColumn(table, SWT.CENTER);
		tc.setText("POL");

		tc = new TableColumn(table, SWT.CENTER);
		tc.setText("POD");

		tc = new TableColumn(table, SWT.CENTER);
		tc.setText("Type/Size");

		tc = new TableColumn(table, SWT.CENTER);
		tc.setText("Quantity");

		tc = new TableColumn(table, SWT.CENTER);
		tc.setText("Weight");

		tc = new TableColumn(table, SWT.CENTER);
		tc.setText("Operator");

		tc = new TableColumn(table, SWT.CENTER);
		tc.setText("Cargo");

		tc = new TableColumn(table, SWT.CENTER);
		tc.setText("IMDG");

		tc = new TableColumn(table, SWT.CENTER);
		tc.setText("UN No.");

		int n = table.getColumnCount();

		// The fixed width replaces the packed width, so every column ends up 100 pixels wide
		// whatever its header.
		for (int i = 0; i < n; i++) {
			table.getColumn(i).pack();
			table.getColumn(i).setWidth(100);
		}

		// Repeats settings already made above, so removing this pair changes nothing.
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		tableViewer.setContentProvider(new OptiContentProvider());
		tableViewer.setLabelProvider(new CbfOptiLabelProvider());
		// The input is read once, when the view is created. Later changes to the list show only
		// after setInput or refresh.
		tableViewer.setInput(OasisDataManager.getCancelDgs());
	}

	@Override
	public void setFocus() {
	}

	/**
	 * Elements that are not Cbf, and column indexes past 8, get no text and default colours.
	 */
	class CbfOptiLabelProvider implements ITableLabelProvider,
			ITableColorProvider {

		/**
		 * This one field is reassigned on every call, so it only ever holds the element last asked
		 * about.
		 */
		Cbf cbf = null;

		/**
		 * Only the POL and POD columns are coloured. Both use the same port lookup, so a port has
		 * the same colour in either column.
		 */
		public Color getBackground(Object element, int columnIndex) {
			if (element instanceof Cbf) {
				cbf = (Cbf) element;
				switch (columnIndex) {
				case 0:
					return DataHelper.getPodBackColor(cbf.getPol());
				case 1:
					return DataHelper.getPodBackColor(cbf.getPod());
				}
			}
			return null;
		}

		/**
		 * Same lookup pattern as getBackground but for the text colour. Null for any other column
		 * leaves the table's default.
		 */
		public Color getForeground(Object element, int columnIndex) {
			if (element instanceof Cbf) {
				cbf = (Cbf) element;
				switch (columnIndex) {
				case 0:
					return DataHelper.getPodForeColor(cbf.getPol());
				case 1:
					return DataHelper.getPodForeColor(cbf.getPod());
				}
			}
			return null;
		}

		@Override
		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof Cbf) {
				cbf = (Cbf) element;
				switch (columnIndex) {
				case 0:
					return cbf.getPol();
				case 1:
					return cbf.getPod();
				case 2:
					return DataHelper.getMappedPrivateSzTp(cbf.getSztp());
				case 3:
					return String.valueOf(cbf.getIqty());
				case 4:
					return String.valueOf(cbf.getWeight());
				case 5:
					return cbf.getOperator();
				case 6:
					return cbf.getCargo();
				case 7:
					return cbf.getDgclass();
				case 8:
					return cbf.getUnno();
				}
			}
			return null;
		}

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		/**
		 * Listeners are not stored, so this provider never fires label-change events.
		 */
		public void addListener(ILabelProviderListener listener) {
		}

		/**
		 * Nothing to free: this provider creates no colours, fonts or images of its own.
		 */
		public void dispose() {
		}

		/**
		 * Returning false means property updates never trigger a relabel. Rows change only through
		 * refresh or new input.
		 */
		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		public void removeListener(ILabelProviderListener listener) {
		}

	}

}
