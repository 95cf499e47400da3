/*
 * Turns RDR report data into display rows and slot counts. The slot helpers read static lists held
 * in TrdrModels (BSA allocations, the HC and 45 lists, and the AK, BB and OOG entries), so their
 * results depend on those lists being filled before any call. changeSumModel and changeSlotModel
 * walk an input list once and close a group each time the port pair or operator changes, so rows
 * sharing a key must be adjacent. Each appends a blank row and a grand-total row: changeSumModel
 * always, changeSlotModel only for non-empty input. changeSlotModel runs each operator's HC and 45
 * counts through getAddSlot45HC and adds AK and BB slots to its total. getIPCcntr groups
 * containers in a Hashtable by operator and then by port pair.
 */
package com.evratia.client.report.trdr.common;

import com.evratia.client.common.model.code.CodeModels;
import com.evratia.client.common.util.StringUtils;
import com.evratia.client.report.constants.BsaConstants;
import com.evratia.client.report.trdr.obj.RdrSumModels;
import com.evratia.client.report.trdr.obj.TdrSlotModels;
import com.evratia.client.report.trdr.obj.TrdrModels;
import com.evratia.server.code.domain.BsaAllocation;
import com.evratia.server.plan.domain.VContainer;
import com.evratia.server.trdr.domain.RdrSummary;
import com.evratia.server.trdr.domain.SlotUtil;
import com.evratia.server.trdr.domain.TrdrRf;
import com.evratia.server.trdr.domain.TrdrVoid;
import com.evratia.server.trdr.domain.TrdrVoidWork;

import java.util.ArrayList;
import java.util.Hashtable;

/** 
 * @@name RdrCaculation
 * @@breif : added for data caculation
 */


public class RdrCaculation {

	/**
	 * Has a void return type, so this is an ordinary instance method with an empty body, not a
	 * constructor; instances still come from the implicit default constructor.
	 */
	public void RdrCaculation() {
	}
	
	/**
	  * getAddSlot45HC(String oper, int qHc, int q45, int totalHc, int total45) Distribution of additional/air/post forwarding slots-for HC AND 45
	  * @return int add slot amount
	  */
	public static int getAddSlot45HC(String oper, int qHc, int q45, int totalHc, int total45) {
		// The result stays 0 when neither quantity is positive or when no entry in
		// TrdrModels.rdrBsa has this operator.
		int slot = 0;
		if(qHc < 1 && q45 < 1) return slot;
		
		// Only the first BSA entry for the operator is used, because the break at the end of the
		// body leaves the loop. Integer.parseInt and Float.parseFloat throw NumberFormatException
		// when a non-empty allocation or rate string is not numeric. Volume example: qtyHc=10,
		// qHc=3, totalHc=4 gives round(7.5)=8.
		for (int i = 0; i < TrdrModels.rdrBsa.size(); i++) {
			BsaAllocation bsa = (BsaAllocation) TrdrModels.rdrBsa.get(i);
			if (!bsa.getOperator().equals(oper)) continue;

			//this annual bsa operator
			if(qHc > 0 && totalHc > 0 && !"R".equals(bsa.getTotalRate()) && !StringUtils.isEmpty(bsa.getQtyHc())) {
				//Volume
				//add slot= (qHC * QTY_ALLOC_HC /TOTAL_HC)
				slot = Math.round(Integer.parseInt(bsa.getQtyHc()) * qHc * 1f / totalHc);
			} 
			else if (!"V".equals(bsa.getTotalRate()) && !StringUtils.isEmpty(bsa.getRateHc()) 
					&& (StringUtils.isEmpty(bsa.getRateHc()) || Float.parseFloat(bsa.getRateHc())!= 0)){
				//Exceed	
				if(qHc > 0 && !StringUtils.isEmpty(bsa.getQtyHc()) 
						&& !StringUtils.isEmpty(bsa.getRateHc()) && "R".equals(bsa.getTotalRate()) && Integer.parseInt(bsa.getQtyHc()) < qHc) {
					if("BSA_FORMULA_I".equals(BsaConstants.getFormulaType())) {
						//when use FORMULA I
						slot = Math.round((qHc-Integer.parseInt(bsa.getQtyHc())) * Float.parseFloat(bsa.getRateHc()));
					} else {
						//when use FORMULA II
						slot = Math.round(((qHc - Integer.parseInt(bsa.getQtyHc()))*Float.parseFloat(bsa.getRateHc()) - (qHc-Integer.parseInt(bsa.getQtyHc()))) *2);
					}
				}
			}
			else slot = 0;
			
			// Both branches below add to the value the HC part left.
			if(q45 > 0 && total45 > 0 && !"R".equals(bsa.getTotalRate()) && !StringUtils.isEmpty(bsa.getQtyHc())) {
				//Volume
				//add slot= (q45* QTY_ALLOC_HC /TOTAL_45)
				slot += Math.round(Integer.parseInt(bsa.getQtyHc()) * q45 * 1f / total45);
			} 
			else if(!"V".equals(bsa.getTotalRate()) 
					&& !StringUtils.isEmpty(bsa.getRateOver45()) && !StringUtils.isEmpty(bsa.getRateUnder45()) 
					&& (q45 > 0 && !StringUtils.isEmpty(bsa.getQty45()) && !StringUtils.isEmpty(bsa.getRateUnder45())
							&& !StringUtils.isEmpty(bsa.getRateOver45())
							&& "R".equals(bsa.getTotalRate()))) {
				//Exceed	
				//a: quantity within the 45 allocation, b: quantity over it
				int a = q45;
				// b stays 0 when all of q45 fits in the 45 allocation. Otherwise a is capped at
				// qty45 and b takes the rest, so qty45=5 and q45=8 give a=5 and b=3.
				int b = 0;
				if(Integer.parseInt(bsa.getQty45()) < q45) {
					a = Integer.parseInt(bsa.getQty45());
					b = q45 - Integer.parseInt(bsa.getQty45());
				}
				if("BSA_FORMULA_I".equals(BsaConstants.getFormulaType())) {
					slot += Math.round(a * Float.parseFloat(bsa.getRateUnder45()) + b * Float.parseFloat(bsa.getRateOver45()));
				} else {
					slot += Math.round((a * Float.parseFloat(bsa.getRateUnder45()) - a) *2 + (b * Float.parseFloat(bsa.getRateOver45()) - b) * 2);
				}
			} 
			break;
		}
		// Formula II gives a negative part when a rate is below 1: an excess of 2 at rate 0.5
		// gives (1-2)*2=-2. This floors the sum at 0.
		if (slot < 0) slot = 0;
		return slot;
	}	

