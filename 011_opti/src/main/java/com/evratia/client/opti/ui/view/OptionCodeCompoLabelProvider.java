/*
 * Turns a UserOptionCodeDomain row into cell text for a table viewer: only column indexes 2 and 4
 * carry values, every other column gets an empty string, and no column gets an image.
 */
package com.evratia.client.opti.ui.view;

import com.evratia.server.opti.domain.UserOptionCodeDomain;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Rows of the user option and parameter grids (OptionCodeCompo, ParamCodeCompo): column 2 the
 * value type, column 4 the user's value. The code, name and default columns stay empty: the
 * server's UserOptionCodeDomain carries no code, name or default yet.
 */
public class OptionCodeCompoLabelProvider extends LabelProvider implements ITableLabelProvider {

	public Image getColumnImage(Object element, int columnIdx) {
		return null;
	}

	public String getColumnText(Object element, int columnIdx) {
		// Elements must be UserOptionCodeDomain, or the cast throws ClassCastException.
		UserOptionCodeDomain domain = (UserOptionCodeDomain) element;
		switch (columnIdx) {
		case 2: return domain.getOptTp();
		case 4: return domain.getOptVal();
		default: return "";
		}
	}
}
