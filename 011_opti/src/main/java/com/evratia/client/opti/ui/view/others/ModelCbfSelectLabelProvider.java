/*
 * Supplies the text for a five-column table of ModelSelectCbfListDomain rows, one getter per
 * column, with no images or styling.
 */
package com.evratia.client.opti.ui.view.others;

import com.evratia.server.cbf.domain.ModelSelectCbfListDomain;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class ModelCbfSelectLabelProvider extends LabelProvider implements ITableLabelProvider {

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
     */
    @Override
    public Image getColumnImage(Object element, int columnIndex) {
        return null;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
     */
    @Override
    public String getColumnText(Object element, int columnIndex) {
        // Getter results are returned unchanged, so a null field reaches the viewer as null. Any
        // index past 4 gives the empty string.
        String text = "";
        ModelSelectCbfListDomain cbfList = (ModelSelectCbfListDomain) element;

        switch (columnIndex) {
        case 0:
            text = cbfList.getBookingNo();
            break;
        case 1:
            text = cbfList.getDescription();
            break;
        case 2:
            text = cbfList.getForecastNo();
            break;
        case 3:
            text = cbfList.getDescAbbr();
            break;
        case 4:
            text = cbfList.getRemark();
            break;
        }

        return text;
    }
}
