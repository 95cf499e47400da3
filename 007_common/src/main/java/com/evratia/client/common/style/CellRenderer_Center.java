/*
 * Cell renderer that always centres its text.
 */
package com.evratia.client.common.style;

import org.eclipse.swt.SWT;

/**
 * Grid cell with its text centred whatever the column's alignment.
 */
public class CellRenderer_Center extends CellRenderer {

	public CellRenderer_Center() {
		alignment = SWT.CENTER;
	}
}
