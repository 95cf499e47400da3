/*
 * Validates a vessel's entered particulars and tables and records each rule it breaks in the
 * shared ErrorMsg singleton, keyed by a menu index. The tables covered are frames, lightweight and
 * constant weights, bonjean, tank arrangement and volumes, hydrostatics, KN curves, down-flooding,
 * bay coordinates and allowable limits. One checker is kept in a static field; getInstance creates
 * it from the first non-null Vessel, and every rule reads that vessel. Each isValidX method resets
 * its flag, clears its own menu's messages, runs its rules, notifies the registered IUpdatable
 * listeners and returns the flag, and isValidAll runs them all in a fixed order. Positions entered
 * as frame numbers are turned into distances by getFrameDistFromNo, and convertToAPbase and
 * convertToMidbase shift a position by half the LBP between aft-perpendicular and midship bases.
 */
package com.evratia.client.define.vessel.function;

import com.evratia.client.define.common.constant.ErrorMsg;
import com.evratia.client.define.common.constant.ProfileConstant;
import com.evratia.client.define.util.NullChecker;
import com.evratia.client.define.view.help.IUpdatable;
import com.evratia.opus.cvp.model.SavedTableInfo;
import com.evratia.opus.cvp.model.TableBasis;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.stability.Bonjean;
import com.evratia.opus.cvp.model.stability.CheckFrame;
import com.evratia.opus.cvp.model.stability.DownFloodingAngle;
import com.evratia.opus.cvp.model.stability.Frame;
import com.evratia.opus.cvp.model.stability.Hydrostatic;
import com.evratia.opus.cvp.model.stability.KnCurve;
import com.evratia.opus.cvp.model.stability.TankInfo;
import com.evratia.opus.cvp.model.stability.TankVolume;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Row;
import com.evratia.opus.cvp.model.vessel.Tier;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Every check returns its verdict and also leaves it in a field, so the result of the last run of
 * each menu stays readable between calls.
 */
public class ValidationChecker {

	// here check validation of input('value', 'table')
	// if current input is valid then return true value
	// if isValidAll return true then all value is valid
	// in this class record the current error information after each validation process	
	public static final float NO_EXIST_FRAME = -9999;
	/**
	 * Holds the single checker; it is set only by getInstance and cleared only by setCheckerNull.
	 */
	private static ValidationChecker checker;
	/**
	 * Fixed at construction; getInstance never replaces it, so a checker built for one vessel
	 * keeps validating that vessel until the singleton is dropped.
	 */
	private Vessel currentVessel;
	
	/**
	 * Each flag is set to true at the start of its own check and turned false by any failed rule
	 * of that check; initialize resets all of them at once.
	 */
	private boolean isValidParticular = true;
	private boolean isValidFrameTable = true;
	private boolean isValidLightweight = true;
	private boolean isValidConstants = true;
	private boolean isValidBonjeanTable = true;	
	private boolean isValidVolumeTable = true;
	private boolean isValidAllowable = true;
	private boolean isValidHydroTable = true;
	private boolean isValidKNTable = true;
	
	private boolean isValidTankArrangement = true;
	private boolean isValidDownFlooding = true;
	private boolean isValidStowageSize = true;
	private boolean isValidHatchCover = true;
	private boolean isValidCellInformation = true;
	private boolean isValidStackWeight = true;
	private boolean isValidCellGuide = true;
	private boolean isValidStowageLCG = true;
	private boolean isValidStowageTCG = true;
	private boolean isValidStowageVCG = true;
	private boolean isValidAllowableTM = true;
	private boolean isValidWindPressure = true;
	private boolean isValidIMDGCert = true;
	private boolean isValidCSMConfigure = true;
	private boolean isValidLashingPattern = true;
	
	/**
	 * Views registered here are refreshed by updateAll at the end of each check, so they can
	 * redraw after the error messages have been written.
	 */
	private ArrayList<IUpdatable> updateListener;
	private ArrayList[] errorMessage;
	
	/**
	 * Private, so the only way to build a checker is through getInstance.
	 */
	private ValidationChecker(Vessel currentVessel){
		
		this.updateListener = new ArrayList<IUpdatable>();
		// create and init error length
		this.errorMessage = new ArrayList[24];
		
		this.currentVessel = currentVessel;
		
		// Gives each of the 24 slots its own empty list, so no element of the array is null.
		for (int i = 0; i < errorMessage.length; i++) {
			errorMessage[i] = new ArrayList();
		}
	}
	
	/**
	 * Resets only the result flags; the recorded messages stay in ErrorMsg until each check clears
	 * its own menu.
	 */
	public void initialize(){
		this.isValidParticular = true;
		this.isValidFrameTable = true;
		this.isValidLightweight = true;
		this.isValidConstants = true;
		this.isValidBonjeanTable = true;
		this.isValidVolumeTable = true;
		this.isValidAllowable = true;
		this.isValidHydroTable = true;
		this.isValidKNTable = true;
		this.isValidTankArrangement = true;
		this.isValidDownFlooding = true;
		this.isValidStowageSize = true;
		this.isValidHatchCover = true;
		this.isValidCellInformation = true;
		this.isValidStackWeight = true;
		this.isValidCellGuide = true;
		this.isValidStowageLCG = true;
		this.isValidStowageTCG = true;
		this.isValidStowageVCG = true;
		this.isValidAllowableTM = true;
		this.isValidWindPressure = true;
		this.isValidIMDGCert = true;
		this.isValidCSMConfigure = true;
		this.isValidLashingPattern = true;
	}
	
	/**
	 * After this, the next getInstance call builds a fresh checker for the vessel it is given;
	 * without it a later vessel would be ignored, because getInstance returns an existing checker
	 * unchanged.
	 */
	public static void setCheckerNull(){
		checker = null;
	}
	
	/**
	 * A null vessel returns null and leaves any existing checker alone; otherwise the checker is
	 * created on the first call and reused on every call after it, whatever vessel is passed.
	 */
	public static ValidationChecker getInstance(Vessel vessel){
		if(vessel == null){
			return null;
		}
		
		if(checker == null){
			synchronized(ValidationChecker.class){
				checker = new ValidationChecker(vessel);
			}
		}
		return checker;
	}
	
	public Vessel getCurrentVessel() {
		return currentVessel;
	}
	
	/**
	 * The same listener can be added more than once and would then be notified once per entry.
	 */
	public void addUpdateListener(IUpdatable i){
		updateListener.add(i);
	}
	
	/**
	 * Matches by identity (==), not equals, so only the very object that was added is removed.
	 */
	public void removeUpdateListener(IUpdatable i){
		for(int j=0; j<updateListener.size(); j++){
			if(updateListener.get(j) == i){
				updateListener.remove(j);
			}
		}
	}
	
	/**
	 * Calls executeUpdate on each listener in the order they were added, skipping null entries.
	 */
	private void updateAll(){
		for(int i=0; i<updateListener.size(); i++){
			if(updateListener.get(i) != null){
				updateListener.get(i).executeUpdate();
			}
		}
	}
	
			
	/**
	 * Runs every check in order, tank arrangement before the volume table; results come back only
	 * through the flags and ErrorMsg, and listeners are notified after each check rather than once
	 * at the end.
	 */
	public void isValidAll(){
		isValidParticular();
		isValidFrameTable();
		isValidLightweight();
		isValidConstants();
		isValidBonjeanTable();
		isValidTankArrangement();
		isValidVolumeTable();
		isValidAllowable();
		isValidHydroTable();
		isValidKNTable();
		isValidDownFlooding();
		isValidStowageSize();
		isValidHatchCover(); 
		isValidCellInformation();
		isValidStackWeight(); 
		isValidCellGuide(); 
		isValidStowageLCG(); 
		isValidStowageTCG(); 
		isValidStowageVCG(); 
		isValidAllowableTM();
		isValidWindPressure();
		isValidIMDGCert();
		isValidCSMConfigure();
		isValidLashingPattern();		
	}

