// Stand-in for the element base of the jalvovex grid (served by no registry): what a selected
// element (cell or row) answers to its callers.
package com.jalvovex.grid;

public abstract class TreeListElement {

	/** @return the index of the element's row in TreeListView.getRows() */
	public abstract int getSelectionIndex();

	/** @return the data object of the element's row */
	public abstract Object getData();

	public abstract void setSelected(boolean selected);

	public abstract boolean isSelected();
}
