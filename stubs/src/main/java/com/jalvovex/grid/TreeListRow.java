// Stand-in for com.jalvovex.grid.TreeListRow of the jalvovex grid (served by no registry): one row,
// on an SWT TableItem, holding one cell per column and the row's data object.
package com.jalvovex.grid;

import java.util.ArrayList;

import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.TableItem;

public class TreeListRow extends TreeListElement {
	final TreeListView view;
	TableItem item;
	private final Object data;
	final ArrayList<TreeListCell> cells = new ArrayList<TreeListCell>();

	TreeListRow(TreeListView view, Object data) {
		this.view = view;
		this.data = data;
		for (TreeListColumn column : view.columns) {
			cells.add(new TreeListCell(this, column));
		}
	}

	public TreeListCell getCell(int index) {
		return cells.get(index);
	}

	public TreeListCell getCell(TreeListColumn column) {
		return cells.get(column.getIndex());
	}

	public TreeListCollection<TreeListCell> getCells() {
		return new TreeListCollection<TreeListCell>(cells);
	}

	@Override
	public Object getData() {
		return data;
	}

	@Override
	public int getSelectionIndex() {
		return view.rows.indexOf(this);
	}

	public int getHeight() {
		return view.rowHeight;
	}

	/** @return the row's bounds in the grid, or null when the row is not shown */
	public Rectangle getBounds() {
		return item == null || item.isDisposed() ? null : item.getBounds();
	}

	@Override
	public void setSelected(boolean selected) {
		for (TreeListCell cell : cells) {
			cell.setSelected(selected);
		}
	}

	@Override
	public boolean isSelected() {
		for (TreeListCell cell : cells) {
			if (!cell.isSelected()) {
				return false;
			}
		}
		return !cells.isEmpty();
	}
}
