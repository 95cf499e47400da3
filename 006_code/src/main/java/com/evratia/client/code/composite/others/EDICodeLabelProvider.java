/*
 * Renders EdiConvertListDomain rows in a two-column JFace table filled from getPrivCd and
 * getUnivCd. Every cell uses the bold shared font, and no colors or images are supplied.
 */
package com.evratia.client.code.composite.others;

import com.evratia.client.code.SharedColors;
import com.evratia.server.code.domain.EdiConvertListDomain;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public class EDICodeLabelProvider extends LabelProvider implements ITableLabelProvider, ITableFontProvider, ITableColorProvider {

    private EdiConvertListDomain model = null;

    public Image getColumnImage(Object element, int columnIndex) {
        return null;
    }

    /**
     * Casts first, then returns the getter for index 0 or 1. Any other index returns "No Name".
     */
    public String getColumnText(Object element, int columnIndex) {
        model = (EdiConvertListDomain) element;
        if (columnIndex == 0) {
            return model.getPrivCd();
          
        } else if (columnIndex == 1) {
        	return model.getUnivCd();
          
        }
        return "No Name";
    }

    /**
     * Unlike the other providers here, this applies the bold font to every column rather than only
     * column 0.
     */
    public Font getFont(Object element, int columnIndex) {

        return SharedColors.SYSTEM_FONT_9_B;
    }

    public Color getForeground(Object element, int columnIndex) {
    	 return null;
    }

    public Color getBackground(Object element, int columnIndex) {
       
    	return null;
    }

}
