/*
 * Supplies text, images and background colours for a table of ModelTargetScheduleListDomain rows,
 * where the column index picks the field for each cell. Column 1 shows a checkbox icon chosen by
 * the chk value, column 13 shows a red or green icon chosen by the port status code, and columns 7
 * to 9 are shaded grey. The class keeps no state, so the viewer may call its methods in any order.
 */
package com.evratia.client.opti.ui.view.others;

import com.evratia.client.widget.ResourceManager;
import com.evratia.client.widget.SWTResourceManager;
import com.evratia.server.opti.domain.ModelTargetScheduleListDomain;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public class CreateModelLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider, ITableFontProvider {

    /**
     * Both checkbox branches break inside their if, which keeps the chosen image. Both codes are
     * trimmed before comparison, so a padded value such as "Y " still matches.
     */
    @Override
    public Image getColumnImage(Object element, int columnIndex) {
        Image image = null;
        ModelTargetScheduleListDomain modelTargetScheduleList = (ModelTargetScheduleListDomain) element;

        switch (columnIndex) {
        case 1:
            if ("N".equals(modelTargetScheduleList.getChk().trim())) {
                // 선택안됨
                image = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/check_box_00.png");
                break;
            } else if ("Y".equals(modelTargetScheduleList.getChk().trim())) {
                // 선택됨
                image = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/common/check_box_01.png");
                break;
            }
            // any other check value falls through to the port status image
        case 13:
            // For any port status other than F or S, column 13 returns null and shows no icon.
            if ("F".equals(modelTargetScheduleList.getPortStsCd().trim())) {
                // G/C 구현 X
                image = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/red.png");
            } else if ("S".equals(modelTargetScheduleList.getPortStsCd().trim())) {
                // G/C 구현 O
                image = ResourceManager.getPluginImage("com.evratia.client.widget", "icons/opti/green.png");
            }

            break;
        }
        return image;

    }

    /**
     * Columns 1 and 10 stay blank, and so does any index without a case, such as 11 to 13. Other
     * columns return the getter value unchanged, so column 0 shows the raw chk code as text.
     */
    @Override
    public String getColumnText(Object element, int columnIndex) {
        String text = "";
        ModelTargetScheduleListDomain modelTargetScheduleList = (ModelTargetScheduleListDomain) element;

        switch (columnIndex) {
        case 0:
            text = modelTargetScheduleList.getChk();
            break;
        case 1:
            break;
        case 2:
            text = modelTargetScheduleList.getVoyNo();
            break;
        case 3:
            text = modelTargetScheduleList.getDirCd();
            break;
        case 4:
            text = modelTargetScheduleList.getPortCd();
            break;
        case 5:
            text = modelTargetScheduleList.getEta();
            break;
        case 6:
            text = modelTargetScheduleList.getEtd();
            break;
        case 7:
            text = modelTargetScheduleList.getGcCount();
            break;
        case 8:
            text = modelTargetScheduleList.getTrim();
            break;
        case 9:
            text = modelTargetScheduleList.getGom();
            break;
        case 10:
            break;

        }

        return text;
    }

    /**
     * Columns 7, 8 and 9 share one grey of (200, 200, 200). Every other column returns null and
     * keeps the table's default background.
     */
    @Override
    public Color getBackground(Object element, int columnIndex) {
        Color colour = null;
        switch (columnIndex) {
        case 7:
        case 8:
        case 9:
            colour = SWTResourceManager.getColor(200, 200, 200);
            break;
        }
        return colour;
    }

    /**
     * Returning null here and from getFont leaves the default foreground and font on every cell.
     */
    @Override
    public Color getForeground(Object element, int columnIndex) {
        return null;
    }

    @Override
    public Font getFont(Object element, int columnIndex) {
        return null;
    }
}
