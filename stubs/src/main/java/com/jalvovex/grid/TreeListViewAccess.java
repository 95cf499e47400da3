// Part of the stand-in for the jalvovex grid (served by no registry): the row handling that the
// stand-in viewer (jface.TreeListTableViewer) needs from the grid.
package com.jalvovex.grid;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Widget;

public final class TreeListViewAccess {
	private TreeListViewAccess() {
	}

	public static TreeListRow addRow(TreeListView table, Object element) {
		return table.addRow(element);
	}

	public static void removeRow(TreeListView table, TreeListRow row) {
		table.removeRow(row);
	}

	public static void removeAllRows(TreeListView table) {
		table.removeAllRows();
	}

	public static Widget item(TreeListRow row) {
		return row.item;
	}

	public static void setImage(TreeListCell cell, Image image) {
		cell.setCellImage(image);
	}
}
