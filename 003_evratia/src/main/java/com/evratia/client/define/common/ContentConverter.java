/*
 * Applies one edited table cell to the object behind that row. Each converter holds a list of row
 * objects and a kind code, picks the row by index, and writes the cell value, parsed to the right
 * type, into the field chosen by the column number. The kind is either inferred from the first
 * element or passed in, and convertObject dispatches on it to one per-type method, then reruns
 * validation on the current vessel from DataManager. Stowage and stack-weight edits also write
 * through to the vessel's Bay objects, and deviation edits recompute percentages against
 * check-frame limits.
 */
package com.evratia.client.define.common;

import com.evratia.client.define.common.model.StackWeightModel;
import com.evratia.client.define.common.model.StowageTCGModel;
import com.evratia.client.define.common.model.StowageVCGModel;
import com.evratia.client.define.util.NullChecker;
import com.evratia.client.define.vessel.function.ValidationChecker;
import com.evratia.client.define.view.obj.DeviationModel;
import com.evratia.client.define.view.obj.LcgModel;
import com.evratia.opus.cvp.model.stability.Bonjean;
import com.evratia.opus.cvp.model.stability.CheckFrame;
import com.evratia.opus.cvp.model.stability.DownFloodingAngle;
import com.evratia.opus.cvp.model.stability.Frame;
import com.evratia.opus.cvp.model.stability.Hydrostatic;
import com.evratia.opus.cvp.model.stability.KnCurve;
import com.evratia.opus.cvp.model.stability.MinGm;
import com.evratia.opus.cvp.model.stability.SValue;
import com.evratia.opus.cvp.model.stability.TankInfo;
import com.evratia.opus.cvp.model.stability.TankVolume;
import com.evratia.opus.cvp.model.stability.WeightDistribute;
import com.evratia.opus.cvp.model.stability.WindPress;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Row;
import com.evratia.opus.cvp.util.StringUtils;
import com.evratia.opus.cvp.util.TDecimalFormat;

import java.util.ArrayList;

public class ContentConverter {

	/**
	 * Kind codes stored in kind; each one selects a single converter branch in convertObject, and
	 * OBJECT_NONE selects none.
	 */
	public static final int OBJECT_NONE = 0;
	public static final int OBJECT_INTEGER = 1;
	public static final int OBJECT_WEIGHT_DISTRIBUTE = 2;
	public static final int OBJECT_CHECK_FRAME = 3;
	public static final int OBJECT_FRAME = 4;
	public static final int OBJECT_WIND_PRESS = 5;
	public static final int OBJECT_BONJEAN = 6;
	public static final int OBJECT_SVALUE = 7;
	public static final int OBJECT_HYDROSTATIC = 8;
	public static final int OBJECT_KNCURVE = 9;
	public static final int OBJECT_TANKINFO = 10;
	public static final int OBJECT_BAY = 11;
	public static final int OBJECT_TANKVOLUME = 12;
	public static final int OBJECT_DOWNFLOODING = 13;
	public static final int OBJECT_HATCHCOVER = 14;
	public static final int OBJECT_LCGMODEL = 15;
	public static final int OBJECT_STOWAGETCG = 16;
	public static final int OBJECT_STOWAGEVCG = 17;
	public static final int OBJECT_STACKWEIGHT = 18;
	public static final int OBJECT_SF_DEVIATION = 19;
	public static final int OBJECT_BM_DEVIATION = 20;
	public static final int OBJECT_MINGM = 21;
	
	/**
	 * Rows being edited, held by reference, so every setter below changes the caller's objects in
	 * place; row indexes are positions in this list.
	 */
	private ArrayList list;
	/**
	 * Decides which converter handles each cell and, for deviation rows, whether the Shrf or the
	 * Bm limits of a check frame are read.
	 */
	private int kind;
	
