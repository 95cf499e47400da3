/*
 * Computes report figures from the static lists held in TrdrModels, so those lists must be filled
 * before any method is called. One routine adds up container movements from the in and out
 * summaries, shifts and mishandled containers. The others pick shifted containers, derive extra
 * BSA slots per operator for HC and 45-foot containers, and sum void slots per operator. Numeric
 * fields stored as strings are parsed on use, so a non-numeric value throws NumberFormatException.
 */
package com.evratia.client.report.trdr.common;

import com.evratia.client.common.model.code.CodeModels;
import com.evratia.client.common.util.StringUtils;
import com.evratia.client.report.constants.BsaConstants;
import com.evratia.client.report.constants.TrdrConstants;
import com.evratia.client.report.trdr.obj.TdrSumModels;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.client.report.trdr.ui.tdr.TdrSumView;
import com.evratia.server.code.domain.BsaAllocation;
import com.evratia.server.plan.domain.VContainer;
import com.evratia.server.trdr.domain.TrdrDetail;
import com.evratia.server.trdr.domain.TrdrVoid;
import com.evratia.server.trdr.domain.TrdrVoidWork;

import java.util.ArrayList;

public class TdrCaculation {
	public static String CATEGORY_SHIFT = "SHIFT";
	
	/*
	 * Get Total Movement
	 */
	public static int getTotalMovement() {
		TdrSumModels tm = new TdrSumModels();
		CodeModels md = new CodeModels();
		int total = 0;
		TdrSumView tv = new TdrSumView();
		// MAIN
		md = tv.changeInSumModel(TrdrModels.tdrInSum);
		for(int i=0;i<md.getSize();i++){
			tm = (TdrSumModels) md.getArrayList().get(i);
			if ("TTL".equals(tm.oper)) {
				total = total + tm.t20 + tm.t40 + tm.t45 + tm.t4h + tm.t2h + tm.tdw + tm.tdx;
			}
		}
		// Trs
		md = tv.changeInSumModel(TrdrModels.tdrInTrans);
		for(int i=0;i<md.getSize();i++){
			tm = (TdrSumModels) md.getArrayList().get(i);
			if ("TTL".equals(tm.oper)) {
				total = total + tm.t20 + tm.t40 + tm.t45 + tm.t4h + tm.t2h + tm.tdw + tm.tdx ;
			}
		}
		// Main
		md = tv.changeOutSumModel(TrdrModels.tdrOutMainSum);
		for(int i=0;i<md.getSize();i++){
			tm = (TdrSumModels) md.getArrayList().get(i);
			if ("TOTAL".equals(tm.oper)) {
				total = total + tm.t20 + tm.t40 + tm.t45 + tm.t4h + tm.t2h + tm.tdw + tm.tdx ;
			}
		}
		// Trs
		md = tv.changeOutSumModel(TrdrModels.tdrOutIntSum);
		for(int i=0;i<md.getSize();i++){
			tm = (TdrSumModels) md.getArrayList().get(i);
			if ("TOTAL".equals(tm.oper)) {
				total = total + tm.t20 + tm.t40 + tm.t45 + tm.t4h + tm.t2h + tm.tdw + tm.tdx ;
			}
		}
		
		// Shift movements
		for(int i=0;i<TrdrModels.tdrShift.size();i++){
			// Special move 2times 
			if(((VContainer)TrdrModels.tdrShift.get(i)).shift_type.equals(TrdrConstants.SHIFT_2TIME)){
				// For example, three shifts of which one is SHIFT_2TIME add 2+1+1=4.
				total += 2;
			} else {
				total += 1;
			}
		}
		
		// Each short mishandled entry removes one move, while an over mishandled entry adds one
		// only when it has a POR.
		total -= TrdrModels.tdrShortLandMisHndl.size();
		for(int i=0;i<TrdrModels.tdrOverLandMisHndl.size();i++){
			TrdrDetail cntr = (TrdrDetail)TrdrModels.tdrOverLandMisHndl.get(i);
			if (!StringUtils.isEmpty(cntr.getPor())) {
				total += 1;
			}
		}
		
		total -= TrdrModels.tdrShortLoadMisHndl.size();
		for(int i=0;i<TrdrModels.tdrOverLoadMisHndl.size();i++){
			TrdrDetail cntr = (TrdrDetail)TrdrModels.tdrOverLoadMisHndl.get(i);
			if (!StringUtils.isEmpty(cntr.getPor())) {
				total += 1;
			}
		}
		
		return total;
	}
	
	/*
	 * Get Container list
	 */
	 public static ArrayList getContianerList(ArrayList cntrs, String kind){
		ArrayList list = new ArrayList();
		
		for (int i = 0; i < cntrs.size(); i++) {
			VContainer cntr = (VContainer)cntrs.get(i);
			// Only the CATEGORY_SHIFT kind yields containers; any other kind returns an empty
			// list, and kind must not be null.
			if (kind.equals(CATEGORY_SHIFT) && !StringUtils.isEmpty(cntr.shift_loc)) {
				// This changes the caller's container itself, which is the same object placed in
				// the result.
				cntr.setPre_position(cntr.shift_loc);
				list.add(cntr);
			}
		}
		
		return list;
	 }
	
