/*
 * Builds the volume table of a CBF detail pane on top of CbfDetailComposite. addControls adds the
 * VOLUME filter row and a checkable 8-column TableViewer over CbfController's volume root, with a
 * sorting listener on every header. attachCellEditors then gives the columns their editors and a
 * VolumeCellModifier. COLUMNS, WIDTHS and the editor array are parallel by index and must change
 * together.
 */
package com.evratia.client.cbf.ui.widget;

import com.evratia.client.cbf.control.CbfController;
import com.evratia.client.cbf.view.VolumeCellModifier;
import com.evratia.client.cbf.view.VolumeLabelProvider_backup;
import com.evratia.client.cbf.view.VolumeViewerSorter;
import com.evratia.client.common.ResourceImages;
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
 * The volume records of the CBF (CreateCBF's volume tab): a filter row over a checkable table of
 * POD, operator, container type, size, size/type, weight group, quantity and planned quantity.
 * Edits go through VolumeCellModifier to the linked summary.
 */
public class VolumeDetailComposite extends CbfDetailComposite {

	/** Column properties, in column order, as the cell modifier knows them. */
	private static final String[] COLUMNS = { "POD", "Opr", "Cntr", "Size", "Sztp", "Wgt", "Q'ty", "Plan" };

	/**
	 * Pixel widths, in the same order as COLUMNS.
	 */
	private static final int[] WIDTHS = { 60, 60, 50, 50, 60, 50, 60, 60 };

	public VolumeDetailComposite(Composite parent, Composite linkComp, int type) {
		super(parent, linkComp, type);
	}

	@Override
	protected void addControls(int type) {
		super.addControls(type);
		// The filter gets the helper's POD list as it stands when the composite is built.
		compositeFilter = new FilterComposite(this, "VOLUME", CbfController.getHelper().getStrPods());
		compositeFilter.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		viewer = new TableViewer(this, SWT.BORDER | SWT.MULTI | SWT.FULL_SELECTION | SWT.CHECK);
		table = viewer.getTable();
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		for (int i = 0; i < COLUMNS.length; i++) {
			TableColumn column = new TableColumn(table, SWT.CENTER);
			column.setText(COLUMNS[i]);
			column.setWidth(WIDTHS[i]);
			addSorter(column, i);
		}
		viewer.setColumnProperties(COLUMNS);
		viewer.setContentProvider(new TableContentProvider());
		viewer.setLabelProvider(new VolumeLabelProvider_backup());
		// addSorter casts this sorter to TableViewerSorter, so it has to be of that type.
		viewer.setSorter(new VolumeViewerSorter());
		compositeFilter.setFilterViewer(viewer);
		// The input is set last, once the providers, sorter and filter are in place.
		viewer.setInput(CbfController.getRoot_vmn());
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
				// The icon is chosen from the direction read after doSort, so it matches the order
				// just applied.
				tcolumn.setImage(ResourceImages.getImage(sorter.getDirection() == TableViewerSorter.ASCENDING ? "asc.ico" : "desc.ico"));
			}
		});
	}

	@Override
	protected void attachCellEditors() {
		super.attachCellEditors();
		// Unlike the special cargo table, Wgt (index 5) is editable here with editor_wgt; Sztp and
		// Q'ty use the text editor, and Plan (index 7) has no editor.
		viewer.setCellEditors(new CellEditor[] { editor_pod, editor_opr, editor_cntrtype, editor_length, editor_txt,
				editor_wgt, editor_txt, null });
		// A new modifier is made on each call and given this composite.
		viewer.setCellModifier(new VolumeCellModifier(this));
	}

	/** Makes the editors again, for the PODs and operators the helper holds now. */
	public void reattatchCellEditors() {
		attachCellEditors();
	}
}
