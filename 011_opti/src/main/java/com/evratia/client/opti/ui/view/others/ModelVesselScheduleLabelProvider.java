/*
 * Labels a seven-column table of ModelTargetPortScheduleListDomain rows with one getter value per
 * column. Column 0 is marked with a light grey background and bold 9-point Arial. The class keeps
 * no state, and it supplies no images or foreground colours.
 */
package com.evratia.client.opti.ui.view.others;

import com.evratia.client.widget.SWTResourceManager;
import com.evratia.server.opti.domain.ModelTargetPortScheduleListDomain;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public class ModelVesselScheduleLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider, ITableFontProvider {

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
        // Every value is joined to the empty string, so a null getter result shows as the text
        // null rather than a blank cell. Any index past 6 returns the empty string.
        String text = "";
        ModelTargetPortScheduleListDomain modelCbfList = (ModelTargetPortScheduleListDomain) element;

        switch (columnIndex) {
        case 0:
            text = "" + modelCbfList.getVslCd();
            break;
        case 1:
            text = "" + modelCbfList.getVoyCd();
            break;
        case 2:
            text = "" + modelCbfList.getDirCd();
            break;
        case 3:
            text = "" + modelCbfList.getPortCd();
            break;
        case 4:
            text = "" + modelCbfList.getLaneCd();
            break;
        case 5:
            text = "" + modelCbfList.getEta();
            break;
        case 6:
            text = "" + modelCbfList.getEtd();
            break;
        }
        return text;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITableColorProvider#getBackground(java.lang.Object, int)
     */
    @Override
    public Color getBackground(Object element, int columnIndex) {
        // Grey (220, 220, 220) appears only on column 0, matching the bold font getFont gives that
        // column; every other column keeps the default.
        switch (columnIndex) {
        case 0:
            return SWTResourceManager.getColor(220, 220, 220);
        }
        return null;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITableColorProvider#getForeground(java.lang.Object, int)
     */
    @Override
    public Color getForeground(Object element, int columnIndex) {
        return null;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITableFontProvider#getFont(java.lang.Object, int)
     */
    @Override
    public Font getFont(Object element, int columnIndex) {
        // The inner index test repeats the case, so only column 0 is bold.
        switch (columnIndex) {
        case 0:
            if (columnIndex == 0) {
                return SWTResourceManager.getFont("Arial", 9, SWT.BOLD);
            }
            break;
        }
        return null;
    }
}
