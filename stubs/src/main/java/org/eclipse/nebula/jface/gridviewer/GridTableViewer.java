/*
 * Stand-in for the Nebula GridTableViewer (org.eclipse.nebula.jface.gridviewer.GridTableViewer), which no
 * registry serves. Written from the project's callers: a JFace viewer of a flat list (any structured
 * content provider) in a Grid, built on JFace's TreeViewer.
 */
package org.eclipse.nebula.jface.gridviewer;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class GridTableViewer extends GridViewerBase {

	public GridTableViewer(Composite parent) {
		this(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
	}

	public GridTableViewer(Composite parent, int style) {
		this(new Grid(parent, style));
	}

	public GridTableViewer(Grid grid) {
		super(grid);
	}

	@Override
	protected void assertContentProviderType(IContentProvider provider) {
		// Only structured providers pass here. Nebula's GridTableViewer, like JFace's
		// AbstractTableViewer, also accepts an ILazyContentProvider, so a lazy provider fails this
		// assertion in this stub.
		Assert.isTrue(provider instanceof IStructuredContentProvider);
	}

	/** The element shown in the row at an index, or null. */
	public Object getElementAt(int index) {
		Grid grid = getGrid();
		return index >= 0 && index < grid.getItemCount() ? grid.getItem(index).getData() : null;
	}

	public void add(Object element) {
		add(getRoot(), element);
	}

	/** Adds the elements as rows, as a table viewer's add of an array does (not the array as one row). */
	public void add(Object[] elements) {
		add(getRoot(), elements);
	}
}
