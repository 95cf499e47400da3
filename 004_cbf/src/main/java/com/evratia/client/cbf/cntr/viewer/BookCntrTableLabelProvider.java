/*
 * Turns each BookCntrTableModel row into cell text, an optional icon and colors for the booking
 * container table. Container number and position come from the CbfContainer itself, while POD,
 * POL, size type, operator, cargo and IMDG class come from the Cbf record it points to. The cargo
 * icon is chosen from the cargo text, and POD, POL and operator cells are colored through
 * DataHelper lookups.
 */
package com.evratia.client.cbf.cntr.viewer;

import com.evratia.client.common.functions.biz.OasisUtilHelper;
import com.evratia.client.common.plan.xml.CbfContainer;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.viewer.TableLabelProvider;
import com.evratia.server.cbf.model.Cbf;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public class BookCntrTableLabelProvider extends TableLabelProvider {

    public Image getColumnImage(Object element, int columnIndex) {
        Image image = null;

        // Only the cargo column has an icon, looked up from the same text getColumnText shows for
        // that cell; every other column returns null.
        switch(columnIndex) {
            case BookCntrConst.CMN_CGO:
                image = OasisUtilHelper.getCargoImage(getColumnText(element, columnIndex));
                break;
        default:
        		break;
        }
        return image;
    }

    public String getColumnText(Object element, int columnIndex) {
        // The element must be a BookCntrTableModel whose container has a Cbf; otherwise the cast
        // or the calls below throw.
        BookCntrTableModel lm = (BookCntrTableModel) element;

        CbfContainer cntr = lm.getCbfCntr();
        
        Cbf cbf = cntr.getCbf();

        // An index with no case, such as one past IMDG, yields an empty string.
        String text = "";
        switch (columnIndex) {
            case BookCntrConst.CMN_CNTR :
                text = cntr.getCntrNo();   // 컨테이너번호
                break;
            case BookCntrConst.CMN_LOCATION :
                text = cntr.getPosition();       // 위치
                break;
            case BookCntrConst.CMN_POD:
                text = cbf.getPod();
                break;   
            case BookCntrConst.CMN_POL:
            	 text = cbf.getPol();
                 break;  
            case BookCntrConst.CMN_SZTP:
                text = cbf.getSztp();
                break;
            case BookCntrConst.CMN_OPR:
                text = cbf.getOperator();
                break;
            case BookCntrConst.CMN_CGO:
                text = cbf.getCargo();
                break;
            case BookCntrConst.CMN_IMDG:
                text = cbf.getDgclass();
                break;
        default:
        		break;
        }
        return text;
    }

    public Color getForeground(Object element, int columnIndex) {
        BookCntrTableModel lm = (BookCntrTableModel) element;
        
        CbfContainer cntr = lm.getCbfCntr();
        
        Cbf cbf = cntr.getCbf();
          
        switch(columnIndex) {
    	case BookCntrConst.CMN_POD:
    	{
    		String pod = cbf.getPod();
    		// A POD with no DataHelper entry returns null, so the table's default color is used.
    		if (DataHelper.getPod(pod) != null)
    			return DataHelper.getPodForeColor(pod);
    		else
    			return null;
    	}
    	case BookCntrConst.CMN_POL:
    	{
    		String pol = cbf.getPol();
    		// POL is checked and colored with the POD lookups, so a POL value gets the same color
    		// as an equal POD value.
    		if (DataHelper.getPod(pol) != null)
    			return DataHelper.getPodForeColor(pol);
    		else
    			return null;
       
        }
    	case BookCntrConst.CMN_OPR:
    	{
    		String opr = cbf.getOperator();
    		// Operator colors are returned without a prior existence check.
    		return DataHelper.getOprForeColor(opr);
        }
    	default:
    		return null;
        }
	 }

    /**
     * Mirrors getForeground with background colors, so each colored cell gets a matching pair.
     */
    public Color getBackground(Object element, int colomnIndex) {
 
    	BookCntrTableModel lm = (BookCntrTableModel) element;
        
        CbfContainer cntr = lm.getCbfCntr();
        
        Cbf cbf = cntr.getCbf();
    
	    switch(colomnIndex) {
		    case BookCntrConst.CMN_POD:
			{
				String pod = cbf.getPod();
				if (DataHelper.getPod(pod) != null)
					return DataHelper.getPodBackColor(pod);
				else
					return null;
			}			
			case BookCntrConst.CMN_POL:
			{
				String pol = cbf.getPol();
				if (DataHelper.getPod(pol) != null)
					return DataHelper.getPodBackColor(pol);
				else
					return null;
				
			}			
			case BookCntrConst.CMN_OPR:
			{
				String opr = cbf.getOperator();
				return DataHelper.getOprBackColor(opr);
				
			}
			default:
				return null;
	    }
    }
}
