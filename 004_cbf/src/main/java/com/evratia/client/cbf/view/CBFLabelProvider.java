/*
 * Supplies text, colours and fonts for the columns of a JFace viewer whose elements are
 * CBFTreeModel. Columns 1 to 39 show stored string values, blanking "0". Some columns instead show
 * totals, computed by parsing the string values of the columns before them. Column 0 shows the
 * operator or POD code and may take its colours from stored colour text through ColorText. When a
 * row's POD code is non-blank, the data columns up to 38 get a disabled background and a bold
 * font.
 */
package com.evratia.client.cbf.view;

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
 * label provider class
 */
public class CBFLabelProvider extends LabelProvider implements
        ITableLabelProvider , ITableColorProvider , ITableFontProvider {

    /** the edit tree domain */
    private CBFTreeModel domain = null;

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object,
     *      int)
     */
    public Image getColumnImage(Object element, int columnIndex) {

        // No column has an image.
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object,
     *      int)
     */
    public String getColumnText(Object element, int columnIndex) {
        // Each method casts the element and overwrites the shared domain field, so the field only
        // holds the element last asked about; any other element type throws ClassCastException.
        domain = (CBFTreeModel) element;

        switch (columnIndex) {
        case 0 :
            // Column 0 shows the operator code unless it trims to "0", in which case it shows the
            // POD code; getFont makes those same cells bold.
            String text = domain.getOprCd();
            text = "0".equals(text.trim()) ? domain.getPodCd() : text;
            return text;
        case 1 :
            // Single-value columns blank only the exact string "0"; values are not trimmed here,
            // so " 0" is shown as it is.
            return "0".equals(domain.getSvf2()) ? "" : domain.getSvf2();
        case 2 :
            return "0".equals(domain.getSve2()) ? "" : domain.getSve2();
        case 3 :
            // Sum of columns 1 and 2: each value is trimmed, blank counts as 0 and anything else
            // is parsed, so non-numeric text throws NumberFormatException. Unlike single columns,
            // a zero sum shows "0": "3" and "" give "3", and "" and "" give "0".
            return ""
                    + ((domain.getSvf2().trim().length() == 0 ? 0 : Integer
                            .valueOf(domain.getSvf2().trim()).intValue())
                            + (domain.getSve2().trim().length() == 0 ? 0 : Integer
                                    .valueOf(domain.getSve2().trim()).intValue()));
        case 4 :
            return "0".equals(domain.getSvf4()) ? "" : domain.getSvf4();
        case 5 :
            return "0".equals(domain.getSve4()) ? "" : domain.getSve4();
        case 6 :
            // The same sum rule, for columns 4 and 5.
            return ""
                    + ((domain.getSvf4().trim().length() == 0 ? 0 : Integer
                            .valueOf(domain.getSvf4().trim()).intValue())
                            + (domain.getSve4().trim().length() == 0 ? 0 : Integer
                                    .valueOf(domain.getSve4().trim()).intValue()));
        case 7 :
            return "0".equals(domain.getSvfh()) ? "" : domain.getSvfh();
        case 8 :
            return "0".equals(domain.getSveh()) ? "" : domain.getSveh();
        case 9 :
            // The same sum rule, for columns 7 and 8.
            return ""
                    + ((domain.getSvfh().trim().length() == 0 ? 0 : Integer
                            .valueOf(domain.getSvfh().trim()).intValue())
                            + (domain.getSveh().trim().length() == 0 ? 0 : Integer
                                    .valueOf(domain.getSveh().trim()).intValue()));
        case 10 :
            return "0".equals(domain.getSvfl()) ? "" : domain.getSvfl();
        case 11 :
            return "0".equals(domain.getSvel()) ? "" : domain.getSvel();
        case 12 :
            // The same sum rule, for columns 10 and 11.
            return ""
                    + ((domain.getSvfl().trim().length() == 0 ? 0 : Integer
                            .valueOf(domain.getSvfl().trim()).intValue())
                            + (domain.getSvel().trim().length() == 0 ? 0 : Integer
                                    .valueOf(domain.getSvel().trim()).intValue()));
        case 13 :
            // Column 13 shows svsum as stored; it is not computed from the sums in columns 3, 6, 9
            // and 12.
            return "0".equals(domain.getSvsum()) ? "" : domain.getSvsum();
        case 14 :
            return "0".equals(domain.getSr2()) ? "" : domain.getSr2();
        case 15 :
            return "0".equals(domain.getSr4()) ? "" : domain.getSr4();
        case 16 :
            return "0".equals(domain.getSrh()) ? "" : domain.getSrh();
        case 17 :
            // Sum of the three values in columns 14 to 16.
            return ""
                    + ((domain.getSr2().trim().length() == 0 ? 0 : Integer
                            .valueOf(domain.getSr2().trim()).intValue())
                            + (domain.getSr4().trim().length() == 0 ? 0 : Integer
                                    .valueOf(domain.getSr4().trim()).intValue()) + (domain
                            .getSrh().trim().length() == 0 ? 0 : Integer
                            .valueOf(domain.getSrh().trim()).intValue()));
        case 18 :
            return "0".equals(domain.getSdgn2()) ? "" : domain.getSdgn2();
        case 19 :
            return "0".equals(domain.getSdgn4()) ? "" : domain.getSdgn4();
        case 20 :
            return "0".equals(domain.getSdgnh()) ? "" : domain.getSdgnh();
        case 21 :
            return "0".equals(domain.getSdgn5()) ? "" : domain.getSdgn5();
        case 22 :
            return "0".equals(domain.getSdgt2()) ? "" : domain.getSdgt2();
        case 23 :
            return "0".equals(domain.getSdgt4()) ? "" : domain.getSdgt4();
        case 24 :
            // Sum of the six values in columns 18 to 23.
            return ""
                    + ((domain.getSdgn2().trim().length() == 0 ? 0 : Integer
                            .valueOf(domain.getSdgn2().trim()).intValue())
                            + (domain.getSdgn4().trim().length() == 0 ? 0 : Integer
                                    .valueOf(domain.getSdgn4().trim()).intValue())
                            + (domain.getSdgnh().trim().length() == 0 ? 0 : Integer
                                    .valueOf(domain.getSdgnh().trim()).intValue())
                            + (domain.getSdgn5().trim().length() == 0 ? 0 : Integer
                                    .valueOf(domain.getSdgn5().trim()).intValue())
                            + (domain.getSdgt2().trim().length() == 0 ? 0 : Integer
                                    .valueOf(domain.getSdgt2().trim()).intValue()) + (domain
                            .getSdgt4().trim().length() == 0 ? 0 : Integer
                            .valueOf(domain.getSdgt4().trim()).intValue()));
        case 25 :
            return "0".equals(domain.getSako2()) ? "" : domain.getSako2();
        case 26 :
            return "0".equals(domain.getSako4()) ? "" : domain.getSako4();
        case 27 :
            return "0".equals(domain.getSako5()) ? "" : domain.getSako5();
        case 28 :
            return "0".equals(domain.getSaks4()) ? "" : domain.getSaks4();
        case 29 :
            return "0".equals(domain.getSakf2()) ? "" : domain.getSakf2();
        case 30 :
            return "0".equals(domain.getSakf4()) ? "" : domain.getSakf4();
        case 31 :
            return "0".equals(domain.getSakfh()) ? "" : domain.getSakfh();
        case 32 :
            return "0".equals(domain.getSaka2()) ? "" : domain.getSaka2();
        case 33 :
            return "0".equals(domain.getSaka4()) ? "" : domain.getSaka4();
        case 34 :
            // Sum of the nine values in columns 25 to 33.
            return ""
                    + ((domain.getSako2().trim().length() == 0 ? 0 : Integer
                            .valueOf(domain.getSako2().trim()).intValue())
                            + (domain.getSako4().trim().length() == 0 ? 0 : Integer
                                    .valueOf(domain.getSako4().trim()).intValue())
                            + (domain.getSako5().trim().length() == 0 ? 0 : Integer
                                    .valueOf(domain.getSako5().trim()).intValue())
                            + (domain.getSaks4().trim().length() == 0 ? 0 : Integer
                                    .valueOf(domain.getSaks4().trim()).intValue())
                            + (domain.getSakf2().trim().length() == 0 ? 0 : Integer
                                    .valueOf(domain.getSakf2().trim()).intValue())
                            + (domain.getSakf4().trim().length() == 0 ? 0 : Integer
                                    .valueOf(domain.getSakf4().trim()).intValue())
                            + (domain.getSakfh().trim().length() == 0 ? 0 : Integer
                                    .valueOf(domain.getSakfh().trim()).intValue())
                            + (domain.getSaka2().trim().length() == 0 ? 0 : Integer
                                    .valueOf(domain.getSaka2().trim()).intValue()) + (domain
                            .getSaka4().trim().length() == 0 ? 0 : Integer
                            .valueOf(domain.getSaka4().trim()).intValue()));
        case 35 :
            // Columns 35 to 39 hold plain values with no total.
            return "0".equals(domain.getSbb()) ? "" : domain.getSbb();
        case 36 :
            return "0".equals(domain.getSbn()) ? "" : domain.getSbn();
        case 37 :
            return "0".equals(domain.getSdm()) ? "" : domain.getSdm();
        case 38 :
            return "0".equals(domain.getShg()) ? "" : domain.getShg();
        case 39 :
            return "0".equals(domain.getShi()) ? "" : domain.getShi();
        }

        // Any index outside 0 to 39 yields an empty cell.
        return "";
    }

	public Color getBackground(Object element, int columnIndex) {
		domain = (CBFTreeModel) element;

		String text = "";
		switch (columnIndex) {
		case 0 :
		    text = domain.getOprCd();
			// A non-blank stored colour text is converted by ColorText; otherwise there is no
			// break, and column 0 falls through to the POD rule below.
			if (domain.getBgColrCtnt().trim().length() != 0)
				return ColorText.toColor(domain.getBgColrCtnt());
		// Columns 0 to 38 get the disabled colour when the POD code is non-blank and the default
		// colour otherwise; column 39 is never shaded.
		case 1 : case 2 : case 3 : case 4 : case 5 :
		case 6 : case 7 : case 8 : case 9 : case 10 :
		case 11 : case 12 : case 13 : case 14 : case 15 :
		case 16 : case 17 : case 18 : case 19 : case 20 :
		case 21 : case 22 : case 23 : case 24 : case 25 :
		case 26 : case 27 : case 28 : case 29 : case 30 :
		case 31 : case 32 : case 33 : case 34 : case 35 :
		case 36 : case 37 : case 38 :
		    text = domain.getPodCd();
			if(text.trim().length() != 0)
				return SharedColors.COLOR_DISABLE;
			else
				return null;	
		}

		return null;
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ITableColorProvider#getForeground(java.lang.Object, int)
	 */
	public Color getForeground(Object element, int columnIndex) {
		domain = (CBFTreeModel) element;

		// Only column 0 can get a foreground colour, taken from the stored colour text; every
		// other column, and a blank text, give null, meaning the default.
		switch (columnIndex) {
		case 0 :
			if (domain.getFrgrndColrCtnt().trim().length() != 0)
				return ColorText.toColor(domain.getFrgrndColrCtnt());
		}

		return null;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableFontProvider#getFont(java.lang.Object, int)
	 */
	public Font getFont(Object element, int columnIndex) {
		domain = (CBFTreeModel) element;
		
		String text = "";
		switch (columnIndex) {
		case 0 :
            text = domain.getOprCd();
            // Column 0 is bold when the operator code trims to "0", which covers the rows where
            // column 0 shows the POD code; otherwise it falls through to the POD rule.
            if("0".equals(text.trim()))
            	return SharedColors.SYSTEM_FONT_10_B;
		case 1 : case 2 : case 3 : case 4 : case 5 :
		case 6 : case 7 : case 8 : case 9 : case 10 :
		case 11 : case 12 : case 13 : case 14 : case 15 :
		case 16 : case 17 : case 18 : case 19 : case 20 :
		case 21 : case 22 : case 23 : case 24 : case 25 :
		case 26 : case 27 : case 28 : case 29 : case 30 :
		case 31 : case 32 : case 33 : case 34 : case 35 :
		case 36 : case 37 : case 38 :
            // Columns 0 to 38 are bold when the POD code is non-blank; column 39 and every other
            // index use the default font.
            text = domain.getPodCd();
            if(text.trim().length() != 0)
                return SharedColors.SYSTEM_FONT_10_B;
		}
		
		return null;
	}
	
}
