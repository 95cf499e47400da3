/*
 * Serializes a Vessel into a sectioned text profile by appending keyword-prefixed, caret-delimited
 * records to the inherited strBuf. build calls one writer per section in a fixed order, and that
 * order is the section order of the output. Several overrides let the superclass write its record,
 * strip the closing SEPARATOR_PART2 with removeSeparator, append extra fields and close the
 * section again. makeCheckFrameList rebuilds the vessel's check frame list in place, and build
 * later reads that list in setCheckFrame and setSvalue.
 */
package com.evratia.client.define.function.vesselopen;

import com.evratia.opus.cvp.functions.vesselopen.constants.CVPConstants;
import com.evratia.opus.cvp.model.TableBasis;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.imdg.ImdgRestrict;
import com.evratia.opus.cvp.model.lashing.LashPattern;
import com.evratia.opus.cvp.model.lashing.Lashing;
import com.evratia.opus.cvp.model.stability.Bonjean;
import com.evratia.opus.cvp.model.stability.CheckFrame;
import com.evratia.opus.cvp.model.stability.DataSEType;
import com.evratia.opus.cvp.model.stability.DeviationStrength;
import com.evratia.opus.cvp.model.stability.Frame;
import com.evratia.opus.cvp.model.stability.Hydrostatic;
import com.evratia.opus.cvp.model.stability.KnCurve;
import com.evratia.opus.cvp.model.stability.MinGm;
import com.evratia.opus.cvp.model.stability.WindPress;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.model.vessel.Row;
import com.evratia.opus.cvp.model.vessel.Tier;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class ExportProfile13Text extends ExportProfileText {

	/**
	 * CHECK FRAME 리스트 전환 (VESSEL)
	 *
	 */
	public void makeCheckFrameList (Vessel vessel) {
		int size = vessel.getFrameList().size();
		CheckFrame chk = null;
		Frame frame = null;
		/**
		 * VESSEL에 있는 CHECK FRAME LIST의 값을 변경전에 SAVE해 놓는다.
		 */
		ArrayList <CheckFrame> savedFrames = new ArrayList <CheckFrame> ();
		CheckFrame newChk = null;
		CheckFrame curChk = null;
		// Copies the current entries before the list is cleared, because the same list object is
		// refilled below and would otherwise lose its allowable values.
		if (vessel.getCheckFrameList() != null) {
			for (int i=0;i<vessel.getCheckFrameList().size();i++) {
				curChk = vessel.getCheckFrameList().get(i);
				// An entry whose eight shear force and bending moment limits are all zero is not
				// saved. Only those eight values are tested, so an entry with nonzero torsion
				// limits and all-zero others is also dropped.
				if (curChk.getBmHbrNeg() == 0 && curChk.getBmHbrPos() ==0 && curChk.getBmSeaNeg() ==0 && curChk.getBmSeaPos() ==0 &&
						curChk.getShrfHbrNeg ()== 0 && curChk.getShrfHbrPos() ==0 && curChk.getShrfSeaNeg() ==0 && curChk.getShrfSeaPos() ==0) continue;
				// The copy carries the frame number and the twelve allowable limits only.
				// Distance, factor and light weight are not carried over; they are set again from
				// the frame list below.
				newChk = new CheckFrame ();
				newChk.setBmHbrNeg (curChk.getBmHbrNeg());
				newChk.setBmHbrPos(curChk.getBmHbrPos());
				newChk.setBmSeaNeg(curChk.getBmSeaNeg());
				newChk.setBmSeaPos(curChk.getBmSeaPos());
				newChk.setFrameNo(curChk.getFrameNo());
				newChk.setShrfHbrNeg(curChk.getShrfHbrNeg());
				newChk.setShrfHbrPos(curChk.getShrfHbrPos());
				newChk.setShrfSeaNeg(curChk.getShrfSeaNeg());
				newChk.setShrfSeaPos(curChk.getShrfSeaPos());
				newChk.setTmHbrNeg(curChk.getTmHbrNeg());
				newChk.setTmHbrPos(curChk.getTmHbrPos());
				newChk.setTmSeaNeg(curChk.getTmSeaNeg());
				newChk.setTmSeaPos(curChk.getTmSeaPos());
				savedFrames.add(newChk);
			}
			// Clears in place so the vessel keeps its list instance; the loop below appends to
			// that same list.
			vessel.getCheckFrameList().clear();
		}

		// Adds one CheckFrame for each frame whose isCheckFrame flag is set, in frame list order.
		// Distance always comes from the frame, and the limits come from a saved entry with the
		// same frame number when there is one.
		for (int i=0;i<size;i++) {
			frame = vessel.getFrameList().get(i);
			if(!frame.isCheckFrame())
				continue;
			else {
				chk = new CheckFrame(vessel.getVesselCode());
				chk.setFrameNo(frame.getFrameNo());
				chk.setDistance(frame.getDistance());
				chk.setCheckFrame(true);
				setAllowableValue (vessel, frame, chk, savedFrames);
				vessel.getCheckFrameList().add (chk);
			}
		}
	}


	/**
	 * Scans the saved copies linearly and applies the first one whose frame number equals the
	 * frame's. With no saved copies or no match, the new check frame keeps the limits its
	 * constructor gave it. Example: frames 10 and 20 are check frames and only frame 20 was saved
	 * with nonzero limits, so only the entry for 20 gets restored values.
	 */
	private void setAllowableValue (Vessel vessel, Frame frame, CheckFrame checkFrame, ArrayList <CheckFrame> savedFrames) {
		int size = savedFrames.size();
		if (size == 0) return;
		CheckFrame savedFrame = null;
		for (int i=0;i<size;i++) {
			savedFrame = savedFrames.get(i);
			if (savedFrame.getFrameNo().equals (frame.getFrameNo())) {
				checkFrame.setBmHbrNeg(savedFrame.getBmHbrNeg());
				checkFrame.setBmHbrPos(savedFrame.getBmHbrPos());
				checkFrame.setBmSeaNeg(savedFrame.getBmSeaNeg());
				checkFrame.setBmSeaPos(savedFrame.getBmSeaPos());
				checkFrame.setFrameNo(savedFrame.getFrameNo());
				checkFrame.setShrfHbrNeg(savedFrame.getShrfHbrNeg());
				checkFrame.setShrfHbrPos(savedFrame.getShrfHbrPos());
				checkFrame.setShrfSeaNeg(savedFrame.getShrfSeaNeg());
				checkFrame.setShrfSeaPos(savedFrame.getShrfSeaPos());
				checkFrame.setTmHbrNeg(savedFrame.getTmHbrNeg());
				checkFrame.setTmHbrPos(savedFrame.getTmHbrPos());
				checkFrame.setTmSeaNeg(savedFrame.getTmSeaNeg());
				checkFrame.setTmSeaPos(savedFrame.getTmSeaPos());

				return;
			}
		}
	}

	private boolean isExistCheckFrame (Vessel vessel, Frame frame) {
		int size = vessel.getCheckFrameList().size();
		if (size == 0) return false;
		CheckFrame chkFrame = null;
		for (int i=0;i<size;i++) {
			chkFrame = vessel.getCheckFrameList().get(i);
			if (chkFrame.equals (frame.getFrameNo())) {
				chkFrame.setDistance (frame.getDistance());
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns true when the file was absent or was deleted, and false only when an existing file
	 * could not be deleted.
	 */
	public boolean removeFile(String path) {

		// 초기화
		File file = null;
		boolean delCheck = false;

		// 파일객체 생성
		file = new File(path);

		// 파일 존재유무
		if (file.exists()) {
			// 파일 삭제
			delCheck = file.delete();
		} else {
			delCheck = true;
		}

		return delCheck;
	}
	@Override
	public void build(Vessel vessel) {
		// Each call below appends one section, so reordering these calls changes the layout of the
		// produced text.
		setHeader ("1", "3");
		setPaticular(vessel);
		setDataStartEnd(vessel.getDataSEDTO());
		setVisibility(vessel.getPVesselDTO()); // VISIBILITY
		setBay(vessel); // BAY
		setCheckFrame(vessel.getCheckFrameList()); // CHECK
		setTankInfo13(vessel.getTankList()); // TANK
		setLightShip(vessel.getLgtWgtList()); // LIGHT
		setDeadWeight13(vessel.getDeadWgtList()); // DEADWEIGHT
		setFlood(vessel.getFloodAngles()); // DOWNFLOOD
		setKnCurve(vessel.getKnCurves()); // KN CURVE
		setHydro(vessel.getHydros()); // HYDROSTATIC
		setSvalue(vessel.getSValues(), vessel.getCheckFrameList()); // S value
		setLashing(vessel.getLashingDTO()); // Lashing
		// The bay count lets the lashing pattern section pad its output with empty groups up to
		// one set per bay.
		setLashingPattern(vessel.getLashPatternList(), vessel.getBayList().size()); // Lashing Pattern
		setWindPress(vessel.getWindPresses()); // Wind Press
		setFrame(vessel.getFrameList()); // FRAME
		setBonjean(vessel.getBonjeans()); // BONJEAN
		setImdgCert(vessel.getImdgRestrictList()); // IMDG
		setTableBasis(vessel.getTableBasis());
		setDeviation(vessel.getDeviationMap());
	}

	/**
	 * Builds the body in sb2 first because the total entry count across all keys must be written
	 * before the body. Keys come out in the map's insertion order. Example: key A with one entry
	 * and key B with two gives "Factor=3^A^" plus seven fields, then "^B^" plus two seven-field
	 * groups joined by "^". A key with an empty list leaves "A^^B".
	 */
	public void setDeviation(LinkedHashMap<String, ArrayList> deviationMap){

		strBuf.append("Factor=");
		Set<String> disSet = deviationMap.keySet();
		Iterator<String> keyData = disSet.iterator();
		ArrayList<DeviationStrength> devList = new ArrayList<DeviationStrength>();
		int totListSize = 0;
		StringBuffer sb2 = new StringBuffer();
		boolean isFirstData = true;
		while (keyData.hasNext()) {
			String key2 = keyData.next();
			devList = deviationMap.get(key2);
			int devListSize = devList.size();

			// Adds the "^" between key groups. This is needed because the last field of each group
			// has no trailing caret.
			if(isFirstData){
				isFirstData = false;
			}else{
				sb2.append("^");
			 }
			totListSize += devListSize;
			sb2.append(key2);
			sb2.append("^");

			for (int i = 0; i < devListSize; i++) {
				sb2.append(devList.get(i).getConditionNo());
				sb2.append("^");
				sb2.append(devList.get(i).getSfShipBookValue());
				sb2.append("^");
				sb2.append(devList.get(i).getSfOpusValue());
				sb2.append("^");
				sb2.append(devList.get(i).getSfDeviation());
				sb2.append("^");
				sb2.append(devList.get(i).getBmShipBookValue());
				sb2.append("^");
				sb2.append(devList.get(i).getBmOpusValue());
				sb2.append("^");
				sb2.append(devList.get(i).getBmDeviation());
				if(i != devListSize -1)
					sb2.append("^");
			}
		}
		strBuf.append(totListSize);
		strBuf.append("^");
		strBuf.append(sb2);
		strBuf.append(CVPConstants.SEPARATOR_PART2);

	}

	/**
	 * Deletes as many trailing characters as SEPARATOR_PART2 has. It therefore assumes that the
	 * buffer currently ends with that separator, as it does right after the superclass section
	 * writers used here.
	 */
	public void removeSeparator () {
		strBuf.replace(strBuf.length() - CVPConstants.SEPARATOR_PART2.length(), strBuf.length(), "");
	}

	/**
	 * Reopens the record the superclass wrote and appends fifteen more caret-prefixed particulars
	 * before closing it again.
	 */
	@Override
	public void setPaticular(Vessel vessel) {
		super.setPaticular (vessel);
		removeSeparator();
		strBuf.append ("^" + vessel.getPVesselDTO().getShipType());
		strBuf.append ("^" + vessel.getPVesselDTO().getTropicalDraftHarbor());
		strBuf.append ("^" + vessel.getPVesselDTO().getTropicalDraftSea());
		strBuf.append ("^" + vessel.getPVesselDTO().getSummerDraftHarbor());
		strBuf.append ("^" + vessel.getPVesselDTO().getWinterDraftHarbor());
		strBuf.append ("^" + vessel.getPVesselDTO().getWinterDraftSea());
		strBuf.append ("^" + vessel.getPVesselDTO().getHullNumber());
		strBuf.append ("^" + vessel.getPVesselDTO().getShipBuilder());
		strBuf.append ("^" + vessel.getPVesselDTO().getServiceSpeed());
		strBuf.append ("^" + vessel.getPVesselDTO().getPpDiameter());
		strBuf.append ("^" + vessel.getPVesselDTO().getPpCenterDist2Keel());
		strBuf.append ("^" + vessel.getPVesselDTO().getPpDist2Ap());
		strBuf.append ("^" + vessel.getPVesselDTO().getClassification());
		strBuf.append ("^" + vessel.getPVesselDTO().getClassification2 ());
		strBuf.append ("^" + vessel.getPVesselDTO().getKeelDepth());
		strBuf.append (CVPConstants.SEPARATOR_PART2);

	}

	@Override
	public void setDataStartEnd(DataSEType data) {
		// The superclass writes the start and end fields; the two window values are then added to
		// the same record.
		super.setDataStartEnd (data);
		removeSeparator ();
		strBuf.append ("^" + data.getWinStart());
		strBuf.append ("^" + data.getWinInterval());
		strBuf.append (CVPConstants.SEPARATOR_PART2);

	}

	/**
	 * Writes the count and then sixteen caret-terminated fields per check frame. These are the
	 * frame number, distance and light weight each multiplied by 100 and truncated to int, the
	 * factor, and the twelve limits. Example: distance 12.345 is written as 1234.
	 */
	public void setCheckFrame(ArrayList<CheckFrame> checkFrameList) {
		strBuf.append ("Frame=");
		strBuf.append (String.valueOf(checkFrameList.size()) + "^");
		for (int i = 0; i < checkFrameList.size(); i++) {
			// Check frame no
			strBuf.append(checkFrameList.get(i).getFrameNo() + "^");

			// distance
			strBuf.append(String.valueOf((int) (checkFrameList.get(i).getDistance() * 100)) + "^");

			strBuf.append(df0.format((checkFrameList.get(i).getFactor())) + "^");

			if (checkFrameList.get(i) == null) {
				for (int j = 0; j < 12; j++)
					strBuf.append("0^");
			} else {
				// light weight
				strBuf.append(String.valueOf((int) (checkFrameList.get(i).getLightWeight() * 100)) + "^");

				// shear sea positive
				strBuf.append(df0.format((checkFrameList.get(i).getShrfSeaPos())) + "^");

				// shear sea negative
				strBuf.append(df0.format((checkFrameList.get(i).getShrfSeaNeg())) + "^");

				// shear harb positive
				strBuf.append(df0.format((checkFrameList.get(i).getShrfHbrPos())) + "^");

				// shear harb negative
				strBuf.append(df0.format((checkFrameList.get(i).getShrfHbrNeg())) + "^");

				// bm sea positive
				strBuf.append(df0.format((checkFrameList.get(i).getBmSeaPos())) + "^");

				// bm sea negative
				strBuf.append(df0.format((checkFrameList.get(i).getBmSeaNeg())) + "^");

				// bm harb positive
				strBuf.append(df0.format((checkFrameList.get(i).getBmHbrPos())) + "^");

				// bm harb negative
				strBuf.append(df0.format((checkFrameList.get(i).getBmHbrNeg())) + "^");

				// tm sea positive
				strBuf.append(df0.format((checkFrameList.get(i).getTmSeaPos())) + "^");

				// tm sea negative
				strBuf.append(df0.format((checkFrameList.get(i).getTmSeaNeg())) + "^");

				// tm harb positive
				strBuf.append(df0.format((checkFrameList.get(i).getTmHbrPos())) + "^");

				// tm harb negative
				strBuf.append(df0.format((checkFrameList.get(i).getTmHbrNeg())) + "^");
			}
		}
		strBuf.append(CVPConstants.SEPARATOR_PART2);

	}

	/**
	 * Writes one "Bay=" record per bay, with SEPARATOR_LINE between records but not after the
	 * last. A null or empty bay list yields only the closing separator.
	 */
	@Override
	public void setBay(Vessel vessel) {
		if(vessel.getBayList() != null)
		for (int i=0;i<vessel.getBayList().size();i++) {
			Bay bay = vessel.getBayList().get(i);

			// start keyword
			strBuf.append ("Bay=");
			// bay no
			strBuf.append(bay.getBayNo() + "^");

			// hatch no
			strBuf.append(bay.getHatchNo() + "^");

			// hold no
			strBuf.append(bay.getHoldNo()+ "^");

			// bay size
			strBuf.append(bay.getBaySize()+ "^");

			// base tier
			strBuf.append(bay.getBaseTier()+ "^");

			// lcg deck
			strBuf.append(bay.getLcgDeck()+ "^");

			// lcg hold
			strBuf.append(bay.getLcgHold()+ "^");

			// Pushes each deck maximum stack weight into the deck row at the same index. The deck
			// row list must be at least as long as the weight array.
			for (int j = 0;j <  bay.getMaxDeckStackWgt().length;j++) {
				((Row)bay.getDeckRowList().get(j)).setWeight(String.valueOf(bay.getMaxDeckStackWgt()[j]));
			}
			// The hold weight array may be longer than the hold row list, so rows take the centred
			// slice. Example: 12 weights and 10 rows give offset 1, so rows 0 to 9 take weights 1
			// to 10.
			int tempVal = bay.getMaxHoldStackWgt().length -  bay.getHoldRowList().size();
			tempVal = tempVal / 2;
			for (int j = 0;j <  bay.getHoldRowList().size();j++) {
				((Row)bay.getHoldRowList().get(j)).setWeight(String.valueOf(bay.getMaxHoldStackWgt()[j + tempVal]));
			}

			// stack weight
			for (int j = 0;j < vessel.getDVesselDTO().getMaxDeckRow ();j++)
			setRow((Row)bay.getDeckRowList().get(j));

			// stack weight
			for (int j = 0;j < vessel.getDVesselDTO().getMaxHoldRow ();j++)
			setRow((Row)bay.getHoldRowList().get(j));
			
			// Deck Tier
			for (int j=0;j< vessel.getDVesselDTO().getMaxDeckTier();j++) {
				// Rows and tiers are written up to the vessel-wide maxima, so every bay must hold
				// at least that many deck and hold rows and tiers.
				setTier(bay.getDeckTierList().get(j));
			}
			// Hold Tier
			for (int j=0;j< vessel.getDVesselDTO().getMaxHoldTier();j++) {
				setTier(bay.getHoldTierList().get(j));
			}
			String stowageNo = null;

			for (int j=0;j<bay.getDeckCellList().size();j++) {

				Cell cell = bay.getDeckCellList().get(j);
				// The stowage number joins the bay number with the row and tier labels at the
				// cell's indices. It is left empty when either index is outside the label arrays
				// or the slot type is "0".
				if (bay.getDeckRows ().length > cell.getRowIdx() && bay.getTiers ().length > cell.getTierIdx()
						&& !"0".equals(cell.getSlotType()))
					stowageNo = toTwoLetterNum(bay.getBayNo()) +""+ toTwoLetterNum(bay.getDeckRows ()[cell.getRowIdx ()]) + "" +toTwoLetterNum(bay.getTiers ()[cell.getTierIdx ()]);
				else
					stowageNo = "";

				setCellDeck(stowageNo, cell, bay,true);
			}
			// Half the difference between the deck and hold maximum row counts, truncated, is
			// handed to setCellHold. Example: 13 deck rows and 11 hold rows give 1.
			int diff = vessel.getDVesselDTO ().getMaxDeckRow () - vessel.getDVesselDTO ().getMaxHoldRow ();

			diff = diff / 2;
			for (int j=0;j<bay.getHoldCellList().size();j++) {

				Cell cell = bay.getHoldCellList().get(j);
				if (bay.getHoldRows ().length > cell.getRowIdx() && bay.getTiers ().length > cell.getTierIdx()
						&& !"0".equals(cell.getSlotType()))
				stowageNo = toTwoLetterNum(bay.getBayNo()) +""+ toTwoLetterNum(bay.getHoldRows ()[cell.getRowIdx ()]) + "" +toTwoLetterNum(bay.getTiers ()[cell.getTierIdx ()]);
				else
				stowageNo = "";
				setCellHold(stowageNo, cell, bay,false,diff);
			}
			// Hatch Cover Type
			for (int j=0; j < bay.getGHatchType().length;j++) {
				strBuf.append (bay.getGHatchType()[j]+ "^");
			}

			// This offset centres the MaxHoldRow values that are written within the hatch clear
			// type array. Example: an array of 14 and MaxHoldRow 10 give 2, so entries 2 to 11 are
			// written.
			diff = (int)Math.abs ((float)(bay.getGHatchClearType().length - vessel.getDVesselDTO ().getMaxHoldRow()) / 2);

			// Copies the overlapping part of the hatch cover clearances into the hatch clear
			// types. The copy length is the shorter of the two arrays, and an offset of half their
			// length difference is applied to the longer one.
			int val = (bay.getHatchCoverClr().length <=  bay.getGHatchClearType ().length) ? bay.getHatchCoverClr().length :bay.getGHatchClearType ().length;
			int diffVal = Math.abs(bay.getHatchCoverClr().length - bay.getGHatchClearType ().length);
			diffVal = diffVal/2;
			// Example: 10 cover clearances and 14 clear types give diffVal 2, so cover entries 0
			// to 9 land in clear types 2 to 11. When the cover array is the longer one, the offset
			// moves to the source index instead.
			boolean coverShorter = bay.getHatchCoverClr().length < bay.getGHatchClearType ().length;
			for (int j=0; j < val; j++)
				bay.getGHatchClearType()[j + (coverShorter ? diffVal : 0)] = bay.getHatchCoverClr()[j + (coverShorter ? 0 : diffVal)];
			// Copies cell guide clearances index for index, so the target array must be at least
			// as long as the source array.
			for (int j=0; j < bay.getCellGuideClr().length; j++)
				bay.getGCellClearType()[j] = bay.getCellGuideClr()[j];
			// Hatch Cover Clear
			for (int j=0; j < vessel.getDVesselDTO ().getMaxHoldRow (); j++) {
				strBuf.append (bay.getGHatchClearType()[j+diff] + "^");
			}

			// Cell guide clearances have one more entry than there are hold rows, and this offset
			// centres that many values. Example: an array of 13 with MaxHoldRow 10 gives (13 - 11)
			// / 2 = 1.
			diff = (int)Math.abs ((float)(bay.getGCellClearType().length - vessel.getDVesselDTO ().getMaxHoldRow() - 1) / 2);
			// Cell Guide Clear
			for (int j=0; j < vessel.getDVesselDTO ().getMaxHoldRow () + 1; j++) {
				strBuf.append (bay.getGCellClearType()[j+diff] + "^");
			}

			// Writes eight fixed zero fields, so the frame fields after them stay at fixed
			// positions in the record.
			for (int j = 0; j < 8; j++) {
				strBuf.append ("0^");
			}

			strBuf.append (bay.getHoldAftframe() + "^");
			strBuf.append (bay.getHoldFwdframe() + "^");
			strBuf.append (bay.getDeckAftframe() + "^");
			strBuf.append (bay.getDeckFwdframe() + "^");
			strBuf.append(bay.getUnMixedHatch() + "^");

			if (i != vessel.getBayList().size() - 1)
				strBuf.append (CVPConstants.SEPARATOR_LINE);
		}
		strBuf.append (CVPConstants.SEPARATOR_PART2);

	}

	/**
	 * Writes one "Key^key^" block per map key, in HashMap iteration order, with SEPARATOR_LINE
	 * between blocks. The counter detects the last key.
	 */
	@Override
	public void setKnCurve(HashMap knCurves) {

		Set keys = knCurves.keySet();
		Iterator keyIter = keys.iterator();
		Object key;
		int cnt = 0;
		strBuf.append ("KN Curve=");
		while (keyIter.hasNext()) {
			cnt++;
			key = keyIter.next();
			ArrayList<KnCurve> floodList = (ArrayList<KnCurve>)knCurves.get(key);
			strBuf.append ("Key^" + key + "^");
			for (int i = 0; i < floodList.size(); i++) {
				strBuf.append(floodList.get(i).getBasisValue() + "^");
				strBuf.append("0" + "^");
				for (int j =0;j < 9;j++) {
					// Each row always has exactly nine KN fields. Each value is multiplied by 1000
					// and formatted, missing values are written as 0, and values past the ninth
					// are dropped. Example: a six-value list gives six scaled values and then
					// three "0^".
					if (j <  floodList.get(i).getKnList().size())
						strBuf.append(df0.format(((Float)floodList.get(i).getKnList().get(j)).floatValue()*1000) + "^");
					else
						strBuf.append("0^");
				}
			}
			if (cnt != knCurves.size())
				strBuf.append (CVPConstants.SEPARATOR_LINE);
		}
		strBuf.append (CVPConstants.SEPARATOR_PART2);

	}

	@Override
	public void setHydro(HashMap hydros) {
		Set keys = hydros.keySet();
		Iterator keyIter = keys.iterator();
		Object key;
		strBuf.append ("Hydrodata=");
		while (keyIter.hasNext()) {
			key = keyIter.next();
			ArrayList<Hydrostatic> hydroList = (ArrayList<Hydrostatic>)hydros.get(key);
			strBuf.append ("Key^" + key + "^");
			for (int i = 0;i < hydroList.size();i++) {
				strBuf.append(hydroList.get(i).getDraft() + "^");
				strBuf.append(df0.format((hydroList.get(i).getDisplacement()*100)) + "^");
				strBuf.append(df0.format((hydroList.get(i).getVolume()*100)) + "^");
				strBuf.append(df0.format((hydroList.get(i).getTpc()*100)) + "^");
				strBuf.append(df0.format((hydroList.get(i).getMtc()*10)) + "^");
				strBuf.append(df0.format((hydroList.get(i).getLcb()*100)) + "^");
				strBuf.append(df0.format((hydroList.get(i).getLcf()*100)) + "^");
				strBuf.append(df0.format((hydroList.get(i).getKb()*100)) + "^");
				strBuf.append(df0.format((hydroList.get(i).getKmt()*100)) + "^");
			}
		}
		strBuf.append (CVPConstants.SEPARATOR_PART2);

	}


	/**
	 * Each pattern adds up to four groups of 31 fields, and a null member adds nothing, which
	 * shifts the later groups. Example: 3 patterns and 5 bays add two padded sets. A list longer
	 * than maxBaySize is written in full.
	 */
	@Override
	public void setLashingPattern (ArrayList <LashPattern> patternList, int maxBaySize) {
		strBuf.append ("Lashing Pattern=");
		for (int i=0;i<patternList.size();i++) {
			if (patternList.get(i).getLashingPatternFore () != null)
			setLashingPatternType(patternList.get(i).getLashingPatternFore ());
			
			if (patternList.get(i).getLashingPatternAfter () != null)
			setLashingPatternType(patternList.get(i).getLashingPatternAfter ());
			
			if (patternList.get(i).getLashingBridgeFore () != null)
			setLashingBridge(patternList.get(i).getLashingBridgeFore ());
			
			if (patternList.get(i).getLashingBridgeAfter () != null)
			setLashingBridge(patternList.get(i).getLashingBridgeAfter ());
		}
		
		// pad missing bays with empty patterns
		for (int i=patternList.size();i<maxBaySize;i++) {
			setLashingPatternType(new ArrayList());
			setLashingPatternType(new ArrayList());
			setLashingBridge(new ArrayList());
			setLashingBridge(new ArrayList());
		}
		strBuf.append (CVPConstants.SEPARATOR_PART2);
	}

	/**
	 * Elements are cast to String, so a non-String element throws ClassCastException. Short lists
	 * are padded with "0000^" to 31 fields, longer lists are written in full, and null writes
	 * nothing.
	 */
	public void setLashingPatternType (List pattern) {
		int max = 31;
		if (pattern != null) {
			for (int i=0;i<pattern.size();i++) {
				strBuf.append ((String)pattern.get(i) + "^");
			}
			for (int i=pattern.size();i<max;i++) {
				strBuf.append ("0000^");
			}
		}
	}

	/**
	 * Same layout as setLashingPatternType, but any element type is accepted through
	 * String.valueOf, and padding uses "0^".
	 */
	public void setLashingBridge (List pattern) {
		int max = 31;
		if (pattern != null) {
			for (int i=0;i<pattern.size();i++) {
				strBuf.append (String.valueOf(pattern.get(i)) + "^");
			}
			for (int i=pattern.size();i<max;i++) {
				strBuf.append ("0^");
			}
		}
	}

	public void setWindPress (HashMap windPresses) {
		Set keys = windPresses.keySet();
		Iterator keyIter = keys.iterator();
		Object key;
		strBuf.append ("Wind Press=");
		// Marks where this section's data begins, so a "^" is put before a key only once something
		// has been written after the keyword.
		int windStart = strBuf.length();
		while (keyIter.hasNext()) {
			key = keyIter.next();
			ArrayList <WindPress> windList = (ArrayList <WindPress>)windPresses.get(key);
			// A key is written only when its list is non-empty. Keys after the first are preceded by "^".
			if (windList.size() > 0 )
				strBuf.append ((strBuf.length() > windStart ? "^" : "") + key + "^");
			for (int i=0;i<windList.size();i++) {
				strBuf.append (windList.get(i).getDraft()+"^");
				strBuf.append (windList.get(i).getWindArea () + "^");
				strBuf.append (windList.get(i).getWaterLineLength () + "^");
				if (i == windList.size() -1)
					strBuf.append (windList.get(i).getHeelLever());
				else
					strBuf.append (windList.get(i).getHeelLever() + "^");
			}
		}
		strBuf.append (CVPConstants.SEPARATOR_PART2);
	}

	/**
	 * Writes frame number and distance pairs joined by carets, with no caret after the last
	 * distance.
	 */
	public void setFrame (ArrayList <Frame> frameList) {
		strBuf.append ("Frame List=");
		for (int i=0;i<frameList .size();i++) {
			strBuf.append (frameList.get(i).getFrameNo() +"^");
			if (i != frameList.size() -1)
				strBuf.append (frameList.get(i).getDistance() + "^");
			else
				strBuf.append (frameList.get(i).getDistance());
		}
		strBuf.append (CVPConstants.SEPARATOR_PART2);
	}

	/**
	 * Every key opens its own "Bonjean=" record, and SEPARATOR_LINE comes between records. An
	 * empty map writes only the closing separator, with no keyword at all.
	 */
	public void setBonjean (HashMap bonjeans) {
		Set keys = bonjeans.keySet();
		Iterator keyIter = keys.iterator();
		Object key;
		int cnt = 0;
		while (keyIter.hasNext()) {
			key = keyIter.next();
			ArrayList <Bonjean> bonjeanList = (ArrayList <Bonjean>)bonjeans.get(key);
			strBuf.append ("Bonjean="+key + "^");
			cnt++;
			for (int i=0;i<bonjeanList.size(); i++) {
				strBuf.append (bonjeanList.get(i).getDraft() + "^");
				if (i == bonjeanList.size() -1)
					strBuf.append (bonjeanList.get(i).getArea ());
				else
					strBuf.append (bonjeanList.get(i).getArea () + "^");
			}
			if (cnt != bonjeans.size())
				strBuf.append (CVPConstants.SEPARATOR_LINE);
		}
		strBuf.append (CVPConstants.SEPARATOR_PART2);
	}


	/**
	 * A null list still produces the keyword and separator, with no pairs in between.
	 */
	public void setMinGm (ArrayList <MinGm> minGmList) {
		strBuf.append ("MinGm=");
		if (minGmList != null) {
		for (int i=0;i<minGmList.size();i++) {
			strBuf.append (minGmList.get(i).getDraft() + "^");
			strBuf.append (minGmList.get(i).getGm() + "^");
		}
		}
		strBuf.append (CVPConstants.SEPARATOR_PART2);
	}

	/**
	 * Writes seven fields per restriction. A '+' in the IMDG list and in the restricted bays
	 * becomes ',', so "1+3" is written as "1,3". The final field of the last restriction has no
	 * trailing caret.
	 */
	public void setImdgCert (ArrayList <ImdgRestrict> imdgList ) {
		strBuf.append ("IMDGCert=");
		if (imdgList != null) {
			for (int i=0;i< imdgList.size();i++) {
				strBuf.append (imdgList.get(i).getArea () + "^");
				strBuf.append (imdgList.get(i).getCargo () + "^");
				strBuf.append (imdgList.get(i).getCntrType () + "^");
				strBuf.append (imdgList.get(i).getFlashPoint () + "^");
				String value = imdgList.get(i).getImdgList();
				value = value.replace('+', ',');
				strBuf.append (value + "^");
				strBuf.append (imdgList.get(i).getImdgType () + "^");
				value = imdgList.get(i).getRestrictBays ();
				value = value.replace('+', ',');
				if (i == imdgList.size() -1)
					strBuf.append (value);
				else
					strBuf.append (value + "^");
			}
		}
		strBuf.append (CVPConstants.SEPARATOR_PART2);
	}

	/**
	 * Writes the twenty-four table basis flags as true or false in this fixed order, with no caret
	 * after the last one.
	 */
	public void setTableBasis (TableBasis tableBasis) {
		strBuf.append ("Table Basis=");
		strBuf.append (tableBasis.isUseMidShipinFrame() + "^");
		strBuf.append (tableBasis.isFullFrameData() + "^");
		strBuf.append (tableBasis.isUseFrameNoInLightweight() + "^");
		strBuf.append (tableBasis.isUseMidShipInLgtwgt () + "^");
		strBuf.append (tableBasis.isUseMidShipInLgtwgtLCG() + "^");
		strBuf.append (tableBasis.isApStandardLCGInLgtwgt() + "^");
		strBuf.append (tableBasis.isUseMidShipInDeadweight() + "^");
		strBuf.append (tableBasis.isUseMidShipInVolume() + "^");
		strBuf.append (tableBasis.isUseSvalueInBonjean() + "^");
		strBuf.append (tableBasis.isUseFrameNoInBonjean() + "^");
		strBuf.append (tableBasis.isUseMidShipInBonjean() + "^");
		strBuf.append (tableBasis.isUseMidShipInHydro() + "^");
		strBuf.append (tableBasis.isUseTrimmedHydro() + "^");
		strBuf.append (tableBasis.isUseDraftInKN() + "^");
		strBuf.append (tableBasis.isUseTrimmedKN() + "^");
		strBuf.append (tableBasis.isUseDraftInDownFlooding() + "^");
		strBuf.append (tableBasis.isUseFrameInTankArrange() + "^");
		strBuf.append (tableBasis.isUseMidShipInTankArrange() + "^");
		strBuf.append (tableBasis.isUseTonMeterUnitInAllow() + "^");
		strBuf.append (tableBasis.isUseTrimmedInWind() + "^");
		strBuf.append (tableBasis.isUseTonMeterUnitInAllowTM() + "^");
		strBuf.append (tableBasis.isUseMidShipInStowageLCG() + "^");
		strBuf.append (tableBasis.isUseGmInMinGM() + "^");
		strBuf.append (tableBasis.isUseDispInMinGM());
		strBuf.append (CVPConstants.SEPARATOR_PART2);
	}

	@Override
	public void setLashing (Lashing lashingDTO) {
		strBuf.append ("Lashing=");
		strBuf.append (lashingDTO.getRodElasticLong() + "^");
		strBuf.append (lashingDTO.getRodElasticShort() + "^");
		strBuf.append (lashingDTO.getRodDiameterLong() + "^");
		strBuf.append (lashingDTO.getRodDiameterShort() + "^");
		strBuf.append (lashingDTO.getRodLengthL1() + "^");
		strBuf.append (lashingDTO.getRodLengthS1() + "^");
		strBuf.append (lashingDTO.getRodLengthL2() + "^");
		strBuf.append (lashingDTO.getRodLengthS2() + "^");
		strBuf.append (lashingDTO.getSpeedWind());
		strBuf.append (CVPConstants.SEPARATOR_PART2);
	}
}
