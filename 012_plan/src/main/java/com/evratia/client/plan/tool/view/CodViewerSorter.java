/*
 * Compares two VContainer rows for the column currently chosen through getColumn(), so the table
 * can be sorted by any of its 13 columns. Each case compares text with the inherited collator.
 * Column 0 joins bay, row and tier, column 8 compares formatted weights, and column 9 compares the
 * rank of the weight group. An unlisted column returns 0 and leaves the order unchanged.
 */
package com.evratia.client.plan.tool.view;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.viewer.TableViewerSorter;
import com.evratia.server.plan.domain.VContainer;

public class CodViewerSorter extends TableViewerSorter {
	private VContainer ocntr1 = null;
	private VContainer ocntr2 = null;
	/**
	 * Both rows are kept in fields, which every call overwrites.
	 */
	public int getSortValue(Object e1, Object e2){
		int rc = 0;
		ocntr1 = (VContainer)e1;
		ocntr2 = (VContainer)e2;
    	switch(getColumn()) {
	    	case 0:
	    		rc = super.collator.compare(ocntr1.bay+""+ocntr1.row+ocntr1.tier, ocntr2.bay+""+ocntr2.row+ocntr2.tier);
	    		break;
	    	case 1:
	    		rc = super.collator.compare(ocntr1.getContainer_no(), ocntr2.getContainer_no());
	    		break;
	    	case 2:
	    		rc = super.collator.compare(ocntr1.getPol(), ocntr2.getPol());
	    		break;
	    	case 3:
	    		rc = super.collator.compare(ocntr1.pod, ocntr2.pod);
	    		break;	    		
	    	case 4:
	    		rc = super.collator.compare(ocntr1.getSztp(), ocntr2.getSztp());
	    		break;
	    	case 5:
	    		rc = super.collator.compare(ocntr1.getOperator(), ocntr2.getOperator());
	    		break;
	    	case 6:
	    		rc = super.collator.compare(ocntr1.getCargo_type(), ocntr2.getCargo_type());
	    		break;
	    	case 7:
	    		rc = super.collator.compare(ocntr1.getImdg(), ocntr2.getImdg());
	    		break;
	    	case 8:
	    		// Weights are compared as text after wgtformat has formatted them.
	    		rc = collator.compare(wgtformat.format(ocntr1.weight), wgtformat.format( ocntr2.weight));
	    		break;
	    	case 9:
		    		// Weight groups are compared by their index in CntrProperty.WGT_ALL, converted
		    		// to a string.
		    		String w1 = getWgtGrpIndex(ocntr1.wgtgroup);
		    		String w2 = getWgtGrpIndex(ocntr2.wgtgroup);
	    			rc = super.collator.compare(w1, w2);
	    		break;
	    	case 10:
	    		rc = super.collator.compare(ocntr1.getShift_type(), ocntr2.getShift_type());
	    		break;
	    	case 11:
	    		rc = super.collator.compare(ocntr1.getShift_rsn(), ocntr2.getShift_rsn());
	    		break;
	    	case 12:
	    		rc = super.collator.compare(ocntr1.getRemark(), ocntr2.getRemark());
	    		break;
    	}
		return rc;
	}
	
	// 낮은 무게 등급번호부터 우선 정렬된다.
	private String getWgtGrpIndex(String wgrp) {
		// An empty group is treated as CntrProperty.WGT_N, and a null group or one not found in
		// WGT_ALL gets "0", ranking with the first entry.
		if("".equals(wgrp)) wgrp= CntrProperty.WGT_N;
		String[] strs = CntrProperty.WGT_ALL;
		for(int i=0;i< strs.length;i++){
			if(strs[i].equals(wgrp)) return String.valueOf(i);
		}
		return "0";
	}
}
