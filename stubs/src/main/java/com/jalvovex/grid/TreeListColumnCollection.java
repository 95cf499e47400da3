// Stand-in for the column collection of the jalvovex grid (served by no registry): columns in model
// order, and in the order they are shown.
package com.jalvovex.grid;

import java.util.List;

public class TreeListColumnCollection extends TreeListCollection<TreeListColumn> {
	private final TreeListView view;

	TreeListColumnCollection(TreeListView view, List<TreeListColumn> columns) {
		super(columns);
		this.view = view;
	}

	/** @return the columns in display order */
	public TreeListColumn[] getSortedColumns() {
		int[] order = view.table.getColumnOrder();
		TreeListColumn[] sorted = new TreeListColumn[order.length];
		for (int i = 0; i < order.length; i++) {
			sorted[i] = items.get(order[i]);
		}
		return sorted;
	}
}
