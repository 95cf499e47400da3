/*
 * Paints a grid cell's text, shortened to fit the cell, with an alignment taken from the renderer
 * or its column. Subclasses only preset alignment in their constructors.
 */
package com.evratia.client.common.style;

import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridCellRenderer;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;

/**
 * Cell of a grid: the item's text in the column under the cell's bounds, cut with "..." to the
 * width. This one aligns the text as its column does; the _Left, _Center and _Right renderers fix
 * the alignment.
 */
public class CellRenderer extends GridCellRenderer {

	protected static final int MARGIN = 3;

	/** SWT.LEFT, SWT.CENTER or SWT.RIGHT; SWT.NONE takes the column's alignment. */
	protected int alignment = SWT.NONE;

	public Point computeSize(GC gc, int wHint, int hHint, Object value) {
		// The height fits one text line plus a margin above and below. With no width hint the
		// width is 0, which leaves the width to the column.
		return new Point(wHint == SWT.DEFAULT ? 0 : wHint, gc.getFontMetrics().getHeight() + 2 * MARGIN);
	}

	public void paint(GC gc, Object value) {
		GridItem item = (GridItem) value;
		Grid grid = item.getParent();
		Rectangle b = getBounds();
		// The column is found from the cell's top-left point. With no column found, index 0 and
		// left alignment are used.
		GridColumn column = grid.getColumn(new Point(b.x, b.y));
		int index = column == null ? 0 : grid.indexOf(column);
		int align = alignment != SWT.NONE ? alignment : column == null ? SWT.LEFT : column.getAlignment();

		String text = TextUtils_Left.getShortString(gc, item.getText(index), b.width - 2 * MARGIN);
		int width = gc.textExtent(text).x;
		int x = b.x + MARGIN;
		// Centring ignores the margin. For a cell 100 wide and text 40 wide, center gives b.x+30
		// and right gives b.x+57.
		if (align == SWT.CENTER) x = b.x + (b.width - width) / 2;
		else if (align == SWT.RIGHT) x = b.x + b.width - MARGIN - width;
		gc.setForeground(item.getForeground(index));
		// The text is centred vertically and drawn transparent, so it does not paint over the cell
		// background.
		gc.drawText(text, x, b.y + (b.height - gc.getFontMetrics().getHeight()) / 2, true);
	}
}
