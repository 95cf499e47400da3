/*
 * Writes a vessel profile as text into the inherited strBuf, extending ExportProfile13Text with
 * header "2","0", extra particular fields, a wind-pressure section and its own bay and hatch
 * sections. build calls each section writer in a fixed order, which is the order of sections in
 * the output; fields end with "^" and sections close with SEPARATOR_PART2. setBay also writes back
 * into the Bay model, filling row weights and the hatch and cell-guide clearance arrays before
 * printing them.
 */
package com.evratia.client.define.function.vesselopen;

import com.evratia.client.widget.common.util.NullChecker;
import com.evratia.opus.cvp.functions.vesselopen.constants.CVPConstants;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.model.vessel.Hatch;
import com.evratia.opus.cvp.model.vessel.Row;
import com.evratia.opus.cvp.util.StringUtils;

@SuppressWarnings("rawtypes")
public class ExportProfile20Text extends ExportProfile13Text {

	@Override
	public void setPaticular(Vessel vessel)	{
		// Engine position, remark, block coefficient and local name are appended after the
		// inherited particular fields, and the section is closed again with SEPARATOR_PART2.
		super.setPaticular(vessel);
		removeSeparator();
		strBuf.append("^" + vessel.getDVesselDTO().getEnginePos());
		strBuf.append("^" + vessel.getPVesselDTO().getVesselRemark());
		strBuf.append("^" + vessel.getPVesselDTO().getBlockCoefficient());
		// Local names over 200 characters are cut, so a 250-character name is written as its first
		// 200.
		if (NullChecker.fixNullString(vessel.getPVesselDTO().getVesselLocalName()).length() > 200 ) {
			strBuf.append("^" + vessel.getPVesselDTO().getVesselLocalName().substring(0, 200 ));
		}
		else {
			strBuf.append("^" + vessel.getPVesselDTO().getVesselLocalName());
		}
		strBuf.append(CVPConstants.SEPARATOR_PART2);
	}
	
	@Override
	public void build(Vessel vessel){
		// Each call appends its section to strBuf, so reordering these calls reorders the output.
		setHeader("2", "0");
		setPaticular(vessel);
		setDataStartEnd(vessel.getDataSEDTO());
		setVisibility(vessel.getPVesselDTO());
		setBay(vessel);
		setHatch(vessel);
		setCheckFrame(vessel.getCheckFrameList());
		setTankInfo13(vessel.getTankList());
		setLightShip(vessel.getLgtWgtList());
		setDeadWeight13(vessel.getDeadWgtList());
		setFlood(vessel.getFloodAngles());
		setKnCurve(vessel.getKnCurves());
		setHydro(vessel.getHydros());
		setSvalue(vessel.getSValues(), vessel.getCheckFrameList());
		setLashing(vessel.getLashingDTO());
		setLashingPattern(vessel.getLashPatternList(), vessel.getBayList().size());
		setWindPress(vessel.getWindPresses());
		setFrame(vessel.getFrameList());
		setBonjean(vessel.getBonjeans());
		setMinGm(vessel.getMinGmList());
		setImdgCert(vessel.getImdgRestrictList());
		setTableBasis(vessel.getTableBasis());
		setDeviation(vessel.getDeviationMap());
		setWindPressOther(vessel);
	}
	
	private void setWindPressOther(Vessel vessel){
		// Four counts come first, then two values for each entry, list by list; counts 2, 1, 0, 0
		// give "WindOthers=2^1^0^0^" followed by six values.
		strBuf.append("WindOthers=");
		
		int size = vessel.getWindPressBD().size();
		strBuf.append(String.valueOf(size) + "^");

		size = vessel.getWindPressCB().size();
		strBuf.append(String.valueOf(size) + "^");

		size = vessel.getWindPressAK().size();
		strBuf.append(String.valueOf(size) + "^");
		
		size = vessel.getWindPressTS().size();
		strBuf.append(String.valueOf(size) + "^");

		for(int i=0; i<vessel.getWindPressBD().size(); i++){
			strBuf.append(String.valueOf(vessel.getWindPressBD().get(i).getBd()) +"^");
			strBuf.append(String.valueOf(vessel.getWindPressBD().get(i).getBd()) +"^");
		}
		for(int i=0; i<vessel.getWindPressCB().size(); i++){
			strBuf.append(String.valueOf(vessel.getWindPressCB().get(i).getCb()) +"^");
			strBuf.append(String.valueOf(vessel.getWindPressCB().get(i).getX2()) +"^");
		}
		for(int i=0; i<vessel.getWindPressAK().size(); i++){
			strBuf.append(String.valueOf(vessel.getWindPressAK().get(i).getAk()) +"^");
			strBuf.append(String.valueOf(vessel.getWindPressAK().get(i).getK()) +"^");
		}
		for(int i=0; i<vessel.getWindPressTS().size(); i++){
			strBuf.append(String.valueOf(vessel.getWindPressTS().get(i).getT()) +"^");
			strBuf.append(String.valueOf(vessel.getWindPressTS().get(i).getS()) +"^");
		}
		strBuf.append(CVPConstants.SEPARATOR_PART2);
	}
	
