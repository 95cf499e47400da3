/*
 * Supplies the text, image and colours for a table of verification results, where each row is an
 * InvalidStowItem that may wrap a container. Column 0 shows the reason and columns 1–7 show
 * container fields. Column 6's cargo type also selects the cell image. The POL and POD columns get
 * port colours from DataHelper when the port is known. Each callback first reloads the item and cn
 * fields from the element it is given, so those fields only reflect the most recent call.
 */
package com.evratia.client.plan.tool.view;

import com.evratia.client.common.functions.biz.OasisUtilHelper;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.viewer.TableLabelProvider;
import com.evratia.client.plan.tool.obj.InvalidStowItem;
import com.evratia.server.plan.domain.VContainer;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

/**
 * @Comments : 검증 결과 테이블에 색칠 및 그림을 담당하는 Label Provider
 */
public class VerifyTableLableProvider extends TableLabelProvider {

    /**
     * Scratch fields overwritten by every text and colour callback; they carry no state between
     * rows.
     */
    private InvalidStowItem item = null;
    private VContainer cn = null;
    
    @Override
    public Image getColumnImage(Object element, int columnIndex) {
        Image image = null;
        switch (columnIndex) {
            case 6:
                // The image is looked up from the same text the cell shows, so column 6 maps the
                // cargo_type string to its picture.
                image = OasisUtilHelper.getCargoImage(getColumnText(element,columnIndex));
            break;
            default:
                break;
        }
        return image;
    }
    @Override
    public String getColumnText(Object element, int columnIndex) {
        item = (InvalidStowItem)element;
        cn = item.getVContainer();
        // A row with no container still shows its reason in column 0. Every other column returns
        // null.
        if(columnIndex > 0 && cn == null){
            return null;
        }
        switch (columnIndex) {
            case 0 :
                return item.getReason();
            case 1 :
                // Bay, row and tier are joined with no separator; for example, bay "12", row "04"
                // and tier "82" display as "120482".
                return new StringBuilder(String.valueOf(cn.bay)).append(cn.row).append(cn.tier).toString();
            case 2 :
                return cn.container_no;
            case 3 :
                return DataHelper.getMappedPrivateSzTp(cn.sztp);
            case 4 :
                return cn.pol;
            case 5 :
                return cn.pod;
            case 6 :
                return cn.cargo_type;
            case 7 :
                return String.valueOf(cn.weight);
            default:
                break;
        }
        // Column indexes past 7 show an empty string.
        return "";
    }
    
    @Override
    public Color getForeground(Object element, int columnIndex) {
        item = (InvalidStowItem)element;
        cn = item.getVContainer();
        if(cn == null){
            return null;
        }
        switch (columnIndex) {
            // Both port columns are coloured only when DataHelper.getPod finds the code. The POL
            // column is looked up in the same table as the POD column, and an unknown port keeps
            // the default colour.
            case 4: {
                String pol = cn.pol;
                if(DataHelper.getPod(pol)!=null){
                    return DataHelper.getPodForeColor(pol);
                }
                return null;
            }
            case 5: {
                String pod = cn.pod;
                if(DataHelper.getPod(pod)!=null){
                    return DataHelper.getPodForeColor(pod);
                }
                return null;
            }
            default:
                return null;
        }
    }
    
    
    @Override
    public Color getBackground(Object element, int colomnIndex) {
        item = (InvalidStowItem)element;
        cn = item.getVContainer();
        if(cn == null){
            return null;
        }
        switch (colomnIndex) {
            // Mirrors getForeground: only the POL and POD columns get a background colour, and
            // only for ports DataHelper knows.
            case 4: {
                String pol = cn.pol;
                if(DataHelper.getPod(pol)!=null){
                    return DataHelper.getPodBackColor(pol);
                }
                return null;
            }
            case 5: {
                String pod = cn.pod;
                if(DataHelper.getPod(pod)!=null){
                    return DataHelper.getPodBackColor(pod);
                }
                return null;
            }
            default:
                return null;
        }
    }
}
