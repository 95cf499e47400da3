/*
 * Renders LaneFavoriteListDomain rows in a five-column JFace table. Column 1 picks a name source
 * by the row's getCateCd, and column 3 hides a zero count. Column 0 is bold and takes its
 * background and foreground from color text stored on the row itself. That text is converted by
 * ColorText.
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

public class FavoriteCodeLabelProvider extends LabelProvider implements ITableLabelProvider, ITableFontProvider, ITableColorProvider  {

    private LaneFavoriteListDomain model = null;

    public Image getColumnImage(Object element, int columnIndex) {
        return null;
    }

    /**
     * Column 1 shows getPortNm only when getCateCd equals "PORT" exactly. The comparison is
     * case-sensitive, and a null category falls to getOprNm. Column 3 trims getSubPortCnt and
     * blanks it when the result is "0": " 0 " shows as empty, while "3" shows unchanged. A null
     * count throws NullPointerException at trim().
     */
    public String getColumnText(Object element, int columnIndex) {
        model = (LaneFavoriteListDomain) element;
        if (columnIndex == 0) {
        	return model.getFavoriteCd();
        	
        } else if (columnIndex == 1) {
        	if("PORT".equals(model.getCateCd())) return model.getPortNm();
        	else return model.getOprNm();
        	
        } else if (columnIndex == 2) {
        	return model.getAbbrNm();
        	
        } else if (columnIndex == 3) {
        	return "0".equals(model.getSubPortCnt().trim())?"":model.getSubPortCnt();
        	
        } else if (columnIndex == 4) {
        	return model.getOrdSeq();
        }
        
        return "No Name";
    }

    /**
     * Only column 0 can reach the bold font; all other indexes end at the null return.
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
     * Column 0 gets the color parsed from the row's getBgColrCtnt; other columns return null and
     * keep the default.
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
     * Mirrors getBackground but reads getFrgrndColrCtnt, so each row's code cell can have its own
     * text color.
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
