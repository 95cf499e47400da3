/*
 * Applies optimizer output to the current vessel's stowage plan and keeps the optimizer's
 * simulation records in step. setWgtOptResultToSlot normalises each VContainer, places it in its
 * cell, counts shift jobs per bay and fills in dangerous-goods, weight-group, status and size-type
 * fields. Other static helpers convert Cbf size-type codes, build shift-table rows and resolve
 * IMDG classes from UN numbers. The instance methods edit two shared lists of SimulationPlanDomain
 * records, matched on hatch, hatch-cover and position codes. setEngineData should run before
 * putSimulationData or removeSimulationData, which look records up in engineData, and setCgo_type
 * sets the cargo tag that putSimulationData applies.
 */
package com.evratia.client.plan.optimize.function;

import com.evratia.client.common.constants.CntrProperty;
import com.evratia.client.common.functions.biz.SztpConverter;
import com.evratia.client.common.functions.biz.WgtConverter;
import com.evratia.client.common.service.code.CodeCommonController;
import com.evratia.client.common.service.plan.DataHelper;
import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.imdg.model.ImdgItem;
import com.evratia.client.imdg.model.ImdgSet;
import com.evratia.client.imdg.model.ImdgSetFactory;
import com.evratia.client.plan.common.constants.PlanOption;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.control.OasisShiftData;
import com.evratia.client.plan.common.function.ContainerManager;
import com.evratia.client.plan.common.function.SetSlotAction;
import com.evratia.client.plan.common.function.WeightCalculation;
import com.evratia.client.plan.obj.OasisBay;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.client.plan.optimize.obj.OptiRuns;
import com.evratia.client.plan.shift.ui.viewer.ShiftTableModel;
import com.evratia.client.plan.stability.NullChecker;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.server.StringUtils;
import com.evratia.server.cbf.domain.Cbf;
import com.evratia.server.code.domain.SystemClassCodeListDomain;
import com.evratia.server.code.domain.VslSchedule;
import com.evratia.server.opti.domain.SimulationPlanDomain;
import com.evratia.server.opti.domain.WeightModel;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

/**
 * Oasis Optimize Helper Class
 */
public class OptimizeHelper {
	
	private static OptimizeHelper instance;
	public static final String CGO_DRY = "";
	public static final String CGO_AK = "AK";
	public static final String CGO_RF = "RF";
	public static final String CGO_DG = "DG";
	public static final String CGO_45 = "D7";
	
	/**
	 * Shared scratch state: setWgtOptResultToSlot assigns cntr and bay for each container, and
	 * both canLoadable overloads read them instead of taking parameters, so those fields must be
	 * set before canLoadable is called.
	 */
	private static Bay bay;
	private static VContainer cntr;
	private static OptiRuns optiTankID;
	/**
	 * IMDG lookup table, created once at class load and used to turn UN numbers into class numbers
	 * in setWgtOptResultToSlot, setShiftList and checkDgClassOfUnno.
	 */
	private static ImdgSet imdgSet = ImdgSetFactory.getImdgSet("db");
	/**
	 * Static lists that the instance methods read and replace. engineData holds one merged record
	 * per from-position, and simulationData holds the edited target records.
	 */
	private static ArrayList<SimulationPlanDomain> engineData = new ArrayList<SimulationPlanDomain>();
	private static ArrayList<SimulationPlanDomain> simulationData = new ArrayList<SimulationPlanDomain>();	
	/**
	 * Per-instance pattern list, replaced by setPatternList and blanked entry by entry in
	 * deletePattern.
	 */
	private ArrayList<SimulationPlanDomain> patternList = new ArrayList<SimulationPlanDomain>();
	private int displayLevel = 1;
	/**
	 * Cargo tag that putSimulationData applies to new records. The values it checks are "D7",
	 * "RF", "AK" and "DG".
	 */
	private String cgo_type = "";
	
	/**
	 * 
	 * @param list
	 */
	public static void setOptResultToSlot(ArrayList list) {
		
	}
	
	/**
	 * Singleton Pattern
	 * @return -
	 */
	public static OptimizeHelper getInstance(){
		if(instance == null){
			synchronized (OptimizeHelper.class) {
				instance = new OptimizeHelper();
			}
		}
		return instance;
	}

