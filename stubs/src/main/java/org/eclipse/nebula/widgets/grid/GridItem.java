/*
 * Stand-in for the Nebula GridItem (org.eclipse.nebula.widgets.grid.GridItem), which no registry serves.
 * Written from the project's callers: a row of a Grid is an SWT TreeItem; cell texts, colours, fonts,
 * images and expansion are the TreeItem's own; cell tool tips, spans and the row height are kept here. A cell
 * answers its own background or null, as Nebula's does (a TreeItem answers the row's or the tree's).
 */
package org.eclipse.nebula.widgets.grid;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.TreeItem;

public class GridItem extends TreeItem {

	private final Map<Integer, String> toolTips = new HashMap<Integer, String>();

	private final Map<Integer, Color> backgrounds = new HashMap<Integer, Color>();

	public GridItem(Grid parent, int style) {
		super(parent, style);
		parent.itemsChanged();
	}

	public GridItem(Grid parent, int style, int index) {
		super(parent, style, index);
		parent.itemsChanged();
	}

	public GridItem(GridItem parent, int style) {
		super(parent, style);
		parent.getParent().itemsChanged();
	}

	public GridItem(GridItem parent, int style, int index) {
		super(parent, style, index);
		parent.getParent().itemsChanged();
	}

	@Override
	protected void checkSubclass() {
	}

	@Override
	public Grid getParent() {
		return (Grid) super.getParent();
	}

	@Override
	public GridItem getParentItem() {
		return (GridItem) super.getParentItem();
	}

	@Override
	public GridItem[] getItems() {
		TreeItem[] items = super.getItems();
		return Arrays.copyOf(items, items.length, GridItem[].class);
	}

	@Override
	public GridItem getItem(int index) {
		return (GridItem) super.getItem(index);
	}

	public boolean hasChildren() {
		return getItemCount() > 0;
	}

	@Override
	public void dispose() {
		Grid grid = isDisposed() ? null : getParent();
		super.dispose();
		if (grid != null) grid.itemsChanged();
	}

	@Override
	public void removeAll() {
		super.removeAll();
		getParent().itemsChanged();
	}

	@Override
	public void setBackground(int column, Color color) {
		super.setBackground(column, color);
		backgrounds.put(column, color);
	}

	/** SWT's Tree asks this for the colour it paints the cell with, and gets the drawn one. */
	@Override
	public Color getBackground(int column) {
		checkWidget();
		boolean painting = StackWalker.getInstance().walk(frames -> frames.skip(1).findFirst()
				.map(frame -> frame.getClassName().startsWith("org.eclipse.swt.")).orElse(false));
		return painting ? super.getBackground(column) : backgrounds.get(column);
	}

	/** The background the tree draws the cell with. */
	Color drawnBackground(int column) {
		return super.getBackground(column);
	}

	public void setToolTipText(int column, String text) {
		checkWidget();
		toolTips.put(column, text);
	}

	public String getToolTipText(int column) {
		checkWidget();
		return toolTips.get(column);
	}

	/** A Tree draws every cell on its own: spans are not shown. */
	public void setColumnSpan(int column, int span) {
		checkWidget();
	}

	public void setRowSpan(int column, int span) {
		checkWidget();
	}

	/** A Tree's rows are all one height: the grid takes the tallest row asked for. */
	public void setHeight(int height) {
		checkWidget();
		// A smaller height than the current one is ignored and a larger one changes every row,
		// where Nebula's setHeight sets just this row.
		if (height > getParent().getItemHeight()) getParent().setItemHeight(height);
	}
}