	@Override
	public void setBay(Vessel vessel){
		// Each bay becomes one "Bay=" record; records are separated by SEPARATOR_LINE with none
		// after the last, and the section is closed even when the bay list is null.
		if(vessel.getBayList() != null){
			for(int i = 0; i < vessel.getBayList().size(); i++){
				Bay bay = vessel.getBayList().get(i);
				
				strBuf.append("Bay=");
				strBuf.append(String.valueOf(bay.getBayNo())+ "^");
				strBuf.append(String.valueOf(bay.getHatchNo())+"^");
				strBuf.append(String.valueOf(bay.getHoldNo())+"^");
				strBuf.append(String.valueOf(bay.getBaySize()) + "^");
				strBuf.append(String.valueOf(bay.getBaseTier()) + "^");
				strBuf.append(String.valueOf(bay.getLcgDeck()) + "^");
				strBuf.append(String.valueOf(bay.getLcgHold()) + "^");
				
				//copy the max stack weights into each row's weight
				//deck max stack weight set
				for(int j = 0; j < bay.getMaxDeckStackWgt().length; j++){
					((Row)bay.getDeckRowList().get(j)).setWeight(String.valueOf(bay.getMaxDeckStackWgt()[j]));
				}
				
				//hold max stack weight set
				int tempVal = bay.getMaxHoldStackWgt().length - bay.getHoldRowList().size();
				// Hold weights are centred: 10 stack weights over 8 hold rows give an offset of 1,
				// so the rows take entries 1 to 8.
				tempVal /= 2;
				
				for(int j = 0; j < bay.getHoldRowList().size(); j++){
					((Row)bay.getHoldRowList().get(j)).setWeight(String.valueOf(bay.getMaxHoldStackWgt()[j + tempVal]));
				}
				
				// Rows and tiers are written up to the vessel-wide maxima, so every bay's row and
				// tier lists need at least that many entries.
				for(int j = 0; j < vessel.getDVesselDTO().getMaxDeckRow(); j++){
					setRow((Row)bay.getDeckRowList().get(j));
				}
				
				for(int j = 0; j < vessel.getDVesselDTO().getMaxHoldRow(); j++){
					setRow((Row)bay.getHoldRowList().get(j));
				}
				
				for(int j = 0; j < vessel.getDVesselDTO().getMaxDeckTier(); j++){
					setTier(bay.getDeckTierList().get(j));
				}
				
				for(int j = 0; j < vessel.getDVesselDTO().getMaxHoldTier(); j++){
					setTier(bay.getHoldTierList().get(j));
				}
				
				for(int j = 0; j < bay.getDeckCellList().size(); j++){
					Cell cell = bay.getDeckCellList().get(j);
					String stowageNo = "";
					// The stowage number joins the two-letter forms of bay, row and tier; it stays
					// empty when the row or tier index lies outside the bay's label arrays or the
					// slot type is "0".
					if(bay.getDeckRows().length > cell.getRowIdx() && bay.getTiers().length > cell.getTierIdx() && !"0".equals(cell.getSlotType())){
						
						stowageNo = 	toTwoLetterNum(bay.getBayNo())+
						toTwoLetterNum(bay.getDeckRows()[cell.getRowIdx()])+
						toTwoLetterNum(bay.getTiers()[cell.getTierIdx()]);
					}
					setCellDeck(stowageNo, cell, bay, true);
				}
				int diff  = vessel.getDVesselDTO().getMaxDeckRow() - vessel.getDVesselDTO().getMaxHoldRow();
				// Half the deck-minus-hold row difference is the hold offset given to setCellHold;
				// 10 deck and 8 hold rows give 1.
				diff /= 2;
				
				for(int j = 0; j < bay.getHoldCellList().size(); j++){
					Cell cell = bay.getHoldCellList().get(j);
					String stowageNo = "";
					if(bay.getHoldRows().length > cell.getRowIdx() && bay.getTiers().length > cell.getTierIdx() && !"0".equals(cell.getSlotType())){
						
						stowageNo = 	toTwoLetterNum(bay.getBayNo())+
						toTwoLetterNum(bay.getHoldRows()[cell.getRowIdx()])+
						toTwoLetterNum(bay.getTiers()[cell.getTierIdx()]);
						
					}
					setCellHold(stowageNo, cell, bay, false, diff);
				}
				
				for(int j = 0; j < bay.getGHatchType().length; j++){
					strBuf.append(String.valueOf(bay.getGHatchType()[j]) + "^");
				}
				
				
				diff  = bay.getGHatchClearType().length - vessel.getDVesselDTO().getMaxHoldRow();
				diff /= 2.0f;
				diff = Math.abs(diff);
				
				// The shorter array is copied centred against the longer: a 10-entry cover array
				// and an 8-entry clear array give diffVal 1, so clear[0..7] take cover[1..8];
				// lengths 8 and 10 shift the target index by 1 instead.
				int val = bay.getHatchCoverClr().length <= bay.getGHatchClearType().length ? 	bay.getHatchCoverClr().length : bay.getGHatchClearType().length;
				int diffVal = Math.abs(bay.getHatchCoverClr().length - bay.getGHatchClearType().length);
				diffVal /= 2;
				boolean coverLonger = bay.getHatchCoverClr().length > bay.getGHatchClearType().length;
				for(int j = 0; j < val; j++){
					bay.getGHatchClearType()[j + (coverLonger ? 0 : diffVal)] =  bay.getHatchCoverClr()[j + (coverLonger ? diffVal : 0)];
				}
				
				//cell guide clearance is copied as is
				for(int j=0; j< bay.getCellGuideClr().length; j++) {
					// The target array must be at least as long as the cell guide array.
					bay.getGCellClearType()[j] = bay.getCellGuideClr()[j];
				}
				
				// Only the first maxHoldRow hatch clearance entries are written, from index 0.
				for(int j = 0; j < vessel.getDVesselDTO().getMaxHoldRow(); j++){
					strBuf.append(String.valueOf(bay.getGHatchClearType()[j]) + "^");
				}
				
				// Dividing by 2.0f truncates back to int: 12 entries and 8 hold rows give 3 / 2.0
				// = 1.5, so 1, and maxHoldRow + 1 entries are written from index 1; the array
				// needs at least maxHoldRow + 1 entries.
				diff  = bay.getGCellClearType().length - vessel.getDVesselDTO().getMaxHoldRow() - 1;
				diff /= 2.0f;
				diff = Math.abs(diff);
				
				for(int j = 0; j < vessel.getDVesselDTO().getMaxHoldRow() + 1; j++){
					strBuf.append(String.valueOf(bay.getGCellClearType()[j+diff]) + "^");
				}
				
				// Eight zero fields are written at this position of every bay record.
				for(int j = 0; j < 8; j++){
					strBuf.append("0^");
				}
				
				strBuf.append(String.valueOf(bay.getHoldAftframe()) + "^");
				strBuf.append(String.valueOf(bay.getHoldFwdframe()) + "^");
				strBuf.append(String.valueOf(bay.getDeckAftframe()) + "^");
				strBuf.append(String.valueOf(bay.getDeckFwdframe()) + "^");
				
				strBuf.append(String.valueOf(bay.getBayRemark()) + "^");
				
				
				if(i != vessel.getBayList().size() - 1)
					strBuf.append(CVPConstants.SEPARATOR_LINE);
			}
		}
		strBuf.append(CVPConstants.SEPARATOR_PART2);
	}
	
