/*
 * Supplies the text, font and colors for each column of a table whose rows are TmlCodeListDomain
 * objects. getColumnText maps column indices 0 to 11 to the row's port, yard, operator, depth,
 * draft, berth and remark values. Column 0 alone gets a bold font and, when the row carries color
 * content, a background and foreground converted by ColorConverter. Every method casts the
 * element, so a row of any other type throws ClassCastException.
 */
package com.evratia.client.code.view;

import com.evratia.client.code.SharedColors;
import com.evratia.client.common.functions.biz.ColorConverter;
import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.server.code.domain.TmlCodeListDomain;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

/**
 * getColumnImage returns null, so no column shows an image.
 */
class TmlLabelProvider extends LabelProvider implements ITableLabelProvider, ITableFontProvider, ITableColorProvider {

	/**
	 * Each call overwrites this with the element being rendered, so it only ever holds the last
	 * row seen.
	 */
	private TmlCodeListDomain tml = null;
       

        @Override
public Image getColumnImage(Object element, int columnIndex) {
            return null;
        }

        @Override
public String getColumnText(Object element, int columnIndex) {
        	// Indices 0 to 11 follow the column order of the table, and any other index gets null
        	// text.
        	tml = (TmlCodeListDomain) element;

            switch (columnIndex) {
            case 0:
                return tml.getPortCd();
            case 1:
                return tml.getYardCd();
            case 2:
                return tml.getOprNm();
            case 3:
                return tml.getAlongside();
            case 4:
                return tml.getDepth_canel();
            case 5:
                return tml.getDepth_berth();
            case 6:
                return tml.getDraft_normal();
            case 7:
                return tml.getDraft_max();
            case 8:
                return tml.getDraft_air();
            case 9:
                return tml.getBerth_len();
            case 10:
                return tml.getTurn_bsn();
            case 11:
                return tml.getRemark();

            default:
                return null;
            }
        }

        @Override
public Font getFont(Object element, int columnIndex) {
            // Column 0 is drawn in the bold 9-point font; every other column returns null and uses
            // the table default.
            switch (columnIndex) {
            case 0:
                if (columnIndex == 0) {
                    return SharedColors.SYSTEM_FONT_9_B;
                }
            default:
                return null;
            }

        }

        @Override

        public Color getBackground(Object element, int columnIndex)  {
        	tml = (TmlCodeListDomain) element;
        	// Null or empty color content gives null for every column, so the default background
        	// is used.
        	if(NullChecker.isNullOrEmpty(tml.getBgColrCtnt()))
        		return null;
        	switch (columnIndex) {
                case 0:
                    // For example, a row with background content gets that color only in its first
                    // cell, and the rest of the row keeps the default.
                    return ColorConverter.toColor(tml.getBgColrCtnt());

                default:
                    return null;
            }
        }


        @Override
        public Color getForeground(Object element, int columnIndex)  {
         	tml = (TmlCodeListDomain) element;
        	// The foreground follows the same rule as the background: no content means the default
        	// color, and only column 0 is colored.
        	if(NullChecker.isNullOrEmpty(tml.getFrgrndColrCtnt()))
        		return null;
        	
        	switch (columnIndex) {
        	case 0:
        		return ColorConverter.toColor(tml.getFrgrndColrCtnt());
            default:
                return null;
            }
        }
    }
