/*
 * Cell renderer that always aligns its text to the right.
 */
package com.evratia.client.common.style;

import org.eclipse.swt.SWT;

/**
 * Grid cell with its text aligned to the right whatever the column's alignment.
 */
public class CellRenderer_Right extends CellRenderer {

	public CellRenderer_Right() {
		alignment = SWT.RIGHT;
	}
}
