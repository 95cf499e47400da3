/*
 * Stand-in for the Nebula GridViewerColumn (org.eclipse.nebula.jface.gridviewer.GridViewerColumn), which no
 * registry serves. Written from the project's callers: a JFace ViewerColumn on a new GridColumn of the
 * viewer's grid, taking label providers and editing support.
 */
package org.eclipse.nebula.jface.gridviewer;

import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ViewerColumn;
import org.eclipse.nebula.widgets.grid.GridColumn;

public class GridViewerColumn extends ViewerColumn {

	private final GridColumn column;

	public GridViewerColumn(ColumnViewer viewer, int style) {
		this(viewer, style, -1);
	}

	public GridViewerColumn(ColumnViewer viewer, int style, int index) {
		this(viewer, index < 0 ? new GridColumn(((GridViewerBase) viewer).getGrid(), style)
				: new GridColumn(((GridViewerBase) viewer).getGrid(), style, index));
	}

	public GridViewerColumn(ColumnViewer viewer, GridColumn column) {
		super(viewer, column);
		this.column = column;
	}

	public GridColumn getColumn() {
		return column;
	}
}
