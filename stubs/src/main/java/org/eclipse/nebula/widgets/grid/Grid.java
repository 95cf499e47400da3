/*
 * Stand-in for the Nebula Grid widget (org.eclipse.nebula.widgets.grid.Grid), which no registry serves.
 * Written from the project's callers: a grid is an SWT Tree. Its items are GridItems, counted and indexed
 * flat (every item, children included, depth first); cell selection is kept as points (x = column index,
 * y = item index) beside the Tree's row selection; header renderers and column groups are painted into
 * the column headers.
 */
package org.eclipse.nebula.widgets.grid;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.graphics.Transform;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;

public class Grid extends Tree {

	private List<GridItem> flat;

	private final List<Point> cellSelection = new ArrayList<Point>();

	private final List<GridColumnGroup> groups = new ArrayList<GridColumnGroup>();

	private Point cellAnchor;

	private boolean cellSelectionEnabled;

	private int itemHeight = -1;

	private GridItem focusItem;

	private GridColumn focusColumn;

	private boolean headerPaintPending, selectingRows;

	private final boolean multi;

	/** The Tree always takes several rows, as selected cells may lie in several rows; rows alone follow SWT.MULTI. */
	public Grid(Composite parent, int style) {
		// SWT.VIRTUAL is dropped, so no items are created on demand through SWT.SetData as in a
		// virtual Nebula Grid. Every item has to be added in full.
		super(parent, (style & ~SWT.VIRTUAL) | SWT.FULL_SELECTION | SWT.MULTI);
		multi = (style & SWT.MULTI) != 0;
		addListener(SWT.MeasureItem, e -> {
			if (itemHeight > 0) e.height = itemHeight;
		});
		addListener(SWT.EraseItem, e -> {
			// in cell selection, the row's selection shows on its selected cells only
			if (cellSelectionEnabled && (e.detail & SWT.SELECTED) != 0
					&& !cellSelection.contains(new Point(e.index, indexOf((TreeItem) e.item)))) {
				e.detail &= ~SWT.SELECTED;
				e.gc.setBackground(((GridItem) e.item).drawnBackground(e.index));
				e.gc.fillRectangle(e.x, e.y, e.width, e.height);
			}
		});
		addListener(SWT.MouseDown, this::onMouseDown);
		addListener(SWT.Selection, this::onSelection);
		addListener(SWT.KeyDown, this::onKeyDown);
		addListener(SWT.MouseMove, e -> {
			GridItem item = getItem(new Point(e.x, e.y));
			GridColumn column = getColumn(new Point(e.x, e.y));
			String tip = item == null || column == null ? null : item.getToolTipText(indexOf(column));
			if (tip == null ? getToolTipText() != null : !tip.equals(getToolTipText())) setToolTipText(tip);
		});
	}

	@Override
	protected void checkSubclass() {
	}

	// ----- items, flat -----

	void itemsChanged() {
		flat = null;
	}

	private List<GridItem> flat() {
		if (flat != null) {
			for (GridItem item : flat) {
				if (item.isDisposed()) {
					flat = null;
					break;
				}
			}
		}
		if (flat == null) {
			List<GridItem> list = new ArrayList<GridItem>();
			for (TreeItem item : super.getItems()) addFlat(list, (GridItem) item);
			flat = list;
		}
		return flat;
	}

	private static void addFlat(List<GridItem> list, GridItem item) {
		list.add(item);
		for (GridItem child : item.getItems()) addFlat(list, child);
	}

	@Override
	public GridItem[] getItems() {
		checkWidget();
		return flat().toArray(new GridItem[0]);
	}

	@Override
	public int getItemCount() {
		checkWidget();
		return flat().size();
	}

	@Override
	public GridItem getItem(int index) {
		checkWidget();
		List<GridItem> items = flat();
		if (index < 0 || index >= items.size()) SWT.error(SWT.ERROR_INVALID_RANGE);
		return items.get(index);
	}

