/*
 * Supplies only text for HandlingInstructionListDomain rows in a two-column table: getAdjCd in
 * column 0, getAdjNm in column 1, and "No Name" for any other index. It implements no font or
 * color provider, so the viewer uses its defaults for those.
 */
package com.evratia.client.code.composite.others;

import com.evratia.server.code.domain.HandlingInstructionListDomain;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class HandlingInstructionLabelProvider extends LabelProvider implements ITableLabelProvider {

    private HandlingInstructionListDomain model = null; 

    public Image getColumnImage(Object element, int columnIndex) {
        return null; 
    }

    /**
     * Casts first, so a row of another type throws ClassCastException.
     */
    public String getColumnText(Object element, int columnIndex) {
        model = (HandlingInstructionListDomain) element;

        if (columnIndex == 0) {
            return model.getAdjCd();      
        } else if (columnIndex == 1) {
            return model.getAdjNm();    
        } 

        return "No Name"; 
    }
}