	/**
	  * getAddSlotHC(String oper, int qHc, int totalHc) Distribution of additional/air/post forwarding slots-HC ONLY
	  * @return int add slot amount
	  */
	public static int getAddSlotHC(String oper, int qHc, int totalHc) {
		int slot = 0;
		// Follows the same HC rules and first-match lookup as the HC part of getAddSlot45HC.
		if(qHc < 1) return slot;

		for (int i = 0; i < TrdrModels.rdrBsa.size(); i++) {
			BsaAllocation bsa = (BsaAllocation) TrdrModels.rdrBsa.get(i);
			if (!bsa.getOperator().equals(oper)) continue;

			//this annual bsa operator
			if(qHc > 0 && totalHc > 0 && !"R".equals(bsa.getTotalRate()) && !StringUtils.isEmpty(bsa.getQtyHc())) {
				//Volume
				//add slot= (qHC * QTY_ALLOC_HC /TOTAL_HC)
				slot = Math.round(Integer.parseInt(bsa.getQtyHc()) * qHc * 1f / totalHc);
			} 
			else if (!"V".equals(bsa.getTotalRate()) && !StringUtils.isEmpty(bsa.getRateHc()) 
					&& (StringUtils.isEmpty(bsa.getRateHc()) || Float.parseFloat(bsa.getRateHc())!= 0)){
				//Exceed	
				if(qHc > 0 && !StringUtils.isEmpty(bsa.getQtyHc()) 
						&& !StringUtils.isEmpty(bsa.getRateHc()) && "R".equals(bsa.getTotalRate()) && Integer.parseInt(bsa.getQtyHc()) < qHc) {
					if("BSA_FORMULA_I".equals(BsaConstants.getFormulaType())) {
						//when use FORMULA I
						slot = Math.round((qHc-Integer.parseInt(bsa.getQtyHc())) * Float.parseFloat(bsa.getRateHc()));
					} else {
						//when use FORMULA II
						slot = Math.round(((qHc - Integer.parseInt(bsa.getQtyHc()))*Float.parseFloat(bsa.getRateHc()) - (qHc-Integer.parseInt(bsa.getQtyHc()))) *2);
					}
				}
			}
			else slot = 0;
			break;
		}
		// Unlike the 45 variants, this result is not floored at 0. Under formula II, qHc=12,
		// qtyHc=10 and rateHc=0.5 return -2.
		return slot;
	}	
	
