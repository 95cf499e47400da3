/*
 * Part of the stand-in for the Nebula grid viewers (org.eclipse.nebula.jface.gridviewer), which no registry
 * serves: what GridTableViewer and GridTreeViewer share. They are JFace TreeViewers over a Grid (an SWT
 * Tree); the viewer walks the grid's root items, while the grid itself counts its items flat.
 */
package org.eclipse.nebula.jface.gridviewer;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerRow;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Widget;

abstract class GridViewerBase extends TreeViewer {

	GridViewerBase(Grid grid) {
		super(grid);
	}

	public Grid getGrid() {
		return (Grid) getTree();
	}

	@Override
	protected Item[] getChildren(Widget widget) {
		if (widget instanceof Grid) return ((Grid) widget).getRootItems();
		return super.getChildren(widget);
	}

	@Override
	protected int getItemCount(Control widget) {
		if (widget instanceof Grid) return ((Grid) widget).getRootItemCount();
		return super.getItemCount(widget);
	}

	@Override
	protected Item getChild(Widget widget, int index) {
		if (widget instanceof Grid) return ((Grid) widget).getRootItem(index);
		return super.getChild(widget, index);
	}

	@Override
	protected Item newItem(Widget parent, int style, int index) {
		if (parent instanceof GridItem) {
			GridItem item = (GridItem) parent;
			return index < 0 ? new GridItem(item, style) : new GridItem(item, style, index);
		}
		return index < 0 ? new GridItem(getGrid(), style) : new GridItem(getGrid(), style, index);
	}

	/** The cell of an item in a column, for the grid's editor. */
	ViewerCell cellOf(GridItem item, int column) {
		ViewerRow row = getViewerRowFromItem(item);
		return row == null ? null : row.getCell(column);
	}

	/** Row heights follow the grid's item height. */
	public void setAutoPreferredHeight(boolean autoPreferredHeight) {
	}
}
