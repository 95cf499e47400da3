/*
 * Orders summary table rows by the selected column in the same way as SumDetailViewerSorter, but
 * it reads each row's PContainer through getPcntr() instead of a VContainer. Each case compares
 * one container attribute as text with the inherited collator. Weight groups, weights, flags and
 * joined hi values are turned into strings first. Pairs that include a sub-total row, and columns
 * without a case, yield 0.
 */
package com.evratia.client.plan.tool.sum.view;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.viewer.TableViewerSorter;
import com.evratia.client.imdg.constants.ImdgContent;
import com.evratia.client.plan.cbf.ui.PContainer;
import com.evratia.client.plan.stability.NullChecker;

import java.text.DecimalFormat;

public class SumDetailViewerSorter2 extends TableViewerSorter {
	/**
	 * The "00.0" pattern gives every weight under 100 two integer digits, so the text order of the
	 * formatted weights matches their numeric order.
	 */
	DecimalFormat d2format = new DecimalFormat("00.0");
	
	@Override
	public int getSortValue(Object e1, Object e2) {
		int rc 						= 0;
		// Sub-total rows are never reordered
		if (!((SumDetailModel) e1).subSum && !((SumDetailModel) e2).subSum) { 
			// Each row's PContainer comes from getPcntr().
			PContainer oCntr1 			= ((SumDetailModel) e1).getPcntr();
			PContainer oCntr2 			= ((SumDetailModel) e2).getPcntr();
			
			switch (getColumn()) {
				case 1 :
					rc = super.collator.compare(oCntr1.getContainer_no(), oCntr2.getContainer_no());
					break;
				case 2 :
					rc = super.collator.compare(oCntr1.getStow_position(), oCntr2.getStow_position());
					break;
				case 3 :
					rc = super.collator.compare(oCntr1.getPol(), oCntr2.getPol());
					break;
				case 4 :
					rc = super.collator.compare(oCntr1.getPod(), oCntr2.getPod());
					break;
				case 5 :
					rc = super.collator.compare(oCntr1.getOperator(), oCntr2.getOperator());
					break;
				case 6 :
					rc = super.collator.compare(oCntr1.getFe(), oCntr2.getFe());
					break;
				case 7 :
					rc = super.collator.compare(oCntr1.getCargo_type(), oCntr2.getCargo_type());
					break;
				case 8 :
					rc = super.collator.compare(oCntr1.getSztp(), oCntr2.getSztp());
					break;
				case 9 :
					
					// Each weight group is replaced by its index in CntrProperty.WGT_ALL, so the
					// column follows the order of that array and not the alphabet.
					String w1 = getWgtGrpIndex(oCntr1.wgtgroup);
					String w2 = getWgtGrpIndex(oCntr2.wgtgroup);
					
					rc = super.collator.compare(w1, w2);
					break;
				case 10 :
					// For example, weights of 9.5 and 10.25 format as "09.5" and "10.2", which
					// keeps 9.5 ahead in ascending order.
					rc = collator.compare(d2format.format(oCntr1.weight), d2format.format(oCntr2.weight));
					break;
				case 11 :
					// The VGM weights are null-fixed with NullChecker and compared as strings.
					rc = collator.compare(NullChecker.fixNullString(oCntr1.getWeightVgm()), NullChecker.fixNullString(oCntr2.getWeightVgm()));
					break;
				case 12 :
					rc = super.collator.compare(oCntr1.getImdg(), oCntr2.getImdg());
					break;
				case 13 :
					rc = super.collator.compare(oCntr1.getUnno(), oCntr2.getUnno());
					break;
				case 15 :
					rc = super.collator.compare(oCntr1.getCo_loaded(), oCntr2.getCo_loaded());
					break;
				case 17 :
					rc = super.collator.compare(oCntr1.getTemp(), oCntr2.getTemp());
					break;

				case 18 :
					// The key is hi1 followed by hi2, each passed through
					// NullChecker.fixNullString, so a row is ordered by hi1 first and then by hi2.
					String value1 = NullChecker.fixNullString(oCntr1.getHi1()) + NullChecker.fixNullString(oCntr1.getHi2());
					String value2 = NullChecker.fixNullString(oCntr2.getHi1()) + NullChecker.fixNullString(oCntr2.getHi2());
					rc = super.collator.compare(value1, value2);
					break;
				case 19 :
					rc = super.collator.compare(oCntr1.getPre_position(), (oCntr2.getPre_position()));
					break;
				case 20:
					rc = super.collator.compare(oCntr1.getShift_port(), oCntr2.getShift_port());
					break;
				case 21:
					rc = super.collator.compare(oCntr1.getShift_type(), oCntr2.getShift_type());
					break;
				case 22:
					rc = super.collator.compare(oCntr1.getShift_rsn(), oCntr2.getShift_rsn());
					break;
				case 23:
					rc = super.collator.compare(oCntr1.getShift_acct(), oCntr2.getShift_acct());
					break;
				case 24:
					rc = super.collator.compare(oCntr1.getShift_rsn(), oCntr2.getShift_rsn());
					break;
				case 26:
					rc = super.collator.compare(oCntr1.getOver_h(), oCntr2.getOver_h());
					break;
				case 27:
					rc = super.collator.compare(oCntr1.getOver_f(), oCntr2.getOver_f());
					break;
				case 28:
					rc = super.collator.compare(oCntr1.getOver_a(), oCntr2.getOver_a());
					break;
				case 29:
					rc = super.collator.compare(oCntr1.getOver_p(), oCntr2.getOver_p());
					break;
				case 30:
					rc = super.collator.compare(oCntr1.getOver_s(), oCntr2.getOver_s());
					break;
				case 34:
					rc = super.collator.compare(oCntr1.getImdg4(), oCntr2.getImdg4());
					break;
				case 37:
					// The flag is "Y" for a UN number in a segregation group and "" otherwise.
					// Since "" sorts before "Y", rows in such a group come last in ascending
					// order.
					rc = super.collator.compare(ImdgContent.isSegregationGroup(oCntr1.getUnno())?"Y":"", ImdgContent.isSegregationGroup(oCntr2.getUnno())?"Y":"");		
					break;
				case 38:
					rc = super.collator.compare(oCntr1.getImdgGrp(), oCntr2.getImdgGrp());
					break;	
				case 41:
					// The MP flag is compared as "1" or "0", which puts true rows after false ones
					// in ascending order.
					rc = super.collator.compare(oCntr1.isMp()?"1":"0", oCntr2.isMp()?"1":"0");		
					break;
				case 42: // Remark 
					rc = super.collator.compare((oCntr1.getRemark()), (oCntr2.getRemark())); 
					break;
			}
		}
		return rc;
	}
	
	/**
	 * Maps a weight group to its position in CntrProperty.WGT_ALL, returned as text for the
	 * collator.
	 */
	private String getWgtGrpIndex(String wgrp) {
		// Treats a blank group as CntrProperty.WGT_N before the lookup.
		if ("".equals(wgrp)) {
			wgrp = CntrProperty.WGT_N;
		}
		
		String strs[] = CntrProperty.WGT_ALL;
		for ( int i=0; i < strs.length ;i++ ) {
			if (strs[i].equals(wgrp)) {
				return String.valueOf(i);
			}
		}
		// Null and unknown groups fall back to "0", the first entry's index.
		return "0";
	}
}