	// gubn : Particular, index : 0
	public boolean isValidParticular(){
		// Messages for this menu are cleared before checking so errors from an earlier run don't
		// linger; every rule below is tested without an early return, so one run can record
		// several messages.
		isValidParticular = true;
		int menuIndex = ProfileConstant.MENU_GENERAL_PARTICULAR;
		
		ErrorMsg.getInstance().clearMessage(menuIndex);
		// check LOA should be bigger than LBP
		if(currentVessel.getPVesselDTO().getLoa() <= currentVessel.getPVesselDTO().getLbp()){
			isValidParticular = false;
			setError(menuIndex, "LOA must be longger than LBP.");
		}
		
		// check all Draft value is smaller than Depth
		if(currentVessel.getPVesselDTO().getSummerDraftHarbor() > currentVessel.getPVesselDTO().getDepth()
			|| currentVessel.getPVesselDTO().getSummerDraftSea() > currentVessel.getPVesselDTO().getDepth()
			|| currentVessel.getPVesselDTO().getTropicalDraftHarbor() > currentVessel.getPVesselDTO().getDepth()
			|| currentVessel.getPVesselDTO().getTropicalDraftSea() > currentVessel.getPVesselDTO().getDepth()
			|| currentVessel.getPVesselDTO().getWinterDraftHarbor() > currentVessel.getPVesselDTO().getDepth()
			|| currentVessel.getPVesselDTO().getWinterDraftSea() > currentVessel.getPVesselDTO().getDepth()
			){
			// Fails if any one of the six summer, tropical or winter drafts, harbour or sea, is
			// deeper than the depth; a draft equal to the depth passes.
			isValidParticular = false;
			setError(menuIndex, "Some draft value has exceed the vessel's depth.");
		}
		
		// check lightweight LCG value position
		if(currentVessel.getPVesselDTO().getLightLcg() < -currentVessel.getPVesselDTO().getLbp()/2 ||
			currentVessel.getPVesselDTO().getLightLcg() > currentVessel.getPVesselDTO().getLbp()/2){
			// The lightweight LCG is taken as midship-based: with LBP 180, any value from -90 to
			// 90 passes and 95 fails.
			isValidParticular = false;
			setError(menuIndex, "Lightweight LCG value has exceed the vessel's LBP.");
		}
		// Only an upper bound is tested, so a VCG equal to the depth passes and a negative one is
		// not flagged.
		if(currentVessel.getPVesselDTO().getLightVcg() > currentVessel.getPVesselDTO().getDepth()){
			isValidParticular = false;
			setError(menuIndex, "Lightweight VCG value has exceed the vessel's Depth.");
		}
		
		// Deadweight should be lighter than Disp
		if(currentVessel.getPVesselDTO().getDisplacement() < currentVessel.getPVesselDTO().getDeadWeight()){
			// A deadweight equal to the displacement passes.
			isValidParticular = false;
			setError(menuIndex, "Deadweight must be lighter than Displacement.");
		}
		
		// Listeners run after the messages are set, so a refreshed view sees this run's errors.
		updateAll();
		return isValidParticular;
	}
	
	/**
	 * Row -1 marks a message that belongs to the whole menu rather than to a table row.
	 */
	private void setError(int menuIndex, String errMsg){
		ErrorMsg.getInstance().setErrorMessage(-1, menuIndex, errMsg);
	}
	
	/**
	 * The row index is passed through unchanged; each caller decides which row the message points
	 * at.
	 */
	private void setError(int tableRow, int menuIndex, String errMsg){
		ErrorMsg.getInstance().setErrorMessage(tableRow, menuIndex, errMsg);
	}
	
	/**
	 * The description is a label naming the sub-table, such as a tank, trim, station or bay, so
	 * the message can be traced to it.
	 */
	private void setError(String desc, int tableRow, int menuIndex, String errMsg){
		ErrorMsg.getInstance().setErrorMessage(desc, tableRow, menuIndex, errMsg);
	}
	
	// gubn : Frame Table, index : 1
	public boolean isValidFrameTable(){
		// Frame distances must not decrease down the list; equal neighbours pass. Distances 0, 5,
		// 3 fail at i=2 and report row 1, the row before the drop, and the scan stops there.
		isValidFrameTable = true;
		int menuIndex = ProfileConstant.MENU_GENERAL_FRAME;
		float prevValue = 0f, newValue = 0f; 
				
		ErrorMsg.getInstance().clearMessage(menuIndex);
		for(int i=0; i<currentVessel.getFrameList().size(); i++){
			if(i == 0){
				prevValue = currentVessel.getFrameList().get(i).getDistance();
			}else{
				newValue = currentVessel.getFrameList().get(i).getDistance();
				if(prevValue > newValue){
					isValidFrameTable = false;
					setError(i-1, menuIndex, "The frame distance must be farther than previous frame distance.");
					break;
				}
				
				prevValue = newValue;
			}
		}
		
		// check start, last frame value position
		// A new vessel's empty frame table has no first or last frame to place.
		if(!currentVessel.getTableBasis().getInstance().isUseMidShipinFrame() && currentVessel.getFrameList().size() > 0){
			// These bounds apply only when the frame table is AP-based; the first distance may lie
			// up to 15 behind zero, so -15 passes and -16 fails.
			newValue = currentVessel.getFrameList().get(0).getDistance();
			if(newValue < -15f){	// margin 15m
				isValidFrameTable = false;
				setError(1, menuIndex, "The first frame distance seems to exceed the vessel's LOA.");
			}
		}
		
		if(!currentVessel.getTableBasis().getInstance().isUseMidShipinFrame() && currentVessel.getFrameList().size() > 0){
			int size = currentVessel.getFrameList().size();
			newValue = currentVessel.getFrameList().get(size-1).getDistance();
			// The last frame may reach the LOA but not pass it; midship-based frame tables skip
			// both end checks.
			if(newValue > currentVessel.getPVesselDTO().getLoa() ){
				isValidFrameTable = false;
				setError(size, menuIndex, "The last frame distance seems to exceed the vessel's LOA.");
			}
		}
		
		updateAll();
		return isValidFrameTable;
	}
		
