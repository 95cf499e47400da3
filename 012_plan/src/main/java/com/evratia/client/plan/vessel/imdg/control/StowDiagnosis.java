/*
 * Checks where dangerous-goods (DG) containers are stowed against IMDG-style rules, either for the
 * whole vessel plan or for one candidate container. `runDiagnosis` and `checkPlannableDG` reset
 * the shared static lists and fill them from the vessel's bays. They then call `run`, which goes
 * through the checks in a fixed order. In full mode every problem is added to `errorCntrList` as a
 * `StowProblem`. In check mode (`isCheckMode`) the first failing check returns its `ERR_*` code at
 * once. All state is static and is rebuilt on each entry, so callers must read `errorCntrList` or
 * `errorMessage` before the next call.
 */
package com.evratia.client.plan.vessel.imdg.control;

import com.evratia.client.common.model.imdg.SegSpace;
import com.evratia.client.common.model.imdg.SegSpaceDef;
import com.evratia.client.common.model.imdg.SegSpaceItem;
import com.evratia.client.imdg.model.ImdgItem;
import com.evratia.client.imdg.model.ImdgSet;
import com.evratia.client.imdg.model.ImdgSetFactory;
import com.evratia.client.plan.common.control.OasisDataManager;
import com.evratia.client.plan.common.function.ContainerManager;
import com.evratia.client.plan.message.PlanMessages;
import com.evratia.client.plan.obj.PlanSlot;
import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.model.vessel.Hatch;
import com.evratia.server.StringUtils;
import com.evratia.server.imdg.domain.ImdgRestrict;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;
import java.util.Hashtable;

public class StowDiagnosis {
	/**
	 * Shared lookup of IMDG items by UN number and class. Every rule check reads from it, and a
	 * null result means the pair is not registered.
	 */
	static ImdgSet imdgSet = ImdgSetFactory.getImdgSet("db");
	/**
	 * Each entry point reloads this before scanning bays, so a run sees the vessel as it is at
	 * call time.
	 */
	static Vessel vessel = OasisDataManager.getMyVessel();
	/**
	 * When true, every diagnose method returns its error code on the first violation instead of
	 * recording it and going on.
	 */
	static boolean isCheckMode = false;

	/**
	 * Holds the message text of the most recently detected violation. In check mode this explains
	 * the code that was returned.
	 */
	public static String errorMessage = "";

	/**
	 * DG containers under test. In full mode this is every DG container on board; in check mode it
	 * holds only the candidate. The reefer list is always built from the whole vessel.
	 */
	static ArrayList dgContainers;
	static ArrayList rfContainers;

	/**
	 * Collected `StowProblem` entries, in detection order. It is replaced with a new list by
	 * `initErrorList` on every entry, so earlier results are dropped.
	 */
	public static ArrayList errorCntrList;
	 
	/**
	 * Codes returned by the checks in check mode and stored with each recorded problem in full
	 * mode.
	 */
	public final static int ERR_SHIPCERT = 0x01;
	public final static int ERR_IMDG72713 = 0x02;
	public final static int ERR_COMPANY_POLICY = 0x03;
	public final static int ERR_SEGREGATION_TABLE = 0x04;
	public final static int ERR_SEGREGATION_REEFER = 0x05;
	public final static int ERR_MARINE_POLLUTANT = 0x06;
	public final static int ERR_STOWAGE_CATEGORY = 0x07;
	public final static int ERR_RADIENT_HEAT = 0x08;
	public final static int ERR_CLEAR_LIVING_QUARTERS = 0x09;
	public final static int ERR_SEGREGATION_TABLE_GROUP = 0x0A;
	public final static int ERR_SEGREGATION_COLOADED = 0x0B;
	public final static int ERR_PORT_POLICY = 0x0C;
	public final static int ERR_INVALID_UNNO = 0x0D;
	public final static int ERR_TANK_HEAT = 0x0E;
	public final static int ERR_SEGREGATION_TABLE_GROUP_NOS = 0x0F;
	
    public static int progressValue = 0;
	
	/**
	 * Checks every DG container on board and leaves the results in `errorCntrList`. The code
	 * returned by `run` is discarded because in full mode every check returns 0.
	 */
	public static void runDiagnosis() {
        vessel = OasisDataManager.getMyVessel();

		// Initialize
		initErrorList();
		isCheckMode = false;

		// Make container data
		for (int b = 0; b < vessel.getDVesselDTO().getMaxBay(); b++) {
			Bay bay = vessel.getBay(b);
			dgContainers.addAll(getContainersByCargo(bay, "DG"));
			rfContainers.addAll(getContainersByCargo(bay, "RF"));
		}
		// 실제 실행위치
		run();
	}
	
	// checks whether a single DG container can be planned; stops at the first error
	public static int checkPlannableDG(VContainer cn){		
		// Returns 0 when the candidate passes all checks, otherwise the `ERR_*` code of the first
		// failing rule, with `errorMessage` set to its text. The container's own bay, row and tier
		// are used for all position lookups.
		vessel = OasisDataManager.getMyVessel();

		initErrorList();
		isCheckMode = true;
		// Only the candidate is tested. Other DG containers on board still take part as the other
		// side of the segregation pairs, through the `allDGCntrs` list built inside
		// `diagnoseSegregationTable`.
		dgContainers.add(cn);
		
		// Make container data
		for (int b = 0; b < vessel.getDVesselDTO().getMaxBay(); b++) {
			Bay bay = vessel.getBay(b);
			rfContainers.addAll(getContainersByCargo(bay, "RF"));
		}
				
		return run();
	}
	