	/**
	 * 
	 * @param list
	 */
	public static void setWgtOptResultToSlot(ArrayList list, VslSchedule sked) {
		// The size-type code list is fetched once and reused for every container in the loop.
		ArrayList sztps = (ArrayList) CodeManagerServer.getInstance().SelectContainerTypeSizeIsoCodeList();
		Vessel vessel = OasisDataManager.getMyVessel();

		String oprCd = OasisDataManager.getUser().getGrpNm();

		if ("Admin".equals(oprCd)) {
			oprCd = "CLT";
		}
		// Whatever the user's group name is, the operator code used for the size-type conversion
		// below is "CLT" from this point on.
		oprCd = "CLT";

		for (int i = 0; i < list.size(); i++) {
			// Each element is stored in the static cntr, because canLoadable reads it from there.
			cntr = (VContainer) list.get(i);
			boolean bShift = false;

			// --------------------------------------------------------
			// 2nd position
			if(cntr.getBay().length() == 3) cntr.setBay(cntr.getBay().substring(1));
			if(cntr.getRow().length() == 3) cntr.setRow(cntr.getRow().substring(1));
			if(cntr.getTier().length() == 3) cntr.setTier(cntr.getTier().substring(1));
			
			// If the bay is unknown, the container is not placed, but all later steps still run
			// for it.
			bay = vessel.getBay(cntr.getBay());
			if (bay != null) {
				int itier = getTierIndex(bay, cntr.tier);
				// getRowIndex searches the deck rows or the hold rows, depending on whether the
				// tier is a deck tier.
				int irow = getRowIndex(bay, cntr.row, bay.bDeck(itier));
				if ((irow < 0) || (itier < 0)) {
					// An unknown row or tier skips every later step for this container, including
					// the shift count, IMDG, weight and size-type updates.
					continue;
				}
				Cell cell = bay.getSlot(irow, itier);
				// The result is ignored. The container is placed only if the cell is not of slot
				// type "U" and the plan slot accepts it.
				canLoadable(cell);
			}

			// --------------------------------------------------------
			// 3rd position 
			if(!StringUtils.isEmpty(cntr.getShift_port())){
				int ibay = OasisDataManager.getMyVessel().getBay(cntr.bay).getBayIdx();
				OasisBay obay = OasisDataManager.getObay(ibay);
				obay.setShiftJobQty(1, true);
				bShift = true;
		    }			

			// --------------------------------------------------------
			// 4th position 
			cntr.setPre_position(cntr.getPre_position().replaceAll(" ", ""));
			if(!StringUtils.isEmpty(cntr.getPre_position()) && cntr.getPre_position().length() == 9){
				// Fixed offsets pick three two-character fields. For example, "a12b34c56" gives
				// prebay "12", prerow "34" and pretier "56".
				cntr.prebay = cntr.getPre_position().substring(1, 3);
				cntr.prerow = cntr.getPre_position().substring(4,6);
				cntr.pretier = cntr.getPre_position().substring(7,9);	
				// A container that has a pre-position gets its POL as its shift port.
				cntr.shift_port = cntr.getPol();
				if(!bShift){
					int ibay = OasisDataManager.getMyVessel().getBay(cntr.bay).getBayIdx();
					OasisBay obay = OasisDataManager.getObay(ibay);
					obay.setShiftJobQty(1, true);
				}
				// previous bay 
				if(!cntr.bay.equals(cntr.prebay)){
					int ibay = OasisDataManager.getMyVessel().getBay(cntr.prebay).getBayIdx();
					OasisBay obay = OasisDataManager.getObay(ibay);
					obay.setShiftJobQty(1, true);
				}
 			}	
			
			// --------------------------------------------------------
			// 5th position
			if(!StringUtils.isEmpty(cntr.unno)){
				// A UN number found as a whole gives the container its class number and marks it
				// as dangerous cargo.
				if (imdgSet.getImdgItem(cntr.unno, "")!=null) {
					cntr.imdg =imdgSet.getImdgItem(cntr.unno, "").getClassNo();
					cntr.cargo_type = CntrProperty.CARGO_DANGER;
				} else {
					// A slash-separated list keeps only the first UN number in unno and takes the
					// class from it. Each later number is appended to co_loaded as its class
					// without dots, padded to two characters, followed by the number. For "X/Y/Z",
					// where Y has class "2.1" and Z has class "3", this appends "21Y" and then "3
					// Z". Numbers not in the table are skipped.
					if (cntr.unno.indexOf("/")>=0) {
						String[] unnos = cntr.unno.split("/");
						ImdgItem firstItem = imdgSet.getImdgItem(unnos[0], "");
						if (firstItem != null)
							cntr.imdg = firstItem.getClassNo();
						cntr.unno = unnos[0];
						cntr.cargo_type =CntrProperty.CARGO_DANGER;
						
						for (int j=1;j<unnos.length;j++) {
							ImdgItem item = imdgSet.getImdgItem(unnos[j], "");
							if (item == null) continue;
							String cls = item.getClassNo();
							cls=cls.replace(".", "");
							String un = unnos[j];
							if (cls.trim().length()==1) {
								cls=cls.trim()+" ";
							}
							cntr.co_loaded += (cls+un);
						}
						
					}
				}
			}
			
			// --------------------------------------------------------
			// 6th position
			if(cntr.weight > 0){
				// A weight group is computed only for positive weights, so zero or negative
				// weights keep their existing group.
				cntr.wgtgroup = WgtConverter.getWeightGroup(DataHelper.getWgtgrp(), cntr.weight, cntr.size, cntr.fe);
			}			
			
			// --------------------------------------------------------
			// 7th position
			if(cntr.pol.equals(sked.getPort())){
				cntr.status = CntrProperty.STATUS_LI;
			}else{
				cntr.status = CntrProperty.STATUS_STACK;
			}
			
			// A private size-type is derived only when none is set and a container type exists.
			// The ISO code is built first and then mapped to the operator's private code.
			if(StringUtils.isEmpty(cntr.sztp)){
				if(!StringUtils.isEmpty(cntr.cntr_type)){
					cntr.sztp_iso = SztpConverter.convertSztpIso_Opti(cntr.getSize(), cntr.getFind(), cntr.getCntr_type());
					cntr.sztp = SztpConverter.privateSztpConversion(sztps, oprCd, cntr.sztp_iso);
				}
			}
			
			// Fallback for containers that already had a private size-type but no ISO code.
			if(StringUtils.isEmpty(cntr.sztp_iso)){
				cntr.sztp_iso = SztpConverter.convertSztpIso_Opti(cntr.getSize(), cntr.getFind(), cntr.getCntr_type());	
			}	
			
			// size is overwritten with the value SztpConverter.getHeight returns for the ISO code.
			cntr.size = SztpConverter.getHeight(cntr.sztp_iso);
			
			// These lines overwrite the stow position and key that canLoadable set. Here the stow
			// position keeps its dashes, and the key prefers the container number.
			String stow_position = cntr.getBay() + "-" + cntr.getRow() + "-" + cntr.getTier();
			cntr.setStow_position(stow_position);
			
			if(!NullChecker.isNullOrEmpty(cntr.getContainer_no()))
				cntr.setKey(cntr.getContainer_no());
			else 
				cntr.setKey(cntr.getStow_position());
			// find is cleared only after both ISO conversions above have read it.
			cntr.setFind("");
		}
	}
	