	/**
	 * Infers the kind from the class of the first element only; later elements are assumed to
	 * match and are cast without checking. A null or empty list, or a first element of no listed
	 * type, leaves OBJECT_NONE.
	 */
	public ContentConverter(ArrayList list) {
		this.list = list;
		this.kind = OBJECT_NONE;
		if(list != null && list.size() > 0) {
			// An int[] list always becomes OBJECT_INTEGER and a DeviationModel list always
			// OBJECT_SF_DEVIATION, so OBJECT_HATCHCOVER and OBJECT_BM_DEVIATION are reached only
			// through the two-argument constructor.
			if(list.get(0) instanceof int[])
				this.kind = OBJECT_INTEGER;
			else if(list.get(0) instanceof WeightDistribute)
				this.kind = OBJECT_WEIGHT_DISTRIBUTE;
			else if(list.get(0) instanceof CheckFrame)
				this.kind = OBJECT_CHECK_FRAME;
			else if(list.get(0) instanceof Frame)
				this.kind = OBJECT_FRAME;
			else if(list.get(0) instanceof WindPress)
				this.kind = OBJECT_WIND_PRESS;
			else if(list.get(0) instanceof Bonjean)
				this.kind = OBJECT_BONJEAN;
			else if(list.get(0) instanceof SValue)
				this.kind = OBJECT_SVALUE;
			else if(list.get(0) instanceof Hydrostatic)
				this.kind = OBJECT_HYDROSTATIC;
			else if(list.get(0) instanceof KnCurve)
				this.kind = OBJECT_KNCURVE;
			else if(list.get(0) instanceof TankInfo)
				this.kind = OBJECT_TANKINFO;
			else if(list.get(0) instanceof Bay)
				this.kind = OBJECT_BAY;
			else if(list.get(0) instanceof TankVolume)
				this.kind = OBJECT_TANKVOLUME;
			else if(list.get(0) instanceof DownFloodingAngle)
				this.kind = OBJECT_DOWNFLOODING;
			else if(list.get(0) instanceof LcgModel)
				this.kind = OBJECT_LCGMODEL;
			else if(list.get(0) instanceof StowageTCGModel)
				this.kind = OBJECT_STOWAGETCG;
			else if(list.get(0) instanceof StowageVCGModel)
				this.kind = OBJECT_STOWAGEVCG;
			else if(list.get(0) instanceof StackWeightModel)
				this.kind = OBJECT_STACKWEIGHT;
			else if(list.get(0) instanceof DeviationModel)
				this.kind = OBJECT_SF_DEVIATION;
			else if(list.get(0) instanceof MinGm)
				this.kind = OBJECT_MINGM;
					
		}
	}
	
	/**
	 * Uses the given kind as is, without checking it against the list contents; hatch-cover and BM
	 * deviation tables need this, since they share element types with other kinds.
	 */
	public ContentConverter(ArrayList list, int kind) {
		this.list = list;
		this.kind = kind;
	}
	
	/**
	 * Entry point for one cell edit: row indexes the list, and the meaning of col depends on the
	 * kind. OBJECT_NONE and unknown kinds write nothing.
	 */
	public void convertObject(int row, int col, Object data) {
		if(kind == OBJECT_INTEGER)
			convertIntegerList(row, col, data);
		else if(kind == OBJECT_WEIGHT_DISTRIBUTE)
			convertWeightDistribute(row, col, data);
		else if(kind == OBJECT_CHECK_FRAME)
			convertCheckFrame(row, col, data);
		else if(kind == OBJECT_FRAME)
			convertFrame(row, col, data);
		else if(kind == OBJECT_WIND_PRESS)
			convertWindPress(row, col, data);
		else if(kind == OBJECT_BONJEAN)
			convertBonjean(row, col, data);
		else if(kind == OBJECT_SVALUE)
			convertSvalue(row, col, data);
		else if(kind == OBJECT_HYDROSTATIC)
			convertHydrostatic(row, col, data);
		else if(kind == OBJECT_KNCURVE)
			convertKnCurve(row, col, data);
		else if(kind == OBJECT_TANKINFO)
			convertTankInfo(row, col, data);
		else if(kind == OBJECT_BAY)
			convertBayInfo(row, col, data);
		else if(kind == OBJECT_TANKVOLUME)
			convertTankVolume(row, col, data);
		else if(kind == OBJECT_DOWNFLOODING)
			convertDownFlooding(row, col, data);
		else if(kind == OBJECT_HATCHCOVER)
			convertHatchCover(row, col, data);
		else if(kind == OBJECT_LCGMODEL)
			convertLcgModel(row, col, data);
		else if(kind == OBJECT_STOWAGETCG)
			convertTCGModel(row, col, data);
		else if(kind == OBJECT_STOWAGEVCG)
			convertVCGModel(row, col, data);
		else if(kind == OBJECT_STACKWEIGHT)
			convertWeightModel(row, col, data);
		else if(kind == OBJECT_SF_DEVIATION)
			convertDeviationModel(row, col, data);
		else if(kind == OBJECT_BM_DEVIATION)
			convertDeviationModel(row, col, data);
		else if(kind == OBJECT_MINGM)
			convertMinGmModel(row, col, data);
		
		// Runs after every call, whatever the kind and even when nothing was written, so the
		// vessel-wide validation reflects the edit just made.
		ValidationChecker.getInstance(DataManager.getMyVessel()).isValidAll();
	}
	
