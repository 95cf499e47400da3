/*
 * Highlights a rectangular block of cells in an SWT table that the user drags with the left mouse
 * button, alongside the table's own row selection. Mouse-down records the start cell and mouse-up
 * the end cell, and the pair becomes rectToFill. Clearing the table then makes the SetData
 * listener recolour every row inside that block. Cells are held as Points with the column in x and
 * the row in y, so both rectangles span columns horizontally and rows vertically.
 */
package com.evratia.client.report.trdr.common;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class TableWithCellSelection {
	
	private Color selectedColor;
	private Color selectedColorText;
	
	private Table table;
	
	private Point cellFrom = null;
	private Point cellTo = null;
	private Point cellCurrent = null;
	/**
	 * Half-open block covering columns x to x+width and rows y to y+height; null means no cells
	 * are coloured.
	 */
	private Rectangle rectToFill = null;
	
	
	public TableWithCellSelection(Table table) {
		this.table = table;
		selectedColor = table.getDisplay().getSystemColor(SWT.COLOR_LIST_SELECTION);
		selectedColorText = table.getDisplay().getSystemColor(SWT.COLOR_LIST_SELECTION_TEXT);
		setListeners();
	}
	private void setListeners() {
		table.addListener(SWT.SetData, new Listener() {
			public void handleEvent(Event ev) {
				if (rectToFill != null) {
					TableItem row = (TableItem)ev.item;
					int rowIndex = table.indexOf(row);
					int fromX = rectToFill.x;
					int untilX = fromX + rectToFill.width;
					int fromY = rectToFill.y;
					int untilY = fromY + rectToFill.height;
					// Only rows inside the block get colour; e.g. rectToFill (1,5,3,3) paints
					// columns 1 to 3 of rows 5 to 7.
					if (rowIndex >= fromY && rowIndex < untilY ) {
						for (int x = fromX; x < untilX; x++) {
							row.setBackground(x, selectedColor);
							row.setForeground(x, selectedColorText);
						}
					}
				}				
			}
		});
		table.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				// Any row selection is cleared on each press, so a drag starts with no highlighted
				// rows.
				table.setSelection(-1);
				if (e.button == 1) {
					cellFrom = TableSelection.columnAndRowFromPointForFullSelectionTable(table, e.x, e.y);
				}
			}
			public void mouseUp(MouseEvent e) {
				if (e.button == 1) {
					cellTo = TableSelection.columnAndRowFromPointForFullSelectionTable(table, e.x, e.y);
					if (cellFrom != null && cellTo != null) {
						if (cellFrom.x == cellTo.x && cellFrom.y == cellTo.y && !cellFrom.equals(cellTo)) {
							if (rectToFill != null) { 
								rectToFill = null;
							}
						} else {
							cellCurrent = TableSelection.columnAndRowFromPointForFullSelectionTable(table, e.x, e.y);
							if (cellCurrent != null) {
								rectToFill = buildRectangle(cellCurrent);
								// clearAll discards item data so SetData fires again for each
								// shown row, which is how the new block gets painted.
								table.clearAll();
								table.redraw();
							}
						}
						
						// logic to create a "Selection"
						if ((cellFrom.x != cellTo.x && (cellFrom.x != 0 || cellTo.x != 0) ) || 
								(cellFrom.y != cellTo.y && (cellFrom.x != 0 || cellTo.x != 0) ) ||
								(cellFrom.x != 0 && cellFrom.equals(cellTo)) ) {
							table.setSelection(-1);
						} else {
							rectToFill = null;
						}
					} else {
						// If either end fell outside a cell, the row selection is cleared and the
						// block is left as it was.
						table.setSelection(-1);
					}
				}
			}
		});
	}
	
	/**
	 * Returns the bounding box of two blocks; e.g. (0,0,2,2) and (3,1,1,1) give (0,0,4,2).
	 */
	private Rectangle combine(Rectangle r1, Rectangle r2) {
		int fromX = r1.x;
		int fromY = r1.y;
		int untilX = r1.x + r1.width;
		int untilY = r1.y + r1.height;
		if (r2.x < fromX) fromX = r2.x;
		if (r2.y < fromY) fromY = r2.y;
		if (r2.x + r2.width > untilX) untilX = r2.x + r2.width;
		if (r2.y + r2.height > untilY) untilY = r2.y + r2.height;
		return new Rectangle(fromX, fromY, untilX - fromX, untilY - fromY);
	}
	
	/**
	 * Orders the two corners and counts both ends inclusively, hence the +1; e.g. cellFrom (3,5)
	 * and ptCurr (1,7) give (1,5,3,3). It needs cellFrom to be set.
	 */
	private Rectangle buildRectangle(Point ptCurr) {
		int fromX, toX, fromY, toY;
		if (ptCurr.x < cellFrom.x) {
			fromX = ptCurr.x;
			toX  = cellFrom.x;
		} else {
			fromX = cellFrom.x;
			toX  = ptCurr.x;
		}
		if (ptCurr.y < cellFrom.y) {
			fromY = ptCurr.y;
			toY  = cellFrom.y;
		} else {
			fromY = cellFrom.y;
			toY  = ptCurr.y;
		}
		return new Rectangle(fromX, fromY, toX - fromX + 1, toY - fromY + 1);
	}

	/**
	 * Built from the last press and release, so it can be non-null even after rectToFill was
	 * dropped.
	 */
	public Rectangle getSelection() {
		if (cellFrom != null && cellTo != null) {
			return buildRectangle(cellTo);
		}
		return null;
	}
	public Rectangle getRectToFill() {
		return rectToFill;
	}
	

	
}
