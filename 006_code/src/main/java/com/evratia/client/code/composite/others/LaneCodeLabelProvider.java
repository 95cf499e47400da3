/*
 * Renders LaneCodeListDomain rows in a three-column JFace table. Column 0 comes from getLaneCd,
 * column 1 from getLaneDesc, and column 2 is derived from getDeltFlg. Column 0 is bold, and no
 * colors or images are supplied.
 */
package com.evratia.client.code.composite.others;

import com.evratia.client.code.SharedColors;
import com.evratia.server.code.domain.LaneCodeListDomain;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public class LaneCodeLabelProvider extends LabelProvider implements ITableLabelProvider, ITableFontProvider, ITableColorProvider {

    /**
     * Has package-private access, unlike the private model fields in the other providers, so
     * classes in this package can read it.
     */
    LaneCodeListDomain model = null;

    public Image getColumnImage(Object element, int columnIndex) {
        return null;
    }
    /**
     * Column 2 inverts getDeltFlg: only the exact value "Y" shows "N", and any other value shows
     * "Y", including null, "y" or "N". Indexes beyond 2 return "No Name".
     */
    public String getColumnText(Object element, int columnIndex) {
        model = (LaneCodeListDomain) element;
        if (columnIndex == 0) {
            return model.getLaneCd();
        } else if (columnIndex == 1) {
        	return model.getLaneDesc();
        } else if (columnIndex == 2) {
            // Shown as "in use": deleted lanes display "N"
            return "Y".equals(model.getDeltFlg()) ? "N" : "Y";
       
        }
        return "No Name";
    }
    /**
     * Only case 0 returns the bold font; all other indexes end at the null return.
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
     * Returns null for every column, leaving the default background.
     */
    public Color getBackground(Object element, int columnIndex) {

        return null;
    }
}