	/**
	 * Direct lookup against the shared IMDG set. A null result is what `checkInvalidUnno` treats
	 * as an unregistered UN number.
	 */
	public static ImdgItem isValidUNNo(String unno, String cls_id) {
		return imdgSet.getImdgItem(unno, cls_id);
	}
	
	/**
	 * Runs the checks in a fixed order, which sets the precedence of returned codes in check mode.
	 * For example, a container breaking both the ship certificate and the marine pollutant rule
	 * returns `ERR_SHIPCERT`.
	 */
	private static int run() {
		progressValue = 0;
        int returnValue = 0;
        
        // ship certificate
        returnValue = diagnoseShipCert();
        // Each check returns a positive value only in check mode, so this early return matters
        // only there. In full mode every check runs.
        if (isCheckMode && returnValue > 0)
        	return returnValue;
        
        // IMDG
        returnValue = diagnoseIMDG72713();
        if (isCheckMode && returnValue > 0)
        	return returnValue;
        
        // Company Policy
        returnValue = diagnoseCompanyPolicy();
        if (isCheckMode && returnValue > 0)
        	return returnValue;
                
        // Co-Load
        returnValue = diagnoseCoLoaded();
        if (isCheckMode && returnValue > 0)
        	return returnValue;
                
        // Segregation Table
        returnValue = diagnoseSegregationTable();
        if (isCheckMode && returnValue > 0)
        	return returnValue;
                
        // Segregation Table - Reefer containers
        returnValue = diagnoseSegregationWithReefer();
        if (isCheckMode && returnValue > 0)
        	return returnValue;
                
        // marine pollutant
        returnValue = diagnoseMarinePollutant();
        if (isCheckMode && returnValue > 0)
        	return returnValue;
               
        // stowage category
        returnValue = diagnoseStowageCategory();
        if (isCheckMode && returnValue > 0)
        	return returnValue;
                
        // 특정 조건하의 태양복사열
        returnValue = diagnoseShadedFromRadientHeat();
        if (isCheckMode && returnValue > 0)
        	return returnValue;
                
        // CLEARING LIVING QUATERS
        returnValue = diagnoseClearLivingQuarters();
        if (isCheckMode && returnValue > 0)
        	return returnValue;

        // Last check. Most earlier checks skip a non-blank UN number with no IMDG item, so an
        // unregistered number is reported only here.
        returnValue = checkInvalidUnno();
        if ( isCheckMode && returnValue > 0 )
        	return returnValue;
                
        // In full mode this is always 0. In check mode it is also 0 here, since any error has
        // already returned.
        return returnValue;
    }
	
	/**
	 * Wraps the violation with its code and message and appends it. The same container can appear
	 * several times, once per broken rule or per offending neighbour.
	 */
	private static void addErrorList(int errorType, VContainer cn, String description){
		StowProblem problem = new StowProblem(errorType, description, cn);
		errorCntrList.add(problem);
	}
	