	/**
	  * getAddSlot45(String oper, int q45, int total45) Distribution of additional/air/post forwarding slots-45 ONLY
	  * @return int add slot amount
	  */
	public static int getAddSlot45(String oper, int q45, int total45) {
		int slot = 0;
		if(q45 < 1) return slot;
		// In the volume branch the share comes from the HC allocation qtyHc scaled by q45/total45;
		// qty45 is read only in the exceed branch.
		for (int i = 0; i < TrdrModels.rdrBsa.size(); i++) {
			BsaAllocation bsa = (BsaAllocation) TrdrModels.rdrBsa.get(i);
			if (!bsa.getOperator().equals(oper)) continue;

			//this annual bsa operator
			if(q45 > 0 && total45 > 0 && !"R".equals(bsa.getTotalRate()) && !StringUtils.isEmpty(bsa.getQtyHc())) {
				//Volume
				//add slot= (q45 * QTY_ALLOC_HC /TOTAL_45)
				slot = Math.round(Integer.parseInt(bsa.getQtyHc()) * q45 * 1f / total45);
			} 
			else if(!"V".equals(bsa.getTotalRate()) 
					&& !StringUtils.isEmpty(bsa.getRateOver45()) && !StringUtils.isEmpty(bsa.getRateUnder45())) {
				//Exceed	
				if(q45 > 0 && !StringUtils.isEmpty(bsa.getQty45()) && !StringUtils.isEmpty(bsa.getRateUnder45())
						&& !StringUtils.isEmpty(bsa.getRateOver45()) && "R".equals(bsa.getTotalRate())) {
					//a: quantity within the 45 allocation, b: quantity over it
					int a = q45;
					int b = 0;
					// Splits q45 into the part within qty45 (a) and the part above it (b), as in
					// getAddSlot45HC.
					if(Integer.parseInt(bsa.getQty45()) < q45) {
						a = Integer.parseInt(bsa.getQty45());
						b = q45 - Integer.parseInt(bsa.getQty45());
					}
					if("BSA_FORMULA_I".equals(BsaConstants.getFormulaType())) {
						slot = Math.round(a * Float.parseFloat(bsa.getRateUnder45()) + b * Float.parseFloat(bsa.getRateOver45()));
					} else {
						slot = Math.round((a * Float.parseFloat(bsa.getRateUnder45()) - a)*2 + (b * Float.parseFloat(bsa.getRateOver45()) - b) * 2);
					}
				}
			} 
			else slot = 0;
			break;
		}

		// Floors negative formula II results at 0.
		if (slot < 0) slot = 0;
		return slot;
	}	
	
