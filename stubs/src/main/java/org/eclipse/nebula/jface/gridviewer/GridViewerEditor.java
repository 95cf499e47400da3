/*
 * Stand-in for the Nebula GridViewerEditor (org.eclipse.nebula.jface.gridviewer.GridViewerEditor), which no
 * registry serves. Written from the project's callers: the JFace cell-editor driver of a grid viewer. The
 * editor control sits over the cell by SWT's TreeEditor; the focus cell is the grid's focus (or first
 * selected) cell, so keyboard activation and tabbing start from the cell the user picked.
 */
package org.eclipse.nebula.jface.gridviewer;

import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ColumnViewerEditor;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationEvent;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationStrategy;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.CellEditor.LayoutData;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TreeEditor;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.TreeItem;

public class GridViewerEditor extends ColumnViewerEditor {

	private final TreeEditor editor;

	GridViewerEditor(ColumnViewer viewer, ColumnViewerEditorActivationStrategy strategy, int feature) {
		super(viewer, strategy, feature);
		editor = new TreeEditor(((GridViewerBase) viewer).getGrid());
	}

	public static void create(ColumnViewer viewer, ColumnViewerEditorActivationStrategy strategy, int feature) {
		viewer.setColumnViewerEditor(new GridViewerEditor(viewer, strategy, feature));
	}

	@Override
	protected void setEditor(Control control, Item item, int column) {
		// In this stub the editor control is placed by SWT's TreeEditor, which works because
		// GridItem here is a TreeItem (the cast in the selection below relies on the same fact);
		// Nebula's own GridViewerEditor places it with a GridEditor, since its Grid draws its own
		// rows and GridItem is no TreeItem.
		editor.setEditor(control, (TreeItem) item, column);
	}

	@Override
	protected void setLayoutData(LayoutData layoutData) {
		editor.grabHorizontal = layoutData.grabHorizontal;
		editor.horizontalAlignment = layoutData.horizontalAlignment;
		editor.minimumWidth = layoutData.minimumWidth;
		editor.verticalAlignment = layoutData.verticalAlignment;
		if (layoutData.minimumHeight != SWT.DEFAULT) editor.minimumHeight = layoutData.minimumHeight;
	}

	@Override
	protected void updateFocusCell(ViewerCell focusCell, ColumnViewerEditorActivationEvent event) {
		if (event.eventType != ColumnViewerEditorActivationEvent.PROGRAMMATIC
				&& event.eventType != ColumnViewerEditorActivationEvent.TRAVERSAL) return;
		Grid grid = ((GridViewerBase) getViewer()).getGrid();
		GridItem item = (GridItem) focusCell.getItem();
		int column = focusCell.getColumnIndex();
		if (grid.getCellSelectionEnabled()) {
			grid.setCellSelection(new Point(column, grid.indexOf(item)));
		} else {
			grid.setSelection(new TreeItem[] { item });
		}
		grid.setFocusItem(item);
		grid.setFocusColumn(grid.getColumn(column));
		grid.showItem(item);
	}

	@Override
	public ViewerCell getFocusCell() {
		GridViewerBase viewer = (GridViewerBase) getViewer();
		Grid grid = viewer.getGrid();
		GridItem item = grid.getFocusItem();
		GridColumn column = grid.getFocusColumn();
		Point[] cells = grid.getCellSelection();
		if (item == null && cells.length > 0) item = grid.getItem(cells[0].y);
		if (column == null && cells.length > 0) column = grid.getColumn(cells[0].x);
		if (item == null || column == null) return null;
		return viewer.cellOf(item, grid.indexOf(column));
	}
}