	@Override
	public GridItem getItem(Point point) {
		return (GridItem) super.getItem(point);
	}

	@Override
	public int indexOf(TreeItem item) {
		checkWidget();
		return flat().indexOf(item);
	}

	public int indexOf(GridItem item) {
		return indexOf((TreeItem) item);
	}

	public int getIndexOfItem(GridItem item) {
		return indexOf((TreeItem) item);
	}

	public GridItem[] getRootItems() {
		checkWidget();
		return Arrays.copyOf(super.getItems(), super.getItemCount(), GridItem[].class);
	}

	public int getRootItemCount() {
		checkWidget();
		return super.getItemCount();
	}

	public GridItem getRootItem(int index) {
		checkWidget();
		return (GridItem) super.getItem(index);
	}

	@Override
	public void removeAll() {
		super.removeAll();
		flat = null;
		cellSelection.clear();
		focusItem = null;
	}

	public void remove(int index) {
		getItem(index).dispose();
	}

	public void remove(int[] indices) {
		GridItem[] items = new GridItem[indices.length];
		for (int i = 0; i < indices.length; i++) items[i] = getItem(indices[i]);
		for (GridItem item : items) if (!item.isDisposed()) item.dispose();
	}

	@Override
	public void clear(int index, boolean all) {
		checkWidget();
		GridItem item = getItem(index);
		GridItem parent = item.getParentItem();
		if (parent == null) super.clear(super.indexOf(item), all);
		else parent.clear(parent.indexOf(item), all);
	}

	public void clear(int start, int end, boolean all) {
		checkWidget();
		for (int index = start; index <= end; index++) clear(index, all);
	}

	public int getTopIndex() {
		checkWidget();
		TreeItem top = getTopItem();
		return top == null ? 0 : indexOf(top);
	}

	public void setTopIndex(int index) {
		checkWidget();
		if (index >= 0 && index < getItemCount()) setTopItem(getItem(index));
	}

	public void showItem(GridItem item) {
		super.showItem(item);
	}

	public void setItemHeight(int height) {
		checkWidget();
		itemHeight = height;
		redraw();
	}

	@Override
	public int getItemHeight() {
		checkWidget();
		return itemHeight > 0 ? itemHeight : super.getItemHeight();
	}

	// ----- selection -----

	@Override
	public GridItem[] getSelection() {
		TreeItem[] items = super.getSelection();
		return Arrays.copyOf(items, items.length, GridItem[].class);
	}

	public int getSelectionIndex() {
		TreeItem[] items = super.getSelection();
		return items.length == 0 ? -1 : indexOf(items[0]);
	}

	public int[] getSelectionIndices() {
		TreeItem[] items = super.getSelection();
		int[] indices = new int[items.length];
		for (int i = 0; i < items.length; i++) indices[i] = indexOf(items[i]);
		return indices;
	}

	public void select(int index) {
		checkWidget();
		if (index >= 0 && index < getItemCount()) select(getItem(index));
	}

	@Override
	public void select(TreeItem item) {
		if (!multi) super.deselectAll();
		super.select(item);
	}

	public void setSelection(int index) {
		checkWidget();
		deselectAll();
		select(index);
		if (index >= 0 && index < getItemCount()) showItem(getItem(index));
	}

	public void setSelection(int[] indices) {
		checkWidget();
		deselectAll();
		for (int index : indices) select(index);
	}

	/** Selects the rows from start to end, both included. */
	public void setSelection(int start, int end) {
		checkWidget();
		deselectAll();
		for (int index = start; index <= end; index++) select(index);
	}

	@Override
	public void deselectAll() {
		super.deselectAll();
		if (!selectingRows) cellSelection.clear();
	}

	/** Rows are selected as the Tree selects them; in cell selection only the cells show as selected. */
	public void setSelectionEnabled(boolean enabled) {
		// The flag is ignored in this stub, so rows stay selectable after false. Nebula's Grid
		// allows no selection while it is disabled.
		checkWidget();
	}

