/*
 * Builds a new planned container for a chosen vessel slot from the current CBF record held in
 * PlanOption. getNewContainer first resets PlanOption's current CBF container, taking it from the
 * first booking entry when there is one. It then copies the CBF fields into a fresh VContainer
 * through makeNewContainer and fills bay, row and tier from the slot. When the CBF weight is 0 it
 * also fills in a weight taken from the plugin preference store.
 */
package com.evratia.client.plan.common.control;

import com.evratia.client.cbf.control.CbfController;
import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.WgtConverter;
import com.evratia.client.common.plan.xml.CbfContainer;
import com.evratia.client.common.viewer.BookCntrTableModel;
import com.evratia.client.plan.Activator;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.util.StringUtils;
import com.evratia.server.cbf.model.Cbf;
import com.evratia.server.plan.domain.VContainer;

import java.util.Enumeration;

import org.eclipse.jface.preference.IPreferenceStore;

public class CbfUtility {
	
	public static VContainer getNewContainer(Cell slot) {
		Cbf cbf = null; 		
		VContainer cntr = null;
		// Cleared first so the current CBF container stays null when there are no booking
		// containers.
		PlanOption.setCurrentCbfCntr(null);

		if(PlanOption.getBookingCntrs() != null && PlanOption.getBookingCntrs().size() > 0) {
			Enumeration e = PlanOption.getBookingCntrs().elements();
			// Only the first booking element is used: its table model is looked up by container
			// number, refreshed, and its CBF container becomes the current one.
			if(e.hasMoreElements()) {
				CbfContainer cbfcntr = (CbfContainer)e.nextElement(); 
				String cntrNo = cbfcntr.getCntrNo();
				BookCntrTableModel model = (BookCntrTableModel)CbfController.getBook_cntrs().getChild().get(cntrNo);
				model.fireUpdateEvent(model);
				PlanOption.setCurrentCbfCntr(model.getCbfCntr());
			}
		}
			// The CBF is read from PlanOption whether or not booking containers exist.
			cbf = PlanOption.getCbf();
			cntr = makeNewContainer(cbf);
			// 위치 정보는 슬롯에서 얻는다.
			setPostionInfo(cntr, slot);
			
			// A 0 weight copied by makeNewContainer is replaced with the value from getWeight.
			if(cbf.getWeight() == 0) {
				cntr.weight = getWeight(cbf);		
			}
		return cntr;
	}
	
	/**
	 * The bay index picks the bay, the tier decides between the deck and hold row tables, and the
	 * row index selects within that table; e.g. bay "01", row "02", tier "82" give stow_position
	 * "01-02-82" and key "010282".
	 */
	private static void setPostionInfo(VContainer cntr, Cell slot) {
		int bayIdx = slot.getBayIdx();
		int rowIdx = slot.getRowIdx();
		int tierIdx = slot.getTierIdx(); 
		
		Bay bay = OasisDataManager.getObay(bayIdx).getBay();
		
		cntr.bay = bay.getBayNo();       
		cntr.row = bay.bDeck(tierIdx) ? bay.getDeckRows()[rowIdx] : bay.getHoldRows()[rowIdx]; 
		cntr.tier = bay.getTiers()[tierIdx]; 
		
		cntr.stow_position = cntr.bay+"-"+cntr.row+"-"+cntr.tier;
		cntr.key = cntr.bay+""+cntr.row+""+cntr.tier;
	}

