/*
 * Renders ContainerTypeSizeHeaderListDomain rows in a JFace table of up to 21 columns. Column 0
 * comes from gettRn, and columns 1 to 20 come from the getter whose number matches the index.
 * Column 0 is also set apart with the bold shared font and a gray background built from equal RGB
 * components of 220. No images or foreground colors are supplied.
 */
package com.evratia.client.code.composite.others;

import com.evratia.client.code.SharedColors;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.code.domain.ContainerTypeSizeHeaderListDomain;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public class ContainerTypeSizeLabelProvider extends LabelProvider implements ITableLabelProvider, ITableFontProvider, ITableColorProvider {

    /**
     * Fetched once when the provider is constructed, then reused for the background of every
     * column-0 cell.
     */
    private Color color1 = ResourceManager.getColor(220, 220, 220);

    private ContainerTypeSizeHeaderListDomain model = null;

    public Image getColumnImage(Object element, int columnIndex) {
        return null;
    }

    /**
     * For 1 ≤ n ≤ 20, index n returns getColN(); for example, index 7 returns getCol7(). Any index
     * outside 0 to 20 returns an empty string, while the other providers in this package return
     * "No Name".
     */
    public String getColumnText(Object element, int columnIndex) {

        model = (ContainerTypeSizeHeaderListDomain) element;

        switch (columnIndex) {
            case 0:
                return model.gettRn();
            case 1:
                return model.getCol1();
            case 2:
                return model.getCol2();
            case 3:
                return model.getCol3();
            case 4:
                return model.getCol4();
            case 5:
                return model.getCol5();
            case 6:
                return model.getCol6();
            case 7:
                return model.getCol7();
            case 8:
                return model.getCol8();
            case 9:
                return model.getCol9();
            case 10:
                return model.getCol10();
            case 11:
                return model.getCol11();
            case 12:
                return model.getCol12();
            case 13:
                return model.getCol13();
            case 14:
                return model.getCol14();
            case 15:
                return model.getCol15();
            case 16:
                return model.getCol16();
            case 17:
                return model.getCol17();
            case 18:
                return model.getCol18();
            case 19:
                return model.getCol19();
            case 20:
                return model.getCol20();
            default:
                return "";
        }
    }

    public Font getFont(Object element, int columnIndex) {
    	
    	 // Only case 0 returns the bold font, since the inner check always holds there. The break
    	 // and the empty default both lead to the null return, which keeps the table font.
    	 switch (columnIndex) {
         case 0:
        	 if (columnIndex == 0)
        		 return SharedColors.SYSTEM_FONT_9_B;
        		 break;
         
         default:
         	}
       return null;
    }

    public Color getForeground(Object element, int columnIndex) {
        return null;
    }

    /**
     * Only column 0 gets the shared gray color1; every other index returns null and keeps the
     * default background.
     */
    public Color getBackground(Object element, int columnIndex) {

        switch (columnIndex) {
            case 0:
                return color1;
            default:
                return null;
        }
    }

}
