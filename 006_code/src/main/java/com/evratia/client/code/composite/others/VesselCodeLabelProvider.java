/*
 * Supplies the cell text for vessel rows in a JFace table, showing the code, the name, the call
 * sign and a usage flag, with a bold first column. Each getColumnText call casts the element to
 * VesselCodeListDomain. No images or colors are set.
 */
package com.evratia.client.code.composite.others;

import com.evratia.client.code.SharedColors;
import com.evratia.server.code.domain.VesselCodeListDomain;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

/**
 * Vessel Standard Code Table관련 Label Provider
 */
public class VesselCodeLabelProvider extends LabelProvider implements ITableLabelProvider, ITableFontProvider, ITableColorProvider  {

    /**
     * Replaced by every getColumnText call; no other callback reads it.
     */
    private VesselCodeListDomain model = null;

    @Override
    public Image getColumnImage(Object element, int columnIndex) {
        return null;
    }

    @Override
    public String getColumnText(Object element, int columnIndex) {

        // Any element that is not a VesselCodeListDomain throws ClassCastException here.
        model = (VesselCodeListDomain) element;

        if(columnIndex == 0){
            return model.getVslCd();
        } else if(columnIndex == 1){
            return model.getVslNm();
        } else if(columnIndex == 2){
            return model.getVslCallSgnNm();
        } else if(columnIndex == 3){
            // The deletion flag is inverted for display: "Y" shows as "N", and any other value
            // shows as "Y".
            return "Y".equals(model.getDeltFlg()) ? "N":"Y";
        } else {
            // Indexes past 3 show this placeholder text.
            return "No Name";
        }
    }

    @Override
    public Font getFont(Object element, int columnIndex) {

        // Column 0 returns SYSTEM_FONT_9_B, and other columns return null for the default font.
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
        // Null keeps the table's default colors for every cell.
        return null;
    }

    @Override
    public Color getForeground(Object element, int columnIndex) {
        return null;
    }
}