	/**
	  * changeSumModel(ArrayList md) RDR Summary 에서 Object를 Value Object 형태로 변환
	  * @return
	  */
	public static CodeModels changeSumModel(ArrayList md) { 
		CodeModels ms = new CodeModels(); 
		RdrSummary rs = new RdrSummary(); 
		RdrSumModels tm = new RdrSumModels(); 
		
		// A null list gives a CodeModels with no rows. An empty list instead yields an empty group
		// row, a blank row and a TOTAL row of zeros.
		if(md == null) return ms;
		
		// pol1 and pod1 hold the current row's ports, and pol2 and pod2 hold the previous row's.
		// The counters and weight sums below collect grand totals across closed groups.
		String pol1 ="";
		String pol2 ="";
		String pod1 ="";
		String pod2 ="";
		int f20=0;
		int f40=0;
		int f4h=0;
		int f45=0;
		int f2h=0;
		int fdw=0;
		int fdx=0;
		int e20=0;
		int e40=0;
		int e4h=0;
		int e45=0;
		int e2h=0;
		int edw=0;
		int edx=0;
		int r20=0;
		int r40=0;
		int r4h=0;
		int r45=0;
		int r2h=0;
		int rdw=0;
		int rdx=0;
		int t20=0;
		int t40=0;
		int t4h=0;
		int t45=0;
		int t2h=0;
		int tdw=0;
		int tdx=0;
		
		float w20=0;
		float w40=0;
		float w4h=0;
		float w45=0;
		float w2h=0;
		float wdw=0;
		float wdx=0;
		float w20e=0;
		float w40e=0;
		float w4he=0;
		float w45e=0;
		float w2he=0;
		float wdwe=0;
		float wdxe=0;
		
		for (int i = 0; i < md.size(); i++) {
			rs = (RdrSummary)md.get(i);
			pol1 = rs.getPol().toString();
			pod1 = rs.getPod().toString();
			
			// pol2 and pod2 are still empty on the first row, so that row never closes a group. A
			// change in either port adds the current tm to ms and folds its fields into the grand
			// totals.
			if(!"".equals(pol2) && !"".equals(pod2) && (!pol1.equals(pol2) || !pod1.equals(pod2))) {
				ms.addChild(tm);
				f20 += tm.f20;
				f2h += tm.f2h;
				f40 += tm.f40;
				f4h += tm.f4h;
				f45 += tm.f45;
				fdw += tm.fdw;
				fdx += tm.fdx;
				e20 += tm.e20;
				e2h += tm.e2h;
				e40 += tm.e40;
				e4h += tm.e4h;
				e45 += tm.e45;
				edw += tm.edw;
				edx += tm.edx;
				r20 += tm.r20;
				r2h += tm.r2h;
				r40 += tm.r40;
				r4h += tm.r4h;
				r45 += tm.r45;
				rdw += tm.rdw;
				rdx += tm.rdx;
				t20 += tm.t20;
				t2h += tm.t2h;
				t40 += tm.t40;
				t4h += tm.t4h;
				t45 += tm.t45;
				tdw += tm.tdw;
				tdx += tm.tdx;
				w20 += tm.w20;
				w2h += tm.w2h;
				w40 += tm.w40;
				w4h += tm.w4h;
				w45 += tm.w45;
				wdw += tm.wdw;
				wdx += tm.wdx;
				w20e += tm.w20e;
				w2he += tm.w2he;
				w40e += tm.w40e;
				w4he += tm.w4he;
				w45e += tm.w45e;
				wdwe += tm.wdwe;
				wdxe += tm.wdxe;
				
				// Weight totals are rounded to one decimal after every fold, so the grand total is
				// built from rounded partial sums.
				w20=setDecimal(w20);
				w2h=setDecimal(w2h);
				w40=setDecimal(w40);
				w4h=setDecimal(w4h);
				w45=setDecimal(w45);
				wdw=setDecimal(wdw);
				wdx=setDecimal(wdx);
				
				w20e=setDecimal(w20e);
				w2he=setDecimal(w2he);
				w40e=setDecimal(w40e);
				w4he=setDecimal(w4he);
				w45e=setDecimal(w45e);
				wdwe=setDecimal(wdwe);
				wdxe=setDecimal(wdxe);
				
				// Starts a fresh model for the next port pair.
				tm = new RdrSumModels(); 
			}
			
			tm.pol = rs.getPol();
			tm.pod = rs.getPod();
			
			// Per-type counts are assigned, so a second row with the same type and size in one
			// group replaces the earlier count, while t* totals and weights add up. Other types or
			// size codes only set pol and pod.
			if("F".equals(rs.getType())) {
				if("2".equals(rs.getSize())) {
					tm.f20 = rs.getQty();
					tm.t20 += rs.getQty();
					tm.w20 += rs.getWgt();
				} else if("3".equals(rs.getSize())) {
					tm.f2h = rs.getQty();
					tm.t2h += rs.getQty();
					tm.w2h += rs.getWgt();
				} else if("4".equals(rs.getSize())) {
					tm.f40 = rs.getQty();
					tm.t40 += rs.getQty();
					tm.w40 += rs.getWgt();
				} else if("H".equals(rs.getSize())) {
					tm.f4h = rs.getQty();
					tm.t4h += rs.getQty();
					tm.w4h += rs.getWgt();
				} else if("L".equals(rs.getSize())) {
					tm.f45 = rs.getQty();
					tm.t45 += rs.getQty();
					tm.w45 += rs.getWgt();
				} else if("W".equals(rs.getSize())) {
					tm.fdw = rs.getQty();
					tm.tdw += rs.getQty();
					tm.wdw += rs.getWgt();
				} else if("X".equals(rs.getSize())) {
					tm.fdx = rs.getQty();
					tm.tdx += rs.getQty();
					tm.wdx += rs.getWgt();
				} 
			} else if("E".equals(rs.getType())) {
				if("2".equals(rs.getSize())) {
					tm.e20 = rs.getQty();
					tm.t20 += rs.getQty();
					tm.w20e += rs.getWgt();
				} else if("3".equals(rs.getSize())) {
					tm.e2h = rs.getQty();
					tm.t2h += rs.getQty();
					tm.w2he += rs.getWgt();
				} else if("4".equals(rs.getSize())) {
					tm.e40 = rs.getQty();
					tm.t40 += rs.getQty();
					tm.w40e += rs.getWgt();
				} else if("H".equals(rs.getSize())) {
					tm.e4h = rs.getQty();
					tm.t4h += rs.getQty();
					tm.w4he += rs.getWgt();
				} else if("L".equals(rs.getSize())) {
					tm.e45 = rs.getQty();
					tm.t45 += rs.getQty();
					tm.w45e += rs.getWgt();
				} else if("W".equals(rs.getSize())) {
					tm.edw = rs.getQty();
					tm.tdw += rs.getQty();
					tm.wdwe += rs.getWgt();
				} else if("X".equals(rs.getSize())) {
					tm.edx = rs.getQty();
					tm.tdx += rs.getQty();
					tm.wdxe += rs.getWgt();
				} 
			} else if("R".equals(rs.getType())) {
				if("2".equals(rs.getSize())) {
					tm.r20 = rs.getQty();
					tm.t20 += rs.getQty();
					tm.w20 += rs.getWgt();
				} else if("3".equals(rs.getSize())) {
					tm.r2h = rs.getQty();
					tm.t2h += rs.getQty();
					tm.w2h += rs.getWgt();
				} else if("4".equals(rs.getSize())) {
					tm.r40 = rs.getQty();
					tm.t40 += rs.getQty();
					tm.w40 += rs.getWgt();
				} else if("H".equals(rs.getSize())) {
					tm.r4h = rs.getQty();
					tm.t4h += rs.getQty();
					tm.w4h += rs.getWgt();
				} else if("L".equals(rs.getSize())) {
					tm.r45 = rs.getQty();
					tm.t45 += rs.getQty();
					tm.w45 += rs.getWgt();
				} else if("W".equals(rs.getSize())) {
					tm.rdw = rs.getQty();
					tm.tdw += rs.getQty();
					tm.wdw += rs.getWgt();
				} else if("X".equals(rs.getSize())) {
					tm.rdx = rs.getQty();
					tm.tdx += rs.getQty();
					tm.wdx += rs.getWgt();
				} 
			}
			
			// Kept as the previous key for the next row's change test.
			pol2 = rs.getPol().toString();
			pod2 = rs.getPod().toString();
		}
		// The last group is never closed inside the loop, so its values are folded in here.
		f20 += tm.f20;
		f2h += tm.f2h;
		f40 += tm.f40;
		f4h += tm.f4h;
		f45 += tm.f45;
		fdw += tm.fdw;
		fdx += tm.fdx;
		e20 += tm.e20;
		e2h += tm.e2h;
		e40 += tm.e40;
		e4h += tm.e4h;
		e45 += tm.e45;
		edw += tm.edw;
		edx += tm.edx;
		r20 += tm.r20;
		r2h += tm.r2h;
		r40 += tm.r40;
		r4h += tm.r4h;
		r45 += tm.r45;
		rdw += tm.rdw;
		rdx += tm.rdx;
		t20 += tm.t20;
		t2h += tm.t2h;
		t40 += tm.t40;
		t4h += tm.t4h;
		t45 += tm.t45;
		tdw += tm.tdw;
		tdx += tm.tdx;
		w20 += tm.w20;
		w2h += tm.w2h;
		w40 += tm.w40;
		w4h += tm.w4h;
		w45 += tm.w45;
		wdw += tm.wdw;
		wdx += tm.wdx;
		
		w20=setDecimal(w20);
		w2h=setDecimal(w2h);
		w40=setDecimal(w40);
		w4h=setDecimal(w4h);
		w45=setDecimal(w45);
		wdw=setDecimal(wdw);
		wdx=setDecimal(wdx);
		
		w20e += tm.w20e;
		w2he += tm.w2he;
		w40e += tm.w40e;
		w4he += tm.w4he;
		w45e += tm.w45e;
		wdwe += tm.wdwe;
		wdxe += tm.wdxe;
		
		w20e=setDecimal(w20e);
		w2he=setDecimal(w2he);
		w40e=setDecimal(w40e);
		w4he=setDecimal(w4he);
		w45e=setDecimal(w45e);
		wdwe=setDecimal(wdwe);
		wdxe=setDecimal(wdxe);
		
		// Adds the last group, then an empty model as a blank separator, then the TOTAL row built
		// below.
		ms.addChild(tm);
		tm = new RdrSumModels();
		ms.addChild(tm);
		
		tm = new RdrSumModels();
		tm.pol = "TOTAL";
		tm.pod = "";
		tm.f20 = f20;
		tm.f2h = f2h;
		tm.f40 = f40;
		tm.f4h = f4h;
		tm.f45 = f45;
		tm.fdw = fdw;
		tm.fdx = fdx;
		tm.e20 = e20;
		tm.e2h =e2h;
		tm.e40 = e40;
		tm.e4h = e4h;
		tm.e45 = e45;
		tm.edw = edw;
		tm.edx = edx;
		tm.r20 = r20;
		tm.r2h = r2h;
		tm.r40 = r40;
		tm.r4h = r4h;
		tm.r45 = r45;
		tm.rdw = rdw;
		tm.rdx = rdx;
		tm.t20 = t20;
		tm.t2h = t2h;
		tm.t40 = t40;
		tm.t4h = t4h;
		tm.t45 = t45;
		tm.tdw = tdw;
		tm.tdx = tdx;
		tm.w20 = w20;
		tm.w2h = w2h;
		tm.w40 = w40;
		tm.w4h = w4h;
		tm.w45 = w45;
		tm.wdw = wdw;
		tm.wdx = wdx;
		tm.w20e=w20e;
		tm.w2he=w2he;
		tm.w40e=w40e;
		tm.w4he=w4he;
		tm.w45e=w45e;
		tm.wdwe=wdwe;
		tm.wdxe=wdxe;
		ms.addChild(tm);
		
		return ms; 
	}
	
	
	/**
	 * Returns the first row whose pol and pod are both non-empty and equal to the arguments. When
	 * none matches, a new RdrSumModels is returned instead of null.
	 */
	public static RdrSumModels getSummaryValue(CodeModels md, String pol, String pod) {
		for (int i = 0; i < md.getSize(); i++) {
			RdrSumModels rm = (RdrSumModels)md.getArrayList().get(i);
			if(!StringUtils.isEmpty(rm.pol) && !StringUtils.isEmpty(rm.pod) && rm.pol.equals(pol) && rm.pod.equals(pod) ) return rm;
		}
		return new RdrSumModels();
	}