	// gubn : Lightweight table, index : 2
	public boolean isValidLightweight(){
		// Each weight row's start, end and LCG are first brought onto one basis, then checked for
		// range, order and LCG containment; the scan stops at the first failing row.
		isValidLightweight = true;
		int menuIndex = ProfileConstant.MENU_GENERAL_LIGHTWEIGHT;
		float start = 0f, end = 0f, lcg = 0f;
		
		ErrorMsg.getInstance().clearMessage(menuIndex);
		for(int i=0; i<currentVessel.getLgtWgtList().size(); i++){
			
			start = currentVessel.getLgtWgtList().get(i).getAftDist();
			end = currentVessel.getLgtWgtList().get(i).getFwdDist();
			lcg = currentVessel.getLgtWgtList().get(i).getLcg();
			
			// bring start, end and lcg to the same basis
			if(!currentVessel.getTableBasis().getInstance().isUseFrameNoInLightweight()){
				// distance basis
				start = currentVessel.getLgtWgtList().get(i).getAftDist();
				end = currentVessel.getLgtWgtList().get(i).getFwdDist();
				
				// In distance mode start and end stay as entered, and the LCG is shifted onto the
				// basis the start and end use.
				if(currentVessel.getTableBasis().getInstance().isUseMidShipInLgtwgt()){
					// LCG value
					if(!currentVessel.getTableBasis().getInstance().isUseMidShipInLgtwgtLCG()){
						// With LBP 200, an AP-based LCG of 120 becomes 20 on the midship basis.
						lcg = convertToMidbase(true, lcg);
					}
					
				}else{
					if(currentVessel.getTableBasis().getInstance().isUseMidShipInLgtwgtLCG()){
						// With LBP 200, a midship LCG of -20 becomes 80 on the AP basis.
						lcg = convertToAPbase(true, lcg);						
					}
				}	
			}else{
				
				start = currentVessel.getLgtWgtList().get(i).getAftDist();
				// In frame-number mode the stored float is turned back into text, such as 12.0
				// into "12.0", and looked up in the frame table; with fewer than two frames the
				// result is NO_EXIST_FRAME.
				start = getFrameDistFromNo(currentVessel, start+"");
				end = currentVessel.getLgtWgtList().get(i).getFwdDist();
				end = getFrameDistFromNo(currentVessel, end+"");
				
				if(currentVessel.getTableBasis().getInstance().isUseMidShipinFrame()){
					// Frame
					if(!currentVessel.getTableBasis().getInstance().isUseMidShipInLgtwgt()){
						// Frame distances are midship-based here, so they are shifted to AP when
						// the lightweight table is AP-based.
						start = convertToAPbase(true, start);
						end = convertToAPbase(true, end);
					}
						// LCG value
					if(currentVessel.getTableBasis().getInstance().isUseMidShipInLgtwgtLCG()){
						lcg = convertToAPbase(true, lcg);
					}

				}else{
					if(currentVessel.getTableBasis().getInstance().isUseMidShipInLgtwgt()){
						// Frame distances are AP-based here, so they are shifted to midship when
						// the lightweight table is midship-based.
						start = convertToMidbase(true, start);
						end = convertToMidbase(true, end);
					}
					
					// LCG value
					if(!currentVessel.getTableBasis().getInstance().isUseMidShipInLgtwgtLCG()){
						lcg = convertToMidbase(true, lcg);
					}
				}
				
			}
			
			// makes distance value position correct
			if(currentVessel.getTableBasis().getInstance().isUseMidShipInLgtwgt()){
				// On a midship basis both ends must lie within half the LOA: with LOA 220, -110 to
				// 110 passes.
				if(start < -currentVessel.getPVesselDTO().getLoa() / 2 ||
					start > currentVessel.getPVesselDTO().getLoa() / 2){
					isValidLightweight = false;
					setError(i, menuIndex, "Weight item's start position value has exceed the vessel's LOA.");
				}	
				if(end < -currentVessel.getPVesselDTO().getLoa() / 2||
					end > currentVessel.getPVesselDTO().getLoa() / 2){
					isValidLightweight = false;
					setError(i, menuIndex, "Weight item's start position value has exceed the vessel's LOA.");
				}
			}else{
				// On an AP basis only the upper bound is tested, so a negative start or end is not
				// flagged.
				if(start > currentVessel.getPVesselDTO().getLoa()){
					isValidLightweight = false;
					setError(i, menuIndex, "Weight item's start position value has exceed the vessel's LOA.");
				}
				
				if(end > currentVessel.getPVesselDTO().getLoa() ){
					isValidLightweight = false;
					setError(i, menuIndex, "Weight item's start position value has exceed the vessel's LOA.");
				}
			}

			// The LCG is compared only when the span is ordered, and both bounds are inclusive:
			// with a span of 10 to 30, an LCG of 30 passes and 31 fails.
			if(start > end){
				isValidLightweight = false;
				setError(i, menuIndex, "Weight item's start position is farther than end position.");
				
			}else{
				if (lcg < start || lcg > end){
					isValidLightweight = false;
					setError(i, menuIndex, "Weight item's lcg value has exceed the item's length.");
				}
			}
			
			// A failing row can record several messages, but no later rows are checked.
			if(isValidLightweight == false){
				break;
			}
		}
		
		updateAll();
		return isValidLightweight;
	}
	
	
	// gubn : Constants table , index : 3
	public boolean isValidConstants(){
		// Constants rows use the values as entered, with no basis conversion, and their bounds
		// come from the LBP; the scan stops at the first failing row.
		isValidConstants = true;
		int menuIndex = ProfileConstant.MENU_GENERAL_CONSTANT;
		float start = 0f, end = 0f, lcg = 0f, vcg = 0f;
		
		ErrorMsg.getInstance().clearMessage(menuIndex);
		for(int i=0; i<currentVessel.getDeadWgtList().size(); i++){
			start = currentVessel.getDeadWgtList().get(i).getAftDist();
			end = currentVessel.getDeadWgtList().get(i).getFwdDist();
			lcg = currentVessel.getDeadWgtList().get(i).getLcg();
			vcg = currentVessel.getDeadWgtList().get(i).getVcg();
			
			// A midship basis allows -LBP/2 to LBP/2, e.g. -90 to 90 for LBP 180; an AP basis
			// allows 0 to 180.
			if(currentVessel.getTableBasis().getInstance().isUseMidShipInDeadweight()){
				if(start < -currentVessel.getPVesselDTO().getLbp() / 2 ||
					start > currentVessel.getPVesselDTO().getLbp() / 2){
					isValidConstants = false;
					setError(i, menuIndex, "Weight item's start position value has exceed the vessel's LOA.");
				}	
				if(end < -currentVessel.getPVesselDTO().getLbp() / 2||
					end > currentVessel.getPVesselDTO().getLbp() / 2){
					isValidConstants = false;
					setError(i, menuIndex, "Weight item's start position value has exceed the vessel's LOA.");
				}
			}else{
				if(start < 0 || start > currentVessel.getPVesselDTO().getLbp()){
					isValidConstants = false;
					setError(i, menuIndex, "Weight item's start position value has exceed the vessel's LOA.");
				}
				
				if(end < 0 || end > currentVessel.getPVesselDTO().getLbp()){
					isValidConstants = false;
					setError(i, menuIndex, "Weight item's start position value has exceed the vessel's LOA.");
				}
			}

			// When start is past end the LCG is not compared, since there is no valid span to hold
			// it.
			if(start > end){
				isValidConstants = false;
				setError(i, menuIndex, "Weight item's lcg value has exceed the item's length.");
				
			}else{
				if (lcg < start || lcg > end){
					isValidConstants = false;
					setError(i, menuIndex, "Weight item's lcg value has exceed the item's length.");
				}
			}
			
			if(isValidConstants == false){
				break;
			}
		}
		
		updateAll();
		return isValidConstants;
	}

