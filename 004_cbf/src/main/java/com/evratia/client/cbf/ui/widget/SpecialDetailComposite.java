/*
 * Builds the special cargo table of a CBF detail pane on top of CbfDetailComposite. addControls
 * adds the filter row and a checkable, sortable 20-column TableViewer over CbfController's cargo
 * root, and attachCellEditors gives each column its editor. Column names, widths and editors are
 * parallel arrays indexed by column, so a column added to one must go in at the same position in
 * the others. The POD, operator, type, length and text editors are inherited fields; this class
 * adds the combo editors for cargo, F/E, MP, H/I and IMDG and the container editor.
 */
package com.evratia.client.cbf.ui.widget;

import com.evratia.client.cbf.control.CbfController;
import com.evratia.client.cbf.view.CargoCellModifier;
import com.evratia.client.cbf.view.CargoLabelProvider;
import com.evratia.client.cbf.view.CargoViewerSorter;
import com.evratia.client.cbf.view.CbfComboBoxCellEditor;
import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.constants.IMDG;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.viewer.TableContentProvider;
import com.evratia.client.common.viewer.TableViewerSorter;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableColumn;

/**
 * The special cargo records of the CBF (CreateCBF's special tab): a filter row over a checkable
 * table of POD, operator, container, size, quantities, cargo, F/E, IMDG class, UN No., MP,
 * temperature, over-dimensions, H/I, containers and remark. Edits go through CargoCellModifier to
 * the linked summary.
 */
public class SpecialDetailComposite extends CbfDetailComposite {

	/** Column properties, in column order, as the cell modifier knows them. */
	private static final String[] COLUMNS = { "POD", "Opr", "Cntr", "Size", "Sztp", "Wgt", "Q'ty", "Plan", "Cargo",
			"F/E", "IMDG", "Unno", "MP", "Temp", "OverH", "OverP", "OverS", "H/I", "Cntrs", "Remark" };

	/**
	 * Pixel widths, parallel to COLUMNS. Width 0 hides Wgt (index 5), which stays in the table so
	 * that the later indexes still line up.
	 */
	private static final int[] WIDTHS = { 60, 60, 50, 50, 60, 0, 60, 60, 50, 40, 50, 60, 40, 50, 50, 50, 50, 50, 50, 120 };

	public SpecialDetailComposite(Composite parent, Composite linkComp, int type) {
		super(parent, linkComp, type);
	}

	@Override
	protected void addControls(int type) {
		super.addControls(type);
		// The filter gets the helper's POD list as it stands when the composite is built.
		compositeFilter = new FilterComposite(this, "SPECIAL", CbfController.getHelper().getStrPods());
		compositeFilter.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		// SWT.CHECK gives each row a checkbox.
		viewer = new TableViewer(this, SWT.BORDER | SWT.MULTI | SWT.FULL_SELECTION | SWT.CHECK);
		table = viewer.getTable();
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		for (int i = 0; i < COLUMNS.length; i++) {
			TableColumn column = new TableColumn(table, SWT.CENTER);
			column.setText(COLUMNS[i]);
			column.setWidth(WIDTHS[i]);
			// The loop index is passed on as the column that the sorter sorts on.
			addSorter(column, i);
		}
		viewer.setColumnProperties(COLUMNS);
		viewer.setContentProvider(new TableContentProvider());
		viewer.setLabelProvider(new CargoLabelProvider());
		// addSorter casts the viewer's sorter to TableViewerSorter, so the sorter set here has to
		// be of that type.
		viewer.setSorter(new CargoViewerSorter());
		// The filter is bound only after the viewer and its providers exist.
		compositeFilter.setFilterViewer(viewer);
		// The input is set last, once the providers and sorter are in place.
		viewer.setInput(CbfController.getRoot_cgo());
	}

	/** A click on a header sorts on that column and shows the direction on it. */
	private void addSorter(final TableColumn tcolumn, final int column) {
		tcolumn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				TableViewerSorter sorter = (TableViewerSorter) viewer.getSorter();
				sorter.doSort(column);
				viewer.refresh();
				initailizeColumnIcon();
				// The icon is chosen from the direction read after doSort, so it shows the order
				// that refresh has just applied.
				tcolumn.setImage(ResourceImages.getImage(sorter.getDirection() == TableViewerSorter.ASCENDING ? "asc.ico" : "desc.ico"));
			}
		});
	}

	@Override
	protected void attachCellEditors() {
		super.attachCellEditors();
		// These editor fields are reassigned on every call, which is how reattatchCellEditors
		// rebuilds them.
		editor_cargo = new CbfComboBoxCellEditor(viewer.getTable(), CntrProperty.CARGO_ALL);
		editor_fe = new CbfComboBoxCellEditor(viewer.getTable(), CntrProperty.FE_ALL);
		editor_mp = new CbfComboBoxCellEditor(viewer.getTable(), CntrProperty.MP_ALL);
		// Without an H/I list from DataHelper, the combo gets an empty list.
		editor_hi = new CbfComboBoxCellEditor(viewer.getTable(), DataHelper.getStrHis() != null ? DataHelper.getStrHis() : new String[0]);
		editor_cntr = new CntrCellEditor(viewer.getTable());
		// The IMDG editor lives only in this array, unlike the other editors, which are kept in
		// fields.
		CbfComboBoxCellEditor editor_imdg = new CbfComboBoxCellEditor(viewer.getTable(), IMDG.DG_ALL);
		// Positions follow COLUMNS; the nulls at Wgt (5) and Plan (7) leave those columns without
		// an editor, so they cannot be edited in place.
		viewer.setCellEditors(new CellEditor[] { editor_pod, editor_opr, editor_cntrtype, editor_length, editor_txt,
				null, editor_txt, null, editor_cargo, editor_fe, editor_imdg, editor_txt, editor_mp, editor_txt,
				editor_txt, editor_txt, editor_txt, editor_hi, editor_cntr, editor_txt });
		// A new modifier is made on each call and given this composite.
		viewer.setCellModifier(new CargoCellModifier(this));
	}

	/** Makes the editors again, for the PODs and operators the helper holds now. */
	public void reattatchCellEditors() {
		attachCellEditors();
	}
}
