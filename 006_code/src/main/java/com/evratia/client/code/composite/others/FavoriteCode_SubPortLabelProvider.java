/*
 * Renders LaneFavoriteListDomain rows in a four-column JFace table, filled from getFavoriteCd,
 * getAbbrNm, getFvrtRmk and getOrdSeq. Column 0 is bold, and its background and foreground come
 * from color text stored on each row. ColorText converts that text into Color objects. Other
 * columns use the viewer defaults.
 */
package com.evratia.client.code.composite.others;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.utility.ColorText;
import com.evratia.server.code.domain.LaneFavoriteListDomain;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public class FavoriteCode_SubPortLabelProvider extends LabelProvider implements ITableLabelProvider, ITableFontProvider, ITableColorProvider  {

    private LaneFavoriteListDomain model = null;

    public Image getColumnImage(Object element, int columnIndex) {
        return null;
    }

    /**
     * Casts first, so a row of another type throws ClassCastException. Indexes 0 to 3 return their
     * getter's value unchanged, and anything else returns "No Name".
     */
    public String getColumnText(Object element, int columnIndex) {
        model = (LaneFavoriteListDomain) element;
        if (columnIndex == 0) {
        	return model.getFavoriteCd();
        	
        } else if (columnIndex == 1) {
        	return model.getAbbrNm();
        	
        } else if (columnIndex == 2) {
        	return model.getFvrtRmk();
        	
        } else if (columnIndex == 3) {
        	return model.getOrdSeq();
        }
        
        return "No Name";
    }

    /**
     * Only case 0 returns the bold font; every other index reaches the final null.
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

    /**
     * Reads getBgColrCtnt from the current row, so different rows can color their code cell
     * differently. Indexes other than 0 return null.
     */
    public Color getBackground(Object element, int columnIndex) {
    	model = (LaneFavoriteListDomain) element;
        
    	switch (columnIndex) {
        case 0:
            return getColor(model.getBgColrCtnt());
            
        default:
            return null;
        }
    }

    /**
     * Same pattern as getBackground, but it uses getFrgrndColrCtnt for the text color of column 0.
     */
    public Color getForeground(Object element, int columnIndex) {
    	model = (LaneFavoriteListDomain) element;
    	
        switch (columnIndex) {
        case 0:
            return getColor(model.getFrgrndColrCtnt());
            
        default:
            return null;
        }
    }
    
    // Parses "Color {r, g, b}", "{r, g, b}" or "r, g, b" into a Color
    private Color getColor(String Color) {
        return ColorText.toColor(Color);
    }

}