	/**
	 * Keeps the derived fields of a deviation row consistent after the ship-book value (col 5),
	 * the opus value (col 7) or the deviation (col 10) changes; other columns are ignored. Each
	 * percentage is value divided by allowable times 100, and is 0 when the allowable is 0, as
	 * when no check frame matches.
	 */
	private void convertDeviationModel(int row, int col, Object data) {
		// Out-of-range rows are ignored rather than thrown on; the same guard opens every
		// converter below.
		if(row >= this.list.size()) { 
			return;
		}
		
		DeviationModel devModel = (DeviationModel)this.list.get(row);
		
		float updatedValue = 0.0f;
    	float shipBookValue = 0.0f;
		float sbPercentage = 0.0f;
		float opusValue = 0.0f;
		float opPercentage = 0.0f;
		float deviation = 0.0f;
		float difference = 0.0f;
		float diffPercentage = 0.0f;
		float allowable = 0.0f;
		
		switch(col) {
			// The allowable limit is chosen again from the new ship-book value, so a change of
			// sign switches between the positive and negative limits. Example: ship book 800,
			// allowable 1000, opus 850, deviation 0 give 80%, 85%, difference 50 and 5%.
			case 5:		// ship book value
				updatedValue = NullChecker.fixNullStringToZeroFloat((String)data);
				shipBookValue = updatedValue;
				allowable = getAllowableValue(devModel, shipBookValue);
				devModel.setAllowable(allowable);
				if(allowable != 0) {
					sbPercentage = (shipBookValue / allowable) * 100.0f;
				} else {
					sbPercentage = 0;
				}
				opusValue = devModel.getOpusValue();
				if(allowable != 0) {
					opPercentage = (opusValue / allowable) * 100.0f;
				} else {
					opPercentage = 0;
				}
				difference = opusValue - shipBookValue;
				if(allowable != 0) {
					// The stored deviation is added before taking the percentage, but the
					// difference field keeps the plain opus minus ship-book value.
					diffPercentage = ((difference + devModel.getDeviation()) /  allowable) * 100.0f;
				} else {
					diffPercentage = 0;
				}
				
				devModel.setShipBookValue(shipBookValue);
				devModel.setShipBookPercentage(sbPercentage);
				devModel.setOpusPercentage(opPercentage);
				devModel.setDifference(difference);
				devModel.setDiffPercentage(diffPercentage);
				break;
			case 7:		// opus value
				updatedValue = NullChecker.fixNullStringToZeroFloat((String)data);
				opusValue = updatedValue;
				// The sign of the stored ship-book value, not of the new opus value, picks the
				// limit.
				allowable = getAllowableValue(devModel, devModel.getShipBookValue());
				devModel.setAllowable(allowable);
				if(allowable != 0) {
					opPercentage = (opusValue / allowable) * 100.0f;
				} else {
					opPercentage = 0;
				}
				difference = opusValue - devModel.getShipBookValue();
				if(allowable != 0) {
					diffPercentage = ((difference + devModel.getDeviation()) /  allowable) * 100.0f;
				} else {
					diffPercentage = 0;
				}
				
				devModel.setOpusValue(opusValue);
				devModel.setOpusPercentage(opPercentage);
				devModel.setDifference(difference);
				devModel.setDiffPercentage(diffPercentage);
				break;
			// Here the deviation is added into difference for the percentage, yet only deviation
			// and the percentage are saved; the stored difference stays opus minus ship book.
			case 10:	// deviation
				updatedValue = NullChecker.fixNullStringToZeroFloat((String)data);
				deviation = updatedValue;
				difference = devModel.getOpusValue() - devModel.getShipBookValue();
				difference = difference + deviation;
				allowable = getAllowableValue(devModel, devModel.getShipBookValue());
				devModel.setAllowable(allowable);
				if(allowable != 0) {
					diffPercentage = (difference / allowable) * 100.0f;
				} else {
					diffPercentage = 0;
				}
				
				devModel.setDeviation(deviation);	//updated value
				devModel.setDiffPercentage(diffPercentage);
				break;
			default:
				break;
		}
	}
	
