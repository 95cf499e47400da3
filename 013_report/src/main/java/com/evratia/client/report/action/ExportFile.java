package com.evratia.client.report.action;

import com.evratia.client.common.util.StringUtils;
import com.evratia.server.code.domain.BsaAllocation;
import com.evratia.server.plan.domain.VContainer;
import com.evratia.server.trdr.domain.TrdrDetailIB;
import com.evratia.server.trdr.domain.TrdrDg;
import com.evratia.server.trdr.domain.TrdrRf;

import java.util.ArrayList;

/**
 * Converts report rows into TrdrDetailIB for export and computes the additional slot counts that
 * are sent for each operator.
 */
public class ExportFile {
	/**
	 * TRDR Export Text function를 사용하기 위해 TrdrDetailIB로 변경
	 * @param rfs Reefer container arraylist
	 * @return arraylist of TrdrDetailIB
	 */
	public ArrayList getRdrRf(ArrayList rfs){
		ArrayList result = new ArrayList();
		TrdrDetailIB tdi = new TrdrDetailIB();
		TrdrRf rf = new TrdrRf();
		
		for(int i=0; i<rfs.size(); i++) {
			rf = (TrdrRf)rfs.get(i);
			tdi = new TrdrDetailIB();
			tdi.setOper(rf.getOper());
			tdi.setPol(rf.getPol());
			tdi.setPod(rf.getPod());
			tdi.setSztp(rf.getSztp());
			tdi.setCntrno(rf.getCntrno());
			tdi.setPosition(rf.getPosition());
			// Every "C" is stripped from the temperature, so "-18C" becomes "-18". getTemp() must
			// not return null.
			tdi.setTemp(rf.getTemp().replaceAll("C", ""));
			tdi.setWeight(rf.getWeight());
			result.add(tdi);
		}
		
		return result;
	}
	
	/**
	 * TRDR Export Text function를 사용하기 위해 TrdrDetailIB로 변경
	 * @param dgs Dangerous container containers arraylist
	 * @return arraylist of TrdrDetailIB
	 */
	public ArrayList getRdrDg(ArrayList dgs){
		ArrayList result = new ArrayList();
		TrdrDetailIB tdi = new TrdrDetailIB();
		TrdrDg dg = new TrdrDg();
		
		for(int i=0; i<dgs.size(); i++) {
			dg = (TrdrDg)dgs.get(i);

			tdi = new TrdrDetailIB();
			tdi.setOper(dg.getOper());
			tdi.setPol(dg.getPol());
			tdi.setPod(dg.getPod());
			tdi.setSztp(dg.getSztp());
			tdi.setCntrno(dg.getCntrno());
			tdi.setPosition(dg.getPosition());
			tdi.setUnno(dg.getUnNo());
			tdi.setImdg(dg.getImdg());
			tdi.setImdg2(dg.getImdg2());
			tdi.setImdg3(dg.getImdg3());
			tdi.setImdg4(dg.getImdg4());
			tdi.setWeight(dg.getWeight());
			result.add(tdi);
		}
		
		return result;
	}
	
	/** Additional slot for HC containers above the allocated HC quantity. <br>
	 * @param bsa Allocation for operator
	 * @param qHc holds value of HC by vvd per pol
	 * @return add slot for HC
	 */
	public int getAddSlotHc(BsaAllocation bsa, int qHc){
		int slot = 0;
		
		// BSA가 없는(Allocation 안했거나, 안받은) 경우에는 무조건 0
		if(bsa == null) return slot;
		
		if(qHc > 0 && !StringUtils.isEmpty(bsa.getQtyHc()) && !StringUtils.isEmpty(bsa.getRateHc())) {
			if(Integer.parseInt(bsa.getQtyHc()) < qHc){
				// The outer check already requires qtyHc < qHc, so this branch only catches a zero
				// allocation.
				if(Float.parseFloat(bsa.getQtyHc()) == 0 && "N".equals(bsa.getTotalRate())) {
					slot = 0;
				} else if(qHc > 0 && !StringUtils.isEmpty(bsa.getQtyHc()) && "N".equals(bsa.getTotalRate())){
					if(Integer.parseInt(bsa.getQtyHc()) < qHc) {
						// HC slots over the allocation are weighted by the rate and counted twice.
						// Example: qHc 10, qtyHc 4, rateHc 1.5 gives (6*1.5 - 6)*2 = 6. The result
						// stays 0 unless totalRate is "N".
						slot = Math.round(
										((qHc - Integer.parseInt(bsa.getQtyHc())) * Float.parseFloat(bsa.getRateHc()) - (qHc - Integer.parseInt(bsa.getQtyHc())))
										* 2);
					}
				}
			}
		}
		
		return slot;
	}
	