	// gubn : Bonjean table, index : 4
	public boolean isValidBonjeanTable(){
		// For each station the checks are: the position is within range, every station has the
		// same row count, and draft and area do not decrease down the rows. The first failure ends
		// the whole scan.
		isValidBonjeanTable = true;
		int menuIndex = ProfileConstant.MENU_GENERAL_BONJEAN;
		
		String sNo = "";
		int prevCount = 0;
		ErrorMsg.getInstance().clearMessage(menuIndex);
		// Stations are visited in the iteration order of the map returned by getBonjeans, and the
		// first station visited sets the row count all the others must match.
		Set set = currentVessel.getBonjeans().entrySet();
		Iterator it = set.iterator();
		
		boolean bFirst = true;		
		// When S values are in use, no bonjean rule runs and the check returns true.
		if(!currentVessel.getTableBasis().getInstance().isUseSvalueInBonjean()){
			
			while(it.hasNext()){
				if(!currentVessel.getTableBasis().getInstance().isUseFrameNoInBonjean()){
					sNo = "Station : ";
				}else{
					sNo = "Frame No. : ";
				}
				
				Map.Entry e = (Map.Entry) it.next();
				String keyValue = (String) e.getKey();
				
				float value;
				// Keys are strings. In frame-number mode the key is turned into a distance and the
				// label keeps the raw key; in station mode the label shows the parsed float, so
				// key "5" reads "Station : 5.0".
				if(currentVessel.getTableBasis().getInstance().isUseFrameNoInBonjean()){
					value = Float.valueOf(keyValue);
					value = getFrameDistFromNo(currentVessel, value+"");				
					sNo += keyValue;
				}else{
					value = Float.valueOf(keyValue);
					sNo += value;
				}
				
				// The sentinel marks a frame lookup with fewer than two frames; in station mode a
				// key of -9999 also matches it.
				if(value == NO_EXIST_FRAME){
					isValidBonjeanTable = false;
					setError(sNo, -1, menuIndex, "The frame table doesn't exist for definition of bonjean");
					break;
				}
				
				// A midship basis allows -LOA/2 to LOA/2; an AP basis allows 0 to LOA.
				if(currentVessel.getTableBasis().getInstance().isUseMidShipInBonjean()){
					if(value < -currentVessel.getPVesselDTO().getLoa() / 2 ||
						value > currentVessel.getPVesselDTO().getLoa() / 2){
						
						isValidBonjeanTable = false;	
						setError(sNo, -1, menuIndex, "Bonjean station position value has exceed the vessel's LOA.");
						break;
					}
				}else{
					if(value < 0 || value > currentVessel.getPVesselDTO().getLoa()){
						isValidBonjeanTable = false;	
						setError(sNo, -1, menuIndex, "Bonjean station position value has exceed the vessel's LOA.");
						break;
					}
				}
				
				// If the first station has 12 rows, a later one with 11 records an error labelled
				// with that later station.
				if(bFirst){
					prevCount = currentVessel.getBonjeans(keyValue).size();
					bFirst = false;
				}else{
					if(prevCount != currentVessel.getBonjeans(keyValue).size()){
						isValidBonjeanTable = false;
						
						setError(sNo, -1, menuIndex, "Some bonjean data's size is different from the others.");
						break;
					}
				}
				
				float prevDraft = 0f, nextDraft = 0f;
				float prevArea = 0f, nextArea = 0f;
				// prevCount equals this station's row count here, because the size check above has
				// passed; draft and area may repeat but not drop, and the reported row is the one
				// before the drop.
				for(int i=0; i<prevCount; i++){
					if(i == 0){
						prevDraft = currentVessel.getBonjeans(keyValue).get(i).getDraft();
						prevArea = currentVessel.getBonjeans(keyValue).get(i).getArea();
						
					}else{
						nextDraft = currentVessel.getBonjeans(keyValue).get(i).getDraft();
						if(prevDraft > nextDraft){
							isValidBonjeanTable = false;
							setError(sNo, i-1, menuIndex, "The draft in bonjean must be farther than previous it.");
							break;
						}
						prevDraft = nextDraft;
						
						nextArea = currentVessel.getBonjeans(keyValue).get(i).getArea();
						if(prevArea > nextArea){
							isValidBonjeanTable = false;
							setError(sNo, i-1, menuIndex, "The area in bonjean must be farther than previous it.");
							break;
						}
						prevArea = nextArea;
					}
				}

				// The inner breaks leave only the row loop, so the flag is tested again to stop
				// the station loop.
				if(isValidBonjeanTable == false){
					break;
				}
			}
		}
		
		updateAll();
		return isValidBonjeanTable;
	}
	
	/**
	 * Each tank's volume rows must rise in level and volume. A row with nonzero volume has its LCG
	 * checked against the tank's extent, but only once the tank arrangement has been saved; VCG
	 * and TCG are checked on every row.
	 */
	public boolean isValidVolumeTable(){
		isValidVolumeTable = true;
		float prevLevel = 0f, newLevel = 0f;	
		float prevVolume = 0f, newVolume = 0f;
		float start = 0f, end = 0f, lcg = 0f, vcg = 0f, tcg = 0f;
		String tankName = "";
		int menuIndex = ProfileConstant.MENU_GENERAL_VOLUME;		
		
		ErrorMsg.getInstance().clearMessage(menuIndex);
		for(int i=0; i<currentVessel.getTankList().size();i++){
			tankName = currentVessel.getTankList().get(i).getTkName();			
			tankName += " : ID "+ currentVessel.getTankList().get(i).getTkNo() + "";
			
			int rowSize = currentVessel.getTankList().get(i).getTankVolume().size();
			// A tank with fewer than two rows cannot be ordered, so it is reported as empty and
			// the scan moves on to the next tank instead of stopping.
			if(rowSize >= 2){
				for(int j=0; j<rowSize; j++){
					TankVolume volume = (TankVolume) currentVessel.getTankList().get(i).getTankVolume().get(j);
					if(j == 0){
						prevLevel = volume.getLevel();
						prevVolume = volume.getVolumn();
					}else{
						newLevel = volume.getLevel();
						if(prevLevel > newLevel){
						
							isValidVolumeTable = false;
							setError(tankName, j-1, menuIndex, "The tank's level must be higher than previous tank's level.");
							break;
						}
						prevLevel = newLevel;
						
						newVolume = volume.getVolumn();
						if(prevVolume > newVolume){
							isValidVolumeTable = false;
							setError(tankName, j-1, menuIndex, "The tank's volume must be higher than previous tank's volume.");
							break;
						}
						prevVolume = newVolume;
					}
					
					// tank arangement value and its tcg, lcg value has to be correct
					if(SavedTableInfo.getInstance().isSavedTankArrangement()){
						TankInfo ti = currentVessel.getTankList().get(i);
						start = ti.getAftDist();
						end = ti.getFwdDist();
						lcg = volume.getTLCG();
						
						// Rows with zero volume skip the LCG containment test.
						if(volume.getVolumn() != 0){
							// In frame-number mode the tank ends become distances on the frame
							// table's basis, and the LCG is moved onto that same basis before the
							// comparison.
							if(currentVessel.getTableBasis().getInstance().isUseFrameInTankArrange()){
								start = ti.getAftDist();
								start = getFrameDistFromNo(currentVessel, start+"");
								end = ti.getFwdDist();
								end = getFrameDistFromNo(currentVessel, end+"");
								
								if(currentVessel.getTableBasis().getInstance().isUseMidShipinFrame()){
									// LCG value
									if(!currentVessel.getTableBasis().getInstance().isUseMidShipInVolume()){
										lcg = convertToMidbase(true, lcg);
									}
										
								}else{
									
									// LCG value
									if(currentVessel.getTableBasis().getInstance().isUseMidShipInVolume()){
										lcg = convertToAPbase(true, lcg);
									}
								}
								
								if (lcg < start || lcg > end){
									isValidVolumeTable = false;
									setError(tankName, j, menuIndex, "Some tank lcg value has exceed the tank's position.");
									break;
								}
								
							}else{
								// In distance mode the tank ends are taken as entered on the
								// arrangement's basis, and only the LCG is shifted onto it.
								if(currentVessel.getTableBasis().getInstance().isUseMidShipInTankArrange()){
									// LCG value
									if(!currentVessel.getTableBasis().getInstance().isUseMidShipInVolume()){
										lcg = convertToMidbase(true, lcg);
									}
									
									if (lcg < start || lcg > end){
										isValidVolumeTable = false;
										setError(tankName, j, menuIndex, "Some tank lcg value has exceed the tank's position.");
										break;
									}
								}else{
									// LCG value
									if(currentVessel.getTableBasis().getInstance().isUseMidShipInVolume()){
										lcg = convertToAPbase(true, lcg);
									}
									
									if (lcg < start || lcg > end){
										isValidVolumeTable = false;
										setError(tankName, j, menuIndex, "Some tank lcg value has exceed the tank's position.");
										break;
									}
								}
							}
						}		
					}
					
					// tank vcg, tcg value has to be correct
					vcg = volume.getTVCG();
					// A vp height of 0 turns the VCG limit off.
					if(currentVessel.getPVesselDTO().getVpHeight() != 0){
						
						if(vcg > currentVessel.getPVesselDTO().getVpHeight()){
							isValidVolumeTable = false;
							setError(tankName, j, menuIndex, "Some tank vcg value has exceed the vessel's depth.");
							break;
						}
					}
					
					tcg = volume.getTTCG();
					// The TCG may reach half the width on either side: width 32 allows -16 to 16.
					if(Math.abs(tcg) > currentVessel.getPVesselDTO().getWidth()/2){
						isValidVolumeTable = false;
						setError(tankName, j, menuIndex, "Some tank tcg value has exceed the vessel's breadth.");
						break;
					}	
					
				}
				
				if(isValidVolumeTable == false){
					break;
				}
			}else{
				// This failure does not stop the loop, so several tanks can each report an empty
				// table.
				isValidVolumeTable = false;
				setError(tankName, -1, menuIndex, "The tank's volume table has no data.");
			}
		}
		updateAll();
		return isValidVolumeTable;
	}
	
