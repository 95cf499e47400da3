// Stand-in for the row/column/group collections of the jalvovex grid (served by no registry).
package com.jalvovex.grid;

import java.util.ArrayList;
import java.util.List;

public class TreeListCollection<T> {
	final ArrayList<T> items;

	TreeListCollection(List<T> items) {
		this.items = new ArrayList<T>(items);
	}

	public T get(int index) {
		return items.get(index);
	}

	public ArrayList<T> getAll() {
		return items;
	}

	public int size() {
		return items.size();
	}
}
