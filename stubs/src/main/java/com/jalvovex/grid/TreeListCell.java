// Stand-in for com.jalvovex.grid.TreeListCell of the jalvovex grid (served by no registry): one cell
// of a row, drawn through its row's SWT TableItem.
package com.jalvovex.grid;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public class TreeListCell extends TreeListElement {
	private final TreeListRow row;
	private final TreeListColumn column;
	private Object value;
	private Color background;
	private Color foreground;
	private Font font;
	private Image image;
	private boolean selected;

	TreeListCell(TreeListRow row, TreeListColumn column) {
		this.row = row;
		this.column = column;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
		paint();
	}

	public String getText() {
		return value == null ? "" : String.valueOf(value);
	}

	public TreeListColumn getParentColumn() {
		return column;
	}

	public TreeListRow getRow() {
		return row;
	}

	@Override
	public int getSelectionIndex() {
		return row.getSelectionIndex();
	}

	@Override
	public Object getData() {
		return row.getData();
	}

	@Override
	public void setSelected(boolean selected) {
		this.selected = selected;
		paint();
	}

	@Override
	public boolean isSelected() {
		return selected;
	}

	/** @return the cell's own background, or the row's default one when none is set */
	public Color getBackground() {
		return background != null ? background : row.view.defaultBackground(row);
	}

	public void setBackground(Color color) {
		this.background = color;
		paint();
	}

	public void setForeground(Color color) {
		this.foreground = color;
		paint();
	}

	public void setFont(Font font) {
		this.font = font;
		paint();
	}

	public Image getCellImage() {
		return image;
	}

	void setCellImage(Image image) {
		this.image = image;
	}

	void paint() {
		if (row.item == null || row.item.isDisposed()) {
			return;
		}
		int i = column.getIndex();
		row.item.setText(i, getText());
		row.item.setImage(i, image);
		TreeListView view = row.view;
		row.item.setBackground(i, selected ? view.getDisplay().getSystemColor(org.eclipse.swt.SWT.COLOR_LIST_SELECTION) : getBackground());
		row.item.setForeground(i, selected ? view.getDisplay().getSystemColor(org.eclipse.swt.SWT.COLOR_LIST_SELECTION_TEXT) : foreground);
		row.item.setFont(i, font);
	}
}