	/**
	 * For each check frame, positive shear and moment limits must not be below zero and negative
	 * ones must not be above zero, so zero passes both; the first failing frame stops the scan.
	 */
	public boolean isValidAllowable(){
		isValidAllowable = true;
		CheckFrame chkFrame;
		int size = 0;
		
		ErrorMsg.getInstance().clearMessage(ProfileConstant.MENU_GENERAL_ALLOWABLE_SFBM);
		size = currentVessel.getCheckFrameList().size();
		for(int i=0; i<size; i++){
			chkFrame = currentVessel.getCheckFrameList().get(i);
			
			// Each value is have own positive, negative value
			if(chkFrame.getShrfHbrPos() < 0){
				isValidAllowable = false;
			}	
			if(chkFrame.getShrfSeaPos() < 0){
				isValidAllowable = false;
			}	
			if(chkFrame.getBmHbrPos() < 0){
				isValidAllowable = false;
			}	
			if(chkFrame.getBmSeaPos() < 0){
				isValidAllowable = false;
			}	
			// Written once per frame however many of the four positive limits failed.
			if(!isValidAllowable){
				setError(i, ProfileConstant.MENU_GENERAL_ALLOWABLE_SFBM, "Positive allowable value has to be more than zero.");
			}
			
			// A frame can record both the positive and the negative message before the scan stops.
			if(chkFrame.getShrfHbrNeg() > 0
				|| chkFrame.getShrfSeaNeg() > 0
				|| chkFrame.getBmHbrNeg() > 0
				|| chkFrame.getBmSeaNeg() > 0){
				isValidAllowable = false;
				setError(i, ProfileConstant.MENU_GENERAL_ALLOWABLE_SFBM, "Negative allowable value has to be lower than zero.");
			}
			
			if(isValidAllowable == false){
				break;
			}
		}
		
		updateAll();
		return isValidAllowable;
	}

	/**
	 * For each trim, draft, displacement and MTC must not decrease down the rows, and every row's
	 * LCB and LCF must lie within the LBP range of the hydro basis; the first failure ends the
	 * whole scan.
	 */
	public boolean isValidHydroTable(){
		isValidHydroTable = true;
		int menuIndex = ProfileConstant.MENU_GENERAL_HYDRO;
		
		float keyValue;
		float lcb, lcf;
		int prevCount = 0;
		String sTrim = "";
		ErrorMsg.getInstance().clearMessage(menuIndex);
		Set set = currentVessel.getHydros().entrySet();
		Iterator it = set.iterator();		
		
		while(it.hasNext()){
			
			Map.Entry e = (Map.Entry) it.next();
			// Hydro keys are cast to Float, unlike the string keys of the bonjean map.
			keyValue = (Float) e.getKey();
			
			sTrim = "Trim : " + keyValue;
			// Each trim has its own row count; unlike bonjean, the counts are not compared across
			// trims.
			prevCount = currentVessel.getHydros(keyValue).size();
			float prevDraft = 0f, nextDraft = 0f;
			float prevDisp = 0f, nextDisp = 0f;
			float prevMTC = 0f, nextMTC = 0f;			
			
			for(int i=0; i<prevCount; i++){
				if(i == 0){
					prevDraft = ((Hydrostatic) currentVessel.getHydros(keyValue).get(i)).getDraft();
					prevDisp = ((Hydrostatic) currentVessel.getHydros(keyValue).get(i)).getDisplacement();
					prevMTC = ((Hydrostatic) currentVessel.getHydros(keyValue).get(i)).getMtc();
					
				}else{
					nextDraft = ((Hydrostatic) currentVessel.getHydros(keyValue).get(i)).getDraft();
					if(prevDraft > nextDraft){
						isValidHydroTable = false;
						setError(sTrim, i-1, menuIndex, "The draft in hydro must be farther than previous it.");
						break;
					}
					prevDraft = nextDraft;
					
					nextDisp = ((Hydrostatic) currentVessel.getHydros(keyValue).get(i)).getDisplacement();
					if(prevDisp > nextDisp){
						isValidHydroTable = false;
						setError(sTrim, i-1, menuIndex, "The displacement in hydro must be farther than previous it.");
						break;
					}
					prevDisp = nextDisp;
					
					nextMTC = ((Hydrostatic) currentVessel.getHydros(keyValue).get(i)).getMtc();
					if(prevMTC > nextMTC){
						isValidHydroTable = false;
						setError(sTrim, i-1, menuIndex, "The MTC in hydro must be farther than previous it.");
						break;
					}
					prevMTC = nextMTC;
				}
				
				// Check the lcb, lcf position
				lcb = ((Hydrostatic) currentVessel.getHydros(keyValue).get(i)).getLcb();
				// The position bounds apply to every row, including the first row, which has no
				// ordering check.
				lcf = ((Hydrostatic) currentVessel.getHydros(keyValue).get(i)).getLcf();
				
				// A midship basis allows -LBP/2 to LBP/2; an AP basis allows 0 to LBP.
				if(currentVessel.getTableBasis().getInstance().isUseMidShipInHydro()){
					if(lcb < -currentVessel.getPVesselDTO().getLbp() / 2 || lcb > currentVessel.getPVesselDTO().getLbp() / 2){
						
						isValidHydroTable = false;
						setError(sTrim, i, menuIndex, "Hydro item's lcb value has exceed the vessel's length.");
						break;
					}
					
				}else{
					if(lcb < 0 || lcb > currentVessel.getPVesselDTO().getLbp()){
						isValidHydroTable = false;
						setError(sTrim, i, menuIndex, "Hydro item's lcb value has exceed the vessel's length.");
						break;
					}
				}
				if(currentVessel.getTableBasis().getInstance().isUseMidShipInHydro()){
					if(lcf < -currentVessel.getPVesselDTO().getLbp() / 2 || lcf > currentVessel.getPVesselDTO().getLbp() / 2){
						isValidHydroTable = false;
						setError(sTrim, i, menuIndex, "Hydro item's lcf value has exceed the vessel's length.");
						break;
					}
					
				}else{
					if(lcf < 0 || lcf > currentVessel.getPVesselDTO().getLbp()){
						isValidHydroTable = false;
						setError(sTrim, i, menuIndex, "Hydro item's lcf value has exceed the vessel's length.");
						break;
					}
				}
			}
			
			if(isValidHydroTable == false){
				break;
			}
		}
		
		updateAll();
		return isValidHydroTable;
	}
	