	/**
	 * Rounds only the fractional part to one decimal and adds the integer part back. 12.34 gives
	 * round(3.4)=3, so 12.3; 12.96 gives round(9.6)=10, so 13.0; -1.26 gives round(-2.6)=-3, so
	 * -1.3. Float arithmetic makes these approximate.
	 */
	private static float setDecimal(float f) {
		return Math.round((f-(int)f)*10) / 10f + (int)f;
	}
	

	/**
	  * @Method Name  : changeSlotModel(ArrayList md) 
	  * @method descr : SlotUtil 에서 Object를 Value Object 형태로 변환 -slot summary display
	  * @return :
	 */	
	public static CodeModels changeSlotModel(ArrayList md) { 
		CodeModels ms = new CodeModels(); 
		SlotUtil su = new SlotUtil(); 
		TdrSlotModels ts = new TdrSlotModels(); 
		
		// oper1 is this row's operator and oper2 the previous row's; an empty string means no row
		// has been seen yet.
		String oper1 ="";
		String oper2 ="";
		
		int fQty = 0; 
		int eQty = 0;
		int aQty = 0;	//AK+BB
		int tQty = 0;
		int hlQty = 0;	//additional HC/45 slots
		
		float fWgt = 0; 
		float eWgt = 0; 
		float tWgt = 0;
		
		// The sizes of TrdrModels.rdrHc and rdr45 serve as the denominators for the volume share
		// in getAddSlot45HC.
		int totalHc = TrdrModels.rdrHc.size();
		int total45 = TrdrModels.rdr45.size();
		
		for (int i = 0; i < md.size(); i++) {
			su = (SlotUtil)md.get(i);
			oper1 = su.getOper().toString();
			
			//the code with operator change
			if(!oper1.equals(oper2) && ! "".equals(oper2)) {
				// When the operator changes, the previous operator's model is closed, and its AK
				// and BB slots are looked up by oper2.
				ts.aQty = getAkSlot(oper2) + getBbSlot(oper2);  
				
				// Before this line hcQty holds the group's summed slotHc; afterwards it holds the
				// additional slots computed from that count and h4Qty. It must run before tQty is
				// updated, because tQty adds the new value.
				ts.hcQty = getAddSlot45HC(oper2, ts.hcQty, ts.h4Qty, totalHc, total45);
				ts.tQty = ts.tQty+ ts.aQty + ts.hcQty;
				
				fQty += ts.fQty;
				eQty += ts.eQty;
				aQty += ts.aQty;
				hlQty += ts.hcQty;
				
				fWgt += ts.fWgt;
				eWgt += ts.eWgt;
				
				tQty += ts.tQty;
				tWgt += ts.tWgt;
				
				ms.addChild(ts);
				ts = new TdrSlotModels(); 
			}
			
			ts.oper = su.getOper();
			
			// fQty, eQty and their weights are assigned, so a later row of the same type replaces
			// the earlier one, while h4Qty, hcQty, tQty and tWgt add up. Rows of other types add
			// nothing.
			if("F".equals(su.getType())) {
				ts.fQty = su.getSlotQty();
				ts.fWgt = su.getSlotWgt();
				ts.h4Qty += su.getSlot45();
				ts.hcQty += su.getSlotHc();
				
				ts.tQty += su.getSlotQty();
				ts.tWgt += su.getSlotWgt();
			} else if("E".equals(su.getType())) {
				ts.eQty = su.getSlotQty();
				ts.eWgt = su.getSlotWgt();
				ts.h4Qty += su.getSlot45();
				ts.hcQty += su.getSlotHc();
				
				ts.tQty += su.getSlotQty();
				ts.tWgt += su.getSlotWgt();
			}
			oper2 = su.getOper().toString();
		}

		// Empty input never sets oper2, so the method returns an empty CodeModels with no blank or
		// TTL row.
		if (!"".equals(oper2)) {

			// Applies the same closing steps as the loop, for the last operator.
			ts.aQty = getAkSlot(oper2) + getBbSlot(oper2); 

			ts.hcQty = getAddSlot45HC(oper2, ts.hcQty, ts.h4Qty, totalHc, total45);
			ts.tQty = ts.tQty+ ts.aQty + ts.hcQty;

			fQty += ts.fQty; eQty += ts.eQty; aQty += ts.aQty; hlQty += ts.hcQty;
			fWgt += ts.fWgt; eWgt += ts.eWgt; tQty += ts.tQty; tWgt += ts.tWgt;
			
			ms.addChild(ts);
			ts = new TdrSlotModels();
			ts = new TdrSlotModels();
			// Adds a blank separator row before the TTL row.
			ms.addChild(ts);

			ts = new TdrSlotModels();
			ts.oper = "TTL";
			ts.fQty = fQty;			ts.eQty = eQty;
			// hcQty here carries hlQty, the sum of every operator's computed additional slots.
			ts.aQty = aQty;			ts.hcQty = hlQty;
			ts.tQty = tQty;			ts.fWgt = fWgt;
			ts.eWgt = eWgt;			ts.tWgt = tWgt;
			ms.addChild(ts);
		}

		return ms;
	}