	// check of ship certification
	private static int diagnoseShipCert() {
		// Ship-certificate restrictions. Each one names classes or UN numbers, with optional
		// cargo, flash-point and container-type conditions, and lists the bays and area (W, O or
		// U) where such cargo is barred.
		ArrayList restrictList = OasisDataManager.getDGRestricts();
		
		String errorId = "plan.warning.imdg.shipcert";
		
		for (int k =0; k< dgContainers.size(); k++){
			VContainer cn = (VContainer)dgContainers.get(k);
			String unno = cn.getUnno().trim();
			if (!"".equals(unno)){
				ImdgItem imdgItem = imdgSet.getImdgItem(unno, cn.getImdg());
				
				if (imdgItem != null){
					String dgClass = imdgItem.getClassNo().replace(".", "");
					String fp = imdgItem.getFlashpoint();
					String cargo = imdgItem.getCargoType();
					
					// Rebuilt for every container from the same restriction list. It maps each
					// restriction's `imdgList` text to the concatenated cargo letters found for
					// it.
					Hashtable fpHt = new Hashtable();
					for ( int i = 0; i < restrictList.size(); i++ ) {
						ImdgRestrict restrict = (ImdgRestrict)restrictList.get(i);
						
						// 같은 class no.의 자료를 그루핑 처리
						// 같은 imdg class에 ABC 다 입력된 케이스면 Cargo 항목에 대해서는 체크를 하지 않음
						if ( "A".equals(restrict.getCargo()) || "B".equals(restrict.getCargo()) ||
								"C".equals(restrict.getCargo())) {
							// For example, three restrictions with `imdgList` "3" and cargo A, B
							// and C give the entry "ABC". A length of 3 or more later means every
							// cargo letter is covered, so the cargo condition is skipped.
							if ( fpHt.get(restrict.getImdgList()) == null )
								fpHt.put(restrict.getImdgList(), restrict.getCargo());
							else
								fpHt.put(restrict.getImdgList(), (String)fpHt.get(restrict.getImdgList()) + restrict.getCargo());
						}
					}
					
					// Second pass decides, per restriction, whether it applies to this container
					// (`isFound`). It then tests the bay and area.
					for (int i = 0; i < restrictList.size(); i++){
						ImdgRestrict restrict = (ImdgRestrict)restrictList.get(i);
						boolean isFound = false;
						
						// Type "C" restrictions match on class; any other type matches on the UN
						// number appearing in `imdgList`.
						if ( restrict.getImdgType().matches("C")) { // class로 조회
							/* Cargo : 입력된 cargo type과 같으면 해당
							 *  - Flashpoint 18 미만이면 "A", 18~23이면 "B", 23 초과면 "C"
							 * Flash Point : N=상관없음/A=23 미만/B=23~61/C=61 초과
							 * Container type : N 이 아니고 컨테이너 타입과 다르면 해당
							 */
							String[] dgs = restrict.getImdgList().split("[+]");
							boolean isMatchedClass = false;
							for ( int j = 0; j < dgs.length; j++) {
								if ( dgs[j].matches(dgClass)) {
									isMatchedClass = true;
									break;
								}
							}
							
							// Cargo condition: it passes if the cargo is "N" or blank, if all of
							// A, B and C are listed for this `imdgList`, if the item's cargo type
							// equals the restriction's, or if the flashpoint falls in the letter's
							// band. A is below 18, B is 18 to 23, C is above 23.
							if (isMatchedClass) {
								// 해당 모든 A, B, C 가 다 매칭되면 통과
								if ( restrict.getCargo().matches("N") || restrict.getCargo().length() <= 0 ||
										(fpHt.get(restrict.getImdgList()) != null && ((String)fpHt.get(restrict.getImdgList())).length() >= 3)) {
									isFound = true;
								} else {
									if ( cargo.equals(restrict.getCargo())) {
										isFound = true;
									} else if ( !StringUtils.isEmpty(fp)) {
										// The flashpoint string has any "C" removed before
										// parsing, so "20C" becomes 20 and matches cargo letter B.
										int iFp = Integer.parseInt(fp.replace("C", ""));
										if ( "A".equals(restrict.getCargo()) && iFp < 18) {
											isFound = true;
										} else if ( "B".equals(restrict.getCargo()) && iFp >= 18 && iFp <= 23) {
											isFound = true;
										} else if ( "C".equals(restrict.getCargo()) && iFp > 23) {
											isFound = true;
										} 
									}	
								}
								
								// flash point 제한
								if (!"N".equals(restrict.getFlashPoint())) {
									// A flash-point condition overrides the cargo result.
									// `isFound` is reset and set again only if some letter's band
									// contains the flashpoint. For example, "AB" with a flashpoint
									// of 40 fails A (below 23) but matches B (23 to 61). A blank
									// flashpoint leaves it false.
									isFound = false;
									if ( !StringUtils.isEmpty(fp) ) {
										int iFp = Integer.parseInt(fp.replace("C", ""));
										for ( int j = 0; j < restrict.getFlashPoint().length(); j++) {
											String rfp = restrict.getFlashPoint().substring(j, j+1);
											if ( "A".equals(rfp) && iFp < 23 ) {
												isFound = true;
											} else if ( "B".equals(rfp) && iFp >= 23 && iFp <= 61) {
												isFound = true;
											} else if ( "C".equals(rfp) && iFp > 61) {
												isFound = true;
											}
											if ( isFound )
												break;
										}
									}
								}
								
								// A set container type that differs from this container's type
								// makes the restriction apply, whatever the cargo and flash-point
								// results were.
								if ( !"N".equals(restrict.getCntrType()) && !restrict.getCntrType().equals(cn.getCntr_type())) {
									isFound = true;
								}
							}
						} else {
							// Plain substring test of the container's UN number against the
							// restriction's list text.
							isFound = restrict.getImdgList().contains(unno);
						}
						
						// The restriction bites only if the container's bay is in `restrictBays`.
						// The area then decides: W applies at any tier, O only on deck, U only
						// under deck.
						if(isFound && restrict.getRestrictBays().contains(cn.bay)){
							Bay bay = vessel.getBay(cn.bay);
							int tierIdx = bay.getTierIdx(cn.tier);
							
							Object[] args = {dgClass + "/" + unno};
							errorMessage = PlanMessages.getString(errorId, args);
							
							if (restrict.getArea().matches("W")){
								// water above all tier
								if (isCheckMode)
									return ERR_SHIPCERT;
								addErrorList(ERR_SHIPCERT, cn, errorMessage);
							}
							else{
								if (restrict.getArea().matches("O") && bay.bDeck(tierIdx)){
									// on deck
									if (isCheckMode)
										return ERR_SHIPCERT;
									addErrorList(ERR_SHIPCERT, cn, errorMessage);
								}
								else if (restrict.getArea().matches("U") && !bay.bDeck(tierIdx)){
									// under deck
									if (isCheckMode)
										return ERR_SHIPCERT;
									addErrorList(ERR_SHIPCERT, cn, errorMessage);
								}
							}
						}
					}
				}
			}
		}
		
		return 0;
	}
	
		
	// not to be mixed with Class1
	private static int diagnoseIMDG72713() {
		// A container is flagged when at least one class 1 container is present
		// (`ContainerManager.hasDGClass1`) and its IMDG item is marked "Y" for not mixing with
		// class 1.
		String errorId = "plan.warning.imdg.IMDG727131";
		
		// With no class 1 cargo present, the loop is skipped and the check passes.
		if (ContainerManager.hasDGClass1()){
			for (int k =0; k< dgContainers.size(); k++){
				VContainer cn = (VContainer)dgContainers.get(k);
				String unno = cn.getUnno().trim();
				if (!"".equals(unno)){
					ImdgItem imdgItem = imdgSet.getImdgItem(unno, cn.getImdg());
					
					if (imdgItem != null){
						if ("Y".equals(imdgItem.getNotMixWithClass1())){
							Object[] args = {cn.imdg + "/" + unno};
							errorMessage = PlanMessages.getString(errorId, args);
							
							if (isCheckMode)
								return ERR_IMDG72713;
							addErrorList(ERR_IMDG72713, cn, errorMessage);
						}
					}
				}	
			}
			
			return 0;
		}
		
		return 0;
	}
	
