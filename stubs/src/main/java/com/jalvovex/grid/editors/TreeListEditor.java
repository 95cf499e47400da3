// Stand-in for the cell editor base of the jalvovex grid (served by no registry): the cell, row and
// column an edit works on.
package com.jalvovex.grid.editors;

import com.jalvovex.grid.TreeListCell;
import com.jalvovex.grid.TreeListColumn;
import com.jalvovex.grid.TreeListRow;

public class TreeListEditor {
	protected final TreeListCell cell;

	public TreeListEditor(TreeListCell cell) {
		this.cell = cell;
	}

	public TreeListCell getCell() {
		return cell;
	}

	public TreeListRow getRow() {
		return cell.getRow();
	}

	public TreeListColumn getColumn() {
		return cell.getParentColumn();
	}
}
