/*
 * Renders VContainer rows in a 13-column table, giving each cell its text, an image for the
 * cargo-type column, and foreground and background colours. getColumnImage reuses getColumnText
 * for column 6 and looks up an image by that text. Colours for the port and operator columns come
 * from DataHelper and colours for the weight-group column from WgtConverter; a null result leaves
 * the table's default. Every method casts the element to VContainer and stores it in the shared
 * ocntr field, so an element of another type throws ClassCastException.
 */
package com.evratia.client.plan.tool.view;

import com.evratia.client.common.functions.biz.OasisUtilHelper;
import com.evratia.client.common.functions.biz.WgtConverter;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.viewer.TableLabelProvider;
import com.evratia.server.plan.domain.VContainer;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public class CodTableLabelProvider extends TableLabelProvider {
	/**
	 * Overwritten by every call, so it holds only the element of the most recent call.
	 */
	private VContainer ocntr = null;
	
	public Image getColumnImage( Object element, int columnIndex) {
		Image image = null;
    	switch(columnIndex) {
	    	case 6:
	    		// The image key is the cargo_type text of column 6, so the image always matches
	    		// the text shown.
	    		image = OasisUtilHelper.getCargoImage(getColumnText(element,columnIndex));
	    		break;
    	}
    	
    	return image;
	}

	public String getColumnText(Object element, int columnIndex) {
		ocntr =  (VContainer)element;
		String text = "";
    	switch(columnIndex) {
	    	case 0:

	    		// Location is bay, row and tier joined with no separator, e.g. "12", "04" and "82"
	    		// give "120482".
	    		text = ocntr.bay + "" +  ocntr.getRow() +  ocntr.getTier();
		    		break;
	    	case 1: 
	    		text = ocntr.container_no;
	    		break;
	    	case 2:
	    		text = ocntr.pol;
	    		break;
	    	case 3:
	    		text = ocntr.pod;
	    		break;
	    	
	    	case 4:
	    		// The size-type code is shown as mapped by DataHelper.getMappedPrivateSzTp rather
	    		// than as stored.
	    		text = DataHelper.getMappedPrivateSzTp(ocntr.sztp);
	    		break;
	    	case 5:
	    		text = ocntr.operator;
	    		break;
	    	case 6:
	    		text = ocntr.cargo_type;
	    		break;
	    	case 7:
	    		text = ocntr.imdg;
	    		break;
	    	case 8:
	    		// Weight is shown unformatted through String.valueOf, whereas the sorter compares
	    		// weights through wgtformat.
	    		text = String.valueOf(ocntr.weight);
	    		break;
	    	case 9:
	    		text = ocntr.wgtgroup;
	    		break;
	    	case 10:
	    		text = ocntr.cod;
	    		break;
	    	case 11:
	    		text = ocntr.cod_rsn;
	    		break;
	    	case 12:
	    		text = ocntr.remark;
	    		break;
    	}
    	return text;
    }
	
	public Color getForeground(Object element, int columnIndex){
		ocntr =  (VContainer)element;
		String pol;
		String pod;
		String opr;
		String sport;
		switch(columnIndex) {
	    	case 2:
	    		pol = ocntr.pol;
	    		// A port colour is applied only when DataHelper.getPod finds the port; otherwise
	    		// null leaves the default colour. The same check guards columns 3 and 10, and
	    		// getBackground repeats it with background colours.
	    		if (DataHelper.getPod(pol) != null)
	    			return DataHelper.getPodForeColor(pol);
	    		else
	    			return null;
	    	case 3:
	    		pod = ocntr.pod;
	    		if (DataHelper.getPod(pod) != null)
	    			return DataHelper.getPodForeColor(pod);
	    		else
	    			return null;
	    	case 5:
	    		opr = ocntr.operator;
				// Operator and weight-group colours have no lookup guard; whatever the helpers
				// return is used.
				return DataHelper.getOprForeColor(opr);
	    	case 9:
				return WgtConverter.getWgtForeColor(ocntr.wgtgroup);
	    	case 10:
	    		sport = ocntr.cod;
	    		if (DataHelper.getPod(sport) != null)
	    			return DataHelper.getPodForeColor(sport);
	    		else
	    			return null;
	    	default:
	    		return null;
    	}
	}
	
	 public Color getBackground(Object element, int colomnIndex){
		ocntr =  (VContainer)element;
		String pol;
		String pod;
		String opr;
		String sport;
    	switch(colomnIndex) {
	    	case 2:
	    		pol = ocntr.pol;
	    		if (DataHelper.getPod(pol) != null)
	    			return DataHelper.getPodBackColor(pol);
	    		else
	    			return null;
	    	case 3:
	    		pod = ocntr.pod;
	    		if (DataHelper.getPod(pod) != null)
	    			return DataHelper.getPodBackColor(pod);
	    		else
	    			return null;
	    	case 5:
	    		opr = ocntr.operator;
	    		return DataHelper.getOprBackColor(opr);
	    	case 9:
	    		return WgtConverter.getWgtColor(ocntr.wgtgroup);
	    	case 10:
	    		sport = ocntr.cod;
	    		if (DataHelper.getPod(sport) != null)
	    			return DataHelper.getPodBackColor(sport);
	    		else
	    			return null;
	    	default:
	    		return null;
    	}
	 }
}