	/**
	 * For each trim and row, KN must not decrease as the heel angle rises from 5 to 80 degrees;
	 * equal values pass. The first failing row ends the whole scan.
	 */
	public boolean isValidKNTable(){
		isValidKNTable = true;
		int menuIndex = ProfileConstant.MENU_GENERAL_KN;
		float keyValue;
		String clValue = "";
		ArrayList<KnCurve> knList;
		
		ErrorMsg.getInstance().clearMessage(menuIndex);
		Set set = currentVessel.getKnCurves().entrySet();
		Iterator it = set.iterator();	
		
		while(it.hasNext()){
			Map.Entry e = (Map.Entry) it.next();
			knList = (ArrayList) e.getValue();
			keyValue = (Float) e.getKey();
			
			clValue = "Trim : " + keyValue;			
			
			for(int i=0; i<knList.size(); i++){

				KnCurve kn = knList.get(i);
				// A row of 0.5, 1.0, 0.9, ... fails at the 10 to 20 step.
				if(kn.getAngle5() > kn.getAngle10() ||
				kn.getAngle10() > kn.getAngle20() ||
				kn.getAngle20() > kn.getAngle30() ||
				kn.getAngle30() > kn.getAngle40() ||
				kn.getAngle40() > kn.getAngle50() ||
				kn.getAngle50() > kn.getAngle60() ||
				kn.getAngle60() > kn.getAngle70() ||
				kn.getAngle70() > kn.getAngle80()
				){
						
					isValidKNTable = false;
					setError(clValue, i, menuIndex, "As vessel is leaned more, KN value has to be longer");
					break;
				}
			}
			
			if(isValidKNTable == false){
				break;
			}
		}
		
		updateAll();
		return isValidKNTable;
	}
	
	/**
	 * Each tank's aft and forward ends are brought onto the arrangement's basis and bounded by the
	 * LOA, and then its starboard and port values are compared; the first failing tank stops the
	 * scan.
	 */
	public boolean isValidTankArrangement(){
		isValidTankArrangement = true;
		float start, end;
		String tankName;
		int menuIndex = ProfileConstant.MENU_GENERAL_TANK_ARR;
		
		TankInfo ti;
		ErrorMsg.getInstance().clearMessage(menuIndex);
		for(int i=0; i<currentVessel.getTankList().size();i++){
			ti = currentVessel.getTankList().get(i);
			tankName = currentVessel.getTankList().get(i).getTkName();
			tankName += " : ID "+ currentVessel.getTankList().get(i).getTkNo() + "";
			
			if(!currentVessel.getTableBasis().getInstance().isUseFrameInTankArrange()){
				// distance basis
				start = ti.getAftDist();
				end = ti.getFwdDist();
			}else{
				// frame no basis
				start = ti.getAftDist();
				// Frame numbers give distances on the frame table's basis, and the branches below
				// shift them onto the arrangement's basis when the two differ.
				start = getFrameDistFromNo(currentVessel, start+"");
				end = ti.getFwdDist();
				end = getFrameDistFromNo(currentVessel, end+"");
				
				if(currentVessel.getTableBasis().getInstance().isUseMidShipinFrame()){
					// Frame
					if(!currentVessel.getTableBasis().getInstance().isUseMidShipInTankArrange()){
						start = convertToAPbase(true, start);
						end = convertToAPbase(true, end);
					}
						
				}else{
					if(currentVessel.getTableBasis().getInstance().isUseMidShipInTankArrange()){
						start = convertToMidbase(true, start);
						end = convertToMidbase(true, end);
					}
				}
			}	
			
			// makes distance value position correct
			if(currentVessel.getTableBasis().getInstance().isUseMidShipInTankArrange()){
				// A midship basis allows the start to lie within half the LOA on either side; an
				// AP basis tests only the upper bound LOA.
				if(start < -currentVessel.getPVesselDTO().getLoa() / 2 ||
						start > currentVessel.getPVesselDTO().getLoa()  / 2){
					isValidTankArrangement = false;	
					setError(tankName, i, menuIndex, "Some tank's start position value has exceed the vessel's LBP.");
					break;
				}	
			}else{
				if(start > currentVessel.getPVesselDTO().getLoa()){
					isValidTankArrangement = false;	
					setError(tankName, i, menuIndex, "Some tank's start position value has exceed the vessel's LBP.");
					break;
				}	
			}
			
			if(currentVessel.getTableBasis().getInstance().isUseMidShipInTankArrange()){
				if(end < -currentVessel.getPVesselDTO().getLoa() / 2||
						end > currentVessel.getPVesselDTO().getLoa() / 2){
					isValidTankArrangement = false;
					setError(tankName, i, menuIndex, "Some tank's end position value has exceed the vessel's LOA.");
					break;
				}	
			}else{
				if(end > currentVessel.getPVesselDTO().getLoa()){
					isValidTankArrangement = false;
					setError(tankName, i, menuIndex, "Some tank's end position value has exceed the vessel's LOA.");
					break;
				}	
			}
			
			// port, starboard distance
			int stbd = ti.getMidStb();
			// Both values are compared as integers, and equal values pass.
			int port = ti.getMidPrt();
			if(stbd > port){
				 isValidTankArrangement = false;
				 setError(tankName, i, menuIndex, "Tank's port distance has to be bigger than starboard distance.");
				 break;
			}
		}
		
		updateAll();
		return isValidTankArrangement;
	}
	