	/**
	 * 
	 * @param sztps
	 * @param list
	 */
	public static void converterSztp(ArrayList sztps, ArrayList list) {
		// For an Admin user, the operator code is first taken from the first entry of the "A-001"
		// class code list. The assignment that follows then sets it to "CLT" in every case.
		String oprCd = OasisDataManager.getUser().getGrpNm();
		
		if("Admin".equals(oprCd)){
			HashMap<String, Object> map = new HashMap<String, Object>();
    		map.put("clssTpCd", "A-001");
    		map.put("crntDt", new Date());
    		ArrayList<SystemClassCodeListDomain> userList =CodeManagerServer.getInstance().selectSystemClassCodeList(map);
    		oprCd = userList.get(0).getClssCd();
    	}		
		//temp
		oprCd = "CLT";
		
		for(int i=0;i<list.size();i++){
			Cbf cbf = (Cbf)list.get(i);
			// The ISO code is computed from the current sztp before sztp is replaced with the
			// operator's private code, so swapping these two lines would feed the new code into
			// the ISO conversion.
			cbf.setSztp_iso(SztpConverter.convertSztpIso_Opti(cbf.getLength(), cbf.getHeight(), cbf.getSztp()));
			cbf.setSztp(SztpConverter.privateSztpConversion(sztps, oprCd, cbf.getSztp_iso()));
		}
	}
	
	/**
	 * 
	 * @param list
	 */
	public static void converterSztp(ArrayList list) {
		for(int i=0;i<list.size();i++){
			Cbf cbf = (Cbf)list.get(i);
			// Only sztp_iso is set here, by converting each Cbf's sztp with the fixed "6346"
			// argument. sztp itself is left as it is.
			cbf.setSztp_iso(SztpConverter.cvrtIso2Private(cbf.getSztp(), "6346"));
		}
	}
	
	/**
	 * @param list
	 */
	public static void setShiftList(ArrayList list) {
		for(int i=0; i<list.size(); i++){
			WeightModel model = (WeightModel)list.get(i);
			// Only models with a pre-position of at least nine characters become shift rows.
			// Spaces are not stripped here, unlike in setWgtOptResultToSlot.
			if(model.getPre_position().length() >= 9){
				String row, tier;
				row = model.getPre_position().substring(4, 6);
				tier = model.getPre_position().substring(7, 9);
				
				Bay bay = OasisDataManager.getMyVessel().getBay(model.getPre_position().substring(1, 3));
				int itier = getTierIndex(bay, tier);
				int irow = getRowIndex(bay, row, bay.bDeck(itier));
				// The plan slot is the cell at the container's previous position, taken from the
				// same fixed offsets used for pre-positions above.
				PlanSlot oslot = OasisDataManager.getOslot(bay.getSlot(irow, itier));			
				
				VContainer ocntr = new VContainer(); 
				ocntr.setContainer_no(model.getCntrno());
				ocntr.setPre_position(model.getPre_position());
				ocntr.setPol(model.getPol());
				ocntr.setPod(model.getPod());
				ocntr.setSztp(model.getSztp());
				ocntr.setCargo_type(ocntr.getCargo_type());
				ocntr.setUnno(model.getImdg());
				ocntr.setWeight(model.getWeight());
				ocntr.setShift_port(model.getShift_port());
				
				if (!StringUtils.isEmpty(ocntr.getUnno())) {
					// Only a UN number found as a whole sets the class. Slash-separated lists are
					// not split here.
					if (imdgSet.getImdgItem(ocntr.getUnno(), "")!=null){
						ocntr.imdg =imdgSet.getImdgItem(ocntr.getUnno(), "").getClassNo();
						ocntr.cargo_type = CntrProperty.CARGO_DANGER;
					}
				}	
				
				if(ocntr.weight > 0){
					ocntr.wgtgroup = WgtConverter.getWeightGroup(DataHelper.getWgtgrp(), ocntr.weight, ocntr.size, ocntr.fe);
				}
				
				// The operator group is queried again for every row, and "CLT" is used when it is
				// empty.
				String opr = CodeManagerServer.getInstance().SelectGroupNameForId();
				if(NullChecker.isNullOrEmpty(opr))
					opr = "CLT";

				ocntr.sztp_iso = SztpConverter.iso6Conversion(CodeCommonController.getSztps(), opr, ocntr.sztp);
				
				if (!StringUtils.isEmpty(ocntr.sztp_iso)) {
					// Container type and size are filled only when the operator's size-type maps
					// to an ISO code.
					ocntr.cntr_type = SztpConverter.getCntrType(ocntr.sztp_iso);
					ocntr.size = SztpConverter.getLength(ocntr.sztp_iso);
				}
				
				ShiftTableModel child = new ShiftTableModel();
				child.setOasisSlot(oslot);
				child.setContainer(ocntr);
				
				// Each row is appended to the shared shift-data root, so calling this twice with
				// the same list adds duplicate rows.
				OasisShiftData.getRoot().addChild(child);
			}
		}
	}
	
