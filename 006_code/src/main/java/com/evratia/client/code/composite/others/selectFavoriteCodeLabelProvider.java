/*
 * Renders a favorites table whose rows may be either PortCodeListDomain or OperatorCodeListDomain
 * objects. Each callback decides the row type by comparing the element's exact class with
 * portModel's class; anything else is treated as an operator. getColumnText sets portModel to a
 * fresh PortCodeListDomain before that comparison. getBackground and getForeground reuse portModel
 * as that call leaves it, so they rely on it already holding an object. Column 0 is bold and takes
 * its colors from text stored on the row, converted by ColorText.
 */
package com.evratia.client.code.composite.others;

import com.evratia.client.code.SharedColors;
import com.evratia.client.code.utility.ColorText;
import com.evratia.server.code.domain.OperatorCodeListDomain;
import com.evratia.server.code.domain.PortCodeListDomain;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

/**
 * 즐겨찾기 Port/Operator Code Table관련 Label Provider
 */
public class selectFavoriteCodeLabelProvider extends LabelProvider implements ITableLabelProvider, ITableFontProvider, ITableColorProvider {

    @Override
    public Image getColumnImage(Object element, int columnIndex) {
        return null;
    }

    @Override
    public Font getFont(Object element, int columnIndex) {

        switch (columnIndex) {
            // Column 0 returns SYSTEM_FONT_9_B, and every other index returns null, the default
            // font.
            case 0 :
                if(columnIndex == 0)
                    return SharedColors.SYSTEM_FONT_9_B;
                else
                    break;
            default:
                return null;
        }
        return null;
    }

    @Override
    public Color getBackground(Object element, int columnIndex) {

        // Reads portModel's class, so portModel must already be non-null, as it is once
        // getColumnText has run. A port row then stores itself in portModel.
        if(element.getClass().equals(portModel.getClass())){
            portModel = (PortCodeListDomain) element;

            switch(columnIndex) {
                case 0 :
                    return getColor(portModel.getPortBgColrCtnt());
                default:
                    break;
            }
        }else{
            // This local variable hides the opModel field, so the field is left unchanged here.
            OperatorCodeListDomain opModel = (OperatorCodeListDomain) element;//Operator 정보일 경우

            switch(columnIndex) {
                case 0 :
                    return getColor(opModel.getOprBgColrCtnt());
                default:
                    break;
            }
        }

        // Columns other than 0, for either row type, end here with the default background.
        return null;
    }

    @Override
    public Color getForeground(Object element, int columnIndex) {

        // Uses the same class test and the same reliance on portModel as getBackground.
        if(element.getClass().equals(portModel.getClass())){
            portModel = (PortCodeListDomain) element;

            switch(columnIndex) {
                case 0 :
                    return getColor(portModel.getPortFrgrndColrCtnt());
                default:
                    break;
            }
        }else{
            // Any element that is not exactly a PortCodeListDomain is cast here, and an element of
            // some other type throws ClassCastException.
            OperatorCodeListDomain opModel = (OperatorCodeListDomain) element;//Operator 정보일 경우

            switch(columnIndex) {
                case 0 :
                    return getColor(opModel.getOprFrgrndColrCtnt());
                default:
                    break;
            }
        }

        // Non-zero columns keep the default text color.
        return null;
    }

    /**
     * Shared by the callbacks as both the type marker and the current port row, and replaced on
     * every call.
     */
    private PortCodeListDomain portModel = null;
    /**
     * Set only by getColumnText; the color callbacks use their own local variable.
     */
    private OperatorCodeListDomain opModel = null;
    @Override
    public String getColumnText(Object element, int columnIndex) {

        // A fresh instance is created on each call, so the class check below always has an object
        // to compare against, even after a row of another type.
        portModel = new PortCodeListDomain();

        // The exact class must match, so a subclass of PortCodeListDomain takes the operator
        // branch.
        if(element.getClass().equals(portModel.getClass())){
            portModel = (PortCodeListDomain) element;

            if(columnIndex == 0){
                return portModel.getPortCd();
            } else if(columnIndex == 1){
                return portModel.getPortNm();
            } else if(columnIndex == 2){
                return portModel.getPortAbbrNm();
            } else if(columnIndex == 3){
                return portModel.getRgnNm();
            } else if(columnIndex == 4){
                // Ports fill five columns, ending with the region name and then the region code.
                return portModel.getRgnCd();
            }
        }else{
            opModel = (OperatorCodeListDomain) element;

            if(columnIndex == 0){
                return opModel.getOprCd();
            } else if(columnIndex == 1){
                return opModel.getOprNm();
            } else if(columnIndex == 2){
                // Operators fill only three columns, so for an operator row column 3 shows "No
                // Name".
                return opModel.getOprAbbrNm();
            }
        }
        // Reached by any column past a row type's last filled column.
        return "No Name";
    }

    /**
     * Parses "R,G,B", "{R,G,B}", or text starting with C or c such as "Color{12,34,56}", which is
     * cut up to the first "{" or "(" in front and by one character behind to "12,34,56". Fewer
     * than three parts gives
     * null, and a non-numeric part throws NumberFormatException.
     */
    private Color getColor(String Color) {
        return ColorText.toColor(Color);
    }
}
