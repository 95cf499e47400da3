/*
 * Supplies the cell text, a bold font for the first column and colors for the first column of each
 * operator row in a JFace table. The viewer passes each row to these callbacks, and each one casts
 * it to OperatorCodeListDomain. Only column 0 is styled. Its background and foreground come from
 * color text stored on the row and are turned into a Color by ColorText.
 */
package com.evratia.client.code.composite.others;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.utility.ColorText;
import com.evratia.server.code.domain.OperatorCodeListDomain;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

/**
 * Operator Standard Code Table관련 Label Provider
 */
public class OperatorCodeLabelProvider extends LabelProvider implements ITableLabelProvider, ITableFontProvider, ITableColorProvider  {

    /**
     * Holds the row from the latest call. getColumnText, getBackground and getForeground each
     * overwrite it before reading, so nothing carries over from one call to the next.
     */
    private OperatorCodeListDomain model = null;

    @Override
    public Image getColumnImage(Object element, int columnIndex) {
        return null;
    }

    @Override
    public String getColumnText(Object element, int columnIndex) {

        // An element of any other type throws ClassCastException here.
        model = (OperatorCodeListDomain) element;

        if(columnIndex == 0){
            return model.getOprCd();
        } else if(columnIndex == 1){
            return model.getOprNm();
        } else if(columnIndex == 2){
            return model.getOprAbbrNm();
        } else if(columnIndex == 3){
            // Turns the deletion flag into a usage flag: a row holding "Y" shows "N", while "N",
            // null or any other value shows "Y".
            return "Y".equals(model.getDeltFlg()) ? "N":"Y";
        } else {
            // Any column index past 3 gets this placeholder text.
            return "No Name";
        }
    }

    @Override
    public Font getFont(Object element, int columnIndex) {

        // Column 0 gets SYSTEM_FONT_9_B. Returning null for other columns leaves them in the
        // table's default font.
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

        model = (OperatorCodeListDomain) element;

        // Only the code column is tinted; null keeps the default background in every other column.
        switch(columnIndex) {
            case 0 :
                return getColor(model.getOprBgColrCtnt());
            default:
                return null;
        }
    }

    @Override
    public Color getForeground(Object element, int columnIndex) {

        model = (OperatorCodeListDomain) element;

        // Works like getBackground but uses the foreground color text, again only for column 0.
        switch(columnIndex) {
            case 0 :
                return getColor(model.getOprFrgrndColrCtnt());
            default:
                return null;
        }
    }

    /**
     * Parses "R,G,B", "{R,G,B}", or text starting with C or c such as "Color{12,34,56}". That last
     * form loses everything up to the first "{" or "(" and its last character, leaving
     * "12,34,56". Fewer than three
     * parts gives null, and a non-numeric part throws NumberFormatException.
     */
    private Color getColor(String Color) {
        return ColorText.toColor(Color);
    }
}
