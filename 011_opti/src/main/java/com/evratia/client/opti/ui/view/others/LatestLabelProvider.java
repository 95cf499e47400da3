/*
 * Labels ModelCbfListDomain rows in a seven-column table: the pod value, two counts and their
 * total, then two further counts and their total. Column 0 is drawn in bold. No state is kept, and
 * images and colours are left to the table defaults.
 */
package com.evratia.client.opti.ui.view.others;

import com.evratia.client.widget.SWTResourceManager;
import com.evratia.server.opti.domain.ModelCbfListDomain;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public class LatestLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider, ITableFontProvider {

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
        // Each value is joined to the empty string to make text, so a null reference shows as the
        // word null. Any index past 6 returns the empty string.
        String text = "";
        ModelCbfListDomain modelCbfList = (ModelCbfListDomain) element;

        switch (columnIndex) {
        case 0:
            text = "" + modelCbfList.getPod();
            break;
        case 1:
            text = "" + modelCbfList.getN2f();
            break;
        case 2:
            text = "" + modelCbfList.getN2e();
            break;
        case 3:
            // The parentheses make the addition happen before the string join, so numeric counts
            // such as 3 and 4 show as 7, not 34.
            text = "" + (modelCbfList.getN2f() + modelCbfList.getN2e());
            break;
        case 4:
            text = "" + modelCbfList.getN2fh();
            break;
        case 5:
            text = "" + modelCbfList.getN2eh();
            break;
        case 6:
            // Gives the same kind of total for the getN2fh and getN2eh pair.
            text = "" + (modelCbfList.getN2fh() + modelCbfList.getN2eh());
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
        // Only column 0 gets bold 9-point Arial; every other column returns null and keeps the
        // default font.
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