	/**
	  * @Method Name  : getAkSlot(String oper)
	  * @method descr : calculate the number of slots that AK counts
	  * @return : returns the number of slots
	 */	
	public static int getAkSlot(String oper) {
		int slot = 0;
		// Sums the slot of every rdrAk entry for the operator, not just the first. Empty slot
		// strings are skipped, a non-numeric one throws NumberFormatException, and no match
		// returns 0.
		for (int i = 0; i < TrdrModels.rdrAk.size(); i++) {
			TrdrVoid ak = (TrdrVoid) TrdrModels.rdrAk.get(i);

			if (!ak.getOper().equals(oper)) continue;

			if(!StringUtils.isEmpty(ak.getSlot())) {
				slot += Integer.parseInt(ak.getSlot());
			}
		}
		return slot;
	}

	/**
	  * getBbSlot(String oper) BB (Space swap) 계산함
	  * @param oper
	  * @return
	  */
	public static int getBbSlot(String oper) {
		int slot = 0;
		// Applies the same summing rule as getAkSlot, over TrdrModels.rdrBb.
		for (int i = 0; i < TrdrModels.rdrBb.size(); i++) {
			TrdrVoidWork bb = (TrdrVoidWork) TrdrModels.rdrBb.get(i);
			if (!bb.getOper().equals(oper)) continue;

			if(!StringUtils.isEmpty(bb.getSlot())) {
				slot += Integer.parseInt(bb.getSlot());
			}
		}
		return slot;
	}
	
