/*
 * Maps a point to a cell: the item under it gives the row, then each column's bounds in that item
 * are tested in order.
 */
package com.evratia.client.report.trdr.common;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * Finds the table cell under a point of a full-selection table.
 */
public class TableSelection {

	/**
	 * The cell as (column, row), or null when no cell lies at the point.
	 */
	public static Point columnAndRowFromPointForFullSelectionTable(Table table, int x, int y) {
		Point pt = new Point(x, y);
		TableItem item = table.getItem(pt);
		if (item == null) {
			return null; // no row at specified location
		}
		final int columnCount = table.getColumnCount();
		for (int col = 0; col < columnCount; col++) {
			final Rectangle rect = item.getBounds(col);
			if (rect.contains(pt)) {
				return new Point(col, table.indexOf(item));
			}
		}
		// Reached when the point hits a row but lies in no column cell, such as right of the last
		// column.
		return null;
	}
}
