/*
 * Supplies cell text and background colour for a JFace table of CbfNormalListDomain rows, mapping
 * column indices 0 to 6 to domain fields. Columns 0 to 4 get the required colour. The other
 * methods return null, so the viewer uses its own colours and font and shows no image.
 */
package com.evratia.client.cbf.view.tabcomposite;

import com.evratia.client.cbf.SharedColors;
import com.evratia.server.cbf.domain.CbfNormalListDomain;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

/**
 * B.N(Break Bulk) Look & Feel 지정
 */
public class BNLabelProvider extends LabelProvider implements ITableLabelProvider, ITableFontProvider, ITableColorProvider {

	@Override
	public Color getForeground(Object element, int columnIndex) {
		
		return null;
	}

	@Override
	public Color getBackground(Object element, int columnIndex) {
		
		// The highlighted range ends at 4, the used-quantity column, so the job and loader cells
		// keep the normal background.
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
		
		// The cast is unchecked, so another element type throws ClassCastException.
		CbfNormalListDomain domain = (CbfNormalListDomain)element;
		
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
			return domain.getCntrUsdQty();	// cargo
		case 5:
			return domain.getCntrQty();		// job
		case 6:
			return domain.getFcastRmk();	// loader
		// Unknown indices yield "", so the cell is blank.
		default:
			return "";
		}
	}
}
