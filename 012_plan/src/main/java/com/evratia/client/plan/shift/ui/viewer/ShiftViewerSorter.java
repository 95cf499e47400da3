/*
 * Orders shift and move table rows by the selected ShiftConst column. It resolves each pair of
 * elements to containers and compares the chosen field as text with the inherited collator. Weight
 * is compared through its formatted text, and weight groups through their position in the
 * CntrProperty list.
 */
package com.evratia.client.plan.shift.ui.viewer;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.viewer.TableViewerSorter;
import com.evratia.server.plan.domain.VContainer;

public class ShiftViewerSorter extends TableViewerSorter {
	private VContainer ocntr1 = null;
	private VContainer ocntr2 = null;
	
	public ShiftViewerSorter() {
		super();
	}
	public int getSortValue(Object e1, Object e2)
	{  
		// Zero means the two rows rank as equal for this column.
		final int GOON = 0;  

		int rc = GOON;      
		ocntr1 = new VContainer();
		ocntr2 = new VContainer();
		
		// The type check looks only at e1, so both elements must be the same row type or the cast
		// of e2 fails.
		if( e1 instanceof ShiftTableModel)
		{
			ocntr1 = ((ShiftTableModel)e1).getContainer();
			ocntr2 = ((ShiftTableModel)e2).getContainer();
		}
		else if(e1 instanceof MoveTableModel)
		{
			ocntr1 = ((MoveTableModel)e1).getContainer();
			ocntr2 = ((MoveTableModel)e2).getContainer();
		}
		else if(e1 instanceof VContainer)
		{
			ocntr1 = (VContainer)e1;
			ocntr2 = (VContainer)e2;
		}
			

		switch (this.getColumn()) {
		case ShiftConst.CMN_FROM_LOC : 
			// Each row's own shift type picks whether it is compared by pre position or
			// by stow position.
			{
				// shift_type must be non-null here, since trim is called on it directly.
				String f1 = ocntr1.shift_type.trim().length() > 0 ? ocntr1.getPre_position() : ocntr1.getStow_position();
				String f2 = ocntr2.shift_type.trim().length() > 0 ? ocntr2.getPre_position() : ocntr2.getStow_position();
				rc = super.collator.compare(f1, f2);
			}
			break;

		case ShiftConst.CMN_CNTR : //1 : 
			rc = super.collator.compare(ocntr1.getContainer_no(), ocntr2.getContainer_no());				
			break;

		case ShiftConst.CMN_POL : 
			rc = super.collator.compare(ocntr1.getPol(), ocntr2.getPol());
			break;

		case ShiftConst.CMN_POD : 
			rc = super.collator.compare(ocntr1.pod, ocntr2.pod);
			break;

		case ShiftConst.CMN_SZTP : 
			rc = super.collator.compare(ocntr1.getSztp(), ocntr2.getSztp());				
			break;

		case ShiftConst.CMN_OPR : 
			rc = super.collator.compare(ocntr1.getOperator(), ocntr2.getOperator());
			break;	
			
		case ShiftConst.CMN_CGO : 
			rc = super.collator.compare(ocntr1.getCargo_type(),
					ocntr2.getCargo_type());								
			break;

		case ShiftConst.CMN_IMDG : 	
			rc = super.collator.compare(ocntr1.getImdg(), ocntr2.getImdg());			
			break;

		case ShiftConst.CMN_UNNO :
			rc = super.collator.compare(ocntr1.getUnno(), ocntr2.getUnno());	
			break;		
		case ShiftConst.CMN_WEIGHT : 
			// Weights are compared as formatted strings, so the order follows the inherited
			// wgtformat output rather than the numeric value.
			rc = collator.compare(wgtformat.format(ocntr1.weight), wgtformat.format(ocntr2.weight));
			break;				
		case ShiftConst.CMN_WGROUP : {
				// Each group is replaced by its index in CntrProperty.WGT_ALL, as a string, so
				// rows sort in that list's order.
				String w1 = getWgtGrpIndex(ocntr1.wgtgroup);
				String w2 = getWgtGrpIndex(ocntr2.wgtgroup);
				
				rc = super.collator.compare(w1, w2);					
			}
			break;

		case ShiftConst.CMN_SHIFT_TYPE : 
			rc = super.collator.compare(ocntr1.getShift_type(), ocntr2.getShift_type());								
			break;			
		case ShiftConst.CMN_REASON : 
			rc = super.collator.compare(ocntr1.getShift_rsn(), ocntr2.getShift_rsn());								
			break;			
		case ShiftConst.CMN_ACCT : 
			rc = super.collator.compare(ocntr1.getShift_acct(), ocntr2.getShift_acct());								
			break;			
		case ShiftConst.CMN_RESP : 
			rc = super.collator.compare(ocntr1.getShift_resp(), ocntr2.getShift_resp());								
			break;						
		
		// Shift port, to-location and any other index fall here and keep every pair equal.
		default :
			rc = GOON;    
		};              
		return rc;
	}
	
	private String getWgtGrpIndex(String wgrp){
		// An empty group is treated as WGT_N before the lookup; a group not in WGT_ALL returns 0
		// and ranks with the first entry.
		if("".equals(wgrp)) wgrp = CntrProperty.WGT_N;
		
		String[] strs = CntrProperty.WGT_ALL;
		for(int i=0; i<strs.length;  i++){
			if(strs[i].equals(wgrp)) return String.valueOf(i);
		}
		return "0";
	}
}