	/*
	 * Add Slot 
	 */
	 public static int getAddSlotHC(String oper, int qHc, int totalHc){
		int slot = 0;
		
		if (qHc < 1) {
			return slot;
		}

		// Only the first BSA entry for the operator is used; with no match the result is 0.
		for(int i=0;i<TrdrModels.tdrBsa.size();i++){
			BsaAllocation bsa = (BsaAllocation)TrdrModels.tdrBsa.get(i);
			if(bsa.getOperator().equals(oper)){
				// This branch gives a proportional share of the BSA HC quantity when the rate type
				// is not "R"; e.g. quantity 10, qHc 3 and totalHc 4 give 7.5, rounded to 8.
				if(qHc > 0 && totalHc > 0 && !"R".equals(bsa.getTotalRate()) && !StringUtils.isEmpty(bsa.getQtyHc())){
					// qty total BSA
					slot = Math.round(Integer.parseInt(bsa.getQtyHc())*qHc*1.0f/totalHc);
				} else if(!"V".equals(bsa.getTotalRate())
						&& !StringUtils.isEmpty(bsa.getRateHc())
						&& (StringUtils.isEmpty(bsa.getRateHc()) || Float.parseFloat(bsa.getRateHc()) != 0)){
					// The rate branch applies only under rate type "R" when qHc exceeds the BSA
					// quantity, and it charges the excess at rateHc; e.g. quantity 5, qHc 8 and
					// rate 1.5 give 4.5, rounded to 5, under BSA_FORMULA_I, and (4.5-3)*2=3
					// otherwise.
					if(qHc > 0 && !StringUtils.isEmpty(bsa.getQtyHc())
							&& !StringUtils.isEmpty(bsa.getRateHc()) 
							&& "R".equals(bsa.getTotalRate())
							&& Integer.parseInt(bsa.getQtyHc()) < qHc){
						if("BSA_FORMULA_I".equals(BsaConstants.getFormulaType())){
							slot=Math.round((qHc-Integer.parseInt(bsa.getQtyHc()))*Float.parseFloat(bsa.getRateHc()));
						} else {
							slot=Math.round(((qHc-Integer.parseInt(bsa.getQtyHc()))*Float.parseFloat(bsa.getRateHc())-(qHc-Integer.parseInt(bsa.getQtyHc())))*2);
						}
					}
				} else {
					slot = 0;
				}
				break;
			}
		}
		return slot;
	 }
	 
	/*
	 * Add Slot for 45 Feet Container
	 */
	 public static int getAddSlot45(String oper, int q45, int total45){
		int slot = 0;
		
		if (q45 < 1) {
			return slot;
		}
		
		for(int i=0;i<TrdrModels.tdrBsa.size();i++){
			BsaAllocation bsa = (BsaAllocation)TrdrModels.tdrBsa.get(i);
			if(bsa.getOperator().equals(oper)){
				// Same proportional share as the HC method, scaled by q45/total45 and based on the
				// BSA HC quantity.
				if(q45 > 0 && total45 > 0 && !"R".equals(bsa.getTotalRate()) && !StringUtils.isEmpty(bsa.getQtyHc())){
					slot = Math.round(Integer.parseInt(bsa.getQtyHc())*q45*1.0f/total45);
				} else if(!"V".equals(bsa.getTotalRate())
						&& !StringUtils.isEmpty(bsa.getRateOver45())
						&& !StringUtils.isEmpty(bsa.getRateUnder45())){
					// The part up to qty45 is charged at the under rate and the rest at the over
					// rate; e.g. qty45 4, q45 6 and rates 1.2 and 1.5 give 7.8, rounded to 8,
					// under BSA_FORMULA_I, and 1.6+2.0=3.6, rounded to 4, otherwise.
					if(q45 > 0 && !StringUtils.isEmpty(bsa.getQty45()) && !StringUtils.isEmpty(bsa.getRateUnder45()) && !StringUtils.isEmpty(bsa.getRateOver45()) && "R".equals(bsa.getTotalRate())){
						int under45 = q45, over45 = 0;
						if(Integer.parseInt(bsa.getQty45()) < q45){
							under45 = Integer.parseInt(bsa.getQty45());
							over45 = q45-Integer.parseInt(bsa.getQty45());
						}
						if("BSA_FORMULA_I".equals(BsaConstants.getFormulaType())){
							slot=Math.round(under45*Float.parseFloat(bsa.getRateUnder45())+over45*Float.parseFloat(bsa.getRateOver45()));
						} else {
							slot=Math.round(((under45*Float.parseFloat(bsa.getRateUnder45())-under45)*2)
									+((over45*Float.parseFloat(bsa.getRateOver45())-over45)*2));
						}
					}
				} else {
					slot = 0;
				}
				break;
			}
		}
		// The second formula turns negative for rates below 1, e.g. an under rate of 0.5 on 4
		// containers gives -4, so the result is floored at 0.
		if (slot < 0) slot = 0;
		return slot;
	 }
	 
	/*
	 * slot of void_ak
	 */
	 public static int getAkSlot(String oper){
		int slot = 0;
		// Adds the slot of every entry for the operator and skips empty ones; with no match the
		// result is 0.
		for(int i=0;i<TrdrModels.tdrAk.size();i++){
			TrdrVoid ak = (TrdrVoid)TrdrModels.tdrAk.get(i);
			if(ak.getOper().equals(oper)){
				if(!StringUtils.isEmpty(ak.getSlot())){
					slot = slot + Integer.parseInt(ak.getSlot());
				}
			}
		}
		return slot;
	 }
	 
	/*
	 * slot of void_bb
	 */
	 public static int getBbSlot(String oper){
		int slot = 0;
		// Same summation as getAkSlot, here over the void work entries.
		for(int i=0;i<TrdrModels.tdrBb.size();i++){
			TrdrVoidWork bb = (TrdrVoidWork)TrdrModels.tdrBb.get(i);
			if(bb.getOper().equals(oper)){
				if(!StringUtils.isEmpty(bb.getSlot())){
					slot = slot + Integer.parseInt(bb.getSlot());
				}
			}
		}
		return slot;
	 }
}
