/*
 * Stand-in for the Nebula GridColumnGroup (org.eclipse.nebula.widgets.grid.GridColumnGroup), which no
 * registry serves. Written from the project's callers: a group is a title over its columns, shown in the
 * header of each of them (or painted there by its header renderer). A group made with SWT.TOGGLE shows
 * its summary columns when collapsed and its detail columns when expanded; a click on one of its column
 * headers (where the caller listens to none) opens or closes it.
 */
package org.eclipse.nebula.widgets.grid;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Item;

public class GridColumnGroup extends Item {

	private final Grid parent;

	private final List<GridColumn> columns = new ArrayList<GridColumn>();

	/**
	 * Null until setHeaderRenderer is called, unlike Nebula, whose group starts with a default
	 * group header renderer.
	 */
	private GridHeaderRenderer headerRenderer;

	private boolean expanded = true;

	public GridColumnGroup(Grid parent, int style) {
		super(parent, style);
		this.parent = parent;
		parent.addGroup(this);
	}

	@Override
	protected void checkSubclass() {
	}

	@Override
	public void dispose() {
		if (isDisposed()) return;
		for (GridColumn column : getColumns()) column.dispose();
		parent.removeGroup(this);
		super.dispose();
	}

	public Grid getParent() {
		return parent;
	}

	void add(GridColumn column) {
		columns.add(column);
	}

	void remove(GridColumn column) {
		columns.remove(column);
	}

	public GridColumn[] getColumns() {
		return columns.toArray(new GridColumn[0]);
	}

	@Override
	public void setText(String text) {
		super.setText(text);
		parent.headerChanged();
	}

	public void setHeaderRenderer(GridHeaderRenderer renderer) {
		checkWidget();
		headerRenderer = renderer;
		parent.headerChanged();
	}

	GridHeaderRenderer getHeaderRenderer() {
		return headerRenderer;
	}

	public void setExpanded(boolean expanded) {
		checkWidget();
		this.expanded = expanded;
		layoutColumns();
	}

	public boolean getExpanded() {
		return expanded;
	}

	/**
	 * The title over a column: it stands over the group's first shown column only, and a toggle group
	 * tells there whether a click opens or closes it.
	 */
	String title(GridColumn column) {
		for (GridColumn c : columns) {
			if (c == column) break;
			if (c.getWidth() > 0) return "";
		}
		// Open or closed shows as " [-]" or " [+]" in the title text; Nebula paints a toggle in
		// the group header instead.
		if ((getStyle() & SWT.TOGGLE) == 0) return getText();
		return getText() + (expanded ? " [-]" : " [+]");
	}

	boolean shows(GridColumn column) {
		return expanded ? column.isDetail() : column.isSummary();
	}

	void layoutColumns() {
		for (GridColumn column : columns) column.groupShows(shows(column));
		parent.headerChanged();
	}
}
