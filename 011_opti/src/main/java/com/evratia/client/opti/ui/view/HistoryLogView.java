/*
 * Shows a grid that grows one row per plan element whenever a shared binder reports a pattern
 * draw, swap, delete or undo. The constructor registers the view with the OptiBinder singleton and
 * dispose unregisters it, so events arrive for the view's whole lifetime. createPartControl builds
 * ten fixed-width columns: No. and Status, then a "Change To" group and a "Change From" group of
 * four columns each. Events are ignored until createPartControl has created the viewer, and rows
 * are only appended, never cleared, within this class.
 */
package com.evratia.client.opti.ui.view;

import com.evratia.client.common.style.CellRenderer;
import com.evratia.client.common.style.ColumnHeaderRenderer;
import com.evratia.client.common.style.GroupHeaderRenderer;
import com.evratia.client.opti.service.functions.OptiBinder;
import com.evratia.server.opti.domain.SimulationPlanDomain;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.jface.gridviewer.GridViewerColumn;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridColumnGroup;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class HistoryLogView extends AbstractParentView implements
		PropertyChangeListener {
	public static final String ID = "com.evratia.client.opti.ui.view.HistoryLogView";
	public static final String HEAD = "Change History";
	private static final Logger log = Logger.getLogger(HistoryLogView.class);
	/**
	 * One renderer instance of each kind is shared by every column and group header in this view.
	 */
	private ColumnHeaderRenderer headerRenderer = new ColumnHeaderRenderer();
	private CellRenderer cellRenderer = new CellRenderer();
	private GroupHeaderRenderer GheaderRender = new GroupHeaderRenderer();

	/**
	 * Stays null until createPartControl runs, and propertyChange checks it so that events
	 * arriving before the UI exists are dropped.
	 */
	private GridTableViewer gridTableViewer = null;

	/**
	 * Registration happens before any widget exists, which is why the viewer field starts null and
	 * is guarded.
	 */
	public HistoryLogView() {

		// Bind Observer
		OptiBinder.getInstance().addPropertyChangeListener(this);
	}

	@Override
	public void dispose() {
		// Unregistering before super.dispose keeps the singleton from holding this closed view and
		// calling propertyChange on its disposed grid.
		OptiBinder.getInstance().removePropertyChangeListener(this);
		super.dispose();
	}

	@Override
	public void setFocus() {
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		log.info("HistoryLogView.propertyChange");
		// Only these four event names add rows; any other property name is logged and then
		// ignored.
		if ("EVENT_PATTERN_DRAW".equals(evt.getPropertyName())
				|| "EVENT_PATTERN_SWAP".equals(evt.getPropertyName())
				|| "EVENT_PATTERN_DELETE".equals(evt.getPropertyName())
				|| "EVENT_PATTERN_UNDO".equals(evt.getPropertyName())) {
			@SuppressWarnings("unchecked")
			List<SimulationPlanDomain> oldValue = (List<SimulationPlanDomain>) evt
					.getOldValue();
			@SuppressWarnings("unchecked")
			List<SimulationPlanDomain> newValue = (List<SimulationPlanDomain>) evt
					.getNewValue();

			// If the new value is null, toArray throws inside the try, the error is only logged,
			// and the grid keeps its current rows.
			try {
				if (gridTableViewer != null) {
					// add appends after the existing rows, so an event carrying three plans grows
					// a grid of five rows to eight and leaves the earlier rows in place.
					gridTableViewer.add(newValue.toArray());
				}
			} catch (Exception e) {
				log.error(e);
			}

		}
	}

	@Override
	public void createPartControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));

		// Assigning the field here is what lets propertyChange start adding rows.
		gridTableViewer = new GridTableViewer(composite, SWT.BORDER);

		Grid grid = gridTableViewer.getGrid();
		// A fixed row height of 20 pixels is used for every row rather than one sized to the
		// content.
		grid.setItemHeight(20);
		grid.setHeaderVisible(true);
		grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		// Columns are indexed in creation order, so the final layout is 0 No., 1 Status, 2 to 5
		// the "Change To" group and 6 to 9 the "Change From" group.
		GridViewerColumn gridViewerColumn_seq = new GridViewerColumn(
				gridTableViewer, SWT.CENTER);
		GridColumn gridColumn_seq = gridViewerColumn_seq.getColumn();
		gridColumn_seq.setMoveable(false);
		gridColumn_seq.setResizeable(false);
		gridColumn_seq.setWidth(50);
		gridColumn_seq.setText("No.");
		gridColumn_seq.setHeaderRenderer(headerRenderer);
		gridColumn_seq.setCellRenderer(cellRenderer);

		GridViewerColumn gridViewerColumn_status = new GridViewerColumn(
				gridTableViewer, SWT.CENTER);
		GridColumn gridColumn_status = gridViewerColumn_status.getColumn();
		gridColumn_status.setMoveable(false);
		gridColumn_status.setResizeable(false);
		gridColumn_status.setWidth(80);
		gridColumn_status.setText("Status");
		gridColumn_status.setHeaderRenderer(headerRenderer);
		gridColumn_status.setCellRenderer(cellRenderer);

		///////////////////////////////// CHANGE TO ////////////////////////////////

		GridColumnGroup gridColumnGroup_toMove = new GridColumnGroup(grid,
				SWT.NONE);
		gridColumnGroup_toMove.setHeaderRenderer(GheaderRender);
		gridColumnGroup_toMove.setText("Change To");

		// Group members are created as plain GridColumns rather than GridViewerColumns, so their
		// cell text comes from the label provider set on the viewer at the end of this method.
		GridColumn gridColumn_toPol = new GridColumn(gridColumnGroup_toMove,
				SWT.CENTER);
		gridColumn_toPol.setText("POL");
		gridColumn_toPol.setWidth(80);
		gridColumn_toPol.setMoveable(false);
		gridColumn_toPol.setResizeable(false);
		gridColumn_toPol.setHeaderRenderer(headerRenderer);
		gridColumn_toPol.setCellRenderer(cellRenderer);

		GridColumn gridColumn_toPod = new GridColumn(gridColumnGroup_toMove,
				SWT.CENTER);
		gridColumn_toPod.setText("POD");
		gridColumn_toPod.setWidth(80);
		gridColumn_toPod.setMoveable(false);
		gridColumn_toPod.setResizeable(false);
		gridColumn_toPod.setHeaderRenderer(headerRenderer);
		gridColumn_toPod.setCellRenderer(cellRenderer);

		GridColumn gridColumn_toHatch = new GridColumn(gridColumnGroup_toMove,
				SWT.CENTER);
		// The column is named for a hatch, but its header reads "Side".
		gridColumn_toHatch.setText("Side");
		gridColumn_toHatch.setWidth(60);
		gridColumn_toHatch.setMoveable(false);
		gridColumn_toHatch.setResizeable(false);
		gridColumn_toHatch.setHeaderRenderer(headerRenderer);
		gridColumn_toHatch.setCellRenderer(cellRenderer);

		GridColumn gridColumn_toBay = new GridColumn(gridColumnGroup_toMove,
				SWT.CENTER);
		gridColumn_toBay.setText("Bay No.");
		gridColumn_toBay.setWidth(60);
		gridColumn_toBay.setMoveable(false);
		gridColumn_toBay.setResizeable(false);
		gridColumn_toBay.setHeaderRenderer(headerRenderer);
		gridColumn_toBay.setCellRenderer(cellRenderer);

		///////////////////////////////// Change From ////////////////////////////////

		GridColumnGroup gridColumnGroup_fromMove = new GridColumnGroup(grid,
				SWT.NONE);
		// Because this group is created after "Change To", it sits to its right and takes column
		// indices 6 to 9.
		gridColumnGroup_fromMove.setHeaderRenderer(GheaderRender);
		gridColumnGroup_fromMove.setText("Change From");

		GridColumn gridColumn_fromPol = new GridColumn(gridColumnGroup_fromMove,
				SWT.CENTER);
		gridColumn_fromPol.setText("POL");
		gridColumn_fromPol.setWidth(80);
		gridColumn_fromPol.setMoveable(false);
		gridColumn_fromPol.setResizeable(false);
		gridColumn_fromPol.setHeaderRenderer(headerRenderer);
		gridColumn_fromPol.setCellRenderer(cellRenderer);

		GridColumn gridColumn_fromPod = new GridColumn(gridColumnGroup_fromMove,
				SWT.CENTER);
		gridColumn_fromPod.setText("POD");
		gridColumn_fromPod.setWidth(80);
		gridColumn_fromPod.setMoveable(false);
		gridColumn_fromPod.setResizeable(false);
		gridColumn_fromPod.setHeaderRenderer(headerRenderer);
		gridColumn_fromPod.setCellRenderer(cellRenderer);

		GridColumn gridColumn_fromHatch = new GridColumn(gridColumnGroup_fromMove,
				SWT.CENTER);
		gridColumn_fromHatch.setText("Side");
		gridColumn_fromHatch.setWidth(60);
		gridColumn_fromHatch.setMoveable(false);
		gridColumn_fromHatch.setResizeable(false);
		gridColumn_fromHatch.setHeaderRenderer(headerRenderer);
		gridColumn_fromHatch.setCellRenderer(cellRenderer);

		GridColumn gridColumn_fromBay = new GridColumn(gridColumnGroup_fromMove,
				SWT.CENTER);
		gridColumn_fromBay.setText("Bay No.");
		gridColumn_fromBay.setWidth(60);
		gridColumn_fromBay.setMoveable(false);
		gridColumn_fromBay.setResizeable(false);
		gridColumn_fromBay.setHeaderRenderer(headerRenderer);
		gridColumn_fromBay.setCellRenderer(cellRenderer);

		// The providers are set only after all ten columns exist, so the label provider is asked
		// about every column index.
		gridTableViewer.setLabelProvider(new PatternHistoryLabelProvider());
		gridTableViewer.setContentProvider(new ArrayContentProvider());

		initializeView();

		setSelectionListner(parent);
	}

	private void initializeView() {

	}
}
