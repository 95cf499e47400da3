/*
 * Renders CompanyPolicyListDomain rows in a three-column JFace table, filled from getOprCd,
 * getImdgListCtnt and getUnnoListCtnt. Column 0 is shown in the bold shared font. No images or
 * colors are supplied.
 */
package com.evratia.client.code.composite.others;

import com.evratia.client.code.SharedColors;
import com.evratia.server.code.domain.CompanyPolicyListDomain;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public class CompanyPolicyLabelProvider extends LabelProvider implements ITableLabelProvider, ITableFontProvider, ITableColorProvider {

    private CompanyPolicyListDomain model = null;

    public Image getColumnImage(Object element, int columnIndex) {
        return null;
    }

    /**
     * Casts first, so a row of another type throws ClassCastException. Indexes 0 to 2 return their
     * getter's value unchanged, and any other index returns the literal "No Name".
     */
    public String getColumnText(Object element, int columnIndex) {
        model = (CompanyPolicyListDomain) element;
        if (columnIndex == 0) {
        	return model.getOprCd();
        } else if (columnIndex == 1) {
            return model.getImdgListCtnt();
        } else if (columnIndex == 2) {
        	return model.getUnnoListCtnt();
        }
        return "No Name";
    }

    /**
     * Only case 0 can return a font, because the inner check always holds there. Every other index
     * breaks out or falls through to null, which leaves the table font in place.
     */
    public Font getFont(Object element, int columnIndex) {

        switch (columnIndex) {
        case 0:
            if (columnIndex == 0) {
                return SharedColors.SYSTEM_FONT_9_B;
            }
            break;
        default:
        }
        return null;
    }

    public Color getForeground(Object element, int columnIndex) {
        return null;
    }

    /**
     * Returns null for every column, so all cells keep the viewer's default background.
     */
    public Color getBackground(Object element, int columnIndex) {
        return null;
    }

}
