/*
 * JFace table viewers call these methods once per cell with the row's element and the column
 * index; only getColumnText must be supplied, and the null returns from the others mean no image
 * and the viewer's default colours and font.
 */
package com.evratia.client.common.viewer;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

/**
 * Base of the table label providers: text, image, colours and font per column. Subclasses
 * override what they show; the defaults leave the viewer's own look.
 */
public abstract class TableLabelProvider extends LabelProvider
		implements ITableLabelProvider, ITableColorProvider, ITableFontProvider {

	/**
	 * Called for every cell; columnIndex is the column's position in the table, starting at 0.
	 */
	public abstract String getColumnText(Object element, int columnIndex);

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public Color getForeground(Object element, int columnIndex) {
		return null;
	}

	public Color getBackground(Object element, int columnIndex) {
		return null;
	}

	public Font getFont(Object element, int columnIndex) {
		return null;
	}
}