	// Company Policy(Segregation Table)
	private static int diagnoseCompanyPolicy() {
		// Performs no check and returns 0, so `run` always moves on to the co-load step.
		return 0;
	}
	
	
	// Co-Load
	private static int diagnoseCoLoaded() {
		// Performs no check and returns 0.
		return 0;

	}
	
	// Segregation Table
	private static int diagnoseSegregationTable() {
		
		// Built fresh from the whole vessel even in check mode. It supplies the other container of
		// each pair, while `dgContainers` supplies the one being tested.
		ArrayList allDGCntrs = new ArrayList();
		
		for (int b = 0; b < vessel.getDVesselDTO().getMaxBay(); b++) {
			Bay bay = vessel.getBay(b);
			allDGCntrs.addAll(getContainersByCargo(bay, "DG"));
		}  
		
		String errorId = "plan.warning.imdg.segregation";
		SegSpaceItem segSpaceItem = null;
		
		for (int a = 0; a < dgContainers.size(); a++) {
			VContainer cn1 = (VContainer)dgContainers.get(a);
			String unno = cn1.getUnno().trim();
			if (!"".equals(unno)) {
				Bay findBay = vessel.getBay(cn1.getBay()); 
				int bayIndex = findBay.getBayIdx();
				int tierIndex = findBay.getTierIdx(cn1.getTier());
				int rowIndex = findBay.getRowIdx(cn1.getRow(), tierIndex); 
				// Only containers whose bay index lies within 5 bays of the tested container's
				// bay, as computed by `Segregator.getBoundOfBay`, are examined further.
				int[] bayBound = Segregator.getBoundOfBay(findBay, 5);
				
				// In full mode both lists hold the same containers in the same order, so starting
				// at `a+1` visits each pair once. The error is recorded only against `cn1`. In
				// check mode the single candidate is compared with every DG container.
				for (int k = isCheckMode ? 0 : a+1; k< allDGCntrs.size(); k++){
					VContainer cn = (VContainer)allDGCntrs.get(k);
					// Pairs are matched by `key`, so the candidate is not compared with its own
					// slot if it is already on board.
					if (!cn1.key.matches(cn.key)) { // 자기꺼는 제외
						Bay bay = vessel.getBay(cn.getBay());
						int itier = bay.getTierIdx(cn.getTier());
						int irow = bay.getRowIdx(cn.getRow(), itier);
						
						// Bays outside the coarse window are skipped before the more costly
						// constraint lookup.
						if (bay.getBayIdx() < bayBound[0] || bay.getBayIdx() > bayBound[1])
							continue;
						
						// 이격 제약사항 데이터 취득
						segSpaceItem = getSpaceConstraints(cn1, cn);
						// A null item means no separation is required for this pair, for example
						// when their classes are equal or no segregation value exists.
						if (segSpaceItem == null)
							continue;
						
						// Constraint Distance 설정
						int foreAfter = 0;
						int athwartships = 0;
						int vertical = 0;
						boolean isOnDeck = bay.bDeck(itier); 
						// The fore-aft and athwartship limits depend on whether the other
						// container is on deck or under deck. The vertical limit has no on/under
						// split.
						if (isOnDeck) {
							foreAfter = segSpaceItem.foreAfterSpace.onLimit;
							athwartships = segSpaceItem.athwartSpace.onLimit;
						} else {
							foreAfter = segSpaceItem.foreAfterSpace.underLimit;
							athwartships = segSpaceItem.athwartSpace.underLimit;
						}
						vertical = segSpaceItem.verticalLimit;
						
						// Bay 범위 구하기
						int[] bound = Segregator.getBoundOfBay(bay, foreAfter);
						// The window is built around the other container's bay using the required
						// fore-aft spacing. It is checked only when the tested container's bay
						// falls inside it.
						if (bound[0] <= bayIndex && bayIndex <= bound[1]) {
							// Bay index 장간 범위 내에 들어가는 경우
							for ( int i = bound[0]; i <= bound[1]; i++) {
								bay = vessel.getBay(i);
								if ( bay == null )
									continue;
								
								int[] boundRow = Segregator.getBoundOfRow(bay, irow, athwartships);
								int[] boundTier = Segregator.getBoundOfTier(bay, isOnDeck, itier, vertical);
								
								// 비교 대상의 컨테이너의 좌표가 안에 포함되면 문제차량!!!
								if ( bayIndex == i && 
										boundRow[0] <= rowIndex && rowIndex <= boundRow[1] &&
										boundTier[0] <= tierIndex && tierIndex <= boundTier[1]) {
									// The message names the tested container and the other
									// container's class, UN number and bay-row-tier position.
									Object[] args = {cn1.imdg + "/" +  unno, cn.imdg + "/" +  cn.unno + "(" + cn.bay + cn.row + cn.tier + ")"};
									errorMessage = PlanMessages.getString(errorId, args);
									
									if (isCheckMode)
										return ERR_SEGREGATION_TABLE;
									addErrorList(ERR_SEGREGATION_TABLE, cn1, errorMessage);
								}
							}
						}
					}	
				}
			}		
		}
		return 0;
	}
	
