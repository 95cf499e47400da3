/*
 * Renders system code rows in a JFace table. Each callback casts the element to
 * SystemCodeListDomain. The sysFlg value and the class type code decide the icon, the text color,
 * the background and the font. Rows with sysFlg "Y" are shown as user-defined in orange. Rows
 * whose type code matches partnerList or senderList get blue bold text on white, and all other
 * rows get dark grey regular text.
 */
package com.evratia.client.code.composite.others;

import com.evratia.client.code.SharedColors;
import com.evratia.client.widget.ResourceManager;
import com.evratia.server.code.domain.SystemCodeListDomain;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

/**
 * 시스템 코드 관련 Label Provider
 */
public class SystemCodeLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider, ITableFontProvider {

    private SystemCodeListDomain systemCodeModel = null;
    /**
     * Compared to the class type code in the color and font callbacks; matching rows get the
     * highlighted styling.
     */
    private String partnerList = "C-008";
    private String senderList = "E-001";
    /**
     * Rows with this class type code get the title icon, as long as sysFlg is not "Y".
     */
    private String titleCode = "A-001";

    @Override
    public Image getColumnImage(Object element, int columnIndex) {
        systemCodeModel = (SystemCodeListDomain) element;
        if(columnIndex == 0){
            // sysFlg is tested first, so a "Y" row gets the user icon even when its type code
            // equals titleCode.
            if ("Y".equals(systemCodeModel.getSysFlg())){
                return SharedColors.Img_USER_CODE;
            } else if (systemCodeModel.getClssTpCd().equals(titleCode)) {
                return SharedColors.Img_TITLE_CODE;
            }else{
                return SharedColors.Img_SYSTEM_CODE;
            }
        }
        else return null;
    }

    @Override
    public String getColumnText(Object element, int columnIndex) {
        systemCodeModel = (SystemCodeListDomain) element;
        if(columnIndex == 0){
            return systemCodeModel.getClssTpCd();
        } else if(columnIndex == 1){
            return systemCodeModel.getClssTpNm();
        } else if(columnIndex == 2){
            // sysFlg "Y" is shown as "USER DEFINE", and every other value, including null, as
            // "SYSTEM".
            return "Y".equals(systemCodeModel.getSysFlg()) ? "USER DEFINE" : "SYSTEM";
        } else if(columnIndex == 3){
            return systemCodeModel.getSysAreaCd();
        } else if(columnIndex == 4){
            return systemCodeModel.getClssCdDesc();
        } else if(columnIndex == 5){
            // Shows the deletion flag inverted: "Y" displays as "N", and anything else as "Y".
            return "Y".equals(systemCodeModel.getDeltFlg()) ? "N" : "Y";
        } else return null;
    }

    @Override
    public Color getForeground(Object element, int columnIndex) {
        systemCodeModel = (SystemCodeListDomain) element;
        // Checked before the type code, so a user-defined row stays orange even when its code
        // matches partnerList or senderList.
        if ("Y".equals(systemCodeModel.getSysFlg()))
        {
            return ResourceManager.getColor(235, 140, 0);    // Orange
        }
        else if (systemCodeModel.getClssTpCd().equals(partnerList) || systemCodeModel.getClssTpCd().equals(senderList))
        {
            return ResourceManager.getColor(60, 100, 140);    // Blue text
        }
        else
        {
            // Every remaining row uses dark grey text.
            return ResourceManager.getColor(80, 80, 80);
        }
    }

    @Override
    public Color getBackground(Object element, int columnIndex) {
        systemCodeModel = (SystemCodeListDomain) element;
        // Applies to every column of a matching row, whatever its sysFlg.
        if (systemCodeModel.getClssTpCd().equals(partnerList) || systemCodeModel.getClssTpCd().equals(senderList))
        {
            return SharedColors.COLOR_WHITE;
        } else {
            return null;
        }
    }

    @Override
    public Font getFont(Object element, int columnIndex) {
        systemCodeModel = (SystemCodeListDomain) element;
        // Bold is limited to the first two columns of rows coded partnerList or senderList. Every
        // other cell gets the regular font, not null.
        if ((columnIndex == 0 || columnIndex == 1) && (systemCodeModel.getClssTpCd().equals(partnerList) || systemCodeModel.getClssTpCd().equals(senderList)))
        {
            return SharedColors.SYSTEM_FONT_9_B;
        } else {
            return SharedColors.SYSTEM_FONT_9;
        }
    }

}