	/**
	 * Scans the current vessel's check frames for the first whose frame number equals the row's.
	 * It returns that frame's Pos limit for a ship-book value of 0 or more and its Neg limit
	 * otherwise, from the Shrf fields for OBJECT_SF_DEVIATION and from the Bm fields for any other
	 * kind. Returns 0 when no frame matches; each check frame's number must be non-null for the
	 * equals call.
	 */
	private float getAllowableValue(DeviationModel devModel, float shipBookValue) {
		ArrayList<CheckFrame> chkList = DataManager.getMyVessel().getCheckFrameList();
		int size = chkList.size();
		String frmNo = devModel.getFrameNo();
		float retValue = 0.0f;
		for(int i=0;i<size;i++) {
			String name = chkList.get(i).getFrameNo();
			if(name.equals(frmNo)) {
				if(shipBookValue >= 0) {
					if(kind == OBJECT_SF_DEVIATION)
						retValue = chkList.get(i).getShrfSeaPos();
					else
						retValue = chkList.get(i).getBmSeaPos();
				} else {
					if(kind == OBJECT_SF_DEVIATION)
						retValue = chkList.get(i).getShrfSeaNeg();
					else
						retValue = chkList.get(i).getBmSeaNeg();
				}
				break;
			}
		}
		return retValue;
	}
	
	/**
	 * Parses with Float.parseFloat directly, so unlike the other converters an empty or null cell
	 * throws instead of becoming 0.
	 */
	private void convertMinGmModel(int row, int col, Object data) {
		if(row >= this.list.size()) 
			return;
		MinGm model = (MinGm)this.list.get(row);
		
		switch(col) {
			case 2:		// draft
				model.setDraft(Float.parseFloat((String)data));
				break;
			case 3:		// gm
				model.setGm(Float.parseFloat((String)data));
				break;
			default:
				break;
		}
	}
	
	/**
	 * Columns 0 and 1 are labels and are left alone. A column c from 2 up to the weight list size
	 * plus 1 writes list index c-2 and the matching slot of the bay's stack-weight array.
	 */
	private void convertWeightModel(int row, int col, Object data) {
		if(row >= this.list.size()) 
			return;
		
		StackWeightModel weightModel = (StackWeightModel)this.list.get(row);
		int i;
		
		switch(col) {
			case 0:		// bay no
				break;
			case 1:		// stack type
				break;
			default:
				// With a list of 5 weights, columns 2 to 6 are accepted and anything above 6
				// returns without a write.
				if(col <= 1 || col > weightModel.getWeightList().size()+1)
					return;
				i = NullChecker.fixNullStringToZeroInt((String)data);
				// Caps at 9999; for example 12000 is stored as 9999 in both the model and the bay.
				if(i > 9999) i = 9999;
				weightModel.getWeightList().set(col-2, i);
				// model과 연결된 DVessel의 값도 수정
				// 실제 DTO에 셋팅해주어야 validation을 체크할 수 있음
				Bay bay = DataManager.getMyVessel().getBayByBayNo(String.valueOf(weightModel.getBayNo()));
				if(weightModel.getIsDeck()) {		// 갑판위
					bay.getMaxDeckStackWgt()[col-2] = i;
				} else {
					// When the model's max deck exceeds its max hold, hold columns are shifted by
					// half the difference. Example: max deck 10 and max hold 6 give offset 2, so
					// col 2 writes hold index 0+2=2.
					if((weightModel.getMaxDeck() - weightModel.getMaxHold()) <= 0)
						bay.getMaxHoldStackWgt()[col-2] = i;
					else
						bay.getMaxHoldStackWgt()[col-2+((weightModel.getMaxDeck() - weightModel.getMaxHold()) / 2)] = i;
				}
				break;
		}
	}
	
