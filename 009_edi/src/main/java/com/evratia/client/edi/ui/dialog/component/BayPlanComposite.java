/*
 * Displays a list of BayPlanDTO units in a read-only JFace table inside a Group. The constructor
 * builds ten columns of fixed width and wires the array content provider and UnitLabelProvider.
 * setInput turns the CellListDTO's unit list into an array for the viewer and, when counting is
 * on, rewrites the group title.
 */
package com.evratia.client.edi.ui.dialog.component;

import com.evratia.server.edi.domain.BayPlanDTO;
import com.evratia.server.edi.domain.CellListDTO;
import com.evratia.server.edi.domain.ImportResultDTO;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * The units read from an EDI file, in a titled table: container number, stowage position, status,
 * operator, full/empty, POL, POD, size/type, weight and cargo type. With showCount the title also
 * gives the number of units shown.
 */
public class BayPlanComposite extends Composite {

	/**
	 * The order must match the case numbers in UnitLabelProvider.getColumnText; a header inserted
	 * here without a matching case shifts every later column.
	 */
	private static final String[] COLUMNS = { "Container No", "Position", "Status", "Operator", "F/E", "POL", "POD", "Size/Type", "Weight", "Cargo Type" };

	private final Group group;

	/**
	 * The plain title is kept so each setInput builds the counted title from it instead of
	 * appending to the previous count.
	 */
	private final String title;

	private final boolean showCount;

	private final TableViewer viewer;

	public BayPlanComposite(Composite parent, int style, ImportResultDTO reportResult, String title, boolean showCount) {
		super(parent, style);
		this.title = title;
		this.showCount = showCount;
		setLayout(new FillLayout());
		group = new Group(this, SWT.NONE);
		group.setText(title);
		group.setLayout(new FillLayout());
		viewer = new TableViewer(group, SWT.BORDER | SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);
		Table table = viewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		for (String name : COLUMNS) {
			TableColumn column = new TableColumn(table, SWT.LEFT);
			column.setText(name);
			column.setWidth(80);
		}
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		viewer.setLabelProvider(new UnitLabelProvider());
	}

	public TableViewer getTableViewer() {
		return viewer;
	}

	public void setInput(CellListDTO units) {
		// A null CellListDTO or unit list shows an empty table. Example: title "Loaded" with 12
		// units gives "Loaded (12)", and null input gives "Loaded (0)".
		Object[] rows = units == null || units.unitList == null ? new Object[0] : units.unitList.toArray();
		viewer.setInput(rows);
		if (showCount) {
			group.setText(title + " (" + rows.length + ")");
		}
	}

	static class UnitLabelProvider extends LabelProvider implements ITableLabelProvider {
		public String getColumnText(Object element, int columnIndex) {
			BayPlanDTO unit = (BayPlanDTO) element;
			switch (columnIndex) {
			case 0: return unit.container_no;
			case 1: return unit.stow_position;
			case 2: return unit.status;
			case 3: return unit.operator;
			case 4: return unit.fe;
			case 5: return unit.pol;
			case 6: return unit.pod;
			case 7: return unit.sztp;
			// The weight goes through String.valueOf, because the label provider must return text.
			case 8: return String.valueOf(unit.weight);
			// Index 9 and any higher index fall here.
			default: return unit.cargo_type;
			}
		}

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}
}