	/**
	 * @param list
	 */
	private static void resetShiftCntrs(ArrayList list){
		// An empty list returns before the current-container table is fetched.
		if(list.size() <= 0) return;
		
		Hashtable cntrs = ContainerManager.getCurrentContainers(ContainerManager.GET_ALL);
		
		for(int i=0; i<list.size(); i++){
			WeightModel m = (WeightModel)list.get(i);
			String cntrNo = m.getCntrno();
			
			// Models whose container number is empty or not among the current containers are
			// ignored.
			if(cntrNo.length() > 0 && (VContainer)cntrs.get(cntrNo) != null){
				VContainer ocntr = (VContainer)cntrs.get(cntrNo);
				
				// --------------------------------------------------------------
				// 01. current container 삭제 
				// --------------------------------------------------------------	
				bay = OasisDataManager.getMyVessel().getBay(ocntr.bay);			
				if(bay != null){
					int itier = getTierIndex(bay, ocntr.tier);
					int irow = getRowIndex(bay, ocntr.row, bay.bDeck(itier));
					
					Cell cell = bay.getSlot(irow, itier);
					PlanSlot oslot = OasisDataManager.getOslot(cell);
					
					// weight contribution 
					if((int)ocntr.weight > 0) WeightCalculation.weightRegulation(false, oslot.getSlot(), (int)(ocntr.weight * 10.0F), false);
					oslot.occurePlanChangeEvent(ocntr, "Remove Container");
					
					// shift 위치로 현재 위치 변경 
					ocntr.shift_type = CntrProperty.SHIFT_2T;
					// The old position is saved as a pre-position without separators, for example
					// "12" + "34" + "56" gives "123456".
					ocntr.shift_port = PlanOption.getPol();
					String sbay = ocntr.bay;
					String srow = ocntr.row;
					String stier = ocntr.tier;
					ocntr.prebay = sbay;
					ocntr.prerow = srow;
					ocntr.pretier = stier;
					ocntr.pre_position = sbay + srow + stier;
					
					ocntr.bay = "";
					ocntr.row = "";
					ocntr.tier = "";
					ocntr.stow_position = "";
					
					// --------------------------------------------------------------
					// 01. shifting 위치로 현재 slot 변경 
					// --------------------------------------------------------------	
					ocntr.bay = m.getBayno().substring(1);
					ocntr.row = m.getRowno().substring(1);
					ocntr.tier = m.getTierno().substring(1);
					ocntr.stow_position = ocntr.bay + ocntr.row + ocntr.tier;
					
					bay = OasisDataManager.getMyVessel().getBay(ocntr.bay);
					
					itier = getTierIndex(bay, ocntr.tier);
					irow = getRowIndex(bay, ocntr.row, bay.bDeck(itier));
					
					cell = bay.getSlot(irow, itier);
					oslot = OasisDataManager.getOslot(cell);
					
					// Here the weight is truncated before scaling, so 12.7 adds 120.
					if((int)ocntr.weight > 0) WeightCalculation.weightRegulation(false, cell, (int)ocntr.weight * 10, false);
					oslot.occurePlanChangeEvent(ocntr, "Plan Container");
					
					int iover = 0;
					// The three over-slot values are summed as integers, with empty strings
					// skipped. For example, "2", "" and "1" give 3, which fires a "Change
					// Property" event.
					if(ocntr.over_sloth.length() > 0) iover += Integer.valueOf(ocntr.over_sloth).intValue();
					if(ocntr.over_slotp.length() > 0) iover += Integer.valueOf(ocntr.over_slotp).intValue();
					if(ocntr.over_slots.length() > 0) iover += Integer.valueOf(ocntr.over_slots).intValue();
					
					if(iover > 0){
						oslot.occurePlanChangeEvent(ocntr, "Change Property");
					}
				}
			}
		}
	}
	
	
	/**
	 * 
	 * @param cell
	 * @return
	 */
	private static boolean canLoadable(Cell cell){
		// A null cell, a cell of slot type "U" or a slot that cannot be planned returns false
		// without touching the container. Otherwise the static cntr gets its stow position and key
		// and is added to the cell.
		if(cell == null) return false;

		PlanSlot oslot = OasisDataManager.getOslot(cell);

		if(!"U".equals(cell.getSlotType()) && oslot.canPlan()) {			
			cntr.stow_position = cntr.bay + "-" + cntr.row + "-" + cntr.tier;			
			cntr.key = cntr.bay + cntr.row + cntr.tier;
			
			SetSlotAction.addOneContainertoSlot(cntr, cell);
			
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * 
	 * @param cell
	 * @param itier
	 * @return
	 */
	private static boolean canLoadable(Cell cell, int itier){
		// Same as the one-argument overload, except that cntr.tier is first replaced by the tier
		// number at itier in the static bay.
		if(cell == null) return false;

		PlanSlot oslot = OasisDataManager.getOslot(cell);

		if(!"U".equals(cell.getSlotType()) && oslot.canPlan()) {
			cntr.tier = bay.getTiers()[itier];
			cntr.stow_position = cntr.bay + "-" + cntr.row + "-" + cntr.tier;			
			cntr.key = cntr.bay + cntr.row + cntr.tier;
			SetSlotAction.addOneContainertoSlot(cntr, cell);
			return true;
		}else{
			return false;
		}
	}

	/**
	 * 
	 * @param bay
	 * @param sRowNo
	 * @param bdeck
	 * @return
	 */
	private static int getRowIndex(Bay bay, String sRowNo, boolean bdeck) {
		// Returns the index of the first matching row number in the deck or hold row array,
		// skipping null entries. For example, deck rows {null, "02", "00"} and "00" give 2. A
		// missing row gives -1.
		if(bdeck){
			for (int i = 0; i < bay.getDeckRows().length; i++) {
				if (bay.getDeckRows()[i] != null && bay.getDeckRows()[i].equals(sRowNo)) {
					return i;
				}
			}
		}else{
			for (int i = 0; i < bay.getHoldRows().length; i++) {
				if (bay.getHoldRows()[i] != null && bay.getHoldRows()[i].equals(sRowNo)) {
					return i;
				}
			}
		}

		return -1;
	}

	/**
	 * 
	 * @param bay
	 * @param sTierNo
	 * @return
	 */
	private static int getTierIndex(Bay bay, String sTierNo) {
		// Returns the index of the first matching tier number, skipping null entries, or -1 if
		// there is no match.
		for (int i = 0; i < bay.getTiers().length; i++) {
			if (bay.getTiers()[i] != null && bay.getTiers()[i].equals(sTierNo)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * @return optiTankID
	 */
	public static OptiRuns getOptiTankID() {
		// Lazily creates default settings: an empty max draft, minimum GM "0.9", target GM "1.0"
		// and trim "0". setOptiTankID can replace them.
		if (optiTankID == null) {
			optiTankID = new OptiRuns();
			optiTankID.setMaxDraft("");
			optiTankID.setMinGm("0.9");
			optiTankID.setTargetGm("1.0");
			optiTankID.setTrim("0");
		}
		return optiTankID;
	}

	/**
	 * @param optiTank
	 */
	public static void setOptiTankID(OptiRuns optiTank) {
		optiTankID = optiTank;
	}

	public ArrayList<SimulationPlanDomain> getSimulationData() { 
		return simulationData;
	}

	public void setSimulationData(HashMap<String, ArrayList<SimulationPlanDomain>> historyMap) {
		// Flattens the map into one new list. A record under key D7, RF, DG or AK gets that key in
		// its matching cargo field, and records under other keys are added unchanged. List order
		// follows HashMap iteration, not insertion order.
		Set<Map.Entry<String, ArrayList<SimulationPlanDomain>>> set = historyMap.entrySet();
		ArrayList<SimulationPlanDomain> list=new ArrayList<SimulationPlanDomain>();
		for (Map.Entry<String, ArrayList<SimulationPlanDomain>> me: set) {
			for(int i=0;i<me.getValue().size();i++){
				if("D7".equals(me.getKey())){
					me.getValue().get(i).setCgo45(me.getKey());
				}else if("RF".equals(me.getKey())){
					me.getValue().get(i).setCgoRf(me.getKey());
				}else if("DG".equals(me.getKey())){
					me.getValue().get(i).setCgoDg(me.getKey());
				}else if("AK".equals(me.getKey())){
					me.getValue().get(i).setCgoAk(me.getKey());
				}
				list.add(me.getValue().get(i));
			}
		}
		simulationData = list;
	}
	
	public void putSimulationData(SimulationPlanDomain newData, boolean add_if_not_exist, boolean setTargetCargo) {
		// Records without a POD are ignored.
		if(NullChecker.isNullOrEmpty(newData.getPlnPodCd()))
			return;
		
		SimulationPlanDomain target_data = null;
		ArrayList<SimulationPlanDomain> list = simulationData;
		
		for(int i = 0; i < list.size(); i++) {
			// A simulation record matches when it is equal to newData, or when its hatch,
			// hatch-cover and position codes match and its cargo code equals the singleton's
			// current cargo tag.
			if(list.get(i).equals(newData) ||
				(
					(list.get(i).getHtchCd() != null && list.get(i).getHtchCd().equals(newData.getHtchCd())
					  && list.get(i).getHtchCvrCd() != null && list.get(i).getHtchCvrCd().equals(newData.getHtchCvrCd())
					  && list.get(i).getVpsnCd() != null && list.get(i).getVpsnCd().equals(newData.getVpsnCd())
					  && getInstance().getCgo_type().equals(list.get(i).getCargoCd())))
					  )
			{
				target_data = list.get(i);
				break;
			}
		}
		 
		// A match is merged into only when add_if_not_exist is true. In every other case newData
		// is tagged and added as a new record.
		if(target_data==null || !add_if_not_exist)
		{
			// The cargo code is reset, then set from cgo_type. For example, "RF" sets both cgoRf
			// and the cargo code to "RF".
			newData.setCargoCd("");
			if("D7".equals(cgo_type))
			{
				newData.setCgo45(CGO_45);
				newData.setCargoCd(CGO_45);
			}
			else if("RF".equals(cgo_type))
			{
				newData.setCgoRf(CGO_RF);
				newData.setCargoCd(CGO_RF);
			}
			else if("AK".equals(cgo_type))
			{
				newData.setCgoAk(CGO_AK);
				newData.setCargoCd(CGO_AK);
			}
			else if("DG".equals(cgo_type))
			{
				newData.setCgoDg(CGO_DG);
				newData.setCargoCd(CGO_DG);
			}
			
			// Engine records match on the position codes alone. This lookup only decides whether
			// the from and to codes are swapped below.
			ArrayList<SimulationPlanDomain> list2 = engineData;
			for(int i = 0; i < list2.size(); i++) {
				if(list2.get(i).equals(newData) ||
					(list2.get(i).getHtchCd() != null && list2.get(i).getHtchCd().equals(newData.getHtchCd())
					  && list2.get(i).getHtchCvrCd() != null && list2.get(i).getHtchCvrCd().equals(newData.getHtchCvrCd())
					  && list2.get(i).getVpsnCd() != null && list2.get(i).getVpsnCd().equals(newData.getVpsnCd())))
				{
					target_data = list2.get(i);
					break;
				}
			}
			
			// With a cargo tag set and add_if_not_exist false, from and to are swapped when an
			// engine record matched or the simulation list is empty. For example, the first "RF"
			// record on an empty list is always swapped.
			if(!NullChecker.isNullOrEmpty(cgo_type) && !add_if_not_exist && (target_data != null || list.size() == 0))
				changeFmTo(newData);

			// The model version comes from the target schedule, so one must be loaded before this
			// call.
			newData.setMdlVerId(OasisDataManager.getInstance().getTargetSchedule().getMdlVerId());
			if(setTargetCargo)
				list.add(newData);
			
			// With a cargo tag and add_if_not_exist true, an untagged companion record is added.
			// It copies the version, POL, POD and both code triples of newData.
			if(!NullChecker.isNullOrEmpty(cgo_type) && add_if_not_exist)
			{
				SimulationPlanDomain newData2 = new SimulationPlanDomain();
				newData2.setMdlVerId(newData.getMdlVerId());
				newData2.setPlnPolCd(newData.getPlnPolCd());
				newData2.setPlnPodCd(newData.getPlnPodCd());
				newData2.setFmHtchCd(newData.getFmHtchCd());
				newData2.setFmHtchCvrCd(newData.getFmHtchCvrCd());
				newData2.setFmVpsnCd(newData.getFmVpsnCd());
				newData2.setHtchCd(newData.getHtchCd());
				newData2.setHtchCvrCd(newData.getHtchCvrCd());
				newData2.setVpsnCd(newData.getVpsnCd());
				list.add(newData2);
			}
		}
		else
		{
			target_data.putToData(newData);
		}
	}
	
	private void changeFmTo(SimulationPlanDomain target_data)
	{
		// Swaps the from and to hatch, hatch-cover and position codes of the record in place.
		String tmp = target_data.getFmHtchCd();
		String tmp2 = target_data.getFmHtchCvrCd();
		String tmp3 = target_data.getFmVpsnCd();
		
		target_data.setFmHtchCd(target_data.getHtchCd());
		target_data.setFmHtchCvrCd(target_data.getHtchCvrCd());
		target_data.setFmVpsnCd(target_data.getVpsnCd());
		
		target_data.setHtchCd(tmp);
		target_data.setHtchCvrCd(tmp2);
		target_data.setVpsnCd(tmp3);
	}
	
	
	public void removeSimulationData(SimulationPlanDomain delData) {
		SimulationPlanDomain target_data = null;
		ArrayList<SimulationPlanDomain> list = engineData;
		// Finds the first engine record whose from-codes equal delData's from-codes.
		for(int i = 0; i < list.size(); i++) {
			if(list.get(i).getFmHtchCd().equals(delData.getFmHtchCd())
					&& list.get(i).getFmHtchCvrCd().equals(delData.getFmHtchCvrCd())
					&& list.get(i).getFmVpsnCd().equals(delData.getFmVpsnCd()))
			{
				target_data = list.get(i);
				break;
			}
		}
		
		// Removes every simulation record whose to-codes equal either delData's from-codes or its
		// to-codes, where each compared delData code must be non-empty. The loop runs backwards so
		// that removing an element does not skip the next one.
		for(int i = simulationData.size() -1; i >= 0; i--) {
			if(
					(!NullChecker.isNullOrEmpty(delData.getFmHtchCd()) && simulationData.get(i).getHtchCd().equals(delData.getFmHtchCd())
							&& !NullChecker.isNullOrEmpty(delData.getFmHtchCvrCd()) && simulationData.get(i).getHtchCvrCd().equals(delData.getFmHtchCvrCd())
							&& !NullChecker.isNullOrEmpty(delData.getFmVpsnCd()) && simulationData.get(i).getVpsnCd().equals(delData.getFmVpsnCd()))
					|| 
						(!NullChecker.isNullOrEmpty(delData.getHtchCd()) && simulationData.get(i).getHtchCd().equals(delData.getHtchCd())
							&& !NullChecker.isNullOrEmpty(delData.getHtchCvrCd()) && simulationData.get(i).getHtchCvrCd().equals(delData.getHtchCvrCd())
							&& !NullChecker.isNullOrEmpty(delData.getVpsnCd()) && simulationData.get(i).getVpsnCd().equals(delData.getVpsnCd()))
					)
			{
				simulationData.remove(i);
			}
		}
		
		// Adds one placeholder for each cargo flag set on the matching engine record, plus one for
		// its own cargo code. For example, cgoRf and cgoDg set give three placeholders.
		if(target_data != null) {
			if(!NullChecker.isNullOrEmpty(target_data.getCgo45())) {
				deleteNewSimulationData(target_data, CGO_45);
			}
			if(!NullChecker.isNullOrEmpty(target_data.getCgoRf())) {
				deleteNewSimulationData(target_data, CGO_RF);
			}
			if(!NullChecker.isNullOrEmpty(target_data.getCgoAk())) {
				deleteNewSimulationData(target_data, CGO_AK);
			}
			if(!NullChecker.isNullOrEmpty(target_data.getCgoDg())) {
				deleteNewSimulationData(target_data, CGO_DG);
			}
			deleteNewSimulationData(target_data, target_data.getCargoCd());
		}
		return;
	}
	
	private void deleteNewSimulationData(SimulationPlanDomain target_data, String cgo_type)
	{
		// The placeholder keeps the version, POL, POD and from-codes, has empty to-codes, carries
		// the given cargo code and is appended to simulationData.
		SimulationPlanDomain newData = new SimulationPlanDomain();
		newData.setMdlVerId(target_data.getMdlVerId());
		newData.setPlnPolCd(target_data.getPlnPolCd());
		newData.setPlnPodCd(target_data.getPlnPodCd());
		newData.setFmHtchCd(target_data.getFmHtchCd());
		newData.setFmHtchCvrCd(target_data.getFmHtchCvrCd());
		newData.setFmVpsnCd(target_data.getFmVpsnCd());
		newData.setHtchCd("");
		newData.setHtchCvrCd("");
		newData.setVpsnCd("");
		newData.setCargoCd(cgo_type);
		simulationData.add(newData);
	}
	
	public void removeSimulationData(SimulationPlanDomain delData, String cgo_type) {
		SimulationPlanDomain target_data = null;
		ArrayList<SimulationPlanDomain> list = engineData;
		// Like the one-argument overload, but the engine record must also carry the flag for the
		// given cargo code. Only records with that cargo code are removed, and only one
		// placeholder is added.
		for(int i = 0; i < list.size(); i++) {
			if(list.get(i).getFmHtchCd().equals(delData.getFmHtchCd())
					&& list.get(i).getFmHtchCvrCd().equals(delData.getFmHtchCvrCd())
					&& list.get(i).getFmVpsnCd().equals(delData.getFmVpsnCd()))
			{
				if(("D7".equals(cgo_type) && !NullChecker.isNullOrEmpty(list.get(i).getCgo45()))
						|| ("RF".equals(cgo_type) && !NullChecker.isNullOrEmpty(list.get(i).getCgoRf()))
						|| ("AK".equals(cgo_type) && !NullChecker.isNullOrEmpty(list.get(i).getCgoAk()))
						|| ("DG".equals(cgo_type) && !NullChecker.isNullOrEmpty(list.get(i).getCgoDg()))) {
					target_data = list.get(i);
					break;
				}
			}
		}
		
		for(int i = simulationData.size() -1; i >= 0; i--) {
			if(
					((!NullChecker.isNullOrEmpty(delData.getFmHtchCd()) && simulationData.get(i).getHtchCd().equals(delData.getFmHtchCd())
							&& !NullChecker.isNullOrEmpty(delData.getFmHtchCvrCd()) && simulationData.get(i).getHtchCvrCd().equals(delData.getFmHtchCvrCd())
							&& !NullChecker.isNullOrEmpty(delData.getFmVpsnCd()) && simulationData.get(i).getVpsnCd().equals(delData.getFmVpsnCd()))
					|| 
						(!NullChecker.isNullOrEmpty(delData.getHtchCd()) && simulationData.get(i).getHtchCd().equals(delData.getHtchCd())
							&& !NullChecker.isNullOrEmpty(delData.getHtchCvrCd()) && simulationData.get(i).getHtchCvrCd().equals(delData.getHtchCvrCd())
							&& !NullChecker.isNullOrEmpty(delData.getVpsnCd()) && simulationData.get(i).getVpsnCd().equals(delData.getVpsnCd())))
					&& !NullChecker.isNullOrEmpty(simulationData.get(i).getCargoCd())
							&& simulationData.get(i).getCargoCd().equals(cgo_type)
					)
			{
				simulationData.remove(i);
			}
		}
		
		
		if(target_data != null) {
			SimulationPlanDomain newData = new SimulationPlanDomain();
			newData.setMdlVerId(target_data.getMdlVerId());
			newData.setPlnPolCd(target_data.getPlnPolCd());
			newData.setPlnPodCd(target_data.getPlnPodCd());
			newData.setFmHtchCd(target_data.getFmHtchCd());
			newData.setFmHtchCvrCd(target_data.getFmHtchCvrCd());
			newData.setFmVpsnCd(target_data.getFmVpsnCd());
			newData.setHtchCd("");
			newData.setHtchCvrCd("");
			newData.setVpsnCd("");
			newData.setCargoCd(cgo_type);
			simulationData.add(newData);
		}
		return;
	}

	public ArrayList<SimulationPlanDomain> getEngineData() {
		return engineData;
	}

	public void setEngineData(HashMap<String, ArrayList<SimulationPlanDomain>> patternList) {
		// Merges records across keys by from-codes. The first record seen is kept, and each later
		// duplicate only adds its key's flag to it. For example, the same from-position under "RF"
		// and "DG" becomes one record with cgoRf and cgoDg both set. This parameter hides the
		// patternList field, which is left unchanged.
		Set<Map.Entry<String, ArrayList<SimulationPlanDomain>>> set = patternList.entrySet();
		ArrayList<SimulationPlanDomain> list=new ArrayList<SimulationPlanDomain>();
		boolean exist=false;
		for (Map.Entry<String, ArrayList<SimulationPlanDomain>> me: set) {
			for(int i=0;i<me.getValue().size();i++){
				exist=false;
				for(int j=0 ; j<list.size(); j++) {
					if(list.get(j).getFmHtchCd().equals(me.getValue().get(i).getFmHtchCd())
							&& list.get(j).getFmHtchCvrCd().equals(me.getValue().get(i).getFmHtchCvrCd())
							&& list.get(j).getFmVpsnCd().equals(me.getValue().get(i).getFmVpsnCd())) {
						if("D7".equals(me.getKey())){
							list.get(j).setCgo45(me.getKey());
						}else if("RF".equals(me.getKey())){
							list.get(j).setCgoRf(me.getKey());
						}else if("DG".equals(me.getKey())){
							list.get(j).setCgoDg(me.getKey());
						}else if("AK".equals(me.getKey())){
							list.get(j).setCgoAk(me.getKey());
						}
						exist=true;
						break;
					}
				}
				
				if(!exist)
				{
					if("D7".equals(me.getKey())){
						me.getValue().get(i).setCgo45(me.getKey());
					}else if("RF".equals(me.getKey())){
						me.getValue().get(i).setCgoRf(me.getKey());
					}else if("DG".equals(me.getKey())){
						me.getValue().get(i).setCgoDg(me.getKey());
					}else if("AK".equals(me.getKey())){
						me.getValue().get(i).setCgoAk(me.getKey());
					}
					list.add(me.getValue().get(i));
				}
			}
		}
		engineData = list;
	}
	
	public int getDisplayLevel() {
		return displayLevel;
	}

	public void setDisplayLevel(int displayLevel) {
		this.displayLevel = displayLevel;
	}
	
	public String getCgo_type() {
		return cgo_type;
	}

	public void setCgo_type(String cgo_type) {
		this.cgo_type = cgo_type;
	}

	public ArrayList<SimulationPlanDomain> getPatternList() {
		return patternList;
	}
	public ArrayList<SimulationPlanDomain> deletePattern(SimulationPlanDomain domain) {
		// clear the pattern whose from-position matches the given position
		for(int i=0;i<patternList.size();i++){
			// The given record's to-codes are compared with each pattern's from-codes, and only
			// the first match is cleared. The entry stays in the list, and the same list instance
			// is returned.
			if(this.patternList.get(i).getFmHtchCd().equals(domain.getHtchCd()) &&
					this.patternList.get(i).getFmHtchCvrCd().equals(domain.getHtchCvrCd()) &&  
					this.patternList.get(i).getFmVpsnCd().equals(domain.getVpsnCd())){
				this.patternList.get(i).setPlnPodCd("");
				this.patternList.get(i).setCgo45("");
				this.patternList.get(i).setCgoAk("");
				this.patternList.get(i).setCgoDg("");
				this.patternList.get(i).setCgoRf("");
				this.patternList.get(i).setCargoCd("");
				break;
			}
		}		
		return this.patternList;
	}
	public void setPatternList(ArrayList<SimulationPlanDomain> patternList) {
		this.patternList = patternList;
	}

	public static void checkDgClassOfUnno(ArrayList<Cbf> cancelCbfList) {
		// Only Cbfs that have a UN number but no DG class are changed. The lookup and co-loaded
		// building are the same as in setWgtOptResultToSlot, here applied through the Cbf setters.
		for(Cbf cbf : cancelCbfList){
			if(!NullChecker.isNullOrEmpty(cbf.getUnno())
					&& NullChecker.isNullOrEmpty(cbf.getDgclass())){
				if (imdgSet.getImdgItem(cbf.getUnno(),"")!=null) {
					cbf.setDgclass(imdgSet.getImdgItem(cbf.getUnno(), "").getClassNo());
					cbf.setCargo((CntrProperty.CARGO_DANGER));
				} else {
					if (cbf.getUnno().indexOf("/")>=0) {
						String[] unnos = cbf.getUnno().split("/");
						ImdgItem firstItem = imdgSet.getImdgItem(unnos[0], "");
						if (firstItem != null)
							cbf.setDgclass(firstItem.getClassNo());
						cbf.setUnno(unnos[0]);
						cbf.setCargo(CntrProperty.CARGO_DANGER);

						for (int j=1;j<unnos.length;j++) {
							ImdgItem item = imdgSet.getImdgItem(unnos[j], "");
							if (item == null) continue;
							String cls = item.getClassNo();
							cls=cls.replace(".", "");
							String un = unnos[j];
							if (cls.trim().length()==1) {
								cls=cls.trim()+" ";
							}
							String co = cbf.getCo_loaded()+cls+un;
							cbf.setCo_loaded(co);
						}

					}
				}
			}
		}
	}
	
	
}
