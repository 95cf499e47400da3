/*
 * Stand-in for the Nebula GridColumn (org.eclipse.nebula.widgets.grid.GridColumn), which no registry serves.
 * Written from the project's callers: a column of a Grid is an SWT TreeColumn. Its header shows the
 * column group's title over its own, or what the header renderers paint; hiding sets the width to 0;
 * summary/detail flags decide which columns a collapsed/expanded group shows.
 */
package org.eclipse.nebula.widgets.grid;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.TreeColumn;

public class GridColumn extends TreeColumn {

	private GridColumnGroup group;

	private GridHeaderRenderer headerRenderer;

	private String text = "";

	private Image image;

	private Image headerImage;

	private boolean visible = true, summary = true, detail = true;

	private int minimumWidth, shownWidth;

	public GridColumn(Grid parent, int style) {
		super(parent, style);
		init();
	}

	public GridColumn(Grid parent, int style, int index) {
		super(parent, style, index);
		init();
	}

	public GridColumn(GridColumnGroup group, int style) {
		super(group.getParent(), style, indexAfter(group));
		this.group = group;
		group.add(this);
		init();
		if ((group.getStyle() & SWT.TOGGLE) != 0) {
			// a click on the header of a column of a toggle group, where nothing else listens, opens or closes the group
			addListener(SWT.Selection, e -> {
				if (getListeners(SWT.Selection).length == 1) group.setExpanded(!group.getExpanded());
			});
		}
	}

	/** A group's columns stand together: a new one goes after the group's last. */
	private static int indexAfter(GridColumnGroup group) {
		GridColumn[] columns = group.getColumns();
		return columns.length == 0 ? group.getParent().getColumnCount()
				: group.getParent().indexOf(columns[columns.length - 1]) + 1;
	}

	private void init() {
		addListener(SWT.Resize, e -> {
			if (visible && getWidth() > 0 && getWidth() < minimumWidth) setWidth(minimumWidth);
			getParent().headerChanged();
		});
		addListener(SWT.Move, e -> getParent().headerChanged());
		addListener(SWT.Dispose, e -> {
			if (group != null) group.remove(this);
			if (headerImage != null) headerImage.dispose();
		});
		getParent().headerChanged();
	}

	@Override
	protected void checkSubclass() {
	}

	@Override
	public Grid getParent() {
		return (Grid) super.getParent();
	}

	public GridColumnGroup getColumnGroup() {
		return group;
	}

	@Override
	public void setText(String text) {
		checkWidget();
		this.text = text == null ? "" : text;
		getParent().headerChanged();
	}

	@Override
	public String getText() {
		checkWidget();
		return text;
	}

	@Override
	public void setImage(Image image) {
		checkWidget();
		this.image = image;
		getParent().headerChanged();
	}

	@Override
	public Image getImage() {
		checkWidget();
		return image;
	}

	/** What the header shows: the text, and the given image or the one the renderers painted. */
	void showHeader(String text, Image image, Image painted) {
		super.setText(text);
		super.setImage(painted != null ? painted : image);
		if (headerImage != null && headerImage != painted) headerImage.dispose();
		headerImage = painted;
	}

	public void setHeaderRenderer(GridHeaderRenderer renderer) {
		checkWidget();
		headerRenderer = renderer;
		getParent().headerChanged();
	}

	public GridHeaderRenderer getHeaderRenderer() {
		return headerRenderer;
	}

	/** The Tree draws the cells: the renderer is not asked to paint. */
	public void setCellRenderer(GridCellRenderer renderer) {
		checkWidget();
	}

	public void setResizeable(boolean resizeable) {
		setResizable(resizeable);
	}

	public void setMinimumWidth(int minimumWidth) {
		checkWidget();
		this.minimumWidth = minimumWidth;
		if (visible && getWidth() < minimumWidth) setWidth(minimumWidth);
	}

	/** A hidden column has width 0; showing it again gives back its width. */
	public void setVisible(boolean visible) {
		checkWidget();
		if (this.visible == visible) return;
		this.visible = visible;
		if (!visible) {
			shownWidth = getWidth();
			super.setWidth(0);
		} else if (group == null || group.shows(this)) {
			super.setWidth(Math.max(shownWidth, minimumWidth));
		}
	}

	public boolean isVisible() {
		checkWidget();
		return visible && (group == null || group.shows(this));
	}

	@Override
	public void setWidth(int width) {
		checkWidget();
		if (!visible || (group != null && !group.shows(this))) {
			shownWidth = width;
			return;
		}
		super.setWidth(width);
	}

	/** Shown or hidden by the column group as it is expanded or collapsed. */
	void groupShows(boolean show) {
		if (!visible) return;
		if (!show && super.getWidth() > 0) {
			shownWidth = super.getWidth();
			super.setWidth(0);
		} else if (show && super.getWidth() == 0) {
			super.setWidth(Math.max(shownWidth, minimumWidth));
		}
	}

	public void setSummary(boolean summary) {
		checkWidget();
		this.summary = summary;
		if (group != null) group.layoutColumns();
	}

	boolean isSummary() {
		return summary;
	}

	public void setDetail(boolean detail) {
		checkWidget();
		this.detail = detail;
		if (group != null) group.layoutColumns();
	}

	boolean isDetail() {
		return detail;
	}

	/** The column that shows the tree's expand toggles: a Tree shows them in its first column. */
	public void setTree(boolean tree) {
		checkWidget();
	}

	/** Cell texts stay on one line in a Tree. */
	public void setWordWrap(boolean wordWrap) {
		checkWidget();
	}

	/** SWT.UP, SWT.DOWN or SWT.NONE: the grid's sort indicator. */
	public void setSort(int style) {
		checkWidget();
		// The sort is stored as the Tree's single sort column and direction, so setting a sort on
		// one column clears the indicator of any other. Nebula keeps a separate sort style on each
		// column.
		if (style == SWT.NONE) {
			if (getParent().getSortColumn() == this) getParent().setSortColumn(null);
		} else {
			getParent().setSortColumn(this);
			getParent().setSortDirection(style);
		}
	}

	public int getSort() {
		checkWidget();
		return getParent().getSortColumn() == this ? getParent().getSortDirection() : SWT.NONE;
	}
}
