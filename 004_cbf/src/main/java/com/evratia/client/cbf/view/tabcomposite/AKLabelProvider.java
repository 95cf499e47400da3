/*
 * Supplies cell text, background colour, foreground and font for a JFace table whose rows are
 * CbfAwkListDomain objects. The viewer calls each method per cell with the column index.
 * getColumnText maps indices 0 to 12 to domain fields, and getBackground marks columns 0 to 8 with
 * the required colour. Returning null for colours, fonts and images leaves the viewer's defaults
 * in place.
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
 * A.K(Awkward) Look & Feel 지정
 */
public class AKLabelProvider extends LabelProvider implements ITableLabelProvider, ITableFontProvider, ITableColorProvider {

	@Override
	public Color getForeground(Object element, int columnIndex) {
		
		return null;
	}

	@Override
	public Color getBackground(Object element, int columnIndex) {
		
		// Columns 9 to 12 fall to default and keep the table's normal background.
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
			return SharedColors.COLOR_REQUIRED;		// Height View
		case 5:
			return SharedColors.COLOR_REQUIRED;		// Over_P
		case 6:
			return SharedColors.COLOR_REQUIRED;		// Over_S
		case 7:
			return SharedColors.COLOR_REQUIRED;		// Over_F
		case 8:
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
		
		// Any other element type fails here with ClassCastException, so the viewer's input must
		// hold only CbfAwkListDomain rows.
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
			return domain.getOvrHgt();			// Height View
		case 5:
			return domain.getOvrPortLen();		// Over_P
		case 6:
			return domain.getOvrStbdLen();		// Over_S
		case 7:
			return domain.getOvrFrLen();			// Over_F
		case 8:
			return domain.getOvrAftLen();			// Over_A
		case 9:
			return domain.getCntrQty();			// Job count
		case 10:
			return domain.getFcastRmk();			// Loader
		case 11:
			return domain.getCgoTpCd();
		case 12:
			// A yes/no flag from the cargo type: "DG" gives "Y" and any other code gives "N"; a
			// null code throws NullPointerException.
			return domain.getCgoTpCd().equals("DG") ? "Y" : "N";
		// Columns past 12 show an empty cell.
		default:
			return "";
		}
	}
}
