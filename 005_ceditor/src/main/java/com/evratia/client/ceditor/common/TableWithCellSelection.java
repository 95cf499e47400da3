/*
 * Adds rectangular cell-range selection to a Nebula Grid, driven by the left mouse button. Mouse
 * down records the anchor cell in cellFrom. Mouse move and mouse up rebuild rectToFill from the
 * anchor to the cell under the pointer, then clear the affected rows so a virtual grid asks for
 * them again through SetData. The SetData listener paints every cell inside rectToFill with the
 * system selection colours. The grid's own row selection is dropped for ranges outside column 0.
 */
package com.evratia.client.ceditor.common;

import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

public class TableWithCellSelection {

	private Grid table;
	private Color selectedColor;
	private Color selectedColorText;

	/**
	 * Points hold (column, row) indices. rectToFill uses the same units, with width and height
	 * counted in cells.
	 */
	private Point cellFrom = null;
	private Point cellTo = null;
	private Point cellCurrent = null;
	private Rectangle rectToFill = null;

	public TableWithCellSelection(Grid table) {
		this.table = table;
		// Uses the platform's list selection colours so highlighted cells look like native
		// selected rows.
		selectedColor = table.getDisplay().getSystemColor(SWT.COLOR_LIST_SELECTION);
		selectedColorText = table.getDisplay().getSystemColor(SWT.COLOR_LIST_SELECTION_TEXT);
		setListeners();
	}

	private void setListeners() {
		table.addListener(SWT.SetData, new Listener() {
			public void handleEvent(Event ev) {
				// If there is no selected cell or if the table item is not among
				// the ones selected, don't care, otherwise we need to color the
				// cells in row
				if (rectToFill == null)
					return;
				GridItem row = (GridItem) ev.item;
				int rowIndex = table.indexOf(row);

				// untilX and untilY are exclusive. For example, the rectangle (1,2,3,2) colours
				// columns 1 to 3 in rows 2 and 3.
				int fromX = rectToFill.x;
				int untilX = fromX + rectToFill.width;
				int fromY = rectToFill.y;
				int untilY = fromY + rectToFill.height;
				if (rowIndex < fromY || rowIndex >= untilY)
					return;
				for (int x = fromX; x < untilX; x++) {
					row.setBackground(x, selectedColor);
					row.setForeground(x, selectedColorText);
				}
			}
		});
		
		table.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e) {
				cellFrom = null;
				cellTo = null;
			}

			public void mouseDown(MouseEvent e) {
				// Only a plain left click sets a new anchor. A Shift-click returns early and keeps
				// the existing anchor.
				if (e.button != 1 || (e.stateMask & SWT.SHIFT) != 0)
					return;
				cellFrom = TableSelection.columnAndRowFromPointForFullSelectionTable(table, e.x, e.y);
				cellTo = null;
				// A click outside any cell drops the range and clears every row so they are
				// repainted without highlight.
				if (cellFrom == null) {
					rectToFill = null;
					table.clearAll(true);
					return;
				}
				
				// starting outside the first column drops the row selection
				if (cellFrom.x > 0) {
					table.setSelection(-1);
				}

			}