	/**
	 * getIPCcntr(ArrayList list, String boundCode)
	 * RDR의 IPC 컨테이너를 계산하기 위하여 필요한 계산 메소드 추가
	 * list, boundCode
	 * @return
	 */
	public static Hashtable getIPCcntr(ArrayList list, String boundCode) {
		// Maps each operator to a CodeModels holding one RdrSumModels per pol/pod pair, each
		// counting containers by size. Hashtable rejects null keys, so a null operator makes get
		// or put throw NullPointerException.
		Hashtable result = new Hashtable();
		for (int i = 0; i < list.size(); i++) {
			VContainer cntr;
			// TrdrRf rows are copied into a new VContainer with operator, size, pol and pod only;
			// no direction is set on it. Any other element must be a VContainer or the cast fails.
			if(list.get(i) instanceof TrdrRf)  {
				//RF는 운영사와 사이즈 따라 계산
				cntr = new VContainer();
				cntr.setOperator(((TrdrRf)list.get(i)).getOper());
				cntr.setSize(((TrdrRf)list.get(i)).getSize());
				cntr.setPol(((TrdrRf)list.get(i)).getPol());
				cntr.setPod(((TrdrRf)list.get(i)).getPod());
			} else {
				cntr =(VContainer) list.get(i);
			}
			//boundCode가 있으면 해당 방향의 컨테이너만 계산
			if(!(StringUtils.isEmpty(boundCode) || boundCode.equals(cntr.getDirection()))) continue;
			
			// Reached by every container when boundCode is empty, otherwise only by those whose
			// direction equals boundCode.
			CodeModels md = (CodeModels) result.get(cntr.getOperator());
			if(md!=null) {
				boolean exist = false;
				// Searches this operator's rows for the port pair, counting into the first match
				// or appending a new row. A row is created even when getSumCount counts nothing
				// for the container's size.
				for(int j=0;j<md.getSize();j++) {
					RdrSumModels sum = (RdrSumModels) md.getArrayList().get(j);
					if(sum.pol.equals(cntr.getPol()) && sum.pod.equals(cntr.getPod())) {
						getSumCount(sum, cntr);
						exist = true;
						break;
					}
				}
				if(!exist) {
					RdrSumModels sum = new RdrSumModels();
					sum.pol = cntr.getPol();
					sum.pod = cntr.getPod();
					getSumCount(sum, cntr);
					md.addChild(sum);
				}
			} else {
				// The first container for an operator starts that operator's list.
				md = new CodeModels();
				RdrSumModels sum = new RdrSumModels();
				sum.pol = cntr.getPol();
				sum.pod = cntr.getPod();
				getSumCount(sum, cntr);
				md.addChild(sum);
				
				result.put(cntr.getOperator(), md);
			}
		}
		return result;
	}

