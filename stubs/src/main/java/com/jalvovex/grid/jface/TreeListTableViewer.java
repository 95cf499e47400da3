// Stand-in for com.jalvovex.grid.jface.TreeListTableViewer of the jalvovex grid (served by no
// registry): a JFace StructuredViewer over a TreeListView, one row per element of the content
// provider (after the viewer's filters and sorter), cells from an ITableLabelProvider (colours and
// fonts from ITableColorProvider / ITableFontProvider). Its selection is the data of the rows that
// hold a selected cell.
package com.jalvovex.grid.jface;

import com.jalvovex.grid.TreeListCell;
import com.jalvovex.grid.TreeListRow;
import com.jalvovex.grid.TreeListView;
import com.jalvovex.grid.TreeListViewAccess;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Widget;

public class TreeListTableViewer extends StructuredViewer {
	private final TreeListView table;

	public TreeListTableViewer(Composite parent, int style) {
		table = new TreeListView(parent, style);
		hookControl(table);
		table.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fireSelectionChanged(new SelectionChangedEvent(TreeListTableViewer.this, getSelection()));
			}
		});
	}

	public TreeListView getTable() {
		return table;
	}

	@Override
	public Control getControl() {
		return table;
	}

	private TreeListRow rowOf(Object element) {
		for (TreeListRow row : table.getRows().getAll()) {
			if (equals(row.getData(), element)) {
				return row;
			}
		}
		return null;
	}

	private void label(TreeListRow row) {
		IBaseLabelProvider provider = getLabelProvider();
		Object element = row.getData();
		for (int i = 0; i < row.getCells().size(); i++) {
			TreeListCell cell = row.getCell(i);
			if (provider instanceof ITableLabelProvider) {
				ITableLabelProvider lp = (ITableLabelProvider) provider;
				TreeListViewAccess.setImage(cell, lp.getColumnImage(element, i));
				cell.setValue(lp.getColumnText(element, i));
			}
			if (provider instanceof ITableColorProvider) {
				cell.setBackground(((ITableColorProvider) provider).getBackground(element, i));
				cell.setForeground(((ITableColorProvider) provider).getForeground(element, i));
			}
			if (provider instanceof ITableFontProvider) {
				cell.setFont(((ITableFontProvider) provider).getFont(element, i));
			}
		}
	}

	private void addRow(Object element) {
		TreeListRow row = TreeListViewAccess.addRow(table, element);
		label(row);
		mapElement(element, TreeListViewAccess.item(row));
	}

	@Override
	protected Widget doFindInputItem(Object element) {
		return equals(element, getRoot()) ? table : null;
	}

	@Override
	protected Widget doFindItem(Object element) {
		TreeListRow row = rowOf(element);
		return row == null ? null : TreeListViewAccess.item(row);
	}

	@Override
	protected void doUpdateItem(Widget item, Object element, boolean fullMap) {
		for (TreeListRow row : table.getRows().getAll()) {
			if (TreeListViewAccess.item(row) == item) {
				label(row);
			}
		}
	}

	@Override
	protected List getSelectionFromWidget() {
		List<Object> selected = new ArrayList<Object>();
		for (TreeListRow row : table.getRows().getAll()) {
			for (TreeListCell cell : row.getCells().getAll()) {
				if (cell.isSelected()) {
					selected.add(row.getData());
					break;
				}
			}
		}
		return selected;
	}

	@Override
	protected void setSelectionToWidget(List list, boolean reveal) {
		for (TreeListRow row : table.getRows().getAll()) {
			boolean in = false;
			if (list != null) {
				for (Object element : list) {
					in |= equals(element, row.getData());
				}
			}
			row.setSelected(in);
			if (in && reveal) {
				table.scrollIntoView(row);
			}
		}
	}

	@Override
	protected void internalRefresh(Object element) {
		table.setRedraw(false);
		try {
			unmapAllElements();
			TreeListViewAccess.removeAllRows(table);
			if (getRoot() != null) {
				for (Object child : getSortedChildren(getRoot())) {
					addRow(child);
				}
			}
		} finally {
			table.setRedraw(true);
		}
	}

	@Override
	protected void inputChanged(Object input, Object oldInput) {
		refresh();
	}

	@Override
	public void reveal(Object element) {
		TreeListRow row = rowOf(element);
		if (row != null) {
			table.scrollIntoView(row);
		}
	}

	/** Adds a row for the element at the end, unless a filter leaves it out. */
	public void add(Object element) {
		for (ViewerFilter filter : getFilters()) {
			if (!filter.select(this, getRoot(), element)) {
				return;
			}
		}
		addRow(element);
	}

	/** Removes the element's row. */
	public void remove(Object element) {
		TreeListRow row = rowOf(element);
		if (row != null) {
			unmapElement(element, TreeListViewAccess.item(row));
			TreeListViewAccess.removeRow(table, row);
		}
	}
}
