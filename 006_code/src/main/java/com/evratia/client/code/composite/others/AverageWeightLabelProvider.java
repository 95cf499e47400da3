/*
 * Supplies the text, font and background for each cell of a JFace table whose rows are
 * AverageWeightListDomain objects. The viewer calls getColumnText, getFont and getBackground once
 * per cell with the column index. Text comes from one getter per column for indexes 0 to 16.
 * Column 0 gets a bold font and the COLOR_POD background, and indexes 3 to 18 share the
 * COLOR_DISABLE background. No images or foreground colors are returned, so the viewer's defaults
 * apply for those.
 */
package com.evratia.client.code.composite.others;

import com.evratia.client.code.SharedColors;
import com.evratia.server.code.domain.AverageWeightListDomain;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public class AverageWeightLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider, ITableFontProvider {

    /**
     * Holds the element passed to the most recent getColumnText call; it is reassigned before each
     * use, so no value carries over from one cell to the next.
     */
    private AverageWeightListDomain model = null;

    public Image getColumnImage(Object element, int columnIndex) {
        return null;
    }

    /**
     * The element is cast before the index is checked, so a row that is not an
     * AverageWeightListDomain throws ClassCastException for every column. Each index from 0 to 16
     * maps to exactly one getter whose value is returned as is; for example, index 9 skips nine
     * comparisons and returns getFull40HvyWgt().
     */
    public String getColumnText(Object element, int columnIndex) {
        model = (AverageWeightListDomain) element;

        if (columnIndex == 0) {
            return model.getPodCd();

        } else if (columnIndex == 1) {
            return model.getFull20avgWgt();

        } else if (columnIndex == 2) {
            return model.getFull40avgWgt();

        } else if (columnIndex == 3) {
            return model.getFull20XtraWgt();
            
        } else if (columnIndex == 4) {
            return model.getFull20HvyWgt();

        } else if (columnIndex == 5) {
            return model.getFull20MidWgt();

        } else if (columnIndex == 6) {
            return model.getFull20LgtWgt();

        } else if (columnIndex == 7) {
            return model.getFull20UtrLgtWgt();

        } else if (columnIndex == 8) {
            return model.getFull40XtraWgt();
            
        } else if (columnIndex == 9) {
            return model.getFull40HvyWgt();

        } else if (columnIndex == 10) {
            return model.getFull40MidWgt();

        } else if (columnIndex == 11) {
            return model.getFull40LgtWgt();

        } else if (columnIndex == 12) {
            return model.getFull40UtrLgtWgt();
        }else if (columnIndex == 13) {
            return model.getMty20Wgt();
        }else if (columnIndex == 14) {
            return model.getMty40Wgt();
        }else if (columnIndex == 15) {
            return model.getFull20MtyGrpCd();
        }else if (columnIndex == 16) {
            return model.getFull40MtyGrpCd();
        }
        // Reached for any index outside 0 to 16, such as a negative index or a column added to the
        // table without a matching branch above.
        return "No Name";
    }

    /**
     * Only column 0 gets SYSTEM_FONT_9_B; returning null for the other columns lets the viewer
     * keep the table's own font.
     */
    public Font getFont(Object element, int columnIndex) {
        if (columnIndex == 0) {
            return SharedColors.SYSTEM_FONT_9_B;
        }

        return null;
    }

    public Color getForeground(Object element, int columnIndex) {
        return null;
    }

    /**
     * Column 0 gets COLOR_POD and each index from 3 through 18 gets COLOR_DISABLE. Columns 1 and
     * 2, and any index above 18 or below 0, return null and keep the default background.
     */
    public Color getBackground(Object element, int columnIndex) {
        if (columnIndex == 0) {
        	return SharedColors.COLOR_POD;

        } else if (columnIndex == 3) {
			return SharedColors.COLOR_DISABLE;
        } else if (columnIndex == 4) {
			return SharedColors.COLOR_DISABLE;
        } else if (columnIndex == 5) {
			return SharedColors.COLOR_DISABLE;
        } else if (columnIndex == 6) {
			return SharedColors.COLOR_DISABLE;
        } else if (columnIndex == 7) {
			return SharedColors.COLOR_DISABLE;
        } else if (columnIndex == 8) {
			return SharedColors.COLOR_DISABLE;
        } else if (columnIndex == 9) {
			return SharedColors.COLOR_DISABLE;
        } else if (columnIndex == 10) {
			return SharedColors.COLOR_DISABLE;
        } else if (columnIndex == 11) {
			return SharedColors.COLOR_DISABLE;
        } else if (columnIndex == 12) {
			return SharedColors.COLOR_DISABLE;
        } else if (columnIndex == 13) {
			return SharedColors.COLOR_DISABLE;
        } else if (columnIndex == 14) {
			return SharedColors.COLOR_DISABLE;
        } else if (columnIndex == 15) {
			return SharedColors.COLOR_DISABLE;
        } else if (columnIndex == 16) {
			return SharedColors.COLOR_DISABLE;
        } else if (columnIndex == 17) {
			return SharedColors.COLOR_DISABLE;
        } else if (columnIndex == 18) {
			return SharedColors.COLOR_DISABLE;
        } 
        return null;
    }
}
