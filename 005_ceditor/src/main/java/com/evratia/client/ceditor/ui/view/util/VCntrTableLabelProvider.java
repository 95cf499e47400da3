/*
 * Labels a table of VContainer rows. Column 0 shows the row number or a running counter, a status
 * image and an index background. All other columns take their text from
 * CntrTable.getVContainerProperty. Columns 1 and 2 are highlighted by container status. nCount is
 * static, so every instance shares it. It grows each time column 0 text is requested for a row
 * without a row number, and setnCount resets it between renders.
 */
package com.evratia.client.ceditor.ui.view.util;

import com.evratia.client.ceditor.presentation.SharedColors;
import com.evratia.client.common.ResourceImages;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.util.CntrTable;
import com.evratia.client.common.viewer.TableLabelProvider;
import com.evratia.server.plan.domain.VContainer;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public class VCntrTableLabelProvider extends TableLabelProvider {

    private VContainer cn = null;
    private static int nCount = 1; 
    private Image status_S =  ResourceImages.getImage( "bullet.ico" ); 
    private Image status_L =  ResourceImages.getImage( "none.png" ); 

    public String getColumnText( Object element, int columnIndex ) {
        cn= (VContainer)element;
        switch ( columnIndex ) {
            case 0 :
              // A blank or whitespace-only row number falls back to the counter. With nCount at 1,
              // two such rows show "1" and "2", leaving 3. Repainting a row asks again and takes a
              // new number.
              return (cn.getRowNum()!=null && cn.getRowNum().trim().length()!=0? cn.getRowNum(): nCount++ +"");
            default :
                return CntrTable.getVContainerProperty(cn, columnIndex);

        }
    }

    public Image getColumnImage(Object element, int columnIndex) {
        cn = (VContainer) element;
        switch (columnIndex) {
            case 0:
                // Stacked containers get the bullet image, and every other status gets none.png.
                if (cn.getStatus().equals(CntrProperty.STATUS_STACK))
                    return status_S;
                else
                    return status_L;
            default:
                return null;
        }
    }

    public Color getForeground(Object element, int columnIndex) {
        return null;
    }

    public Color getBackground( Object element, int colomnIndex ) {
        cn = (VContainer) element;
        
        switch (colomnIndex) {
            case 0:	// Row#
               return SharedColors.COLOR_INDEX; 
            case 1 :
            	// Column 1 is highlighted only for stacked containers, while column 2 is
            	// highlighted for both stacked and LI status.
            	return (cn.getStatus().equals(CntrProperty.STATUS_STACK)?SharedColors.COLOR_REQUIRED:null);
            case 2 : {
                if (cn.getStatus().equals(CntrProperty.STATUS_STACK))
                    return SharedColors.COLOR_REQUIRED;
                else if (cn.getStatus().equals(CntrProperty.STATUS_LI))
                    return SharedColors.COLOR_REQUIRED;
                else
                    return  null;
            }
            default :
                return null;
        }
    }
    
    /**
     * Setting the counter back to 1 before the rows are labelled again restarts the fallback
     * numbering.
     */
    public static void setnCount(int nCount){
    	VCntrTableLabelProvider.nCount = nCount;
    }    
}
