package com.evratia.client.ceditor.common;

import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class TableSelection {


	/**
	 * Grid가 FULL Selection 일때...
	 * 
	 * @param table grid to search
	 * @return column and row of the cell at the given location, or null
	 */
	public static Point columnAndRowFromPointForFullSelectionTable(Grid table, int x, int y) {
		Point pt = new Point(x, y);
		GridItem item = table.getItem(pt);
		if (item == null) {
			return null; // no row at specified location
		}
		final int columnCount = table.getColumnCount();
		for (int col = 0; col < columnCount; col++) {
			final Rectangle rect = item.getBounds(col);
			if (rect.contains(pt)) {
				final int row = table.indexOf(item);
				return new Point(col, row);
			}
		}
		return null;
	}

	/**
	 * Walks down from the top visible row. It stops at the first row with no cell intersecting the
	 * client area, so only on-screen rows are tested.
	 */
	public static Point columnAndRowFromPointGeneral(Table table, int x, int y) {
		final Rectangle clientArea = table.getClientArea();
		Point pt = new Point(x, y);
		int row = table.getTopIndex();
		int columnCount = table.getColumnCount();
		int rowCount = table.getItemCount();
		while (row < rowCount) {
			boolean visible = false;
			final TableItem item = table.getItem(row);
			for (int col = 0; col < columnCount; col++) {

				final Rectangle rect = item.getBounds(col);
				if (rect.contains(pt)) {
					return new Point(col, row);
				}
				if (!visible && rect.intersects(clientArea)) {
					visible = true;
				}
			}
			if (!visible) {
				return null; // indexed row must not be visible
			}
			row++;
		}
		return null; // index values exceeded, no such cell
	}
}
