// Stand-in for com.jalvovex.grid.TreeListView, the grid control of the jalvovex grid (served by no
// registry). Written from its callers in the container editor: an SWT Table inside a Composite, with
// cell selection (click, Ctrl-click, Shift-click, arrow keys), a text cell editor (double-click or an
// editor-open key) and its editor listeners. Like the vendor's widgets it asks LicenseMgr for a
// licence, which the stand-in never finds, and goes on unlicensed. Group-box grouping is not served:
// no column is ever grouped.
package com.jalvovex.grid;

import com.jalvovex.common.utils.LicenseMgr;
import com.jalvovex.grid.editors.TreeListTextEditor;
import com.jalvovex.grid.enums.SelectionType;
import com.jalvovex.grid.events.AfterEditEvent;
import com.jalvovex.grid.events.BeforeEditEvent;
import com.jalvovex.grid.events.EditEvent;
import com.jalvovex.grid.events.EditorKeyListener;
import com.jalvovex.grid.events.TreeListEditorListener;
import com.jalvovex.grid.render.VistaTreeListRenderer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class TreeListView extends Composite {

	/** The vertical scroll state the callers read: visible, and the offset in pixels. */
	public class VScroll {
		public boolean isVisible() {
			return table.getVerticalBar() != null && table.getVerticalBar().isVisible();
		}

		public int getSelection() {
			return table.getTopIndex() * rowHeight;
		}
	}

	final Table table;
	final List<TreeListColumn> columns = new ArrayList<TreeListColumn>();
	final List<TreeListRow> rows = new ArrayList<TreeListRow>();
	int rowHeight = 20;
	private boolean treeMode;
	private boolean showColumnHeader = true;
	private boolean multiSelect = true;
	private boolean showGroupbox;
	private boolean allowEdit;
	private boolean alternateBackcolor;
	private int fixedColumnCount;
	private SelectionType selectionType = SelectionType.Cell;
	private VistaTreeListRenderer renderer;
	private final ArrayList<TreeListColumn> groupingColumns = new ArrayList<TreeListColumn>();
	private final Set<Integer> editorOpenKeys = new HashSet<Integer>();
	private final List<EditorKeyListener> editorKeyListeners = new ArrayList<EditorKeyListener>();
	private final List<TreeListEditorListener> editorListeners = new ArrayList<TreeListEditorListener>();
	private final List<SelectionListener> selectionListeners = new ArrayList<SelectionListener>();
	private TreeListCell activeCell;
	private Text editorText;
	private TreeListTextEditor editor;
	private Color alternateColor;

	public TreeListView(Composite parent, int style) {
		super(parent, SWT.NONE);
		setLayout(new FillLayout());
		table = new Table(this, style | SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		LicenseMgr.check(getDisplay());
		alternateColor = new Color(getDisplay(), 240, 244, 250);
		addDisposeListener(e -> alternateColor.dispose());
		// the cells draw their own selection: the table's row highlight is left out
		table.addListener(SWT.EraseItem, e -> e.detail &= ~(SWT.SELECTED | SWT.HOT));
		table.addListener(SWT.MeasureItem, e -> e.height = rowHeight);
		table.addListener(SWT.Selection, e -> table.deselectAll());
		table.addListener(SWT.MouseDown, e -> {
			if (e.button != 1) {
				return;
			}
			TreeListCell cell = cellAt(e.x, e.y);
			if (cell != null) {
				select(cell, e.stateMask);
			}
		});
		table.addListener(SWT.MouseDoubleClick, e -> {
			TreeListCell cell = cellAt(e.x, e.y);
			if (cell != null) {
				openEditor(cell);
			}
		});
		table.addListener(SWT.KeyDown, e -> {
			if (activeCell == null) {
				return;
			}
			if (editorOpenKeys.contains(e.keyCode)) {
				openEditor(activeCell);
				return;
			}
			int r = activeCell.getSelectionIndex();
			int c = activeCell.getParentColumn().getIndex();
			switch (e.keyCode) {
			case SWT.ARROW_UP: r--; break;
			case SWT.ARROW_DOWN: r++; break;
			case SWT.ARROW_LEFT: c--; break;
			case SWT.ARROW_RIGHT: c++; break;
			default: return;
			}
			e.doit = false;
			if (r >= 0 && r < rows.size() && c >= 0 && c < columns.size()) {
				TreeListCell cell = rows.get(r).getCell(c);
				select(cell, e.stateMask & SWT.SHIFT);
				table.showItem(cell.getRow().item);
			}
		});
	}

	private TreeListCell cellAt(int x, int y) {
		TableItem item = table.getItem(new Point(x, y));
		if (item == null) {
			return null;
		}
		TreeListRow row = rowOf(item);
		for (int i = 0; i < columns.size(); i++) {
			if (item.getBounds(i).contains(x, y)) {
				return row.getCell(i);
			}
		}
		return null;
	}

	private void select(TreeListCell cell, int stateMask) {
		closeEditor(false);
		if ((stateMask & SWT.SHIFT) != 0 && multiSelect && activeCell != null) {
			int r0 = Math.min(activeCell.getSelectionIndex(), cell.getSelectionIndex());
			int r1 = Math.max(activeCell.getSelectionIndex(), cell.getSelectionIndex());
			int c0 = Math.min(activeCell.getParentColumn().getIndex(), cell.getParentColumn().getIndex());
			int c1 = Math.max(activeCell.getParentColumn().getIndex(), cell.getParentColumn().getIndex());
			clearSelection();
			for (int r = r0; r <= r1; r++) {
				for (int c = c0; c <= c1; c++) {
					rows.get(r).getCell(c).setSelected(true);
				}
			}
		} else if ((stateMask & SWT.MOD1) != 0 && multiSelect) {
			cell.setSelected(!cell.isSelected());
			activeCell = cell;
		} else {
			clearSelection();
			cell.setSelected(true);
			activeCell = cell;
		}
		Event event = new Event();
		event.widget = this;
		event.display = getDisplay();
		event.stateMask = stateMask;
		SelectionEvent selectionEvent = new SelectionEvent(event);
		for (SelectionListener listener : new ArrayList<SelectionListener>(selectionListeners)) {
			listener.widgetSelected(selectionEvent);
		}
	}

	private void clearSelection() {
		for (TreeListRow row : rows) {
			for (TreeListCell c : row.cells) {
				if (c.isSelected()) {
					c.setSelected(false);
				}
			}
		}
	}

	void openEditor(final TreeListCell cell) {
		if (!allowEdit || !cell.getParentColumn().allowEdit || cell.getRow().item == null) {
			return;
		}
		closeEditor(false);
		activeCell = cell;
		final Text text = new Text(table, SWT.NONE);
		text.setText(cell.getText());
		final TableEditor tableEditor = new TableEditor(table);
		tableEditor.grabHorizontal = true;
		tableEditor.grabVertical = true;
		tableEditor.setEditor(text, cell.getRow().item, cell.getParentColumn().getIndex());
		editorText = text;
		editor = new TreeListTextEditor(cell, text);
		for (TreeListEditorListener l : editorListeners) {
			l.initialize(new EditEvent(editor));
		}
		for (TreeListEditorListener l : editorListeners) {
			l.beforeEdit(new BeforeEditEvent(editor));
		}
		text.addListener(SWT.KeyDown, e -> {
			for (EditorKeyListener l : editorKeyListeners) {
				l.keyDown(e);
			}
			if (e.character == SWT.CR) {
				closeEditor(false);
			} else if (e.character == SWT.ESC) {
				closeEditor(true);
			}
		});
		text.addListener(SWT.KeyUp, e -> {
			for (EditorKeyListener l : editorKeyListeners) {
				l.keyUp(e);
			}
		});
		text.addListener(SWT.FocusOut, e -> closeEditor(false));
		text.addListener(SWT.Dispose, e -> tableEditor.dispose());
		text.selectAll();
		text.setFocus();
	}

	private void closeEditor(boolean canceled) {
		if (editor == null) {
			return;
		}
		TreeListTextEditor ended = editor;
		Text text = editorText;
		editor = null;
		editorText = null;
		if (!canceled) {
			ended.getCell().setValue(text.getText());
		}
		text.dispose();
		for (TreeListEditorListener l : editorListeners) {
			l.afterEdit(new AfterEditEvent(ended, canceled));
		}
		table.setFocus();
	}

	public boolean isInEditMode() {
		return editor != null;
	}

	/**
	 * Puts the open editor's text into its cell; the editor stays open, as a table cell editor does while the user
	 * types (the project commits on every key release). Enter, focus out or another cell closes it.
	 */
	public void applyEdit() {
		if (editor != null) {
			editor.getCell().setValue(editorText.getText());
		}
	}

	TreeListRow rowOf(TableItem item) {
		for (TreeListRow row : rows) {
			if (row.item == item) {
				return row;
			}
		}
		return null;
	}

	void addColumn(TreeListColumn column) {
		columns.add(column);
		for (TreeListRow row : rows) {
			row.cells.add(new TreeListCell(row, column));
		}
	}

	/** Adds a row for the data object at the end of the grid. */
	TreeListRow addRow(Object data) {
		TreeListRow row = new TreeListRow(this, data);
		row.item = new TableItem(table, SWT.NONE);
		rows.add(row);
		return row;
	}

	void removeRow(TreeListRow row) {
		if (activeCell != null && activeCell.getRow() == row) {
			activeCell = null;
		}
		int index = rows.indexOf(row);
		rows.remove(row);
		if (index >= 0) {
			table.remove(index);
		}
	}

	void removeAllRows() {
		closeEditor(true);
		activeCell = null;
		rows.clear();
		table.removeAll();
	}

	Color defaultBackground(TreeListRow row) {
		if (alternateBackcolor && rows.indexOf(row) % 2 == 1) {
			return alternateColor;
		}
		return table.getBackground();
	}

	@Override
	public void addListener(int eventType, Listener listener) {
		// the callers' key, mouse and wheel listeners belong on the inner table
		if (table != null && eventType != SWT.Dispose) {
			table.addListener(eventType, listener);
		} else {
			super.addListener(eventType, listener);
		}
	}

	@Override
	public void addMouseListener(MouseListener listener) {
		table.addMouseListener(listener);
	}

	public void addSelectionListener(SelectionListener listener) {
		selectionListeners.add(listener);
	}

	@Override
	public void setFont(Font font) {
		super.setFont(font);
		table.setFont(font);
	}

	@Override
	public void setBackground(Color color) {
		super.setBackground(color);
		table.setBackground(color);
	}

	@Override
	public void setMenu(org.eclipse.swt.widgets.Menu menu) {
		super.setMenu(menu);
		table.setMenu(menu);
	}

	@Override
	public boolean setFocus() {
		return table.setFocus();
	}

	public void setTreeMode(boolean treeMode) {
		this.treeMode = treeMode;
	}

	public void setShowColumnHeader(boolean show) {
		this.showColumnHeader = show;
		table.setHeaderVisible(show);
	}

	public void setSelectionType(SelectionType selectionType) {
		this.selectionType = selectionType;
	}

	public void setMultiSelect(boolean multiSelect) {
		this.multiSelect = multiSelect;
	}

	public void setFixedColumnCount(int count) {
		this.fixedColumnCount = count;
	}

	public int getFixedColumnCount() {
		return fixedColumnCount;
	}

	public void setShowGroupbox(boolean show) {
		this.showGroupbox = show;
	}

	public boolean isShowGroupbox() {
		return showGroupbox;
	}

	public void setAllowEdit(boolean allowEdit) {
		this.allowEdit = allowEdit;
	}

	public void setAlternateBackcolor(boolean alternate) {
		this.alternateBackcolor = alternate;
	}

	public void setRenderer(VistaTreeListRenderer renderer) {
		this.renderer = renderer;
	}

	public void addEditorOpenKeyCode(int keyCode) {
		editorOpenKeys.add(keyCode);
	}

	public void addEditorKeyListener(EditorKeyListener listener) {
		editorKeyListeners.add(listener);
	}

	public void addTreeListEditorListener(TreeListEditorListener listener) {
		editorListeners.add(listener);
	}

	public void setRowHeight(int rowHeight) {
		this.rowHeight = rowHeight;
	}

	public TreeListCollection<TreeListRow> getRows() {
		return new TreeListCollection<TreeListRow>(rows);
	}

	public TreeListColumnCollection getColumns() {
		return new TreeListColumnCollection(this, columns);
	}

	/** @return the groups of the group box: none, as no column is grouped */
	public TreeListCollection<TreeListGroup> getGroups() {
		return new TreeListCollection<TreeListGroup>(new ArrayList<TreeListGroup>());
	}

	public ArrayList<TreeListColumn> getGroupingColumns() {
		return groupingColumns;
	}

	public void removeGroupingColumn(TreeListColumn column) {
		groupingColumns.remove(column);
	}

	public TreeListElementCollection getSelectedElements() {
		ArrayList<TreeListCell> selected = new ArrayList<TreeListCell>();
		for (TreeListRow row : rows) {
			for (TreeListCell cell : row.cells) {
				if (cell.isSelected()) {
					selected.add(cell);
				}
			}
		}
		return new TreeListElementCollection(selected);
	}

	/** @return the cell last clicked, moved to or edited */
	public TreeListElement getActiveElement() {
		return activeCell;
	}

	public VScroll getVScroll() {
		return new VScroll();
	}

	public void scrollIntoView(TreeListRow row) {
		if (row.item != null) {
			table.showItem(row.item);
		}
	}
}