	/**
	 * Basis values, which are drafts or displacements, must not decrease down the rows, while
	 * flooding angles must not increase. Basis 8, 9, 10 with angles 45, 42, 40 passes; an angle of
	 * 43 after 42 fails.
	 */
	public boolean isValidDownFlooding(){
		isValidDownFlooding = true;
		int menuIndex = ProfileConstant.MENU_GENERAL_DOWNFLOODING;
		float prevValue = 0f, prevAngle = 0f;
		float nextValue = 0f, nextAngle = 0f;
		
		ErrorMsg.getInstance().clearMessage(menuIndex);
		ArrayList<DownFloodingAngle> dw = currentVessel.getFloodAngles();	
		for(int i=0; i<dw.size();i++){
			if(i == 0){
				prevValue = dw.get(i).getBasisValue();
				prevAngle = dw.get(i).getFloodingAngel();
			}else{
				nextValue = dw.get(i).getBasisValue();
				// An ordering failure in the basis value is reported on the row before the drop,
				// but an angle failure is reported on the current row.
				if(prevValue > nextValue){
					isValidDownFlooding = false;
					
					// The TableBasis setting chooses only which message is recorded.
					if(TableBasis.getInstance().isUseDraftInDownFlooding()){
						setError( i-1, menuIndex, "The draft in downflooding must be bigger than previous it.");
						break;
					}else{
						setError( i-1, menuIndex, "The displacement in downflooding must be bigger than previous it.");
						break;
					}
				}
				prevValue = nextValue;
				
				nextAngle = dw.get(i).getFloodingAngel();
				if(prevAngle < nextAngle){
					isValidDownFlooding = false;
					setError( i, menuIndex, "The downflooding angle must be smaller than previous it.");
					break;
				}
				
				prevAngle = nextAngle;
			}
			
		}
		
		updateAll();
		return isValidDownFlooding;
	}
	
		
	/**
	 * Clears this menu's messages, notifies listeners and always returns true.
	 */
	public boolean isValidStowageSize(){
		isValidStowageSize = true;
		ErrorMsg.getInstance().clearMessage(ProfileConstant.MENU_STOWAGE_STOWAGE_SIZE);
		
		updateAll();
		return isValidStowageSize;
	}
	public boolean isValidHatchCover(){
		isValidHatchCover = true;
		ErrorMsg.getInstance().clearMessage(ProfileConstant.MENU_STOWAGE_HATCH_COVER);
		
		updateAll();
		return isValidHatchCover;
	}
	public boolean isValidCellInformation(){
		isValidCellInformation = true;
		ErrorMsg.getInstance().clearMessage(ProfileConstant.MENU_STOWAGE_CELL_INFO);
		
		updateAll();
		return isValidCellInformation;
	}
	public boolean isValidStackWeight(){
		isValidStackWeight = true;
		ErrorMsg.getInstance().clearMessage(ProfileConstant.MENU_STOWAGE_STACKWEIGHT);
		
		updateAll();
		return isValidStackWeight;
	}
	public boolean isValidCellGuide(){
		isValidCellGuide = true;
		ErrorMsg.getInstance().clearMessage(ProfileConstant.MENU_STOWAGE_CELL_GUIDE);
		
		updateAll();
		return isValidCellGuide;
	}
	/**
	 * Each bay's deck and hold LCG must lie within the LBP range of the stowage basis; the first
	 * failing bay stops the scan.
	 */
	public boolean isValidStowageLCG(){
		isValidStowageLCG = true;
		int menuIndex = ProfileConstant.MENU_STOWAGE_STOWAGE_LCG;
		Bay bay;
		
		ErrorMsg.getInstance().clearMessage(menuIndex);
		// Bays are indexed from 0 up to getMaxBay, so the bay list must hold at least that many
		// entries.
		for(int i=0; i<currentVessel.getDVesselDTO().getMaxBay(); i++){
			bay = currentVessel.getBayList().get(i);
			// The LCGs are stored as text and parsed with Float.valueOf, so a non-numeric value
			// throws NumberFormatException; unlike TCG and VCG they are not divided by 100.
			float deckLcg = Float.valueOf(bay.getLcgDeck());
			float holdLcg = Float.valueOf(bay.getLcgHold());
			
			if(currentVessel.getTableBasis().getInstance().isUseMidShipInStowageLCG()){
				if(deckLcg < -currentVessel.getPVesselDTO().getLbp() / 2 ||
						deckLcg > currentVessel.getPVesselDTO().getLbp() / 2){
					
					isValidStowageLCG = false;	
					setError(i, menuIndex, "Some bay's deck vcg value has exceed the vessel's LBP.");
					break;
				}	
			}else{
				if(deckLcg < 0 || deckLcg > currentVessel.getPVesselDTO().getLbp()){
					isValidStowageLCG = false;	
					setError(i, menuIndex, "Some bay's deck vcg value has exceed the vessel's LBP.");
					break;
				}	
			}
			
			if(currentVessel.getTableBasis().getInstance().isUseMidShipInStowageLCG()){
				if(holdLcg < -currentVessel.getPVesselDTO().getLbp() / 2 ||
						holdLcg > currentVessel.getPVesselDTO().getLbp() / 2){
					isValidStowageLCG = false;	
					setError(i, menuIndex, "Some bay's deck vcg value has exceed the vessel's LBP.");
					break;
				}	
			}else{
				if(holdLcg < 0 || holdLcg > currentVessel.getPVesselDTO().getLbp()){
					isValidStowageLCG = false;	
					setError(i, menuIndex, "Some bay's deck vcg value has exceed the vessel's LBP.");
					break;
				}	
			}
		}
		
		updateAll();
		return isValidStowageLCG;
	}
	
	/**
	 * Row TCGs are stored as text in hundredths and must keep the row within half the vessel's
	 * width, on deck and in the hold.
	 */
	public boolean isValidStowageTCG(){
		isValidStowageTCG = true;
		Bay bay;
		String bayNo;
		Row row;
		int menuIndex = ProfileConstant.MENU_STOWAGE_STOWAGE_TCG;
		
		ErrorMsg.getInstance().clearMessage(menuIndex);
		for(int i=0; i<currentVessel.getDVesselDTO().getMaxBay(); i++){
			bay = currentVessel.getBayList().get(i);
			bayNo = bay.getBayNo();			
			for(int j=0; j<bay.getDeckRowList().size(); j++){
				row = (Row) bay.getDeckRowList().get(j);
				float tcg = NullChecker.fixNullStringToZeroFloat(row.getTcg());
				tcg /= 100;
				// After dividing by 100, "1250" becomes 12.5; with width 32, raw values up to 1600
				// on either side pass.
				if(Math.abs(tcg) * 2 > currentVessel.getPVesselDTO().getWidth()){								
					isValidStowageTCG = false;	
					setError(bayNo, j, menuIndex, "Some bay's deck tcg value has exceed the vessel's breadth.");
					break;
				}	
			}
			// A break in the deck loop does not skip this loop or later bays, so each bay can
			// report up to one deck and one hold error.
			for(int j=0; j<bay.getHoldRowList().size(); j++){
				row = (Row) bay.getHoldRowList().get(j);
				float tcg = NullChecker.fixNullStringToZeroFloat(row.getTcg());
				tcg /= 100;
				if(Math.abs(tcg) * 2 > currentVessel.getPVesselDTO().getWidth()){
					isValidStowageTCG = false;	
					setError(bayNo, j, menuIndex, "Some bay's hold tcg value has exceed the vessel's breadth.");
					break;
				}	
			}
		}
		
		updateAll();
		return isValidStowageTCG;
	}
	
	/**
	 * Tier VCGs are stored as text in hundredths and checked against the vp height, which is
	 * treated as the vessel's depth.
	 */
	public boolean isValidStowageVCG(){
		isValidStowageVCG = true;
		Bay bay;
		int menuIndex = ProfileConstant.MENU_STOWAGE_STOWAGE_VCG;
		
		ErrorMsg.getInstance().clearMessage(menuIndex);
		// check vcg value in Deck, Hold
		if(currentVessel.getPVesselDTO().getVpHeight() == 0){
			// A zero vp height means there is no limit to check; this returns after clearing
			// messages but before updateAll, so listeners are not notified.
			isValidStowageVCG = true;
			return isValidStowageVCG;
			
		}else{
			for(int i=0; i<currentVessel.getDVesselDTO().getMaxBay(); i++){
				bay = currentVessel.getBayList().get(i);
				String bayNo = bay.getBayNo();			
				for(int j=0; j<bay.getDeckTierList().size(); j++){
					Tier tier = bay.getDeckTierList().get(j);
					float vcg = NullChecker.fixNullStringToZeroFloat(tier.getVcg()); 
					// After dividing by 100, "2450" becomes 24.5, which fails against a vp height
					// of 24.
					vcg /= 100;
					if(vcg > currentVessel.getPVesselDTO().getVpHeight()){
						isValidStowageVCG= false;	
						setError(bayNo, j, menuIndex, "Some bay's deck vcg value has exceed the vessel's depth.");
						break;
					}	
				}
				for(int j=0; j<bay.getHoldTierList().size(); j++){
					Tier tier = bay.getHoldTierList().get(j);
					float vcg = NullChecker.fixNullStringToZeroFloat(tier.getVcg());
					vcg /= 100;
					if(vcg > currentVessel.getPVesselDTO().getVpHeight()){
						isValidStowageVCG= false;		
						setError(bayNo, j, menuIndex, "Some bay's hold vcg value has exceed the vessel's depth.");
						break;
					}	
				}
			}
		}
		
		updateAll();
		return isValidStowageVCG;
	}
	
