// Stand-in for com.jalvovex.grid.TreeListElementCollection of the jalvovex grid (served by no
// registry): the selected cells, in row and column order.
package com.jalvovex.grid;

import java.util.ArrayList;

public class TreeListElementCollection {
	private final ArrayList<TreeListCell> cells;

	TreeListElementCollection(ArrayList<TreeListCell> cells) {
		this.cells = cells;
	}

	public ArrayList<TreeListCell> getCells() {
		return cells;
	}

	public int size() {
		return cells.size();
	}

	public TreeListElement get(int index) {
		return cells.get(index);
	}
}