	/**
	 * Same column layout as convertWeightModel: col c writes TCG list index c-2 and the deck or
	 * hold Row at that index, chosen by getIsDeck.
	 */
	private void convertTCGModel(int row, int col, Object data) {
		if(row >= this.list.size()) 
			return;
		
		StowageTCGModel tcgModel = (StowageTCGModel)this.list.get(row);
		
		switch(col) {
			case 0:		// bay no
				break;
			case 1:		// stack type
				break;
			default:
				if(col <= 1 || col > tcgModel.getTCGList().size()+1)
					return;
				// Text whose numeric value is 100 or more is replaced by "99.9" before both
				// writes; smaller values are stored as the original text, not reformatted.
				if(NullChecker.fixNullStringToZeroFloat((String)data) >= 100.0f) 
					data = "99.9";
				tcgModel.getTCGList().set(col-2, (String)data);
				// model과 연결된 DVessel의 값도 수정
				// 실제 DTO에 셋팅해주어야 validation을 체크할 수 있음
				Bay bay = DataManager.getMyVessel().getBayByBayNo(String.valueOf(tcgModel.getBayNo()));
				if(tcgModel.getIsDeck()) {		// 갑판위
					((Row)bay.getDeckRowList().get(col-2)).setTcg((String)data);
				} else {
					((Row)bay.getHoldRowList().get(col-2)).setTcg((String)data);
				}
				
				break;
		}
	}
	
	/**
	 * Same column layout and 99.9 cap as convertTCGModel, writing the tier VCG instead of the row
	 * TCG.
	 */
	private void convertVCGModel(int row, int col, Object data) {
		if(row >= this.list.size()) 
			return;
		
		StowageVCGModel vcgModel = (StowageVCGModel)this.list.get(row);
		
		switch(col) {
			case 0:		// bay no
				break;
			case 1:		// stack type
				break;
			default:
				if(col <= 1 || col > vcgModel.getVCGList().size()+1)
					return;
				if(NullChecker.fixNullStringToZeroFloat((String)data) >= 100.0f) 
					data = "99.9";
				vcgModel.getVCGList().set(col-2, (String)data);
				// model과 연결된 DVessel의 값도 수정
				// 실제 DTO에 셋팅해주어야 validation을 체크할 수 있음
				Bay bay = DataManager.getMyVessel().getBayByBayNo(String.valueOf(vcgModel.getBayNo()));
				// tier lists are stored in reverse order of the model columns
				if(vcgModel.getIsDeck()) {		// 갑판위
					// With four deck tiers, col 2 (model index 0) writes tier 3 and col 5 writes
					// tier 0.
					bay.getDeckTierList().get(bay.getDeckTierList().size()-1-(col-2)).setVcg((String)data);
				} else {
					bay.getHoldTierList().get(bay.getHoldTierList().size()-1-(col-2)).setVcg((String)data);
				}
				
				break;
		}
	}
	
	/**
	 * Handled like convertIntegerList: col c writes array slot c-1, from either text or an
	 * Integer.
	 */
	private void convertHatchCover(int row, int col, Object data) {
		if(row >= this.list.size()) 
			return;

		int[] iList = (int[])this.list.get(row);
		
		// Only the upper bound is checked; col 1 maps to slot 0.
		if(col-1 >= iList.length)
			return;
		
		if(data instanceof String)
			iList[col-1] = NullChecker.fixNullStringToZeroInt((String)data);
		else
			iList[col-1] = ((Integer)data).intValue();
	}
	