	/**
	 * With a weight group other than WGT_N or empty, WgtConverter supplies the weight. It uses
	 * length and group when "plan.option.weight" is on, and an average that also uses POL and POD
	 * when it is off. Without such a group, the value comes from the simulated-weight presets if
	 * "plan.simulate.weight" is on, and is 0 otherwise.
	 */
	private static float getWeight(Cbf cbf) {
		float wgt = 0;
		
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		
		if(!cbf.getWgtgroup().equals(CntrProperty.WGT_N) && !("").equals(cbf.getWgtgroup())) {
			boolean wgtGrup = store.getBoolean("plan.option.weight");
			String weightStr = "";
			if(wgtGrup) {
				weightStr = WgtConverter.getWeight(cbf.getFe(), cbf.getLength(), cbf.getWgtgroup());
			} else {
				weightStr = WgtConverter.getAvgWeight(
						cbf.getPol(), cbf.getPod(), cbf.getFe(), cbf.getLength(), cbf.getWgtgroup());
			}
			// An empty converter result leaves the weight at 0.
			if(!StringUtils.isEmpty(weightStr)) {
				wgt = Float.parseFloat(weightStr);
			}
			return wgt;
		} else { // wgtgrup 가 N이거나 비어 있을 경우 
			if(store.getBoolean("plan.simulate.weight")) { // 시뮬레이션 무게 사용
				// 20F / 40F / 20E / 40E
				if(cbf.getFe().equals(CntrProperty.FE_F)) {
					if(cbf.getLength().equals(CntrProperty.LENGTH_2)) {
						wgt = Float.valueOf(store.getString("plan.wgt.simu.20f"));	
					} else {
						wgt = Float.valueOf(store.getString("plan.wgt.simu.40f"));
					}
				} else {
					if(cbf.getLength().equals(CntrProperty.LENGTH_2)) {
						wgt = Float.valueOf(store.getString("plan.wgt.simu.20e"));	
					} else {
						wgt = Float.valueOf(store.getString("plan.wgt.simu.40e"));
					}
				}
				
			}
		}
		
		return wgt;
	}

	/**
	 * Starts as STATUS_LI with an empty container number; the remaining fields are copied straight
	 * from the CBF.
	 */
	public static VContainer makeNewContainer(Cbf cbf) {
		VContainer cntr = new VContainer();
		
		cntr.status = CntrProperty.STATUS_LI;
		cntr.container_no = "";
		cntr.operator = cbf.getOperator();
		cntr.pol = cbf.getPol();
		cntr.pod = cbf.getPod();
		cntr.pod2 = cbf.getPod2();
		cntr.sztp = cbf.getSztp();
		cntr.sztp_iso = cbf.getSztp_iso();
		cntr.wgtgroup = cbf.getWgtgroup();
		cntr.weight = cbf.getWeight();
		cntr.fe = cbf.getFe();
		cntr.temp = cbf.getTemp();
		cntr.imdg = cbf.getDgclass();
		cntr.unno = cbf.getUnno();
		cntr.co_loaded = cbf.getCo_loaed();
		cntr.mp = cbf.isMp();
		cntr.flashPoint = cbf.getFp();
		cntr.hi1 = cbf.getHi1();
		cntr.hi2 = cbf.getHi2();
		
		cntr.cargo_type = cbf.getCargo();
		cntr.cntr_type = cbf.getCntrtype();
		// The length is used as size when the height matches the SIZE_NORMAL pattern; otherwise
		// the height itself is the size.
		cntr.size = cbf.getHeight().matches(CntrProperty.SIZE_NORMAL) ? cbf.getLength() : cbf.getHeight();
		cntr.over_h = cbf.getOvh(); 
		cntr.over_p = cbf.getOvp(); 
		cntr.over_s = cbf.getOvs(); 
		
		// Each over-dimension that is non-empty and above 0 sets its over-slot flag to "1"; a
		// non-numeric value throws NumberFormatException.
		if(cntr.over_h.length() > 0 && Float.valueOf(cntr.over_h) > 0 )
			cntr.over_sloth = "1";
		if(cntr.over_p.length() > 0 && Float.valueOf(cntr.over_p) > 0 )
			cntr.over_slotp = "1";
		if(cntr.over_s.length() >0 && Float.valueOf(cntr.over_s) > 0 )
			cntr.over_slots = "1";
		// Flexibag cargo gets the flexibag remark; dangerous cargo whose hi1 is CARGO_MIXED_DG
		// gets the co-loaded remark.
		if(CntrProperty.CARGO_FLEXIBAG.equals(cntr.cargo_type)) {
			cntr.remark = CntrProperty.RMK_FLEXIBAG;
		} else if(CntrProperty.CARGO_DANGER.equals(cntr.cargo_type) && CntrProperty.CARGO_MIXED_DG.equals(cbf.getHi1())) {
			cntr.remark = CntrProperty.RMK_Coloaded;
		}
		
		return cntr;
	}

}
