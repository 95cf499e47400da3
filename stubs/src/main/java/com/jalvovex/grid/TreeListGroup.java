// Stand-in for com.jalvovex.grid.TreeListGroup of the jalvovex grid (served by no registry): the rows
// that share one value of the grouping column.
package com.jalvovex.grid;

import java.util.List;

public class TreeListGroup {
	private final Object value;
	private final List<TreeListRow> rows;

	TreeListGroup(Object value, List<TreeListRow> rows) {
		this.value = value;
		this.rows = rows;
	}

	public Object getValue() {
		return value;
	}

	public int getCount() {
		return rows.size();
	}

	public List<TreeListRow> getRows() {
		return rows;
	}
}