	/**
	 * Edits one tank-volume row by column; numeric text goes through NullChecker before reaching
	 * the setters.
	 */
	private void convertTankVolume(int row, int col, Object data) {
		if(row >= this.list.size()) 
			return;
		
		TankVolume tkVol = (TankVolume)this.list.get(row);
		String tank = "";
		
		switch(col) {
			case 1:		// tank idx
				tkVol.setIdx(NullChecker.fixNullStringToZeroInt((String)data));
				break;
			case 2:		// vessel code
				tkVol.setVesselCode((String)data);
				break;
			case 3:		// tank no
				if(!NullChecker.isNullOrEmpty((String)data)) {
					// Stores the integer part of the entered number divided by 100; for example
					// "1203" becomes "12". Non-numeric text throws NumberFormatException here.
					tkVol.setTkNo(String.valueOf(Integer.parseInt((String)data) / 100));
				} else {
					tkVol.setTkNo("");
				}
				break;
			case 4:		// tank name
				// Stores the entered text as the tank number, then replaces the name only when a
				// tank with that number exists, leaving it unchanged otherwise.
				tkVol.setTkNo((String)data);
				tank = getTankName((String)data);
				if(!tank.equals(""))
					tkVol.setTkName(tank);
				break;
			case 5:		// volume name
				tkVol.setTkName((String)data);
				break;
			case 6:		// level
				tkVol.setLevel(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 7:		// volume
				tkVol.setVolumn(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 8:		// tlcg
				tkVol.setTLCG(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 9:		// tvcg
				tkVol.setTVCG(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 10:	// ttcg
				tkVol.setTTCG(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 11:	// tfsm
				tkVol.setTFSM(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			default:
				break;
		}
	}
	
	/**
	 * Linear search of the vessel's tank list for the first tank whose number equals the parsed
	 * input; returns the empty string when none matches, which is the value the caller tests for.
	 */
	private String getTankName(String inputTankID) {
		String tankName = "";
		int no = NullChecker.fixNullStringToZeroInt(inputTankID);
		for(int i=0;i<DataManager.getMyVessel().getTankList().size();i++) {
			if(DataManager.getMyVessel().getTankList().get(i).getTkNo() == no) {
				tankName = DataManager.getMyVessel().getTankList().get(i).getTkName();
				break;
			}
		}
		return tankName;
	}
	
	/**
	 * Writes one cell of an int[] row: col c maps to slot c-1. A String is parsed and anything
	 * else is cast to Integer, so other types raise ClassCastException.
	 */
	private void convertIntegerList(int row, int col, Object data) {
		if(row >= this.list.size()) 
			return;
		
		int[] iList = (int[])(this.list.get(row));
		if(col-1 >= iList.length)
			return;
		
		if(data instanceof String)
			iList[col-1] = NullChecker.fixNullStringToZeroInt((String)data);
		else
			iList[col-1] = ((Integer)data).intValue();
	}
	
	/**
	 * Columns 1 to 8 map one-to-one to weight-distribution fields; other columns are ignored.
	 */
	private void convertWeightDistribute(int row, int col, Object data) {
		if(row >= this.list.size()) 
			return;
		
		WeightDistribute weight = (WeightDistribute)this.list.get(row);
		
		switch (col) {
			case 1:		// vessel code
				weight.setVesselCode((String)data);
				break;
			case 2:		// weight
				weight.setWeight(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 3:		// lcg
				weight.setLcg(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 4:		// aft dist
				weight.setAftDist(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 5:		// fwd dist
				weight.setFwdDist(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 6:		// vcg
				weight.setVcg(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 7:		// tcg
				weight.setTcg(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 8:		// fsm
				weight.setFsm(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			default:
				break;
		}
	}
	/**
	 * Columns 3 to 14 are the twelve limit fields in Shrf, Bm, Tm order, each as Sea Pos, Sea Neg,
	 * Hbr Pos, Hbr Neg. The Sea Shrf and Bm limits set here are what getAllowableValue reads for
	 * deviation rows.
	 */
	private void convertCheckFrame(int row, int col, Object data) {
		if(row >= this.list.size()) 
			return;
		
		CheckFrame cFrame = (CheckFrame)this.list.get(row);
		switch (col) {
			case 2:		// frame no
				cFrame.setFrameNo((String)data);
				break;
			case 3:
				cFrame.setShrfSeaPos(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 4:
				cFrame.setShrfSeaNeg(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 5:
				cFrame.setShrfHbrPos(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 6:
				cFrame.setShrfHbrNeg(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 7:
				cFrame.setBmSeaPos(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 8:
				cFrame.setBmSeaNeg(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 9:
				cFrame.setBmHbrPos(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 10:
				cFrame.setBmHbrNeg(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 11:
				cFrame.setTmSeaPos(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 12:
				cFrame.setTmSeaNeg(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 13:
				cFrame.setTmHbrPos(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 14:
				cFrame.setTmHbrNeg(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			default:
				break;
		}
	}
	
	/**
	 * Columns 1 to 4 set the frame fields; others are ignored.
	 */
	private void convertFrame(int row, int col, Object data) {
		if(row >= this.list.size()) 
			return;
		
		Frame frame = (Frame)this.list.get(row);
		switch (col) {
			case 1:		// vessel code
				frame.setVesselCode((String)data);
				break;
			case 2:		// frame no
				frame.setFrameNo((String)data);
				break;
			case 3:		// distance
				frame.setDistance(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 4:		// check frame
				// The flag is set only for the exact text "O"; any other value, including "o" or
				// blank, clears it.
				frame.setCheckFrame(data.equals("O"));
				break;
			default:
				break;
		}
	}
	
	/**
	 * Columns 1 to 5 set wind-pressure fields; the numeric ones go through NullChecker.
	 */
	private void convertWindPress(int row, int col, Object data) {
		if(row >= this.list.size()) 
			return;
		
		WindPress wind = (WindPress)this.list.get(row);
		switch (col) {
			case 1:		// vessel code
				wind.setVesselCode((String)data);
				break;
			case 2:		// trim
				wind.setTrim(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 3:		// draft
				wind.setDraft(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 4:		// wind area
				wind.setWindArea(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 5:		// heel lever
				wind.setHeelLever(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			default:
				break;
		}
	}
	
	/**
	 * The formatter is built on every call, even for rows that are then ignored as out of range.
	 */
	private void convertBonjean(int row, int col, Object data) {
		TDecimalFormat df3 = new TDecimalFormat("0.000");
		if(row >= this.list.size()) 
			return;
		
		Bonjean bonjean = (Bonjean)this.list.get(row);
		switch (col) {
			case 2:		// frame no
				// The frame number is stored as text produced by formatting the parsed value with
				// the pattern "0.000", not as the raw entry.
				bonjean.setFrameNo(df3.format(NullChecker.fixNullStringToZeroFloat((String)data)));
				break;
			case 3:		// draft
				bonjean.setDraft(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 4:		// area
				bonjean.setArea(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			default:
				break;
		}
	}
	

	/**
	 * Columns 2 to 7 set the frame number and five numeric fields; others are ignored.
	 */
	private void convertSvalue(int row, int col, Object data) {
		if(row >= this.list.size()) 
			return;
		
		SValue sValue = (SValue)this.list.get(row);
		switch (col) {
			case 2:		// frame no
				sValue.setFrameNo((String)data);
				break;
			case 3:		// draft
				sValue.setDraft(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 4:		// buoyancy
				sValue.setBuoyancy(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 5:		// buoyancy trim
				sValue.setBuoyancyTrim(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 6:		// buoyancy moment
				sValue.setBuoyancyMoment(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 7:		// bmt trim
				sValue.setBmtTrim(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			default:
				break;
		}
	}
	/**
	 * Columns 2 to 9 set eight numeric hydrostatic fields; others are ignored.
	 */
	private void convertHydrostatic(int row, int col, Object data) {
		if(row >= this.list.size()) 
			return;
		
		Hydrostatic hydro = (Hydrostatic)this.list.get(row);
		switch (col) {
			case 2:		// trim
				hydro.setTrim(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 3:		// displacement
				hydro.setDisplacement(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 4:		// draft
				hydro.setDraft(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 5:		// mtc
				hydro.setMtc(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 6:		// lcb
				hydro.setLcb(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 7:		// lcf
				hydro.setLcf(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 8:		// kmt
				hydro.setKmt(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 9:		// tpc
				hydro.setTpc(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			default:
				break;
		}
	}
	
	/**
	 * Columns 1 to 3 set the header fields; columns 4 to 11 pass through the switch's default and
	 * write KN list entries.
	 */
	private void convertKnCurve(int row, int col, Object data) {
		if(row >= this.list.size()) 
			return;
		
		KnCurve knCurve = (KnCurve)this.list.get(row);
		switch (col) {
			case 1:		// vessel code
				knCurve.setVesselCode((String)data);
				break;
			case 2:		// trim
				knCurve.setTrim(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 3:		// basis value
				knCurve.setBasisValue(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			default:
				break;
		}
		
		// columns after the basis value hold the KN values
		if(col > 3 && col < 12) {
			// Col 4 writes KN index 0 and col 11 writes index 7; columns from 12 upward change
			// nothing.
			knCurve.getKnList().set(col - 4, NullChecker.fixNullStringToZeroFloat((String)data));
		}
		
	}
	
	/**
	 * Columns 1 to 11 set tank fields; tank index and number are read as integers, the rest as
	 * floats.
	 */
	private void convertTankInfo(int row, int col, Object data) {
		if(row >= this.list.size()) 
			return;
		
		TankInfo tkInfo = (TankInfo)this.list.get(row);
		switch (col) {
			case 1:		// tank idx
				tkInfo.setIdx(NullChecker.fixNullStringToZeroInt((String)data));
				break;
			case 2:		// vessel code
				tkInfo.setVesselCode((String)data);
				break;
			case 3:		// tank no
				tkInfo.setTkNo(NullChecker.fixNullStringToZeroInt((String)data));
				break;
			case 4:		// tank name
				tkInfo.setTkName((String)data);
				break;
			case 5:		// capacity
				tkInfo.setCapacity(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 6:		// density
				tkInfo.setDensity(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 7:		// ttcg
				tkInfo.setTTCG(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 8:		// aft dist
				tkInfo.setAftDist(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 9:		// fwd dist
				tkInfo.setFwdDist(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 10:	// mid port
				// The int cast truncates toward zero, so 3.7 becomes 3 and -3.7 becomes -3.
				tkInfo.setMidPrt((int)NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 11:	// mid starboard
				tkInfo.setMidStb((int)NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			default:
				break;
		}
	}
	
	/**
	 * Columns 1 to 7 set bay fields as text, except the unmixed-hatch flag.
	 */
	private void convertBayInfo(int row, int col, Object data) {
		if(row >= this.list.size()) 
			return;
		
		Bay bay = (Bay)this.list.get(row);
		switch (col) {
			case 1:		// vessel code
				bay.setVesselCode((String)data);
				break;
			case 2:		// bay no
				bay.setBayNo((String)data);
				break;
			case 3:		// bay size
				bay.setBaySize((String)data);
				break;
			case 4:		// hatch no
				bay.setHatchNo((String)data);
				break;
			case 5:		// hold no
				bay.setHoldNo((String)data);
				break;
			case 6:		// base tier
				bay.setBaseTier((String)data);
				// A negative base tier lowers the vessel's hold base tier when it is smaller than
				// the current one, and a positive one raises the deck base tier when larger; 0
				// changes neither. Example: current hold base -1 and entry -2 set it to -2.
				// Neither vessel value moves back when a bay is later edited.
				int i = (int)StringUtils.fixFloat(bay.getBaseTier());
				if(i < 0 && i < DataManager.getMyVessel().getDVesselDTO().getHoldBaseTier())
					DataManager.getMyVessel().getDVesselDTO().setHoldBaseTier(i);
				else
					if(i > 0 && i > DataManager.getMyVessel().getDVesselDTO().getDeckBaseTier())
						DataManager.getMyVessel().getDVesselDTO().setDeckBaseTier(i);
				break;
			case 7:		// unmixed hatch
				bay.setUnMixedHatch(StringUtils.nvl((String)data, 0));
				break;
			default:
				break;
		}
	}
	
	/**
	 * Only columns 2 and 3 are written; others are ignored.
	 */
	private void convertDownFlooding(int row, int col, Object data) {
		if(row >= this.list.size()) 
			return;
		
		DownFloodingAngle downFlooding = (DownFloodingAngle)this.list.get(row);
		switch (col) {
			case 2:		// basis value
				downFlooding.setBasisValue(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			case 3:		// flooding angle
				downFlooding.setFloodingAngel(NullChecker.fixNullStringToZeroFloat((String)data));
				break;
			default:
				break;
		}
	}
	
	/**
	 * Col 3 caps LCG at 999.999 for values of 1000 or more, so 1250 is stored as 999.999. Columns
	 * 1 and 2 store text as entered, and other columns are ignored.
	 */
	private void convertLcgModel(int row, int col, Object data) {
		if(row >= this.list.size()) 
			return;
		
		LcgModel lcgModel = (LcgModel)this.list.get(row);
		float f;
		switch(col) {
			case 1:		// bay no
				lcgModel.setBayNo((String)data);
				break;
			case 2:		// hold type
				lcgModel.setType((String)data);
				break;
			case 3:		// lcg
				f = NullChecker.fixNullStringToZeroFloat((String)data);
				if(f >= 1000.0f) f = 999.999f;
				lcgModel.setLcg(f);
				break;
		}
	}
}
