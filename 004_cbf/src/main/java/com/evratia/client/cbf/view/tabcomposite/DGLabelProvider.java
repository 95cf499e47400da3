/*
 * Supplies cell text and background colour for a JFace table of CbfDgListDomain rows, mapping
 * column indices 0 to 8 to domain fields such as ImdgNo and UnNo. Columns 0 to 5 are coloured, and
 * null from the other methods leaves the viewer's defaults.
 */
package com.evratia.client.cbf.view.tabcomposite;

import com.evratia.client.cbf.SharedColors;
import com.evratia.server.cbf.domain.CbfDgListDomain;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

/**
 * D.G(Dangerous Goods) Look & Feel 지정
 */
public class DGLabelProvider extends LabelProvider implements ITableLabelProvider, ITableFontProvider, ITableColorProvider {

	@Override
	public Color getForeground(Object element, int columnIndex) {
		
		return null;
	}

	@Override
	public Color getBackground(Object element, int columnIndex) {
		
		switch (columnIndex) {
		case 0:
			return SharedColors.COLOR_REQUIRED;
		case 1:
			return SharedColors.COLOR_REQUIRED;
		case 2:
			return SharedColors.COLOR_REQUIRED;
		case 3:
			return SharedColors.COLOR_REQUIRED;
		// Column 4, the ImdgNo cell, uses COLOR_POD instead of COLOR_REQUIRED, so it stands out
		// from the neighbouring highlighted columns.
		case 4:
			return SharedColors.COLOR_POD;
		case 5:
			return SharedColors.COLOR_REQUIRED;
		// Columns 6 to 8 keep the table's normal background.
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
		
		// Another element type throws ClassCastException here.
		CbfDgListDomain domain = (CbfDgListDomain)element;
		
		switch (columnIndex) {
		case 0:
			return domain.getPodCd();
		case 1:
			return domain.getOprCd();
		case 2:
			return domain.getCntrTpCd();
		case 3:
			return domain.getCntrSzCd();
		case 4:
			return domain.getImdgNo();
		case 5:
			return domain.getUnNo();
		case 6:
			return domain.getMpFlg();
		case 7:
			return domain.getCntrQty();
		case 8:
			return domain.getFcastRmk();
		// Indices above 8 give an empty cell.
		default:
			return "";
		}
	}
}