	// Segregation Table with reef cntrs
	private static int diagnoseSegregationWithReefer() {
		String errorId = "plan.warning.imdg.segregation_RF";
		
		// For each DG container, works out how far it must stay from reefers, then tests whether
		// it sits inside the box around any reefer.
		for (int i = 0; i < dgContainers.size(); i++){
			VContainer dcn = (VContainer)dgContainers.get(i);
			
			// Returns 0 (no separation), 1 (one bay fore-aft and one row across) or 2 (one bay and
			// three rows). The vertical limit stays 0 in every case.
			int limit = needToSegWithRF(dcn);
			
			// Constraint Distance 설정
			int foreAfter = 0;
			int athwartships = 0;
			int vertical = 0;
			
			// The case branches fall through. Case 1 sets 1/1 and drops into case 2, whose `limit
			// == 2` guard leaves those values alone. Case 2 sets 1/3 and drops into `default`,
			// where the scan runs.
			switch(limit) {
				case 0:
					continue; // 안해도된다.
				case 1:
					foreAfter = 1;
					athwartships = 1;
				case 2:
					if (limit == 2) {
						foreAfter = 1;
						athwartships = 3;
					}
				default:
					// Reefers are taken from the whole vessel in both modes. A container that is
					// itself in both lists is excluded by matching `container_no`.
					for (int k =0; k < rfContainers.size(); k++){
						VContainer rcn = (VContainer)rfContainers.get(k);						
						if (!dcn.container_no.matches(rcn.container_no)) { // 자기꺼는 제외
							Bay bay = vessel.getBay(rcn.getBay());
							int itier = bay.getTierIdx(rcn.getTier());
							int irow = bay.getRowIdx(rcn.getRow(), itier);
							boolean isOnDeck = bay.bDeck(itier);
							
							// Bay 범위 구하기
							int[] bound = Segregator.getBoundOfBay(bay, foreAfter);
							
							// The box spans the reefer's bay plus or minus `foreAfter`. Bays that
							// the vessel returns as null inside that span are skipped.
							for ( int b = bound[0]; b <= bound[1]; b++) {
								bay = vessel.getBay(b);
								if ( bay == null )
									continue;
								
								int[] boundRow = Segregator.getBoundOfRow(bay, irow, athwartships);
								int[] boundTier = Segregator.getBoundOfTier(bay, isOnDeck, itier, vertical);
								
								// The DG container's indices do not change across the loop. A hit
								// needs the same bay index and row and tier indices within the
								// bounds around the reefer.
								Bay findBay = vessel.getBay(dcn.getBay()); 
								int bayIndex = findBay.getBayIdx();
								int tierIndex = findBay.getTierIdx(dcn.getTier());
								int rowIndex = findBay.getRowIdx(dcn.getRow(), tierIndex); 
																
								if ( bayIndex == b && 
										boundRow[0] <= rowIndex && rowIndex <= boundRow[1] &&
										boundTier[0] <= tierIndex && tierIndex <= boundTier[1]) {
									errorMessage = PlanMessages.getString(errorId);
									
									if (isCheckMode)
										return ERR_SEGREGATION_REEFER;
									addErrorList(ERR_SEGREGATION_REEFER, dcn, errorMessage);
								}
							}
						}
					}
					break;
			}
		}
		return 0;
	}
	
	// marine pollutant
	private static int diagnoseMarinePollutant() {
		String errorId = "plan.warning.imdg.mp";
		
		for (int i = 0; i < dgContainers.size(); i++){
			VContainer cn = (VContainer)dgContainers.get(i);
			String unno = cn.getUnno().trim();
			if (!"".equals(unno)){
				ImdgItem imdgItem = imdgSet.getImdgItem(unno, cn.getImdg());
				
				if (imdgItem != null){
					String mp = imdgItem.getMp().trim();
					
					if (mp.length() > 0){
						// On-deck DG cargo whose item has a non-blank marine pollutant mark is
						// flagged when it sits in the bay's first or last row, meaning the
						// outermost rows.
						Bay bay = vessel.getBay(cn.bay);
						int tier = bay.getTierIdx(cn.tier);
						int row = bay.getRowIdx(cn.row, tier);
						
						// on deck 또서 boundary row이면 위반
						if (bay.bDeck(tier) && (row == bay.getStartRow() || row == bay.getEndRow())){
							Object[] args = {cn.imdg + "/" + unno};
							errorMessage = PlanMessages.getString(errorId, args);

							if (isCheckMode)
								return ERR_MARINE_POLLUTANT;
							addErrorList(ERR_MARINE_POLLUTANT, cn, errorMessage);
						}
					}	
				}
			}		
		}
		
		return 0;
	}
	
	// stowage category
	private static int diagnoseStowageCategory() {
		String errorId = "plan.warning.imdg.stowage_category";
		
		for (int i = 0; i < dgContainers.size(); i++){
			VContainer cn = (VContainer)dgContainers.get(i);
			String unno = cn.getUnno().trim();
			if (!"".equals(unno)){
				ImdgItem imdgItem = imdgSet.getImdgItem(unno, cn.getImdg());
				
				if (imdgItem != null){
					String category = imdgItem.getStowageCategory().trim();
					
					// The category must be non-blank and a substring of "CD". So "C", "D" and "CD"
					// trigger the check, and the container is flagged only when stowed under deck.
					if (category.length() > 0 && "CD".contains(category)){
						Bay bay = vessel.getBay(cn.bay);
						int tier = bay.getTierIdx(cn.tier);
						
						// under일때 위반
						if (!bay.bDeck(tier)){
							Object[] args = {cn.imdg + "/" + unno};
							errorMessage = PlanMessages.getString(errorId, args);
							
							if (isCheckMode)
								return ERR_STOWAGE_CATEGORY;
							addErrorList(ERR_STOWAGE_CATEGORY, cn, errorMessage);
						}
					}	
				}
			}		
		}
		
		return 0;
	}
	