	public void setCellSelectionEnabled(boolean enabled) {
		checkWidget();
		cellSelectionEnabled = enabled;
		if (!enabled) cellSelection.clear();
	}

	public boolean getCellSelectionEnabled() {
		return cellSelectionEnabled;
	}

	public Point[] getCellSelection() {
		checkWidget();
		List<Point> points = new ArrayList<Point>();
		int items = getItemCount(), columns = getColumnCount();
		for (Point p : cellSelection) {
			if (p.y < items && p.x < columns) points.add(new Point(p.x, p.y));
		}
		return points.toArray(new Point[0]);
	}

	public int getCellSelectionCount() {
		return getCellSelection().length;
	}

	public void setCellSelection(Point cell) {
		setCellSelection(new Point[] { cell });
	}

	public void setCellSelection(Point[] cells) {
		checkWidget();
		cellSelection.clear();
		for (Point p : cells) {
			if (p.x >= 0 && p.x < getColumnCount() && p.y >= 0 && p.y < getItemCount() && !cellSelection.contains(p)) {
				cellSelection.add(new Point(p.x, p.y));
			}
		}
		if (!cellSelection.isEmpty()) cellAnchor = cellSelection.get(0);
		selectRowsOfCells();
	}

	private void selectRowsOfCells() {
		List<TreeItem> rows = new ArrayList<TreeItem>();
		for (Point p : cellSelection) {
			GridItem item = getItem(p.y);
			if (!rows.contains(item)) rows.add(item);
		}
		selectingRows = true;
		try {
			super.setSelection(rows.toArray(new TreeItem[0]));
		} finally {
			selectingRows = false;
		}
		if (!cellSelection.isEmpty()) {
			focusItem = getItem(cellSelection.get(0).y);
			focusColumn = getColumn(cellSelection.get(0).x);
		}
	}

	public void setFocusItem(GridItem item) {
		checkWidget();
		focusItem = item;
	}

	public GridItem getFocusItem() {
		return focusItem != null && !focusItem.isDisposed() ? focusItem : null;
	}

	public void setFocusColumn(GridColumn column) {
		checkWidget();
		focusColumn = column;
	}

	public GridColumn getFocusColumn() {
		return focusColumn != null && !focusColumn.isDisposed() ? focusColumn : null;
	}

	/** The cell under a point as (column index, item index), or null. */
	public Point getCell(Point point) {
		checkWidget();
		GridItem item = getItem(point);
		GridColumn column = getColumn(point);
		return item == null || column == null ? null : new Point(indexOf(column), indexOf(item));
	}

	private void onMouseDown(Event e) {
		if (!cellSelectionEnabled || e.button != 1) return;
		Point cell = getCell(new Point(e.x, e.y));
		if (cell == null) return;
		if ((e.stateMask & SWT.SHIFT) != 0 && cellAnchor != null) {
			cellSelection.clear();
			for (int y = Math.min(cellAnchor.y, cell.y); y <= Math.max(cellAnchor.y, cell.y); y++) {
				for (int x = Math.min(cellAnchor.x, cell.x); x <= Math.max(cellAnchor.x, cell.x); x++) {
					cellSelection.add(new Point(x, y));
				}
			}
		} else if ((e.stateMask & SWT.MOD1) != 0) {
			if (!cellSelection.remove(cell)) cellSelection.add(cell);
			cellAnchor = cell;
		} else {
			cellSelection.clear();
			cellSelection.add(cell);
			cellAnchor = cell;
		}
		selectRowsOfCells();
		focusItem = getItem(cell.y);
		focusColumn = getColumn(cell.x);
	}

