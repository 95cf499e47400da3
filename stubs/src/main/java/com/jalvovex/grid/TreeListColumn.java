// Stand-in for com.jalvovex.grid.TreeListColumn of the jalvovex grid (served by no registry): one
// column of a TreeListView, on an SWT TableColumn.
package com.jalvovex.grid;

import com.jalvovex.grid.enums.Align;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.TableColumn;

public class TreeListColumn {
	final TreeListView view;
	final TableColumn column;
	private final int index;
	private int width = 80;
	private boolean visible = true;
	private boolean allowResize = true;
	boolean allowEdit = true;

	public TreeListColumn(TreeListView view) {
		this.view = view;
		this.column = new TableColumn(view.table, SWT.LEFT);
		this.index = view.columns.size();
		column.setWidth(width);
		view.addColumn(this);
	}

	public void setText(String text) {
		column.setText(text == null ? "" : text);
	}

	public String getText() {
		return column.getText();
	}

	public void setWidth(int width) {
		this.width = width;
		if (visible) {
			column.setWidth(width);
		}
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
		column.setWidth(visible ? width : 0);
		column.setResizable(visible && allowResize);
	}

	public boolean isVisible() {
		return visible;
	}

	public void setAlign(Align align) {
		column.setAlignment(align.getSwtStyle());
	}

	public void setAllowReorder(boolean allow) {
		column.setMoveable(allow);
	}

	public void setAllowEdit(boolean allow) {
		this.allowEdit = allow;
	}

	public void setAllowResize(boolean allow) {
		this.allowResize = allow;
		column.setResizable(allow && visible);
	}

	/** @return the model index: the order in which the column was made */
	public int getIndex() {
		return index;
	}
}
