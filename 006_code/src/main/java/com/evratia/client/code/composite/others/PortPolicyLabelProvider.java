/*
 * Produces the cell text for port policy rows in a JFace table, with a bold first column and no
 * colors or images. Each call casts the element to PortPolicyListDomain. Start and end dates are
 * passed through Timestamp and printed in one fixed pattern, and the hazard-class and number lists
 * are shown as stored.
 */
package com.evratia.client.code.composite.others;

import com.evratia.client.code.SharedColors;
import com.evratia.server.code.domain.PortPolicyListDomain;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

/**
 * 시스템 항만 코드 관리 관련 Label Provider
 */
public class PortPolicyLabelProvider extends LabelProvider implements ITableLabelProvider, ITableFontProvider, ITableColorProvider {
    /**
     * Reassigned by every getColumnText call; the other callbacks never read it.
     */
    private PortPolicyListDomain model = null;
    /**
     * Scratch value reused for whichever date column is being formatted.
     */
    private Timestamp timestamp = null;
    /**
     * Prints whole seconds only, so any fractional part of a timestamp is dropped from the cell.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");

    @Override
    public Image getColumnImage(Object element, int columnIndex) {
        return null;
    }

    @Override
    public String getColumnText(Object element, int columnIndex) {

        model = (PortPolicyListDomain) element;

        switch(columnIndex){
            case 0 : return model.getPortCd();
            // Converts the usage start date to a Timestamp and prints its epoch millis with the
            // pattern above.
            case 1 : timestamp = Timestamp.valueOf(model.getUseStDt());
            return dateFormat.format(timestamp.getTime());
            case 2 : timestamp = Timestamp.valueOf(model.getUseEndDt());
            return dateFormat.format(timestamp.getTime());
            case 3 : return model.getImdgListCtnt();
            case 4 : return model.getUnnoListCtnt();
            // Indexes past 4 show an empty cell.
            default : return "";
        }

    }

    @Override
    public Font getFont(Object element, int columnIndex) {

        // Column 0 gets SYSTEM_FONT_9_B; every other index gets null, the default font.
        switch (columnIndex) {
            case 0 :
            if(columnIndex == 0)
                return SharedColors.SYSTEM_FONT_9_B;
            else
                break;
            default:
                return null;
        }
        return null;
    }

    @Override
    public Color getBackground(Object element, int columnIndex) {
        // Null leaves the table's default colors in every cell.
        return null;
    }

    @Override
    public Color getForeground(Object element, int columnIndex) {
        return null;
    }

}
