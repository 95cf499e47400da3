/*
 * Supplies the text, colours and fonts for each cell of a summary table whose rows are
 * SummaryTableModel objects, in columns 0 to 7. Every callback except getColumnImage casts the row
 * element to SummaryTableModel, so any other element type throws ClassCastException. A row whose
 * pod is "ZZZZZ" is treated as the totals row. That row is labelled TOTAL and gets SUM_COLOR and
 * FONT_1 in columns 1 to 4, and SUM_COLOR in column 0. Columns 5 to 7 always get SUM_COLOR and
 * FONT_1 for every row.
 */
package com.evratia.client.plan.tool.sum.view;

import com.evratia.client.common.functions.biz.OasisUtilHelper;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.viewer.TableLabelProvider;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public class SummaryLabelProvider extends TableLabelProvider {

	/**
	 * Reassigned from the element at the start of each callback, so no value carries meaning from
	 * one call to the next.
	 */
	private SummaryTableModel child = null;

	 @Override
	 public Image getColumnImage(Object element, int columnIndex) {
	  return null;
	  }
	   

	@Override
	public String getColumnText(Object element, int columnIndex) {
		child = (SummaryTableModel) element;
		String text = "";
		// Each count column shows the F value, followed by the E value in brackets only when E is
		// positive. For example, F40=3 and E40=2 give "3 (2)", while E40=0 gives just "3".
		switch (columnIndex) {
		case 0:
			text = child.pod;
			if ("ZZZZZ".equals(text))
				text = "TOTAL";
			return text;
		case 1:
			text = String.valueOf(child.F20);
			if (child.E20 > 0)
				text += " (" + child.E20 + ")";
			return text;
		case 2:
			text = String.valueOf(child.F40);
			if (child.E40 > 0)
				text += " (" + child.E40 + ")";
			return text;
		case 3:
			text = String.valueOf(child.FHC);
			if (child.EHC > 0)
				text += " (" + child.EHC + ")";
			return text;
		case 4:
			text = String.valueOf(child.F45);
			if (child.E45 > 0)
				text += " (" + child.E45 + ")";
			return text;
		case 5:
			// Builds the same text from F20 and E20 as column 1.
			text = String.valueOf(child.F20);
			if (child.E20 > 0)
				text += " (" + child.E20 + ")";
			return text;
		case 6:
			// getTotal4xF adds F40, FHC and F45. getTEU(true) adds F20 to twice that sum, so F20=2
			// with a 4x total of 3 shows "8".
			text = String.valueOf(child.getTotal4xF());
			if (child.getTotal4xE() > 0)
				text += " (" + child.getTotal4xE() + ")";
			return text;
		case 7:
			text = String.valueOf(child.getTEU(true));
			if (child.getTEU(false) > 0)
				text += " (" + child.getTEU(false) + ")";
			return text;
		}

		// Any column index outside 0 to 7 gets an empty string.
		return text;
	}

	public Color getForeground(Object element, int columnIndex) {
		child = (SummaryTableModel) element;
		switch (columnIndex) {
		case 0:
			String pod = child.pod;
			// The totals row keeps the default colour. Other pods are coloured only when
			// DataHelper.getPod finds them; otherwise null keeps the default.
			if ("ZZZZZ".equals(pod))
				return null;
			else if (DataHelper.getPod(pod) != null)
				return DataHelper.getPodForeColor(pod);
			return null;
		case 5:
			return OasisUtilHelper.COLOR_BLUE;
		case 6:
			return OasisUtilHelper.COLOR_RED;
		default:
			return null;
		}
	}

	public Color getBackground(Object element, int columnIndex) {
		child = (SummaryTableModel) element;
		String pod = child.pod;
		switch (columnIndex) {
		case 0:
			if ("ZZZZZ".equals(pod)) {
				return OasisUtilHelper.SUM_COLOR;
			} else if (DataHelper.getPod(pod) != null) {
				return DataHelper.getPodBackColor(pod);
			}
			return null;
		case 1:
			if ("ZZZZZ".equals(pod)) {
				return OasisUtilHelper.SUM_COLOR;
			}
			return null;
		case 2:
			if ("ZZZZZ".equals(pod)) {
				return OasisUtilHelper.SUM_COLOR;
			}
			return null;
		case 3:
			if ("ZZZZZ".equals(pod)) {
				return OasisUtilHelper.SUM_COLOR;
			}
			return null;
		case 4:
			if ("ZZZZZ".equals(pod)) {
				return OasisUtilHelper.SUM_COLOR;
			}
			return null;
		case 5:
			return OasisUtilHelper.SUM_COLOR;
		case 6:
			return OasisUtilHelper.SUM_COLOR;
		case 7:
			return OasisUtilHelper.SUM_COLOR;
		default:
			return null;
		}
	}

	public Font getFont(Object element, int columnIndex) {
		child = (SummaryTableModel) element;
		String pod = child.pod;
		switch (columnIndex) {
		case 0:
			return OasisUtilHelper.FONT_1;
		case 1:
			if ("ZZZZZ".equals(pod)) {
				return OasisUtilHelper.FONT_1;
			}
			return null;
		case 2:
			if ("ZZZZZ".equals(pod)) {
				return OasisUtilHelper.FONT_1;
			}
			return null;
		case 3:
			if ("ZZZZZ".equals(pod)) {
				return OasisUtilHelper.FONT_1;
			}
			return null;
		case 4:
			if ("ZZZZZ".equals(pod)) {
				return OasisUtilHelper.FONT_1;
			}
			return null;
		case 5:
			return OasisUtilHelper.FONT_1;
		case 6:
			return OasisUtilHelper.FONT_1;
		case 7:
			return OasisUtilHelper.FONT_1;
		default:
			return null;
		}
	}

}