	/** Additional slot for 45' containers, split into the part within and over the allocated quantity. <br>
	 * @param bsa Allocation for operator
	 * @param q45 holds value of 45 by vvd per pol
	 * @return add slot for 45
	 */
	public int getAddSlot45(BsaAllocation bsa, int q45){
		int slot = 0;
		int a=0, b=0;
		
		// BSA가 없는(Allocation 안했거나, 안받은) 경우에는 무조건 0
		if(bsa == null) return slot;
		
		
		if(q45 > 0 && !StringUtils.isEmpty(bsa.getQty45()) && Integer.parseInt(bsa.getQty45()) > 0) {
			// Both 45' rates must be numeric strings here. They are parsed without an empty check.
			if(Float.parseFloat(bsa.getRateUnder45()) ==0 || Float.parseFloat(bsa.getRateOver45()) == 0 ) {
				slot = 0;
			} else {
				if(q45 > 0 && !StringUtils.isEmpty(bsa.getQty45()) && Integer.parseInt(bsa.getQty45()) > 0 && "N".equals(bsa.getTotalRate())){
					// a counts the units within the allocation and b counts the units over it.
					// Example: q45 7, qty45 5, under 1.2, over 1.5 gives (5*1.2-5)*2 + (2*1.5-2)*2
					// = 2 + 2 = 4.
					a = q45; b = 0;
					if(Integer.parseInt(bsa.getQty45()) < q45){
						a = Integer.parseInt(bsa.getQty45());
						b = q45 - Integer.parseInt(bsa.getQty45());
					}

					slot = (Math.round(
									(a * Float.parseFloat(bsa.getRateUnder45()) - a)*2 +
									(b * Float.parseFloat(bsa.getRateOver45()) - b)*2
									));
				}
			}
		}
		
		return slot;
	}
	
	/**
	 * Additional slot 계산
	 * @param cntr 선택된 컨테이너 정보
	 * @return additional slot
	 */
	public String getAddSlot(VContainer cntr){
		// x combines over_slots and over_slotp, y is over_sloth, and z combines over_slotf and
		// over_slota. Empty fields count as 0.
		int x=0, y=0, z=0;
		int slot = 1;
		
		if(!StringUtils.isEmpty(cntr.getOver_slots()) && !StringUtils.isEmpty(cntr.getOver_slotp())) x = Integer.parseInt(cntr.getOver_slots()) + Integer.parseInt(cntr.getOver_slotp());
		else if(!StringUtils.isEmpty(cntr.getOver_slots())) x = Integer.parseInt(cntr.getOver_slots());
		else if(!StringUtils.isEmpty(cntr.getOver_slotp())) x = Integer.parseInt(cntr.getOver_slotp());
		
		if(!StringUtils.isEmpty(cntr.getOver_sloth())) y = Integer.parseInt(cntr.getOver_sloth());
		
		if(!StringUtils.isEmpty(cntr.getOver_slotf()) && !StringUtils.isEmpty(cntr.getOver_slota())) z = Integer.parseInt(cntr.getOver_slotf()) + Integer.parseInt(cntr.getOver_slota());
		else if(!StringUtils.isEmpty(cntr.getOver_slotf())) z = Integer.parseInt(cntr.getOver_slotf());
		else if(!StringUtils.isEmpty(cntr.getOver_slota())) z = Integer.parseInt(cntr.getOver_slota());
		
		// Only the x*y branch and the single-axis branch double for sizes other than "2". Example:
		// size "4" with x=1, y=1, z=0 gives 2*2*2 = 8, then 6 after the deduction below.
		if(x*y*z > 0) {
			slot = (x+1)*(y+1)*(z+1); 
		} else if(x*y > 0) {
			slot = (x+1)*(y+1);
			if(!"2".equals(cntr.getSize())) slot=slot*2;
		} else if(x*z > 0) {
			slot = (x+1)*(z+1);
		} else if(y*z > 0) {
			slot = (y+1)*(z+1);
		} else if(x+y+z > 0) {
			slot = x+y+z+1;
			if(!"2".equals(cntr.getSize())) slot=slot*2;
		}
		
		// 20이 아닌경우 Full Slot 수를 빼기 위해 -2 (0 미만은 0), 20인 경우 -1
		if (!"2".equals(cntr.getSize())) {
			slot -= 2;
			if (slot < 0 ) slot = 0;
		} else slot -=1; 
		
		return String.valueOf(slot);
	}
	
}
