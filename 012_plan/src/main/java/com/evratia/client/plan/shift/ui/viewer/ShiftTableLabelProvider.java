/*
 * Supplies cell text, cargo icons, and foreground and background colours for the shift and move
 * tables. Each method first resolves the row element to its container, stores it in a shared
 * field, then switches on the ShiftConst column index. The element may be a ShiftTableModel, a
 * MoveTableModel or a bare VContainer. Port, operator and weight-group columns are coloured from
 * DataHelper and WgtConverter lookups; every other column gets the default colours because the
 * method returns null.
 */
package com.evratia.client.plan.shift.ui.viewer;

import com.evratia.client.common.functions.biz.OasisUtilHelper;
import com.evratia.client.common.functions.biz.WgtConverter;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.common.viewer.TableLabelProvider;
import com.evratia.server.StringUtils;
import com.evratia.server.plan.domain.VContainer;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public class ShiftTableLabelProvider extends TableLabelProvider{
	/**
	 * Overwritten at the start of every text and colour call, so it holds only the container of
	 * the most recent element and carries no state between calls.
	 */
	private VContainer ocntr = null;
	 
	public ShiftTableLabelProvider(){}
	
	public Image getColumnImage(Object element, int columnIndex)
	{
		Image image = null;
		switch(columnIndex)
		{
			case ShiftConst.CMN_CGO : 
				// The icon is chosen from the cargo column's text, so the cargo type string drives
				// the image; this call also reassigns the shared container field.
				image = OasisUtilHelper.getCargoImage( getColumnText(element, columnIndex) );		
				break;
				
		}
		return image;
	}

	public String getColumnText(Object element, int columnIndex) {
		
		// An element of any other type leaves a fresh empty VContainer, so its cells show that
		// object's default field values.
		ocntr = new VContainer();
		if (element instanceof ShiftTableModel) {
			ShiftTableModel child = (ShiftTableModel) element;
			this.ocntr = child.getContainer();
		} else if (element instanceof MoveTableModel) {
			MoveTableModel child = (MoveTableModel) element;
			this.ocntr = child.getContainer();
		} else if (element instanceof VContainer) {
			ocntr = (VContainer) element;
		}
		
		String text = "";
		switch (columnIndex) {
			case ShiftConst.CMN_FROM_LOC : {	//from_loc
					// a 6-digit pre position is shown as bay-row-tier
					if (this.ocntr.pre_position.trim().length() == 6) {
						String sbay = this.ocntr.pre_position.substring(0, 2);
						String srow = this.ocntr.pre_position.substring(2, 4);
						String stier = this.ocntr.pre_position.substring(4, 6);
						text = sbay + "-" + srow + "-" + stier;
					}
					// When the pre position is not six characters, the cell falls back to the stow
					// position, which is also what the to-location column shows.
					if (StringUtils.isEmpty(text)) {
						text = this.ocntr.stow_position;
					}
				}
				break;
			case ShiftConst.CMN_OPR : { // operator
					text = this.ocntr.operator;
				}
				break;
			case ShiftConst.CMN_CNTR: //cntr
					text = this.ocntr.container_no;
				break;
			case ShiftConst.CMN_POL : //pol
					text = this.ocntr.pol;
				break;		
			case ShiftConst.CMN_POD : //pod
					text = this.ocntr.pod;
				break;
			case ShiftConst.CMN_SZTP : //size_type
					// The size-type code is shown through DataHelper's mapping rather than as the
					// raw code.
					text = DataHelper.getMappedPrivateSzTp(this.ocntr.sztp);
				break;
			case ShiftConst.CMN_CGO : //cargo
					text = this.ocntr.cargo_type;
				break;		
			case ShiftConst.CMN_IMDG : //imdg	
					text =	this.ocntr.imdg;
				break;	
			case ShiftConst.CMN_WEIGHT : { // weight
					
					// Weight is printed as the raw number, with no unit conversion or formatting.
					text = String.valueOf(this.ocntr.weight);
								
				}
				break;
			case ShiftConst.CMN_UNNO : { // unno
					text = this.ocntr.unno;
				}
				break;
			case ShiftConst.CMN_WGROUP : //weight group 
					text = this.ocntr.wgtgroup;
				break;	
			case ShiftConst.CMN_SHIFT_TYPE : //shift job type 
					text = this.ocntr.shift_type;
				break;	
			case ShiftConst.CMN_REASON : //reason 
					text = this.ocntr.shift_rsn;
				break;	
			case ShiftConst.CMN_ACCT : //account
					text = this.ocntr.shift_acct;
				break;
			case ShiftConst.CMN_RESP : //responsible part
					text = this.ocntr.shift_resp;
				break;
			case ShiftConst.CMN_SHIFT_PORT : // shift port
					text = this.ocntr.shift_port;
				break;
			case ShiftConst.CMD_TO_LOC : // to location
					text = this.ocntr.stow_position;
				break;
		}
		// Columns without a case, such as any index above 16, yield an empty string.
		return text;
	}


	public Color getForeground(Object element, int columnIndex)
	{    	
		ocntr = new VContainer();
		if (element instanceof ShiftTableModel) {
			ShiftTableModel child = (ShiftTableModel) element;
			this.ocntr = child.getContainer();
		} else if (element instanceof MoveTableModel) {
			MoveTableModel child = (MoveTableModel) element;
			this.ocntr = child.getContainer();
		} else if (element instanceof VContainer){
			ocntr = (VContainer)element;
		}
		
		switch(columnIndex)
        {
	        case ShiftConst.CMN_POL : //pol
	        {
	        	String pol = ocntr.pol;
	        	// Port colour is returned only when DataHelper knows the port; an unknown POL
	        	// returns null, so the table's default colour applies.
	        	if(DataHelper.getPod( pol ) != null) return DataHelper.getPodForeColor( pol );
	        	else return null;
	        }
	        case ShiftConst.CMN_SHIFT_PORT : //shift port
	        {
	        	String sport = ocntr.shift_port;
	        	if(DataHelper.getPod( sport ) != null) return DataHelper.getPodForeColor( sport );
	        	else return null;
	        }
	        case ShiftConst.CMN_OPR : //opr
            {
            	String opr = ocntr.operator;
	        	// Operator colour comes straight from DataHelper, with no known-port style check.
	        	return DataHelper.getOprForeColor( opr );
            }
	        case ShiftConst.CMN_POD : // POD
	        {
	        	String pod = ocntr.pod;
	        	if(DataHelper.getPod( pod ) != null) return DataHelper.getPodForeColor( pod );
	        	else return null;
	        }
            case ShiftConst.CMN_WGROUP : 
            {
            	String group = ocntr.wgtgroup;
	        	// Weight-group foreground comes from WgtConverter; the background case below uses
	        	// getWgtColor instead.
	        	return WgtConverter.getWgtForeColor( group );
            }      
        }
        return null;  
	}
	
	public Color getBackground(Object element, int colomnIndex)
	{
		// Mirrors getForeground, with the same element resolution and column cases, but returns
		// background colours from getPodBackColor, getOprBackColor and getWgtColor.
		ocntr = new VContainer();
		if (element instanceof ShiftTableModel) {
			ShiftTableModel child = (ShiftTableModel) element;
			this.ocntr = child.getContainer();
		} else if (element instanceof MoveTableModel) {
			MoveTableModel child = (MoveTableModel) element;
			this.ocntr = child.getContainer();
		} else if (element instanceof VContainer){
			ocntr = (VContainer)element;
		}

		switch(colomnIndex)
        {
	        case ShiftConst.CMN_POL : //pol
	        {
	        	String pol = ocntr.pol;
	        	if(DataHelper.getPod( pol ) != null) return DataHelper.getPodBackColor( pol );
	        	else return null;
	        }
	        case ShiftConst.CMN_SHIFT_PORT : //shift port
	        {
	        	String sport = ocntr.shift_port;
	        	if(DataHelper.getPod( sport ) != null) return DataHelper.getPodBackColor( sport );
	        	else return null;
	        }
	        case ShiftConst.CMN_OPR : //opr 
            {
            	String opr = ocntr.operator;
            	return DataHelper.getOprBackColor( opr );
            }
	        case ShiftConst.CMN_POD : // POD
	        {
	        	String pod = ocntr.pod;
	        	if(DataHelper.getPod( pod ) != null) return DataHelper.getPodBackColor( pod );
	        	else return null;
	        }
            case ShiftConst.CMN_WGROUP : 
            {
            	String group = ocntr.wgtgroup;
            	return WgtConverter.getWgtColor( group );
            }      
        }
		// Every other column keeps the default background.
		return null;
	}
}