	// 특정 조건하의 태양복사열
	private static int diagnoseShadedFromRadientHeat() {
		String errorId = "plan.warning.imdg.radient_heat";
		
		for (int i = 0; i < dgContainers.size(); i++){
			VContainer cn = (VContainer)dgContainers.get(i);
			String unno = cn.getUnno().trim();
			if (!"".equals(unno)){
				ImdgItem imdgItem = imdgSet.getImdgItem(unno, cn.getImdg());
				
				if (imdgItem != null){
					// Applies only on deck, to items marked "Y" for shading from radiant heat.
					// These need occupied slots beside and below them.
					if ("Y".equals(imdgItem.getShadedRadient())){
						Bay bay = vessel.getBay(cn.bay);
						int tier = bay.getTierIdx(cn.tier);
						int row = bay.getRowIdx(cn.row, tier);
						
						// on deck에서만 실행
						if (bay.bDeck(tier)){
							Object[] args = {cn.imdg + "/" + unno};
							errorMessage = PlanMessages.getString(errorId, args);
							
							// 주변에 빈공간이 있으면 안됨
							// row - 1
							Cell adjSlot = bay.getSlot(row - 1, tier);
							if (adjSlot == null){
								if (isCheckMode)
									return ERR_RADIENT_HEAT;
								addErrorList(ERR_RADIENT_HEAT, cn, errorMessage);
							}
							else{
								// A cell that exists but holds no planned container counts as an
								// empty neighbour, the same as a missing cell.
								PlanSlot oSlot = OasisDataManager.getOslot(adjSlot);
								
								if (oSlot.getContainer() == null){
									if (isCheckMode)
										return ERR_RADIENT_HEAT;
									addErrorList(ERR_RADIENT_HEAT, cn, errorMessage);
								}
								else{
									// tier - 1
									adjSlot = bay.getSlot(row, tier - 1);
									if (adjSlot == null){
										if (isCheckMode)
											return ERR_RADIENT_HEAT;
										addErrorList(ERR_RADIENT_HEAT, cn, errorMessage);
									}
									else{
										PlanSlot oSlot2 = OasisDataManager.getOslot(adjSlot);
										
										if (oSlot2.getContainer() == null){
											if (isCheckMode)
												return ERR_RADIENT_HEAT;
											addErrorList(ERR_RADIENT_HEAT, cn, errorMessage);
										}
										else{
											// row + 1
											adjSlot = bay.getSlot(row + 1, tier);
											if (adjSlot == null){
												if (isCheckMode)
													return ERR_RADIENT_HEAT;
												addErrorList(ERR_RADIENT_HEAT, cn, errorMessage);
											}
											else{
												PlanSlot oSlot3 = OasisDataManager.getOslot(adjSlot);
												
												if (oSlot3.getContainer() == null){
													if (isCheckMode)
														return ERR_RADIENT_HEAT;
													addErrorList(ERR_RADIENT_HEAT, cn, errorMessage);
												}
											}
										}
									}
								}
							}
						}
					}	
				}
			}		
		}
		
		return 0;
	}

	
	// Clearing Living Quarters  
	private static int diagnoseClearLivingQuarters() {
		String errorId = "plan.warning.imdg.clear_living_quarter";
		
		for (int i = 0; i < dgContainers.size(); i++){
			VContainer cn = (VContainer)dgContainers.get(i);
			String unno = cn.getUnno().trim();
			if (!"".equals(unno)){
				ImdgItem imdgItem = imdgSet.getImdgItem(unno, cn.getImdg());
				
				if (imdgItem != null){
					if (imdgItem.getClearLiving().matches("Y")){
						// Living Quatter 범위 determination
						Hatch hatch = vessel.getHatch(vessel.getDVesselDTO().getBridgePos()-1);
						// Finds the first bay of the hold that holds the last bay of the hatch
						// just before `bridgePos`. The search walks back until the hold index
						// changes or index -1 is reached. For example, if bays 8 to 10 share that
						// hold, the walk stops at 7 and the left limit is 8.
						int bayIndex = hatch.getEndBay();
						int iHoldIndex = vessel.getBay(bayIndex).getHoldIdx();
						int iPrevHold = iHoldIndex;
						
						while(iPrevHold == iHoldIndex) {
							bayIndex--;
							if (bayIndex == -1)
								break;
							
							iPrevHold = vessel.getBay(bayIndex).getHoldIdx();
						}
						// The same walk runs forward from the start bay of the hatch at
						// `bridgePos` to the last bay of its hold. The range between the two
						// limits covers both holds next to that position.
						int iLeftBayIndex = bayIndex + 1;
						
						hatch = vessel.getHatch(vessel.getDVesselDTO().getBridgePos());
						bayIndex = hatch.getStartBay();
						iHoldIndex = vessel.getBay(bayIndex).getHoldIdx();
						int iNextHold = iHoldIndex;
						
						while(iNextHold == iHoldIndex) {
							bayIndex++;
							if (bayIndex == vessel.getDVesselDTO().getMaxBay())
								break;
							
							iNextHold = vessel.getBay(bayIndex).getHoldIdx();
						}
						int iRightBayIndex = bayIndex -1;
						
						int iBayIdx = vessel.getBay(cn.bay).getBayIdx();
						// Containers whose item is marked "Y" for clearing living quarters are
						// flagged when their bay index lies in that range. The range is recomputed
						// for each such container.
						if (iLeftBayIndex <= iBayIdx && iBayIdx <= iRightBayIndex) {
							Object[] args = {cn.imdg + "/" + unno};
							errorMessage = PlanMessages.getString(errorId, args);
							
							if (isCheckMode)
								return ERR_CLEAR_LIVING_QUARTERS;
							addErrorList(ERR_CLEAR_LIVING_QUARTERS, cn, errorMessage);
						}
					}
				}
			}	
		}
		
		return 0;
	}
	