			public void mouseUp(MouseEvent e) {
				if (e.button != 1)
					return;
				cellTo = TableSelection.columnAndRowFromPointForFullSelectionTable(table, e.x, e.y);
				if (cellFrom == null) {
					table.setSelection(-1);
					return;
				}
				if (cellTo == null) {
					table.setSelection(-1);
					return;
				}
				if (cellFrom.x == cellTo.x && cellFrom.y == cellTo.y && !cellFrom.equals(cellTo)) {
					if (rectToFill != null) {
						rectToFill = null;
					}
				} else {
					// This is read at the same point as cellTo, so the range ends at the release
					// cell. All rows are cleared and redrawn to match it.
					cellCurrent = TableSelection.columnAndRowFromPointForFullSelectionTable(table, e.x, e.y);
					if (cellCurrent != null) {
						rectToFill = buildRectangle(cellCurrent);
						table.clearAll(true);
						table.redraw();
					}
				}
				// Row selection is cleared for a multi-column drag, for a multi-row drag touching
				// a column other than 0, and for a single click outside column 0. The final branch
				// is reached only when both ends lie in column 0, and there rectToFill is dropped.
				if (cellFrom.x != cellTo.x && (cellFrom.x != 0 || cellTo.x != 0)) {
					table.setSelection(-1);
				} else if (cellFrom.y != cellTo.y && (cellFrom.x != 0 || cellTo.x != 0)) {
					table.setSelection(-1);
				} else if(cellFrom.x != 0 && cellFrom.equals(cellTo)){
					table.setSelection(-1);
				} else {
					rectToFill = null;
				}

			}
		});
		table.addMouseMoveListener(new MouseMoveListener() {
			public void mouseMove(MouseEvent e) {
				if (cellFrom == null || cellTo != null)
					return;
				cellCurrent = TableSelection.columnAndRowFromPointForFullSelectionTable(table, e.x, e.y);
				if (cellCurrent != null) {
					// Clearing the union of the old and new ranges repaints rows that left the
					// range as well as rows that entered it. For example, old rows 2 to 5 and new
					// rows 2 to 3 clear rows 2 to 5. The -1 is needed because clear takes an
					// inclusive end index.
					Rectangle rectPrevious = rectToFill;
					rectToFill = buildRectangle(cellCurrent);
					if (rectPrevious != null) {
						Rectangle rectToClean = combine(rectToFill, rectPrevious);
						table.clear(rectToClean.y, rectToClean.y + rectToClean.height - 1, true);
					} else {
						table.clear(rectToFill.y, rectToFill.y + rectToFill.height - 1, true);
					}
					table.redraw();
				}
				cellTo = TableSelection.columnAndRowFromPointForFullSelectionTable(table, e.x, e.y);
				table.setSelection(-1);
			}
		});
	}

	/**
	 * Returns the smallest rectangle covering both inputs. For example, (1,2,2,2) and (0,3,1,3)
	 * give (0,2,3,4).
	 */
	private Rectangle combine(Rectangle a, Rectangle b) {
		int fromX = a.x;
		int fromY = a.y;
		int untilX = a.x + a.width;
		int untilY = a.y + a.height;
		if (b.x < fromX)
			fromX = b.x;
		if (b.y < fromY)
			fromY = b.y;
		if (b.x + b.width > untilX)
			untilX = b.x + b.width;
		if (b.y + b.height > untilY)
			untilY = b.y + b.height;
		return new Rectangle(fromX, fromY, untilX - fromX, untilY - fromY);
	}

	/**
	 * Puts the anchor and the given cell in top-left order and counts both ends inclusively. For
	 * example, anchor (3,5) and cell (1,2) give (1,2,3,4). cellFrom must be non-null here.
	 */
	private Rectangle buildRectangle(Point cell) {
		int fromX, toX;
		if (cell.x < cellFrom.x) {
			fromX = cell.x;
			toX = cellFrom.x;
		} else {
			fromX = cellFrom.x;
			toX = cell.x;
		}
		int fromY, toY;
		if (cell.y < cellFrom.y) {
			fromY = cell.y;
			toY = cellFrom.y;
		} else {
			fromY = cellFrom.y;
			toY = cell.y;
		}
		return new Rectangle(fromX, fromY, toX - fromX + 1, toY - fromY + 1);
	}

	/**
	 * Returns the actual rectangle which is selected.
	 * 
	 * @return null if no rectangle is selected
	 */
	public Rectangle getSelection() {
		// Built from cellTo, so this can be non-null even after mouse up has set rectToFill to
		// null for a range in column 0.
		if (cellFrom != null && cellTo != null) {
			return buildRectangle(cellTo);
		} else {
			return null;
		}
	}

	public Rectangle getRectToFill() {
		return rectToFill;
	}

}
