/*
 * Drives the grid viewers in a real SWT shell: a table viewer filling cells, colours and cell
 * selection from an array input, and a tree viewer whose expanded rows are indexed depth first.
 * Each test gets a fresh Shell, disposed after it.
 */
package org.eclipse.nebula.jface.gridviewer;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridColumnGroup;
import org.eclipse.nebula.widgets.grid.GridHeaderRenderer;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GridViewerTest {

	private Display display;

	private Shell shell;

	@BeforeEach
	void open() {
		display = Display.getDefault();
		shell = new Shell(display);
	}

	@AfterEach
	void close() {
		shell.dispose();
	}

	/** As the code views do: columns in a group with header renderers, an array input, a table label provider. */
	@Test
	void tableViewerShowsRowsAndCellsOfItsInput() {
		GridTableViewer viewer = new GridTableViewer(shell, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		Grid grid = viewer.getGrid();
		grid.setHeaderVisible(true);
		grid.setSelectionEnabled(false);
		grid.setCellSelectionEnabled(true);
		GridColumnGroup group = new GridColumnGroup(grid, SWT.CENTER);
		group.setText("Port");
		for (String title : new String[] { "POD", "OPR", "QTY" }) {
			GridColumn column = "QTY".equals(title) ? new GridViewerColumn(viewer, SWT.NONE).getColumn()
					: new GridColumn(group, SWT.CENTER);
			column.setText(title);
			column.setWidth(60);
			column.setHeaderRenderer(new GridHeaderRenderer() {
				public Point computeSize(GC gc, int wHint, int hHint, Object value) {
					return new Point(0, 24);
				}

				public void paint(GC gc, Object value) {
					gc.drawText(((GridColumn) value).getText(), getBounds().x + 2, 4);
				}
			});
		}
		Color red = display.getSystemColor(SWT.COLOR_RED);
		viewer.setContentProvider(new ArrayContentProvider());
		viewer.setLabelProvider(new CellLabels(red));
		List<String[]> rows = Arrays.asList(new String[] { "KRPUS", "HMM", "3" }, new String[] { "CNSHA", "COS", "0" });
		viewer.setInput(rows);
		while (display.readAndDispatch()) {
		}

		assertEquals(2, grid.getItemCount());
		assertEquals("KRPUS", grid.getItem(0).getText(0));
		assertEquals("0", grid.getItem(1).getText(2));
		// Called from the test, not from SWT's painting, so the item answers the colour stored for
		// that cell.
		assertEquals(red, grid.getItem(1).getBackground(2));
		assertSame(rows.get(1), viewer.getElementAt(1));
		grid.setCellSelection(new Point(2, 1));
		assertEquals(1, grid.getSelectionIndex());
		assertSame(rows.get(1), viewer.getStructuredSelection().getFirstElement());
		assertArrayEquals(new Point[] { new Point(2, 1) }, grid.getCellSelection());
	}

	/** The CBF volume tree reads its rows by flat index: a POD row, then its operator rows. */
	@Test
	void treeGridIndexesEveryRowDepthFirst() {
		GridTreeViewer viewer = new GridTreeViewer(shell, SWT.BORDER | SWT.V_SCROLL | SWT.VIRTUAL);
		new GridViewerColumn(viewer, SWT.NONE).getColumn().setWidth(80);
		viewer.setContentProvider(new ITreeContentProvider() {
			public Object[] getElements(Object input) {
				return (Object[]) input;
			}

			public Object[] getChildren(Object parent) {
				return ((String) parent).length() > 1 ? new Object[0] : new Object[] { parent + "1", parent + "2" };
			}

			public Object getParent(Object element) {
				return null;
			}

			public boolean hasChildren(Object element) {
				return getChildren(element).length > 0;
			}
		});
		viewer.setLabelProvider(new LabelProvider());
		viewer.setInput(new Object[] { "A", "B" });
		viewer.expandAll();

		Grid grid = viewer.getGrid();
		// Two roots with two children each, all expanded: A, A1, A2, B, B1, B2 at indices 0 to 5,
		// so B sits at 3.
		assertEquals(6, grid.getItemCount());
		assertEquals(2, grid.getRootItems().length);
		assertEquals("A2", grid.getItem(2).getText(0));
		GridItem b = grid.getRootItems()[1];
		assertEquals(3, grid.indexOf(b));
		assertEquals("B1", grid.getItem(4).getText(0));
		assertSame(b, grid.getItem(5).getParentItem());
	}

	private static class CellLabels extends LabelProvider implements ITableLabelProvider, ITableColorProvider {

		private final Color zero;

		CellLabels(Color zero) {
			this.zero = zero;
		}

		public Image getColumnImage(Object element, int column) {
			return null;
		}

		public String getColumnText(Object element, int column) {
			return ((String[]) element)[column];
		}

		public Color getForeground(Object element, int column) {
			return null;
		}

		public Color getBackground(Object element, int column) {
			return "0".equals(getColumnText(element, column)) ? zero : null;
		}
	}
}
