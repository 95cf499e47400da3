package com.evratia.domain.logic.gate;

import com.evratia.dao.gate.AutomaticGateDao;
import com.evratia.dao.gate.GateAdminDao;
import com.evratia.domain.gate.EirDomain;
import com.evratia.domain.gate.GateInspectionDomain;
import com.evratia.domain.gate.SlipDomain;
import com.evratia.domain.gate.VisitNoDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;
import java.util.ArrayList;

public class GateAdminServiceImpl implements GateAdminService {
	
	private GateAdminDao gateAdminDao;
	private AutomaticGateDao automaticGateDao;
	
	// Check container class code in the slip
	private String getClassCodeInSlipDomain(SlipDomain slipDomain, String contNo) {
		EirDomain eirDomain = new EirDomain();
		String contClass = "";
		int eirSize = 0;
		
		try {
			// Returns "" for a null slip, an empty EIR list, no match, or any exception. The first
			// matching container wins.
			if (slipDomain == null || slipDomain.getEirList().size() <= 0) {
				return contClass;
			}else {
				eirSize = slipDomain.getEirList().size();
				for(int i=0; i<eirSize; i++) {
					eirDomain = (EirDomain) slipDomain.getEirList().get(i);
					if (contNo.equals(eirDomain.getContNo())) {
						contClass = eirDomain.getContClass();
						return contClass;
					}
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		return contClass;
	}
	
	/**
	 * Insert the visit and mission information.
	 * 
	 * @return the new visit no, or "ERROR" on failure
	 */
	@SuppressWarnings("unused")
	public String insertVisitAndMission_New(SlipDomain slipDomain, VisitNoDomain visitNoDomain, String ioMode, String visitSave, String inCont1, String inCont2) {
		ArrayList<GateInspectionDomain> gateInspectionList = new ArrayList<GateInspectionDomain>();
		VisitNoDomain inVisitNoDomain = new VisitNoDomain();
		String returnValue ="";
		String contType = "";
		String misnType = "";
		String inOut = "";
		String NewVisitNo = "";
		String opr = "";
		String contNo = "";
		String ocrIso = "";
		String ocrIso1 = "";
		String ocrIso2 = "";
		String cont1Seal = "";
		String cont2Seal = "";
		String eirLoc = "";
		String msnMisType = "";
		String missionSeq = "1";	
		String regoNo = NullChecker.fixNullString(visitNoDomain.getVstRego());
		String gateNo = NullChecker.fixNullString(visitNoDomain.getVstGateNo());
		String userId = NullChecker.fixNullString(visitNoDomain.getVstUserID());
		String inDate = Integer.toString(DateTimeUtil.getDay());
		// The time is zero-padded to six digits, e.g. 93005 becomes "093005". Visit and missions
		// share one date and time.
		String inTime = String.format("%06d", DateTimeUtil.getTime());
		
		try{
			/* 1. get inspection data of the containers and a new visit no */

			if (!"NONE".equals(inCont1)) {
				// "NONE" means no container in that slot. Only the first inspection record is
				// used, and no record leaves ISO and seal blank.
				gateInspectionList = automaticGateDao.getGateInspection(inCont1);
				if (gateInspectionList.size() > 0) {
					ocrIso1 = NullChecker.fixNullString(gateInspectionList.get(0).getIso());
					cont1Seal = NullChecker.fixNullString(gateInspectionList.get(0).getOperseal1());
				}
			}
			if (!"NONE".equals(inCont2)) {
				gateInspectionList = automaticGateDao.getGateInspection(inCont2);
				if (gateInspectionList.size() > 0) {
					ocrIso2 = NullChecker.fixNullString(gateInspectionList.get(0).getIso());
					cont2Seal = NullChecker.fixNullString(gateInspectionList.get(0).getOperseal1());
				}
			}
			// 1.4 get visit no
			NewVisitNo = getNewVisitNo();
			
			// 2.1 Tbl1: insert initial visit
			inVisitNoDomain.setVstVisit(NewVisitNo);
			inVisitNoDomain.setVstRego(regoNo);
			inVisitNoDomain.setVstGateNo(gateNo);
			inVisitNoDomain.setVstInDate(inDate);
			inVisitNoDomain.setVstInTime(inTime);
			inVisitNoDomain.setVstUserID(userId);
			// Insert visit information
			gateAdminDao.insertVisitAdd(inVisitNoDomain);
			
			// 2.2 Tbl2: insert initial mission
			// prepare insert mission
			inVisitNoDomain.setMsnGateNo(gateNo);
			inVisitNoDomain.setMsnInDate(inDate);
			inVisitNoDomain.setMsnInTime(inTime);
			inVisitNoDomain.setMsnUserID(userId);

			// 2.3 error EAG103/EAG104: insert empty arrival missions to washer
			if ("EAG103".equals(slipDomain.getErrorCode()) || "EAG104".equals(slipDomain.getErrorCode())) {
				contNo = "NONE";
				// Get eir count
				int eirSize = 0;
				eirSize = slipDomain.getEirList().size();
								
				// The visit status is set before its missions are inserted.
				gateAdminDao.updateFirstVisitStatChange(NewVisitNo, "To Washer");
				
				for (int i = 0; i < eirSize; i++) {
					contNo = ((EirDomain) slipDomain.getEirList().get(i)).getContNo();
					ocrIso = ((EirDomain) slipDomain.getEirList().get(i)).getSize();
					opr = ((EirDomain) slipDomain.getEirList().get(i)).getOpr();
					missionSeq = getNewMissionSeq(NewVisitNo);
					inVisitNoDomain.setMsnVisit(NewVisitNo);
					inVisitNoDomain.setMsnMisType("Arrival Emtpy");
					inVisitNoDomain.setMsnMission("00");
					inVisitNoDomain.setMsnContNo(contNo);
					inVisitNoDomain.setMsnContType(ocrIso);
					inVisitNoDomain.setMsnOperator(opr);
					inVisitNoDomain.setIoMode("I");
					inVisitNoDomain.setMsnMisstat("To Washer");
					inVisitNoDomain.setPoint(0);
					inVisitNoDomain.setVstSeq(missionSeq);
					inVisitNoDomain.setPadEmptySeq("1");
					gateAdminDao.insertMissionAdd(inVisitNoDomain);
				}
				return NewVisitNo;
			}
	
			int regoErrCnt = 0;
			int tempContErr = 0;
			int contErrorTotal = 0;
			int totalErrorCount = 0;
			int slipCnt = 0;
			EirDomain eirDomain = new EirDomain();
			
			// count total error
			if (slipDomain != null) {
				regoErrCnt = slipDomain.getRegoErrorCnt();
			}
			
			// If trouble(rego, container...) exist in slip
			if (slipDomain.getErrorCode() != null && "EAG5".equals(slipDomain.getErrorCode().substring(0, 4))) {
				if ("NOPAD".equals(visitSave)) {
					// prepare insert mission
					inVisitNoDomain.setMsnVisit(NewVisitNo);
					inVisitNoDomain.setMsnContNo("NONE");
					inVisitNoDomain.setMsnMission("00");
					inVisitNoDomain.setMsnMisstat("To ECO");
					inVisitNoDomain.setMsnPrtstat("Not Print");
					inVisitNoDomain.setMsnContNo(inCont1);
					inVisitNoDomain.setPadEmptySeq("1");
					inVisitNoDomain.setMsnGateNo(gateNo);
					inVisitNoDomain.setPoint(0);
					inVisitNoDomain.setVstTrkStauts("To ECO");

					// 2.2.1 Tbl3: insert container when eir trouble is exist
					if (!"NONE".equals(inCont1)) {
						inVisitNoDomain.setIoMode("I");
						inVisitNoDomain.setMsnContType(ocrIso1);
						// An empty operator seal from inspection marks the container as empty, and
						// any seal marks it as laden.
						if ("".equals(cont1Seal)) {
							msnMisType = "Arrival Emtpy";
						} else {
							msnMisType = "Arrival Laden";
						}
						inVisitNoDomain.setMsnMisType(msnMisType);
						inVisitNoDomain.setVstSeq(getNewMissionSeq(NewVisitNo));
						gateAdminDao.insertMissionAdd(inVisitNoDomain);
					} else {
						inVisitNoDomain.setIoMode("O");
					}
					
					gateAdminDao.updateFirstVisitStatChange(NewVisitNo, "To ECO");
					gateAdminDao.updateKioskAllowTag(NewVisitNo, "Y");
					
					if (!"NONE".equals(inCont2)) {
						inVisitNoDomain.setMsnContNo(inCont2);
						inVisitNoDomain.setIoMode("I");
						inVisitNoDomain.setMsnContType(ocrIso2);
						inVisitNoDomain.setVstSeq(getNewMissionSeq(NewVisitNo));
						if ("".equals(cont2Seal)) {
							msnMisType = "Arrival Emtpy";
						} else {
							msnMisType = "Arrival Laden";
						}
						inVisitNoDomain.setMsnMisType(msnMisType);
						gateAdminDao.insertMissionAdd(inVisitNoDomain);
						}
					return NewVisitNo;
				}
			}
			
			//2.2 Tbl 2: insert initial mission and container information
			if (slipDomain.getEirList() != null && slipDomain.getEirList().size() > 0) {
				slipCnt = slipDomain.getEirList().size(); // eir list exist
			}
	
			// sum container error counts
			for (int s=0; s<slipCnt; s++) {
				eirDomain = new EirDomain();
				eirDomain = (EirDomain) slipDomain.getEirList().get(s);
				tempContErr = eirDomain.getErrorTotalCnt();
				contErrorTotal = contErrorTotal + tempContErr;
			}
			
			totalErrorCount = contErrorTotal + regoErrCnt;

			//2.3 Tbl 2: insert initial mission and container information
			for (int i = 0; i < slipCnt; i++) {
				// A fresh domain per EIR keeps X-ray, manual and location values from leaking into
				// the next mission. It also drops the gate, date, time and user set above, so
				// those are set again before the insert.
				inVisitNoDomain = new VisitNoDomain();
				eirDomain = new EirDomain();
				eirDomain = (EirDomain) slipDomain.getEirList().get(i);

				inOut = NullChecker.fixNullString(eirDomain.getInout());
				contNo = NullChecker.fixNullString(eirDomain.getContNo());
				contType = NullChecker.fixNullString(eirDomain.getFm());
				eirLoc = NullChecker.fixNullString(eirDomain.getLocation());

				misnType = getMissionType(inOut, contType, "");

				//2.3.1 Xray mission
				if ("Y".equals(eirDomain.getXray())) {
					inVisitNoDomain.setMsnXray("Y");
					// Inbound full stays Arrival Laden, outbound becomes X-Ray, and anything else
					// is a U-Turn.
					if ("I".equals(inOut) && "F".equals(contType)) {
						misnType = "Arrival Laden";
					} else if ("O".equals(inOut)) {
						misnType = "X-Ray";
					} else {
						misnType = "U-Turn";
					}
					// this location forces an X-Ray mission
					if ("X-Ray \ufffd\u02fb\ufffd\ufffd\ufffd".equals(eirLoc)) {
						misnType = "X-Ray";
					}
				}
				
				// 2.3.2 mission To ECO Mission status, and throuble exist
				if (totalErrorCount > 0) {
					if (!"EMPTY1".equals(contNo) && !"EMPTY2".equals(contNo)) {
						inVisitNoDomain.setMsnMission("10"); // manual case
					} else {
						// empty case
						inVisitNoDomain.setMsnMission("11");
						// Both empty placeholders are recorded under one container number.
						contNo = "EMPTY1";
					}
					inVisitNoDomain.setMsnMisstat("To ECO");
					inVisitNoDomain.setMsnPrtstat("Not Print");
					inVisitNoDomain.setVstTrkStauts("To ECO");

					String manualTag = NullChecker.fixNullString(eirDomain.getArmgc());
					// Only the first character of the tag is stored.
					if ((!"".equals(manualTag)) && (manualTag.length() > 0) ) {
						inVisitNoDomain.setMsnManual(NullChecker.fixNullString(manualTag.substring(0, 1)));
					}
					inVisitNoDomain.setPoint(0);

				} else {
					// normal(to Yard) case
					inVisitNoDomain.setMsnMission("01");
					inVisitNoDomain.setMsnMisstat("To Yard");
					inVisitNoDomain.setMsnPrtstat("Print");
					inVisitNoDomain.setMsnLocation(NullChecker.fixNullString(eirDomain.getLocation()));
					inVisitNoDomain.setVstTrkStauts("To Yard");
					// A blank or non-numeric point throws. The catch below then returns "ERROR",
					// and the visit row and earlier missions have already been inserted.
					inVisitNoDomain.setPoint(Integer.parseInt(NullChecker.fixNullString(eirDomain.getPoint())));
				}
				
								
				inVisitNoDomain.setIoMode(inOut);
				inVisitNoDomain.setMsnVisit(NewVisitNo);
				inVisitNoDomain.setMsnContNo(contNo);
				inVisitNoDomain.setMsnContType(NullChecker.fixNullString(eirDomain.getSize()));
				inVisitNoDomain.setMsnOperator(NullChecker.fixNullString(eirDomain.getOpr()));
				inVisitNoDomain.setMsnFm(NullChecker.fixNullString(eirDomain.getFm()));
				inVisitNoDomain.setMsnMisType(misnType);
				inVisitNoDomain.setMsnGateNo(gateNo);
				inVisitNoDomain.setMsnCnario(NullChecker.fixNullString(eirDomain.getContClass()));
				inVisitNoDomain.setMsnDmg(NullChecker.fixNullString(eirDomain.getDamageYN()));
				inVisitNoDomain.setMsnBooking(NullChecker.fixNullString(eirDomain.getBookingNo()));
				inVisitNoDomain.setMsnDoNo(NullChecker.fixNullString(eirDomain.getDoNo()));
				// An empty sequence of 0 is stored as "1".
				if (eirDomain.getEmptySeq() == 0) {
					inVisitNoDomain.setPadEmptySeq("1");
				} else {
					inVisitNoDomain.setPadEmptySeq(Integer.toString(eirDomain.getEmptySeq()));
				}

				// 2.3.3 U-Turn case
				if ("I".equals(inOut) && "OT".equals(NullChecker.fixNullString(eirDomain.getContClass()))
						|| "U-Turn".equals(NullChecker.fixNullString(eirDomain.getLocation()))) {
					inVisitNoDomain.setIoMode("I");
					inVisitNoDomain.setMsnMisType("U-Turn");
					inVisitNoDomain.setMsnMission("01");
					inVisitNoDomain.setMsnMisstat("Complete");
					inVisitNoDomain.setMsnPrtstat("Print");
					inVisitNoDomain.setVstTrkStauts("To Yard");
					inVisitNoDomain.setPoint(0);
				}

				// The sequence is fetched right before each insert, after the previous mission was
				// inserted.
				inVisitNoDomain.setVstSeq(getNewMissionSeq(NewVisitNo));
				inVisitNoDomain.setMsnGateNo(gateNo);
				inVisitNoDomain.setMsnInDate(inDate);
				inVisitNoDomain.setMsnInTime(inTime);
				inVisitNoDomain.setMsnUserID(userId);
				
				// Insert initial mission
				gateAdminDao.insertMissionAdd(inVisitNoDomain);

				// 2.5.2 Tbl1: update visit information - in case 'To ECO'				
				if ("To ECO".equals(inVisitNoDomain.getMsnMisstat())) {
					gateAdminDao.updateKioskAllowTag(NewVisitNo, "Y");
				}
			}
			
			// 2.4 Update visit stat
			gateAdminDao.updateFirstVisitStatChange(NewVisitNo, NullChecker.fixNullString(inVisitNoDomain.getVstTrkStauts()));

			// 2.5.2 Tbl1: update visit information - in case 'To ECO'				
			if ("To ECO".equals(NullChecker.fixNullString(inVisitNoDomain.getVstTrkStauts()))) {				
				gateAdminDao.updateKioskAllowTag(NewVisitNo,"Y");
			}
									
			returnValue = NewVisitNo;
		}catch (Exception e) {
			e.printStackTrace();
			returnValue = "ERROR";
		}
		return returnValue;
		
	}

}
