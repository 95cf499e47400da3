/*
 * Stand-in for the Nebula GridTreeViewer (org.eclipse.nebula.jface.gridviewer.GridTreeViewer), which no
 * registry serves. Written from the project's callers: a JFace TreeViewer over a Grid.
 */
package org.eclipse.nebula.jface.gridviewer;

import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class GridTreeViewer extends GridViewerBase {

	public GridTreeViewer(Composite parent) {
		this(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
	}

	public GridTreeViewer(Composite parent, int style) {
		this(new Grid(parent, style));
	}

	public GridTreeViewer(Grid grid) {
		super(grid);
	}
}