	// Check invalid unno  
	private static int checkInvalidUnno() {
		String errorId = "plan.warning.imdg.invalid_unno";
		
		for (int i = 0; i < dgContainers.size(); i++){
			VContainer cn = (VContainer)dgContainers.get(i);
			String unno = cn.getUnno().trim();
			if (!"".equals(unno)){
				ImdgItem imdgItem = imdgSet.getImdgItem(unno, cn.getImdg());			
				
				// 등록되지 않은 unno면 문제
				if (imdgItem == null){
					// Only non-blank UN numbers are tested. Containers with a blank UN number are
					// never reported here.
					Object[] args = {unno};
					errorMessage = PlanMessages.getString(errorId, args);
					
					if (isCheckMode)
						return ERR_INVALID_UNNO;
					addErrorList(ERR_INVALID_UNNO, cn, errorMessage);
				}
			}	
		}
		
		return 0;
	}
	
	/**
	 * Works out the spacing rule between `cn1` and `cn2`. It collects `cn1`'s primary UN number
	 * and its co-loaded ones, takes the strongest segregation value that any of them has against
	 * `cn2`, and picks the open or closed variant of that value's spacing.
	 */
	private static SegSpaceItem getSpaceConstraints(VContainer cn1, VContainer cn2) {
		int cnt = 0;
		// The primary UN number is included unless `imdg4` is "Y".
		if (!"Y".equals(cn1.getImdg4())) {
			cnt++;
		}
		// `co_loaded` is read in whole 6-character chunks and a trailing partial chunk is ignored.
		// For example, length 14 gives (14 - 2) / 6 = 2 chunks. Chunk i is excluded when `imdg3`
		// has "Y" at position i, and included when `imdg3` is null or too short.
		for (int i = 0; i < (cn1.co_loaded.length() - (cn1.co_loaded.length() % 6)) / 6; i++) {
			// co-loaded 데이터는 6자리 단위
			if (cn1.imdg3 == null || cn1.imdg3.length() <= i) {
				cnt++;
				continue;
			}
			
			if (!"Y".equals(cn1.imdg3.substring(i, i + 1))) {
				cnt++;
			}
		}
		
		int index = 0;
		
		// Arrays are sized by the first count. Chunks without a full UN number are counted but not
		// stored, so only the first `index` entries are valid.
		String[] unnos = new String[cnt];
		String[] imdgs = new String[cnt];
		if (!"Y".equals(cn1.getImdg4())) {
			imdgs[index] = cn1.imdg.replace(".", "");
			unnos[index] = cn1.unno;
			index++;
		}
		for (int i = 0; i < (cn1.co_loaded.length() - (cn1.co_loaded.length() % 6)) / 6; i++) {
			if (cn1.imdg3 == null || cn1.imdg3.length() <= i || !"Y".equals(cn1.imdg3.substring(i, i + 1))) {
				String temp = cn1.co_loaded.substring((0 + i * 6), (6 + i * 6));
				// Each chunk is read as a 2-character class followed by a 4-character UN number.
				// The chunk is kept only if the UN part is 4 non-blank characters once trimmed.
				if (temp.substring(2, 6).trim().length() == 4) {
					imdgs[index] = temp.substring(0, 2);
					unnos[index] = temp.substring(2, 6);
					index++;
				}
			}
		}
		
		int segValue = 0;
		// Pairs with a blank class or UN number are skipped, as are pairs whose class equals
		// `cn2`'s class with dots removed. If `cn2` has a blank class, all pairs are skipped and
		// `segValue` stays 0.
		for ( int i = 0; i < index; i++) {
			String imdg = imdgs[i].trim();
			String unno = unnos[i].trim();

			// 가장강한 segregation 취득을 위해
			if ( !StringUtils.isEmpty(imdg) && !StringUtils.isEmpty(unno) &&
					(!StringUtils.isEmpty(cn2.imdg) && !imdg.equals(cn2.imdg.replace(".", ""))) ) {
				ImdgItem imdgItem = imdgSet.getImdgItem(unno, imdg); // 각각의 UN No에 대해 segregation table lookup
				if (imdgItem != null) {
					// The largest value wins, so the most demanding spacing rule among all of
					// `cn1`'s goods is applied.
					int tempSeg = Segregator.getStrongestSegValue(imdgItem, cn2);
					if (segValue < tempSeg) {
						segValue = tempSeg;
					}
				}
			}
		}
				
		SegSpaceDef.getInstance();
		// The strongest value selects the spacing definition. When that lookup gives null, the
		// method returns null and the caller skips the pair.
		SegSpace segSpace = SegSpaceDef.getSegSpace(segValue);
		SegSpaceItem segSpaceItem = null;
		// Open-vs-open is used only when both containers are of type "O". One open and one closed
		// container gives `closedVsOpen`, and two closed ones give `closedVsClosed`.
		if (segSpace != null) {
			// 테크닉컬 데이터 참고하여 처리.... 
			if (cn1.cntr_type.matches("O")) { // Open, 
				if (cn2.cntr_type.matches("O")) { // Open
					segSpaceItem = segSpace.openVsOpen; // Open vs. Open
				} else { // Close
					segSpaceItem = segSpace.closedVsOpen; // close vs. Open
				}
			} else { // Close
				if (cn2.cntr_type.matches("O")) { // Open
					segSpaceItem = segSpace.closedVsOpen; // close vs. Open
				} else { // Close
					segSpaceItem = segSpace.closedVsClosed; // close vs. close
				}
			}
		}
		
		return segSpaceItem;
	}
	
