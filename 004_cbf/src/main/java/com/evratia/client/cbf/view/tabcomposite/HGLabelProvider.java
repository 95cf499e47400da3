/*
 * Supplies cell text and background colour for a JFace table of CbfNormalListDomain rows with six
 * columns: four code fields, then job and loader. The viewer calls each method per cell. Columns 0
 * to 3 get the required colour and null elsewhere keeps the defaults, the same layout the D.M
 * table uses.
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
 * H.G(Heavy) Look & Feel 지정
 */
public class HGLabelProvider extends LabelProvider implements ITableLabelProvider, ITableFontProvider, ITableColorProvider {

	@Override
	public Color getForeground(Object element, int columnIndex) {
		
		return null;
	}

	@Override
	public Color getBackground(Object element, int columnIndex) {
		
		// Job and loader at 4 and 5 fall to default and are not highlighted.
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

		// The element must be a CbfNormalListDomain; otherwise ClassCastException is thrown.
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
			return domain.getCntrQty();		// job
		case 5:
			return domain.getFcastRmk();	// loader
		// Indices above 5 show an empty string.
		default:
			return "";
		}
	}
}
