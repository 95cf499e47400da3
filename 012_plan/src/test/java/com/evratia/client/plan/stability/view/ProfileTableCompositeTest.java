/*
 * Tests the Delete key on the profile table: a two-row grid backed by int arrays gets its cell at
 * column 1, row 0 selected, and a key-down carrying the DEL character is sent. The edited value
 * lands in the first row's array, while the second row stays as it was.
 */
package com.evratia.client.plan.stability.view;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.util.ArrayList;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

class ProfileTableCompositeTest {

	/** Delete on a cell of the first row clears that cell, not the one below it. */
	@Test
	void deleteInTheFirstRowClearsTheFirstRow() {
		Shell shell = new Shell();
		try {
			ProfileTableComposite table = new ProfileTableComposite(shell, SWT.NONE);
			table.setTableColumn(new String[] { "No", "A", "B" }, new int[] { 30, 50, 50 });
			table.setContentProvider(new ArrayContentProvider());
			table.setLabelProvider(new ProfileLabelProvider());
			ArrayList<int[]> rows = new ArrayList<int[]>();
			rows.add(new int[] { 1, 2, 3 });
			rows.add(new int[] { 4, 5, 6 });
			table.setInput(rows);

			Grid grid = table.getGrid();
			// Grid cell points are (column, row), so this is the cell holding 2 in the first row.
			grid.setCellSelection(new Point(1, 0));
			// Setting the selection in code fires no event, so listeners that follow the selected
			// cell are notified by hand before the key press.
			grid.notifyListeners(SWT.Selection, new Event());
			Event del = new Event();
			del.character = 0x7f;
			grid.notifyListeners(SWT.KeyDown, del);

			// Index 1 of the first row goes from 2 to 0; the other values keep their input.
			assertArrayEquals(new int[] { 1, 0, 3 }, rows.get(0));
			assertArrayEquals(new int[] { 4, 5, 6 }, rows.get(1));
		} finally {
			shell.dispose();
		}
	}
}
