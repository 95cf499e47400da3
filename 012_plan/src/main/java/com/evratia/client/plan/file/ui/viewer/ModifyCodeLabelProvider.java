/*
 * Supplies cell text and colors for ModifyCodeModel rows. Column 0 shows the invalid code and
 * column 1 shows the replacement code. The color columns take their colors from the row's stored
 * color strings through ColorConverter. Each method casts its element again, so no row state
 * carries from one call to the next.
 */
package com.evratia.client.plan.file.ui.viewer;

import com.evratia.client.common.functions.biz.ColorConverter;
import com.evratia.client.common.viewer.TableLabelProvider;

import org.eclipse.swt.graphics.Color;

public class ModifyCodeLabelProvider extends TableLabelProvider {

	/**
	 * Holds only the row cast by the latest call; every method overwrites it before use.
	 */
	private ModifyCodeModel child = null;

	public String getColumnText(Object element, int columnIndex){
		child = (ModifyCodeModel)element;
		
		String text = "";

		switch (columnIndex) {
			case ColumnConst.CMN_OLDCODE:
				text = child.getInvalidCode();
				break;
			case ColumnConst.CMN_NEWCODE:
				text = child.getModifyCode();
				break;
			// Any other column, including the two color columns, gets empty text.
			default:
		}
		return text;
	}
	 
	/**
	 * Columns 0 and 2 are filled with the row's back color, and column 3 is filled with its fore
	 * color. Column 1 and any other index return null.
	 */
	public Color getBackground(Object element, int columnIndex){
		Color color = null;
		
		child = (ModifyCodeModel)element;
		switch (columnIndex) {
			case ColumnConst.CMN_OLDCODE:
				color = ColorConverter.toColor(child.getBackColor());
				break;				
			case ColumnConst.CMN_BACKCOLOR:
				color = ColorConverter.toColor(child.getBackColor());
				break;
			case ColumnConst.CMN_FORECOLOR:
				color = ColorConverter.toColor(child.getForeColor());
				break;
			default:
		}
		
		return color; 
	}
	 
	/**
	 * Columns 0, 2 and 3 draw in the row's fore color; column 1 and any other index return null.
	 */
	public Color getForeground(Object element, int columnIndex){
		Color color = null;
		
		child = (ModifyCodeModel)element;
		switch (columnIndex) {
			case ColumnConst.CMN_OLDCODE:
				color = ColorConverter.toColor(child.getForeColor());
				break;				
			case ColumnConst.CMN_BACKCOLOR:
				color = ColorConverter.toColor(child.getForeColor());
				break;
			case ColumnConst.CMN_FORECOLOR:
				color = ColorConverter.toColor(child.getForeColor());
				break;
			default:
		}
		
		return color; 
	}
}
