/*
 * Supplies cell text and background colour for a JFace table of CbfReeferListDomain rows, mapping
 * indices 0 to 8. Unlike the other tables, column 2 holds the size code and column 3 the cargo
 * type, and there is no container type column. Columns 0 to 3 get the required colour, and null
 * elsewhere keeps the viewer's defaults.
 */
package com.evratia.client.cbf.view.tabcomposite;

import com.evratia.client.cbf.SharedColors;
import com.evratia.server.cbf.domain.CbfReeferListDomain;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

/**
 * R.F(Reefer) Look & Feel 지정
 */
public class RFLabelProvider extends LabelProvider implements ITableLabelProvider, ITableFontProvider, ITableColorProvider {

	@Override
	public Color getForeground(Object element, int columnIndex) {
		
		return null;
	}

	@Override
	public Color getBackground(Object element, int columnIndex) {
		
		switch (columnIndex) {
		case 0 :
			return SharedColors.COLOR_REQUIRED;
		case 1 :
			return SharedColors.COLOR_REQUIRED;
		case 2 :
			return SharedColors.COLOR_REQUIRED;
		case 3 :
			return SharedColors.COLOR_REQUIRED;
		default:
			return null;
		}
	}

	@Override
	public Font getFont(Object element, int columnIndex) {
		
		return null;
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		// NOT IMPLEMENTED

		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {

		CbfReeferListDomain domain = (CbfReeferListDomain)element;

		switch (columnIndex) {
		case 0:
			return domain.getPodCd();
		case 1:
			return domain.getOprCd();
		case 2:
			return domain.getCntrSzCd();
		case 3:
			return domain.getCgoTpCd();
		case 4:
			// Columns 4 and 5 show TempVal and TempValStr side by side.
			return domain.getTempVal();		//temp value
		case 5:
			return domain.getTempValStr();
		case 6:
			return domain.getCntrQty();		// job
		case 7:
			return domain.getFcastRmk();	// loader
		case 8:
			// "Y" only when the cargo type code equals "DG", else "N"; a null code throws
			// NullPointerException.
			return domain.getCgoTpCd().equals("DG") ? "Y" : "N";
		// Indices above 8 give an empty cell.
		default:
			return "";
		}
	}
}
