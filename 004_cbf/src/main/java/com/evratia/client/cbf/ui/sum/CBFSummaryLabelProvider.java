/*
 * Turns each CBFSummaryTreeModel row into the column texts, colors and fonts of the summary tree,
 * for columns 0 to 70. CBF counts arrive as Strings and planned counts as ints. s and p blank out
 * zeros in the single-count columns, and n turns CBF strings into numbers for the sum columns. POD
 * rows, marked by operator "0", are shaded and shown in bold. Column 0 can also take per-row
 * colors held as color text.
 */
package com.evratia.client.cbf.ui.sum;

import com.evratia.client.cbf.SharedColors;
import com.evratia.client.cbf.util.ColorText;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

/**
 * Labels of the CBF summary grid (CBF_SummaryView): per size the CBF full count, the planned full
 * count (P), the CBF empty count, the planned empty count, then the two sums; the TOTAL group; then
 * reefer, dangerous and awkward cargo, BB/BN and H/I, each CBF count followed by its planned count.
 * A CBF count of "0" shows blank, like the CBF editor grid.
 */
public class CBFSummaryLabelProvider extends LabelProvider implements
		ITableLabelProvider, ITableColorProvider, ITableFontProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		CBFSummaryTreeModel m = (CBFSummaryTreeModel) element;
		switch (columnIndex) {
		case 0:
			// a POD row (operator "0") shows the POD, an operator row its operator
			return "0".equals(m.getOprCd().trim()) ? m.getPodCd() : m.getOprCd();
		// 20'
		case 1: return s(m.getSvf2());
		case 2: return p(m.getPvf2());
		case 3: return s(m.getSve2());
		case 4: return p(m.getPve2());
		// Sum columns print their total even when it is 0, unlike the single counts: svf2 "3" with
		// sve2 "" gives "3", and both blank give "0".
		case 5: return "" + (n(m.getSvf2()) + n(m.getSve2()));
		case 6: return "" + (m.getPvf2() + m.getPve2());
		// 40'
		case 7: return s(m.getSvf4());
		case 8: return p(m.getPvf4());
		case 9: return s(m.getSve4());
		case 10: return p(m.getPve4());
		case 11: return "" + (n(m.getSvf4()) + n(m.getSve4()));
		case 12: return "" + (m.getPvf4() + m.getPve4());
		// H/C
		case 13: return s(m.getSvfh());
		case 14: return p(m.getPvfh());
		case 15: return s(m.getSveh());
		case 16: return p(m.getPveh());
		case 17: return "" + (n(m.getSvfh()) + n(m.getSveh()));
		case 18: return "" + (m.getPvfh() + m.getPveh());
		// 45'
		case 19: return s(m.getSvfl());
		case 20: return p(m.getPvfl());
		case 21: return s(m.getSvel());
		case 22: return p(m.getPvel());
		case 23: return "" + (n(m.getSvfl()) + n(m.getSvel()));
		case 24: return "" + (m.getPvfl() + m.getPvel());
		// TOTAL
		case 25: return s(m.getSvsum());
		// The full and empty totals are summed here across the four sizes, while the CBF grand
		// total in column 25 comes ready-made from getSvsum.
		case 26: return "" + (n(m.getSvf2()) + n(m.getSvf4()) + n(m.getSvfh()) + n(m.getSvfl()));
		case 27: return "" + (m.getPvf2() + m.getPvf4() + m.getPvfh() + m.getPvfl());
		case 28: return "" + (n(m.getSve2()) + n(m.getSve4()) + n(m.getSveh()) + n(m.getSvel()));
		case 29: return "" + (m.getPve2() + m.getPve4() + m.getPveh() + m.getPvel());
		// Reefer
		case 30: return s(m.getSr2());
		case 31: return p(m.getPr2());
		case 32: return s(m.getSr4());
		case 33: return p(m.getPr4());
		case 34: return s(m.getSrh());
		case 35: return p(m.getPrh());
		// The reefer group ends with a CBF sum only; no planned sum column follows it.
		case 36: return "" + (n(m.getSr2()) + n(m.getSr4()) + n(m.getSrh()));
		// Dangerous cargo
		case 37: return s(m.getSdgn2());
		case 38: return p(m.getPdgn2());
		case 39: return s(m.getSdgn4());
		case 40: return p(m.getPdgn4());
		case 41: return s(m.getSdgnh());
		case 42: return p(m.getPdgnh());
		case 43: return s(m.getSdgn5());
		case 44: return p(m.getPdgn5());
		case 45: return s(m.getSdgt2());
		case 46: return p(m.getPdgt2());
		case 47: return s(m.getSdgt4());
		case 48: return p(m.getPdgt4());
		case 49: return "" + (n(m.getSdgn2()) + n(m.getSdgn4()) + n(m.getSdgnh()) + n(m.getSdgn5())
				+ n(m.getSdgt2()) + n(m.getSdgt4()));
		// Awkward cargo
		case 50: return s(m.getSako2());
		case 51: return p(m.getPako2());
		case 52: return s(m.getSako4());
		case 53: return p(m.getPako4());
		case 54: return s(m.getSako5());
		case 55: return p(m.getPako5());
		case 56: return s(m.getSakf2());
		case 57: return p(m.getPakf2());
		case 58: return s(m.getSakf4());
		case 59: return p(m.getPakf4());
		// 40FH: the high-cube flat rack, counted in paka5 by addLoadQty
		case 60: return s(m.getSaka5());
		case 61: return p(m.getPaka5());
		case 62: return s(m.getSaka2());
		case 63: return p(m.getPaka2());
		case 64: return s(m.getSaka4());
		case 65: return p(m.getPaka4());
		// BB and BN share one pair of columns. Their CBF counts are added and then blanked when
		// the sum is 0, and their planned counts are added and then blanked by p.
		case 66: return s("" + (n(m.getSbb()) + n(m.getSbn())));
		case 67: return p(m.getPbb() + m.getPbn());
		// The awkward cargo sum includes BB and BN along with every awkward size.
		case 68: return "" + (n(m.getSako2()) + n(m.getSako4()) + n(m.getSako5()) + n(m.getSakf2())
				+ n(m.getSakf4()) + n(m.getSaka5()) + n(m.getSaka2()) + n(m.getSaka4())
				+ n(m.getSbb()) + n(m.getSbn()));
		// H/I
		case 69: return s(m.getShi());
		case 70: return p(m.getPhi());
		}
		// A column index outside 0 to 70 shows blank.
		return "";
	}

	/** A CBF count as given, blank for "0". */
	private String s(String value) {
		return "0".equals(value) ? "" : value;
	}

	/** A planned count, blank for 0. */
	private String p(int value) {
		// Planned counts are already ints, so no parsing is needed.
		return value == 0 ? "" : String.valueOf(value);
	}

	/** A CBF count as a number, blank counting as 0. */
	private int n(String value) {
		// Null, empty or blank text counts as 0. Text that is not a whole number throws
		// NumberFormatException from Integer.valueOf.
		return value == null || value.trim().length() == 0 ? 0 : Integer.valueOf(value.trim()).intValue();
	}

	public Color getBackground(Object element, int columnIndex) {
		CBFSummaryTreeModel m = (CBFSummaryTreeModel) element;
		// Non-blank background color text on the row colors only its first cell, and it wins over
		// the POD shading there.
		if (columnIndex == 0 && m.getBgColrCtnt().trim().length() != 0)
			return ColorText.toColor(m.getBgColrCtnt());
		// POD rows are shaded
		if ("0".equals(m.getOprCd().trim()))
			return SharedColors.COLOR_DISABLE;
		// Null lets the tree use its default background.
		return null;
	}

	public Color getForeground(Object element, int columnIndex) {
		CBFSummaryTreeModel m = (CBFSummaryTreeModel) element;
		// Only the first cell takes the row's own text color; the other cells keep the default.
		if (columnIndex == 0 && m.getFrgrndColrCtnt().trim().length() != 0)
			return ColorText.toColor(m.getFrgrndColrCtnt());
		return null;
	}

	public Font getFont(Object element, int columnIndex) {
		CBFSummaryTreeModel m = (CBFSummaryTreeModel) element;
		// POD rows are bold in every column.
		if ("0".equals(m.getOprCd().trim()))
			return SharedColors.SYSTEM_FONT_10_B;
		return null;
	}
}
