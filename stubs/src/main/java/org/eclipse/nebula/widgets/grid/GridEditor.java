/*
 * Stand-in for the Nebula GridEditor (org.eclipse.nebula.widgets.grid.GridEditor), which no registry
 * serves. Written from the project's callers: a control laid over one cell of a Grid, which is SWT's
 * TreeEditor over the Tree under the grid.
 */
package org.eclipse.nebula.widgets.grid;

import org.eclipse.swt.custom.TreeEditor;
import org.eclipse.swt.widgets.Control;

/**
 * Extends SWT's TreeEditor; Nebula's GridEditor extends ControlEditor.
 */
public class GridEditor extends TreeEditor {

	public GridEditor(Grid grid) {
		super(grid);
	}

	public void setEditor(Control editor, GridItem item, int column) {
		super.setEditor(editor, item, column);
	}

	@Override
	public GridItem getItem() {
		return (GridItem) super.getItem();
	}
}