	/**
	 * The unmixed flag comes from the hatch's start bay when that bay is non-null, else from the
	 * hatch; each door direction follows its receptacle value after ":", with "" passed to nvl as
	 * the fallback.
	 */
	public void setHatch(Vessel vessel){
		strBuf.append("Hatch=");
		
		for (int i = 0; i < vessel.getHatchs().size(); i++) {
			Hatch hatch = vessel.getHatch(i);
			// The first hatch whose start bay index lies past the bay list ends the loop, so it
			// and all later hatches are skipped.
			if(vessel.getBayList().size() < hatch.getStartBay() + 1) break;
			Bay bay = vessel.getBayList().get(hatch.getStartBay());
			if(bay != null)
				strBuf.append(String.valueOf(bay.getUnMixedHatch()) + "^");
			else
				strBuf.append(String.valueOf(hatch.getUnMixedHatch()) + "^");
			strBuf.append(hatch.getRfReceptacleDeck() + ":" + StringUtils.nvl(hatch.getDoorDirDeck(), "") + "^");
			strBuf.append(hatch.getRfReceptacleHold() + ":" + StringUtils.nvl(hatch.getDoorDirHold(), "") + "^");
			strBuf.append(hatch.getShipCrane() + "^");
			strBuf.append(hatch.getShipCraneAfter() + "^");
		}
		
		int maxHatch = 0;
		if(vessel.getBayList().size() > 0) {
			// The last bay's hatch number, read as an int, sets how many hatches the section
			// should cover.
			maxHatch = NullChecker.fixNullStringToZeroInt(vessel.getBayList().get(vessel.getBayList().size()-1).getHatchNo());
		}
		
		// Each hatch beyond the list size adds five empty fields; 3 hatches and a last-bay hatch
		// number of 5 add two groups of "^^^^^". Padding counts from the list size even if the
		// loop above stopped early.
		for (int i = vessel.getHatchs().size(); i < maxHatch; i++) {
			strBuf.append("^");
			strBuf.append("^");
			strBuf.append("^");
			strBuf.append("^");
			strBuf.append("^");
		}
		
		strBuf.append(CVPConstants.SEPARATOR_PART2);
	}
}