	/**
	 * Walks each UN number in the container. It returns 2 as soon as an explosive class or
	 * subsidiary risk is found, and otherwise 1 for class 7 cargo, or for class 6.1 or 2.3 cargo
	 * in an open container.
	 */
	private static int needToSegWithRF(VContainer cn) {
		//DG 이고  reefer cntr랑 떨어져있어야하면 1 또는 2, 아니면 0리턴...
		int returnValue = 0;
		boolean isOpenCntr = cn.cntr_type.matches("O"); //open 타입 체크. open만 체크할게 있네...
		
		String unnoStr = cn.unno;
		
		
		// `unno` may hold several numbers joined by "+". Each one is looked up with the
		// container's single IMDG class.
		String[] unnos = unnoStr.split("[+]");
		
		for (int i = 0; i < unnos.length; i++) {
			String unno = unnos[i].trim();
			
			// The first blank part ends the scan and keeps whatever result has been found so far.
			if (unno.length() == 0) 
				break;
			
			ImdgItem imdgItem = imdgSet.getImdgItem(unno, cn.getImdg()); // 각각의 UN No에 대해 segregation table lookup
			
			// An unregistered part makes the whole result 0, even if an earlier part had already
			// set 1.
			if (imdgItem == null) {
				return 0;
			}
			
			// Only items whose class text is not a single character, or is "7", are examined. For
			// example, "2.3", "1.4" and "7" are examined, but "3" and "8" leave the result
			// unchanged.
			if (imdgItem.getClassNo().length() != 1 || imdgItem.getClassNo().matches("7")) {

					// A substring test against the list text. For example, class "1.4" matches and
					// returns 2 before any reefer distance of 1 is set.
					if ("1.1, 1.2, 1.3, 1.4, 1.5, 1.6".contains(imdgItem.getClassNo())) {
						return 2;
					}
					
					// Each condition below is evaluated on its own. For example, SubRisk2 is
					// looked at even when SubRisk1 is set.
					if (imdgItem.getSubRisk1().length() > 0) {
						if ("1.1, 1.2, 1.3, 1.4, 1.5, 1.6".contains(imdgItem.getSubRisk1())) {
							return 2;
						}
					}
					if (imdgItem.getSubRisk2().length() > 0) {
						if ("1.1, 1.2, 1.3, 1.4, 1.5, 1.6".contains(imdgItem.getSubRisk2())) {
							return 2;
						}
					}
					// Setting 1 here does not stop the loop, so a later part can still raise the
					// result to 2.
					if ("7".contains(imdgItem.getClassNo())) {
						returnValue = 1;
					}
					if (imdgItem.getSubRisk1().length() > 0) {
						if ("7".contains(imdgItem.getSubRisk1())) {
							returnValue = 1;
						}
					}
					if (imdgItem.getSubRisk2().length() > 0) {
						if ("7".contains(imdgItem.getSubRisk2())) {
							returnValue = 1;
						}
					}
					// Toxic classes matter only for open containers. For example, "2.3" in an open
					// container gives 1, while in a closed one it gives 0 unless another rule
					// applies.
					if (isOpenCntr && "6.1, 2.3".contains(imdgItem.getClassNo())) {
						returnValue = 1;
					}
					if (imdgItem.getSubRisk1().length() > 0) {
						if (isOpenCntr && "6.1, 2.3".contains(imdgItem.getSubRisk1())) {
							returnValue = 1;
						}
					}
					if (imdgItem.getSubRisk2().length() > 0) {
						if (isOpenCntr && "6.1, 2.3".contains(imdgItem.getSubRisk2())) {
							returnValue = 1;
						}
					}
			}
		}
		
		return returnValue;
	}
	
	/**
	 * Replaces the three shared lists rather than clearing them. Every entry point must call this
	 * before adding containers.
	 */
	private static void initErrorList() {
		dgContainers = new ArrayList();
		rfContainers = new ArrayList();
		errorCntrList = new ArrayList();
	}
	
	/**
	 * 좌표 정보를 이용하여 cargo type에 따른 컨테이너 정보를 취득한다 
	 * @param bay
	 * @param cargo
	 * @return
	 */
	private static ArrayList getContainersByCargo(Bay bay, String cargo) {
		
		// Scans every row from `getStartRow` to `getEndRow` and every tier from `getStartTier` to
		// `getEndTier`. It collects the planned containers of the requested kind.
		ArrayList cntrs = new ArrayList();
		
		for ( int i = bay.getStartRow(); i <= bay.getEndRow(); i++) {
			for ( int j = bay.getStartTier(); j <= bay.getEndTier(); j++) {
				// A positive cell value is the condition for treating the position as a usable
				// slot and looking up its planned container.
				if (bay.getCells()[i][j] > 0) {
					Cell slot = bay.getSlot(i, j);
					PlanSlot oSlot = OasisDataManager.getOslot(slot);
					VContainer cntr = oSlot.getContainer();
					
					if ( cntr != null ) {
						// "DG" takes containers with a non-empty UN number. "RF" takes those whose
						// cargo type starts with "R". Any other cargo string yields an empty list.
						if(cargo.matches("DG")) { // DG
							// unno가 있는 데이터만 처리
							if (!"".equals(cntr.unno)){
								cntrs.add(cntr);
							}
						} else if (cargo.matches("RF") ) { // RF
							if (cntr != null && cntr.cargo_type.startsWith("R")) {
								cntrs.add(cntr);
							}	
						}
					}
				}
			}
		}
		
		return cntrs;
	}
}
