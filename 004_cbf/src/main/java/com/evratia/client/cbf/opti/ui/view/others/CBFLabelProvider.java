/*
 * Supplies the cell text, background colour and font for a multi-column viewer whose elements are
 * CBFTreeModel rows. Each method casts its element to CBFTreeModel and picks its result by column
 * index. The three styled methods share one test: an oprCd that trims to "0" marks a row. Such a
 * row shows its podCd in the first column, is shaded grey, and has a bold first cell. Several
 * columns show no stored field but the integer sum of neighbouring fields.
 */
package com.evratia.client.cbf.opti.ui.view.others;

import com.evratia.client.widget.ResourceManager;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public class CBFLabelProvider extends LabelProvider implements
		ITableLabelProvider, ITableColorProvider, ITableFontProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	/**
	 * Maps column indexes 0 to 34 to model values; any other index yields an empty string. oprCd
	 * is trimmed here, so it must not be null.
	 */
	public String getColumnText(Object element, int columnIndex) {
		CBFTreeModel domain = (CBFTreeModel) element;
		switch (columnIndex) {
		case 0:
			String sImsi = domain.getOprCd();
			// A row whose oprCd is "0", or " 0 " before trimming, shows its podCd in the first
			// column instead.
			if("0".equals(sImsi.trim())){
				return domain.getPodCd();
			}else{
				return sImsi;
			}
		case 1:
			return domain.getSvf2();
		case 2:
			return domain.getSve2();
		case 3:
			// Sum columns parse each part with Integer.valueOf, so the parts must hold decimal
			// integers; an empty string throws NumberFormatException. For svf2 "3" and sve2 "4"
			// the cell shows "7".
			return ""+(Integer.valueOf(domain.getSvf2())+Integer.valueOf(domain.getSve2()));
		case 4:
			return domain.getSvf4();
		case 5:
			return domain.getSve4();
		case 6:
			return ""+(Integer.valueOf(domain.getSvf4())+Integer.valueOf(domain.getSve4()));
		case 7:
			return domain.getSvfh();
		case 8:
			return domain.getSveh();
		case 9:
			return ""+(Integer.valueOf(domain.getSvfh())+Integer.valueOf(domain.getSveh()));
		case 10:
			return domain.getSvfl();
		case 11:
			return domain.getSvel();
		case 12:
			return ""+(Integer.valueOf(domain.getSvfl())+Integer.valueOf(domain.getSvel()));
		case 13:
			return domain.getSvsum();
		case 14:
			return domain.getSr2();
		case 15:
			return domain.getSrh();
		case 16:
			return ""+(Integer.valueOf(domain.getSr2())+Integer.valueOf(domain.getSrh()));
		case 17:
			return domain.getSdgn2();
		case 18:
			return domain.getSdgn4();
		case 19:
			return domain.getSdgnh();
		case 20:
			return domain.getSdgt2();
		case 21:
			return domain.getSdgt4();
		case 22:
			// Five-way total of the sdgn and sdgt fields, e.g. 1, 2, 0, 3 and 4 give "10".
			return ""+(Integer.valueOf(domain.getSdgn2())+Integer.valueOf(domain.getSdgn4())+Integer.valueOf(domain.getSdgnh())+Integer.valueOf(domain.getSdgt2())+Integer.valueOf(domain.getSdgt4()));
		case 23:
			return domain.getSako2();
		case 24:
			return domain.getSako4();
		case 25:
			return domain.getSakf2();
		case 26:
			return domain.getSakf4();
		case 27:
			return domain.getSaka2();
		case 28:
			return domain.getSaka4();
		case 29:
			// Six-way total of the sako, sakf and saka fields, parsed the same way.
			return ""+(Integer.valueOf(domain.getSako2())+Integer.valueOf(domain.getSako4())+Integer.valueOf(domain.getSakf2())+Integer.valueOf(domain.getSakf4())+Integer.valueOf(domain.getSaka2())+Integer.valueOf(domain.getSaka4()));
		case 30:
			return domain.getSbb();
		case 31:
			return domain.getSbn();
		case 32:
			return domain.getSdm();
		case 33:
			return domain.getShg();
		case 34:
			return domain.getShi();
		default:
			return "";
		}
	}

	/**
	 * Returns null, which leaves the viewer's default background, except on rows whose trimmed
	 * oprCd is "0".
	 */
	public Color getBackground(Object element, int columnIndex) {
		CBFTreeModel domain = (CBFTreeModel) element;
		String sImsi = "";
		switch (columnIndex) {
		case 0:
			sImsi = domain.getOprCd();
			// The first cell of such a row gets the darker grey (200). When the test fails,
			// control falls through into the shared case below, which repeats the test and ends
			// with break.
			if("0".equals(sImsi.trim())){
				return ResourceManager.getColor(200, 200, 200);
			}
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
		case 18:
		case 19:
		case 20:
		case 21:
		case 22:
		case 23:
		case 24:
		case 25:
		case 26:
		case 27:
		case 28:
		case 29:
		case 30:
		case 31:
		case 32:
		case 33:
		case 34:
			// Columns 1 to 34 of the same row get a lighter grey (220), so the first cell stands
			// out; other indexes skip to the null return.
			sImsi = domain.getOprCd();
			if("0".equals(sImsi.trim())){
				return ResourceManager.getColor(220, 220, 220);
			}
			break;
		}
		return null;
	}

	public Color getForeground(Object element, int columnIndex) {
		return null;
	}

	/**
	 * Only column 0 of a row with oprCd "0" is bold Arial 9; every other cell keeps the viewer's
	 * font.
	 */
	public Font getFont(Object element, int columnIndex) {
		CBFTreeModel domain = (CBFTreeModel) element;
		switch (columnIndex) {
		case 0:
			String sImsi = domain.getOprCd();
			if("0".equals(sImsi.trim())){
				return ResourceManager.getFont("Arial", 9, SWT.BOLD);
			}
			break;
		}
		return null;
	}

}
