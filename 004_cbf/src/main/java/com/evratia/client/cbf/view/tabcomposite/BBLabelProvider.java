/*
 * Supplies cell text and background colour for a JFace table of CbfAwkListDomain rows, with one
 * more column than the A.K table. CntrUsdQty sits at index 4, and the oversize fields move to 5
 * through 9. getBackground marks columns 0 to 9 with the required colour so that it lines up with
 * this text layout. Null foreground, font and image keep the viewer's defaults.
 */
package com.evratia.client.cbf.view.tabcomposite;

import com.evratia.client.cbf.SharedColors;
import com.evratia.server.cbf.domain.CbfAwkListDomain;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

/**
 * B.B(Break Boom) Look & Feel 지정
 */
public class BBLabelProvider extends LabelProvider implements ITableLabelProvider, ITableFontProvider, ITableColorProvider {

	@Override
	public Color getForeground(Object element, int columnIndex) {
		
		return null;
	}

	@Override
	public Color getBackground(Object element, int columnIndex) {
		
		// Columns 10 and 11 fall to default and get no highlight.
		switch (columnIndex) {
		case 0:
			return SharedColors.COLOR_REQUIRED;
		case 1:
			return SharedColors.COLOR_REQUIRED;
		case 2:
			return SharedColors.COLOR_REQUIRED;
		case 3:
			return SharedColors.COLOR_REQUIRED;
		case 4:
			return SharedColors.COLOR_REQUIRED;
		case 5:
			return SharedColors.COLOR_REQUIRED;		// Height View
		case 6:
			return SharedColors.COLOR_REQUIRED;		// Over_P
		case 7:
			return SharedColors.COLOR_REQUIRED;		// Over_S
		case 8:
			return SharedColors.COLOR_REQUIRED;		// Over_F
		case 9:
			return SharedColors.COLOR_REQUIRED;		// Over_A
			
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
		
		// Rows of another type throw ClassCastException here, so the viewer input must hold
		// CbfAwkListDomain objects.
		CbfAwkListDomain domain = (CbfAwkListDomain)element;
		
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
			return domain.getCntrUsdQty();			// Cargo
		case 5:
			return domain.getOvrHgt();				// Height View
		case 6:
			return domain.getOvrPortLen();		// Over_P
		case 7:
			return domain.getOvrStbdLen();		// Over_S
		case 8:
			return domain.getOvrFrLen();			// Over_F
		case 9:
			return domain.getOvrAftLen();			// Over_A
		case 10:
			return domain.getCntrQty();			// Job count
		case 11:
			return domain.getFcastRmk();			// Loader
			
		// Indices above 11 give an empty cell rather than null.
		default:
			return "";
		}
	}
}