	private static void getSumCount(RdrSumModels sum, VContainer cntr) {
		// Only sizes 2, 4, H and L are counted, into t20, t40, t4h and t45; other codes such as 3,
		// W and X leave the row unchanged.
		if("2".equals(cntr.getSize())) {
			sum.t20++;
		} else if("4".equals(cntr.getSize())) {
			sum.t40++;
		} else if("H".equals(cntr.getSize())) {
			sum.t4h++;
		} else if("L".equals(cntr.getSize())) {
			sum.t45++;
		}
	}
	
	
	/**
	 * getAdditionalSlot(String oper)
	 * 운영사별로 추가 생성된 슬롯값  Addtional slot value
	 * RDR_OOG_CNTR  Added case count
	 * @return
	 */
	public static int getAdditionalSlot(String oper) {
		int slot = 0;
		// Sums the slots of every rdrOogCntr entry whose operator equals oper. Calling oper.equals
		// requires a non-null oper, while entries with a null operator simply don't match.
		for (int i = 0; i < TrdrModels.rdrOogCntr.size(); i++) {
			TrdrVoid cntr = (TrdrVoid) TrdrModels.rdrOogCntr.get(i);
			
			if(oper.equals(cntr.getOper())) {
				slot += StringUtils.nvl(cntr.getSlot(), 0);
			}
		}
		return slot;
	}
}