	/**
	 * Uses the same sign rules as isValidAllowable, applied to the torsion moment limits of each
	 * check frame.
	 */
	public boolean isValidAllowableTM(){
		isValidAllowableTM = true;
		CheckFrame chkFrame;
		int size = 0;
		
		ErrorMsg.getInstance().clearMessage(ProfileConstant.MENU_STOWAGE_ALLOWABLE_TM);
		size = currentVessel.getCheckFrameList().size();
		for(int i=0; i<size; i++){
			chkFrame = currentVessel.getCheckFrameList().get(i);
			//Each value is have own positive, negative value
			if(chkFrame.getTmHbrPos() < 0){
				isValidAllowableTM = false;
			}	
			if(chkFrame.getTmSeaPos() < 0){
				isValidAllowableTM = false;
			}	
			
			if(!isValidAllowableTM){
				setError(i, ProfileConstant.MENU_STOWAGE_ALLOWABLE_TM, "Positive allowable value has to be more than zero.");
			}
			
			// Either negative limit being above zero fails the frame, even after the positive
			// message has been recorded for it.
			if(chkFrame.getTmHbrNeg() > 0 || chkFrame.getTmSeaNeg() > 0){
				isValidAllowableTM = false;
				setError(i, ProfileConstant.MENU_STOWAGE_ALLOWABLE_TM, "Negative allowable value has to be lower than zero.");
			}
			
			if(isValidAllowableTM == false){
				break;
			}
		}
		
		updateAll();
		return isValidAllowableTM;
	}
	public boolean isValidWindPressure(){
		isValidWindPressure = true;
		ErrorMsg.getInstance().clearMessage(ProfileConstant.MENU_STOWAGE_WIND_PRESSURE);
		
		updateAll();
		return isValidWindPressure;
	}
	
	public boolean isValidIMDGCert(){
		isValidIMDGCert = true;
		ErrorMsg.getInstance().clearMessage(ProfileConstant.MENU_STOWAGE_IMDG);
		
		updateAll();
		return isValidIMDGCert;
	}
	
	public boolean isValidCSMConfigure(){
		isValidCSMConfigure = true;
		ErrorMsg.getInstance().clearMessage(ProfileConstant.MENU_LASHING_CSM_CONF);
		
		updateAll();
		return isValidCSMConfigure;
	}
	
	public boolean isValidLashingPattern(){
		isValidLashingPattern = true;
		ErrorMsg.getInstance().clearMessage(ProfileConstant.MENU_LASHING_LASHING);
		
		updateAll();
		return isValidLashingPattern;
	}
	
	
	
	/**
	 * Maps a frame number to its distance by searching the frame table, which is taken to be
	 * sorted by ascending frame number, and then interpolating between the found row and the row
	 * before it. Below the first frame it gives the first frame's distance, above the last it
	 * extends the last two frames' line. If the table has fewer than two frames, it returns
	 * NO_EXIST_FRAME. Frame numbers are parsed with Float.valueOf, so a non-numeric frame number
	 * throws NumberFormatException.
	 */
	public float getFrameDistFromNo(Vessel vessel, String frameNo){
		float frameDistance = 0;
		float comparedValue = 0f;
		float basisValue = 0f;
		int low = 0;
		int high = vessel.getFrameList().size()-1;
		
		// high is size minus one, so a table of 0 or 1 frames gives the sentinel.
		if(high <= 0){
			return NO_EXIST_FRAME;
		}
		
		int resultIndex = 0;
		int prevIndex = 0;
		// A non-numeric frame number throws here before any search.
		basisValue = Float.valueOf(frameNo);
		
		// Finds the first frame whose number is at or above the target, then interpolates from the
		// row before it. With frames 0, 10, 20, 30 at distances 0, 7, 14, 21, target 15 gives mid
		// 1, low becomes 2, 15 < 20 picks index 2, and the result is 10.5.
		while (low <= high) {
			int mid = (low+high)/2;					
			comparedValue = Float.valueOf(vessel.getFrameList().get(mid).getFrameNo());
			if(comparedValue == basisValue){
				resultIndex = mid;
				break;
				
			}else if(comparedValue < basisValue){
				low = mid+1;			
				
			}else{
				high = mid-1;
			}
			
			// set the result frame
			if(basisValue < Float.valueOf(vessel.getFrameList().get(low).getFrameNo())){
				
				// Reached when the target falls below the frame at low, for example between two
				// frames or below the first frame.
				resultIndex = low;
				break;
			}
			
			// above the last frame, the last two frames are extrapolated
			if(basisValue > Float.valueOf(vessel.getFrameList().get(high).getFrameNo())){
				
				// Target 35 in the same table picks index 3, interpolating from frames 20 and 30
				// to get 24.5.
				resultIndex = Math.min(high+1, vessel.getFrameList().size()-1);
				break;
			}
		}

		// Linear Interpolation
		prevIndex = resultIndex-1;
		// A target below the first frame gives index 0, so both points are the first frame and
		// linearInterpolation returns its distance.
		if(prevIndex < 0){
			prevIndex = 0;
		}
		
		float prevFrameNo = Float.valueOf(vessel.getFrameList().get(prevIndex).getFrameNo());
		float nextFrameNo = Float.valueOf(vessel.getFrameList().get(resultIndex).getFrameNo());			
		float prevDist = vessel.getFrameList().get(prevIndex).getDistance();
		float nextDist = vessel.getFrameList().get(resultIndex).getDistance();
		
		// An exact match such as 20 still goes through interpolation, from frames 10 and 20, and
		// returns 14.
		frameDistance = linearInterpolation(prevFrameNo, prevDist, nextFrameNo, nextDist, basisValue);

		return frameDistance;
	}
	
	/**
	 * Returns the y of the straight line through (x1, y1) and (x2, y2) at x, extending the line
	 * outside the range when x lies beyond either point.
	 */
	public float linearInterpolation(float x1, float y1, float x2, float y2, float x) {
		// Equal x values would divide by zero, so the first point's y is returned.
		if (x2 == x1)
			return y1;
		// A flat line has the same y everywhere.
		if (y2 == y1)
			return y1;
		
		// With (10, 7), (20, 14) and x 15, the slope is 0.7 and the result is 10.5.
		float sloop = (y2 - y1) / (x2 - x1);
		return (sloop * (x - x1) + y1);
	}

	// convert to AP base
	private float convertToAPbase(boolean isUseMidShip, float position){
		float result = position;
		if(isUseMidShip){
			result = position + currentVessel.getPVesselDTO().getLbp()/2;
		}
		return result;
	}
	
	// convert to Mid base
	private float convertToMidbase(boolean isUseMidShip, float position){
		float result = position;
		if(isUseMidShip){
			result = position - currentVessel.getPVesselDTO().getLbp()/2;
		}
		return result;
	}
	
	
}