	/** Row selection made by the keyboard moves the cell selection to the selected rows. */
	private void onSelection(Event e) {
		if (!cellSelectionEnabled) {
			if (!multi && e.item instanceof TreeItem && super.getSelectionCount() > 1) super.setSelection((TreeItem) e.item);
			return;
		}
		List<Integer> rows = new ArrayList<Integer>();
		for (TreeItem item : super.getSelection()) rows.add(indexOf(item));
		List<Integer> cellRows = new ArrayList<Integer>();
		for (Point p : cellSelection) if (!cellRows.contains(p.y)) cellRows.add(p.y);
		if (rows.containsAll(cellRows) && cellRows.containsAll(rows)) return;
		int x = focusColumn != null && !focusColumn.isDisposed() ? indexOf(focusColumn) : 0;
		cellSelection.clear();
		if (getColumnCount() > 0) for (int row : rows) cellSelection.add(new Point(Math.max(x, 0), row));
		cellAnchor = cellSelection.isEmpty() ? null : cellSelection.get(0);
		if (e.item instanceof GridItem) focusItem = (GridItem) e.item;
	}

	private void onKeyDown(Event e) {
		if (!cellSelectionEnabled || cellSelection.isEmpty() || e.doit == false) return;
		if (e.keyCode != SWT.ARROW_LEFT && e.keyCode != SWT.ARROW_RIGHT) return;
		Point p = cellSelection.get(0);
		int x = p.x + (e.keyCode == SWT.ARROW_LEFT ? -1 : 1);
		if (x < 0 || x >= getColumnCount()) return;
		setCellSelection(new Point(x, p.y));
		e.doit = false;
	}

	// ----- columns -----

	@Override
	public GridColumn getColumn(int index) {
		return (GridColumn) super.getColumn(index);
	}

	@Override
	public GridColumn[] getColumns() {
		TreeColumn[] columns = super.getColumns();
		return Arrays.copyOf(columns, columns.length, GridColumn[].class);
	}

	/** The column under a point (x in the client area), or null. */
	public GridColumn getColumn(Point point) {
		checkWidget();
		int x = getHorizontalBar() == null ? 0 : -getHorizontalBar().getSelection();
		for (int index : getColumnOrder()) {
			GridColumn column = getColumn(index);
			if (point.x >= x && point.x < x + column.getWidth()) return column;
			x += column.getWidth();
		}
		return null;
	}

	/** Index of the column under a mouse event, or -1. */
	public int getColumnAtPoint(MouseEvent e) {
		GridColumn column = getColumn(new Point(e.x, e.y));
		return column == null ? -1 : indexOf(column);
	}

	public int indexOf(GridColumn column) {
		return super.indexOf(column);
	}

	void addGroup(GridColumnGroup group) {
		groups.add(group);
	}

	void removeGroup(GridColumnGroup group) {
		groups.remove(group);
	}

	public int getColumnGroupCount() {
		checkWidget();
		return groups.size();
	}

	public GridColumnGroup getColumnGroup(int index) {
		checkWidget();
		return groups.get(index);
	}

	/** Left edge of a column in the header, in display order, without scrolling. */
	int getColumnX(GridColumn column) {
		int x = 0;
		for (int index : getColumnOrder()) {
			GridColumn c = getColumn(index);
			if (c == column) break;
			x += c.getWidth();
		}
		return x;
	}

	/** Header renderers and group titles are painted again once the pending events are done. */
	void headerChanged() {
		if (headerPaintPending || isDisposed()) return;
		headerPaintPending = true;
		getDisplay().asyncExec(() -> {
			headerPaintPending = false;
			if (isDisposed()) return;
			GC gc = new GC(this);
			int groupHeight = 0, columnHeight = 0;
			for (GridColumnGroup group : groups) {
				if (group.getHeaderRenderer() != null && group.getColumns().length > 0) {
					groupHeight = Math.max(groupHeight, group.getHeaderRenderer().computeSize(gc, SWT.DEFAULT, SWT.DEFAULT, group).y);
				}
			}
			for (GridColumn column : getColumns()) {
				if (column.getHeaderRenderer() != null) {
					columnHeight = Math.max(columnHeight, column.getHeaderRenderer().computeSize(gc, column.getWidth(), SWT.DEFAULT, column).y);
				}
			}
			gc.dispose();
			for (GridColumn column : getColumns()) paintHeader(column, groupHeight, columnHeight);
		});
	}

