/*
 * Builds a view with a header composite and a multi-select, sortable table of move rows taken from
 * OasisMoveData's root. The table selection is copied into OasisMoveData's selected children,
 * which is state shared through static calls. The content provider reports to the header through
 * setShiftListener, and the header filters this viewer through setFilterViewer. dispose detaches
 * the provider's listener before the view goes away.
 */
package com.evratia.client.plan.shift.move;

import com.evratia.client.common.ResourceImages;
import com.evratia.client.plan.SharedColors;
import com.evratia.client.plan.common.control.OasisMoveData;
import com.evratia.client.plan.shift.ui.viewer.MoveTableModel;
import com.evratia.client.plan.shift.ui.viewer.ShiftContentProvider;
import com.evratia.client.plan.shift.ui.viewer.ShiftTableLabelProvider;
import com.evratia.client.plan.shift.ui.viewer.ShiftViewerSorter;
import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.client.widget.ResourceManager;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Move list of the move mode: the containers taken up by Move (OasisMoveData), with the size
 * and port filters of the header. The rows selected here are the ones Complete Move places.
 */
public class MoveOrderView extends AbstractParentView {

	public static final String ID = "com.evratia.client.plan.shift.move.MoveOrderView";
	public static final String HEAD = "Move List";

	/**
	 * COLUMNS and WIDTHS pair up by index and must stay the same length. The loop reads WIDTHS[i]
	 * for each column and gives the same index i to the sorter.
	 */
	private static final String[] COLUMNS = { "PrePosition", "Container No", "POL", "POD", "SzTp", "Operator",
			"Cargo", "IMDG", "Unno", "Wgt", "WG", "S.type", "S.Rsn", "S.Acc", "S.Part", "S.Port" };
	private static final int[] WIDTHS = { 90, 120, 70, 70, 56, 60, 50, 50, 50, 50, 30, 50, 50, 50, 50, 50 };

	private TableViewer viewer;
	private ShiftContentProvider cprovider;

	@Override
	public void createPartControl(Composite parent) {
		parent.setLayout(new GridLayout());

		MoveHeaderComposite compositeSum = new MoveHeaderComposite(parent, SWT.BORDER);
		GridData gridData = new GridData(GridData.FILL, GridData.FILL, true, false);
		gridData.heightHint = 30;
		compositeSum.setLayoutData(gridData);
		compositeSum.setBackground(ResourceManager.getColor(224, 224, 224));

		// MULTI lets several rows be selected at once.
		viewer = new TableViewer(parent, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.FULL_SELECTION);
		Table table = viewer.getTable();
		table.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
		table.setFont(SharedColors.SYSTEM_FONT_8);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);

		cprovider = new ShiftContentProvider();
		viewer.setContentProvider(cprovider);
		viewer.setLabelProvider(new ShiftTableLabelProvider());
		viewer.setSorter(new ShiftViewerSorter());
		for (int i = 0; i < COLUMNS.length; i++) {
			TableColumn column = new TableColumn(table, SWT.CENTER);
			column.setText(COLUMNS[i]);
			column.setWidth(WIDTHS[i]);
			addSorter(column, i);
		}

		viewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				Object[] obj = ((IStructuredSelection) event.getSelection()).toArray();
				// The shared list is reset on every selection change and then rebuilt from the
				// whole current selection, so it mirrors the table instead of adding to old picks.
				OasisMoveData.initActionChildren();
				for (int i = 0; i < obj.length; i++) {
					// Only MoveTableModel elements are added. Any other element in the selection
					// is skipped.
					if (obj[i] instanceof MoveTableModel) {
						OasisMoveData.addSelectedChild((MoveTableModel) obj[i]);
					}
				}
			}
		});

		// Both links are made before setInput, so the first load of the root already happens with
		// the header listening and the filter in place.
		cprovider.setShiftListener(compositeSum);
		compositeSum.setFilterViewer(viewer);
		viewer.setInput(OasisMoveData.getRoot());

		setSelectionListner(parent);
	}

	private void addSorter(final TableColumn tcolumn, final int column) {
		tcolumn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				// Each header click sorts the shared sorter by this column's index.
				// ShiftViewerSorter.doSort decides the direction, and refresh applies the new
				// sort.
				ShiftViewerSorter sorter = (ShiftViewerSorter) viewer.getSorter();
				sorter.doSort(column);
				viewer.refresh();
				// Clears every header icon first, so only the clicked column shows one.
				for (int i = 0; i < viewer.getTable().getColumnCount(); i++) {
					viewer.getTable().getColumn(i).setImage(null);
				}
				// Direction 0 shows the ascending icon, and any other value shows the descending
				// one.
				if (sorter.getDirection() == 0) tcolumn.setImage(ResourceImages.getImage("asc.ico"));
				else tcolumn.setImage(ResourceImages.getImage("desc.ico"));
			}
		});
	}

	@Override
	public void setFocus() {
		viewer.getControl().setFocus();
	}

	@Override
	public void dispose() {
		// Removes the provider's listener before disposal, so the header no longer hears from the
		// provider once the view is gone.
		cprovider.removeShiftListener();
		super.dispose();
	}
}
