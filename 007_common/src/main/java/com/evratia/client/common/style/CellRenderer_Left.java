/*
 * Cell renderer that always aligns its text to the left.
 */
package com.evratia.client.common.style;

import org.eclipse.swt.SWT;

/**
 * Grid cell with its text aligned to the left whatever the column's alignment.
 */
public class CellRenderer_Left extends CellRenderer {

	public CellRenderer_Left() {
		alignment = SWT.LEFT;
	}
}