	/**
	 * A column with a header renderer (or in a group with one) shows what they paint as its header image:
	 * the group's title on top, sliced to this column, and the column's own header below. A column out of
	 * any group takes the whole height. Without renderers, the header shows the group's title over the text.
	 */
	private void paintHeader(GridColumn column, int groupHeight, int columnHeight) {
		GridColumnGroup group = column.getColumnGroup();
		GridHeaderRenderer groupRenderer = group == null ? null : group.getHeaderRenderer();
		GridHeaderRenderer renderer = column.getHeaderRenderer();
		if (renderer == null && groupRenderer == null) {
			column.showHeader(group == null ? column.getText() : group.title(column) + "\n" + column.getText(),
					column.getImage(), null);
			return;
		}
		int w = Math.max(column.getWidth(), 1), x = getColumnX(column);
		int gh = group == null ? 0 : groupHeight, h = Math.max(groupHeight + columnHeight, 1);
		Image image = new Image(getDisplay(), w, h);
		GC gc = new GC(image);
		gc.setFont(getFont());
		gc.setBackground(getBackground());
		gc.fillRectangle(0, 0, w, h);
		if (groupRenderer != null) {
			int gx = getColumnX(group.getColumns()[0]), gw = 0;
			for (GridColumn c : group.getColumns()) gw += c.getWidth();
			paintWith(gc, groupRenderer, group, new Rectangle(gx, 0, gw, gh), x, 0);
		}
		if (renderer != null) paintWith(gc, renderer, column, new Rectangle(x, 0, w, h - gh), x, gh);
		gc.dispose();
		String text = renderer != null ? "" : column.getText();
		if (groupRenderer == null && group != null) text = group.title(column) + "\n" + text;
		column.showHeader(text, null, image);
	}

	private void paintWith(GC gc, GridHeaderRenderer renderer, Object value, Rectangle bounds, int dx, int dy) {
		Transform transform = new Transform(getDisplay());
		transform.translate(-dx, dy);
		gc.setTransform(transform);
		gc.setClipping(bounds);
		renderer.setDisplay(getDisplay());
		renderer.setBounds(bounds);
		try {
			renderer.paint(gc, value);
		} finally {
			gc.setClipping((Rectangle) null);
			gc.setTransform(null);
			transform.dispose();
		}
	}

	// ----- look: the Tree draws its own lines, headers and row heights -----

	public void setLineColor(Color color) {
		// The color is ignored and the Tree draws its own lines. Nebula's Grid draws its cell
		// lines in the given color.
		checkWidget();
	}

	public void setCellHeaderSelectionBackground(Color color) {
		// Ignored in this stub, so headers are never tinted for selected cells. Nebula's Grid
		// paints the headers of selected cells with this color.
		checkWidget();
	}

	/** A Tree has no row headers: they take no width. */
	public void setRowHeaderVisible(boolean visible) {
		checkWidget();
	}

	public int getItemHeaderWidth() {
		checkWidget();
		return 0;
	}

	public void setColumnScrolling(boolean columnScrolling) {
		// Ignored: the Tree scrolls by pixels. Nebula's Grid with column scrolling on scrolls by
		// whole columns.
		checkWidget();
	}

	public void setRowsResizeable(boolean rowsResizeable) {
		// Ignored, so rows cannot be resized by dragging. Nebula's Grid allows that when this is
		// true.
		checkWidget();
	}

	public void setAutoHeight(boolean autoHeight) {
		// Ignored: rows keep the item height. Nebula's Grid with auto height grows rows to fit
		// word-wrapped cell content.
		checkWidget();
	}

	public void setAutoWidth(boolean autoWidth) {
		checkWidget();
	}

	@Override
	public void setFont(org.eclipse.swt.graphics.Font font) {
		super.setFont(font);
		headerChanged();
	}
}
