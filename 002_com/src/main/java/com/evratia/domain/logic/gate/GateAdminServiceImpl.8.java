package com.evratia.domain.logic.gate;

import com.evratia.dao.gate.GateAdminDao;
import com.evratia.domain.gate.AutoGateEirDomain;
import com.evratia.domain.gate.EirDomain;
import com.evratia.domain.gate.ErrorSaveDomain;
import com.evratia.domain.gate.GateValidationLogDomain;
import com.evratia.domain.gate.PreAdviceDomain;
import com.evratia.domain.gate.SlipDomain;
import com.evratia.domain.gate.VisitDamageDomain;
import com.evratia.domain.gate.VisitNoDomain;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.property.MessageDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;
import java.util.ArrayList;
import java.util.HashMap;

public class GateAdminServiceImpl implements GateAdminService {
	private GateAdminDao gateAdminDao;
	private AutoGatePNCService autoGatePNCService;

	/********************************************************************
	 * <pre>
	 * 게이트 입력 정보를 받아 방문(Visit)과 미션(Mission)을 저장한다.
	 *  1. ioMode 'O' : 반출 (Truck Out)
	 *  2. ioMode 'I' : 반입 (Truck In), visitSave 가 "NO" 이면 신규 Visit 저장
	 *  3. 에러코드 EAG090 : 세척장 미션 저장
	 *  4. 에러코드 EAG004/EAG089 이고 미션 00 : 미션과 트럭 에러 로그 저장
	 *  5. 그 외 : 컨테이너별 미션 저장
	 * 반환값 : 방문번호, 오류시 "ERROR"
	 * </pre>
	 */
	@Override
	public String insertVisitAndMission(SlipDomain slip, VisitNoDomain visitNoDomain, String ioMode, String visitSave) {
		GateValidationLogDomain gateValidationLogDomain = new GateValidationLogDomain();// gate_error_log insert
		VisitNoDomain inVisitNoDomain = new VisitNoDomain();
		MessageDomain messageDomain = new MessageDomain();

		EirDomain eirDomain;

		String returnValue = null; // retrun value
		String NewVisitNo = null; // visitno 마스터
		String resultReturnVisitNo = null; // visitno 삽입정보 리턴
		String inOut = null; // 반입반출
		String contType = null; // fl empt 비교용
		String misnType = null; // 미션 타입
		String errorCode = "NONE"; // slip에 담긴 오류코드
		String contNo = "NONE";
		String otherCont = "NONE";
		String contClass = ""; // dangerous , oog 등
		String regoNo = visitNoDomain.getVstRego(); // 차번
		String gateNo = visitNoDomain.getVstGateNo(); // 게이트번호
		String userId = visitNoDomain.getVstUserID();// 유저정보
		// The date comes from DateTimeUtil.getDay(). The time is zero-padded to six digits, so
		// 93005 becomes "093005".
		String inDate = Integer.toString(DateTimeUtil.getDay());
		String inTime = String.format("%06d", DateTimeUtil.getTime());

		// A new visit number is taken on every call, even when visitSave is not "NO" and the
		// existing visit number is returned instead.
		NewVisitNo = this.getNewVisitNo(); // MAX Visit No 수행

		inVisitNoDomain.setVstRego(regoNo);
		inVisitNoDomain.setVstVisit(NewVisitNo);
		inVisitNoDomain.setVstGateNo(gateNo);
		inVisitNoDomain.setVstInDate(inDate);
		inVisitNoDomain.setVstInTime(inTime);
		inVisitNoDomain.setVstUserID(userId);

		inVisitNoDomain.setMsnGateNo(gateNo);
		inVisitNoDomain.setMsnInDate(inDate);
		inVisitNoDomain.setMsnInTime(inTime);
		inVisitNoDomain.setMsnUserID(userId);

		// 1-0. 반출시, Truck Out 수행
		if ("O".equals(ioMode)) {

			// 1)Visit insert
			gateAdminDao.insertVisitAdd(inVisitNoDomain);

			// 2)Mission insert
			contNo = this.getContainerNoByErrorDB(slip, "NONE");
			// The first lookup passes "NONE". The second passes the first container number and
			// yields otherCont, which decides whether a second mission row is added.
			contClass = this.getContainerClassByErrorDB(slip, contNo);
			otherCont = this.getContainerNoByErrorDB(slip, contNo);
			if ("NONE".equals(contNo)) {// 빈차
				inVisitNoDomain.setMsnContNo("NONE");
				inVisitNoDomain.setMsnMission("00");
			} else {
				if ("EMPTY1".equals(contNo) || "EMPTY2".equals(contNo)) {// ECO Booking
					inVisitNoDomain.setMsnMission("11");
				} else {
					inVisitNoDomain.setMsnContNo(contNo);
					inVisitNoDomain.setMsnMission("10");
				}
			}
			inVisitNoDomain.setIoMode("O");
			inVisitNoDomain.setMsnVisit(NewVisitNo);
			inVisitNoDomain.setMsnMisType(this.getMissionType("O", visitNoDomain.getPreStatus(), ""));
			inVisitNoDomain.setMsnMisstat("To ECO");
			inVisitNoDomain.setMsnPrtstat("Not Print");
			inVisitNoDomain.setPoint(this.selectCycContainerMaxPoint(contNo, "O"));
			inVisitNoDomain.setMsnCnario(contClass);
			inVisitNoDomain.setVstSeq(this.getNewMissionSeq(NewVisitNo));
			gateAdminDao.insertMissionAdd(inVisitNoDomain);

			// 3)두 번째 미션 삽입 여부 체크
			if ("NONE".equals(otherCont) && !"EMPTY2".equals(contNo)) {
				// 미션 삽입 종료
			} else {
				contClass = this.getContainerClassByErrorDB(slip, contNo);
				inVisitNoDomain.setMsnContNo(otherCont);
				inVisitNoDomain.setIoMode("O");
				inVisitNoDomain.setMsnVisit(NewVisitNo);
				inVisitNoDomain.setMsnMisType(this.getMissionType("O", visitNoDomain.getPreStatus(), ""));
				inVisitNoDomain.setMsnMisstat("To ECO");
				inVisitNoDomain.setMsnPrtstat("Not Print");
				inVisitNoDomain.setPoint(this.selectCycContainerMaxPoint(contNo, "O"));
				inVisitNoDomain.setMsnCnario(contClass);
				inVisitNoDomain.setVstSeq(this.getNewMissionSeq(NewVisitNo));
				gateAdminDao.insertMissionAdd(inVisitNoDomain);
			}

			returnValue = NewVisitNo;

		} // 1-0. 종료
			// 2. 반입 Truck In 인 경우
		else if ("I".equals(ioMode)) {

			if ("NO".equals(visitSave)) { // Visit를 저장하지 않은 경우
				gateAdminDao.insertVisitAdd(inVisitNoDomain);// 1)신규 Visit insert
				inVisitNoDomain.setMsnVisit(NewVisitNo);
				resultReturnVisitNo = NewVisitNo;
			} else { // Visit를 이미 저장한 경우
				inVisitNoDomain.setMsnVisit(visitNoDomain.getMsnVisit());
				resultReturnVisitNo = visitNoDomain.getMsnVisit();
			}

			contClass = NullChecker.fixNullString(gateAdminDao.selectContClassAtTempError(visitNoDomain.getMsnContNo()));

			// 2)Mission insert
			inVisitNoDomain.setIoMode("I");
			inVisitNoDomain.setMsnContNo(visitNoDomain.getMsnContNo());
			inVisitNoDomain.setMsnMisstat("To ECO");
			inVisitNoDomain.setMsnPrtstat("Not Print");
			inVisitNoDomain.setPoint(this.selectCycContainerMaxPoint(visitNoDomain.getMsnContNo(), "I"));
			inVisitNoDomain.setMsnCnario(contClass);
			// EAG5로 시작하는 에러는 미션 00, 미션 타입 없음
			errorCode = this.getErrorCodeInSlipDomin(slip);
			// The error code must be at least four characters long; a shorter value makes
			// substring throw, and this branch does not catch it.
			if ("EAG5".equals(errorCode.substring(0, 4))) {
				inVisitNoDomain.setMsnMission("00");
				inVisitNoDomain.setMsnMisType("");
			} else {
				inVisitNoDomain.setMsnMission("10");
				inVisitNoDomain.setMsnMisType(this.getMissionType("I", visitNoDomain.getPreStatus(), ""));
			}
			inVisitNoDomain.setVstSeq(this.getNewMissionSeq(NewVisitNo));
			gateAdminDao.insertMissionAdd(inVisitNoDomain);

			returnValue = resultReturnVisitNo;
		}

		// 3. EAG090 의 경우 Visit를 저장하고 eir list의 컨테이너별로 세척장 미션을 입력함.
		else if ("EAG090".equals(slip.getErrorCode())) {
			// Reached only when ioMode is neither "O" nor "I", because the ioMode tests come first
			// and take precedence over the slip error codes. The same holds for the EAG004/EAG089
			// branch and the general branch.
			String washContNo = "NONE";
			int eirSize = 0;
			// This branch expects a non-null eir list, and its exceptions are not turned into
			// "ERROR". With an empty list, only the visit row is written.
			eirSize = slip.getEirList().size();
			inVisitNoDomain.setVstVisit(NewVisitNo);
			gateAdminDao.insertVisitAdd(inVisitNoDomain);
			for (int i = 0; i < eirSize; i++) {
				washContNo = slip.getEirList().get(i).getContNo();
				inVisitNoDomain.setMsnVisit(NewVisitNo);
				inVisitNoDomain.setMsnMission("00");// 세척장
				inVisitNoDomain.setMsnMisstat("To Washer");
				inVisitNoDomain.setMsnContNo(washContNo);
				inVisitNoDomain.setPoint(0);
				inVisitNoDomain.setVstSeq(this.getNewMissionSeq(NewVisitNo));
				gateAdminDao.insertMissionAdd(inVisitNoDomain);
			}
			return NewVisitNo;
		}

		// 4. EAG004 또는 EAG089 에러이고 미션이 00 인 경우
		// Visit와 ECO 미션을 입력하고 EAG004 에러를 GateErrorLog에 기록한다.
		else if (("EAG004".equals(slip.getErrorCode()) || "EAG089".equals(slip.getErrorCode()))
				&& "00".equals(visitNoDomain.getMsnMission())) {
			try {
				inVisitNoDomain.setVstRego(regoNo);
				inVisitNoDomain.setVstVisit(NewVisitNo);

				// 1)Visit insert
				gateAdminDao.insertVisitAdd(inVisitNoDomain);

				// 2)Mission insert
				inVisitNoDomain.setMsnVisit(NewVisitNo);
				inVisitNoDomain.setMsnMission("00");
				inVisitNoDomain.setMsnMisstat("To ECO");
				if (visitNoDomain.getMsnContNo() != null && !"".equals(visitNoDomain.getMsnContNo())) {
					inVisitNoDomain.setMsnContNo(visitNoDomain.getMsnContNo());
					inVisitNoDomain.setPoint(this.selectCycContainerMaxPoint(visitNoDomain.getMsnContNo(), ""));

					gateValidationLogDomain.setContNo(visitNoDomain.getMsnContNo());
				} else {
					inVisitNoDomain.setMsnContNo("NONE");
					inVisitNoDomain.setPoint(0);

					gateValidationLogDomain.setContNo("NONE");
				}
				inVisitNoDomain.setVstSeq(this.getNewMissionSeq(NewVisitNo));
				gateAdminDao.insertMissionAdd(inVisitNoDomain);

				// 3)Gate error log insert
				gateValidationLogDomain.setVisitNo(NewVisitNo);
				gateValidationLogDomain.setRegoNo(regoNo);
				gateValidationLogDomain.setType("T");
				// The logged code is always EAG004, also when the slip carries EAG089, and the
				// gate direction is always "I".
				gateValidationLogDomain.setErrCode("EAG004");

				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG004");
				gateValidationLogDomain.setErrDesc(messageDomain.getMsgContent());

				gateValidationLogDomain.setGateLane(gateNo);
				gateValidationLogDomain.setGateIO("I");
				gateValidationLogDomain.setInDate(inDate);
				gateValidationLogDomain.setInTime(inTime);

				gateAdminDao.insertGateErrorRealDbFromTempDb(gateValidationLogDomain);

				returnValue = NewVisitNo;
			} catch (Exception e) {
				returnValue = "ERROR";
			}
		}

		// 5. 일반의 경우. slipdomain의 eir 컨테이너 한개씩에 대해서 루프를 돌려가며
		// 미션을 입력하고, 에러가 있는 컨테이너는 에러 로그를 기록한다.
		else {

			int contErrCnt = 0; // 컨테이너별 에러건수
			int slipCnt = 0; // 컨테이너 건수
			eirDomain = new EirDomain();

			if (null != slip.getEirList()) {
				slipCnt = slip.getEirList().size();
			}
			try {
				// One inVisitNoDomain is reused for every container. Fields set only on some paths
				// (booking, DO number, xray "Y") keep the previous container's values in later
				// iterations.
				for (int i = 0; i < slipCnt; i++) {
					// mission type을 먼저 잡아본다.
					eirDomain = slip.getEirList().get(i);// 해당 컨테이너 한개 세팅
					inOut = eirDomain.getInout();// 반입반출
					contType = eirDomain.getFm();// fl em
					misnType = this.getMissionType(inOut, contType, "");

					// OT 컨테이너 반입시 U-Turn
					if ("I".equals(inOut) && "OT".equals(eirDomain.getContClass())) {
						misnType = "U-Turn";
						inVisitNoDomain.setIoMode("I");
					}
					// xray 검사 대상
					if ("Y".equals(eirDomain.getXray())) {
						inVisitNoDomain.setMsnXray("Y");
						if ("I".equals(inOut) && "F".equals(contType)) {
							misnType = "Arrival Laden";
						} else {
							misnType = "U-Turn";
						}
					}

					inVisitNoDomain.setIoMode(inOut);
					contErrCnt = eirDomain.getErrorTotalCnt();
					// A container with errors gets mission 10 "To ECO" and has its errors logged.
					// An error-free one gets mission 01 "To Yard" and is marked "Print".
					if (contErrCnt > 0) {
						inVisitNoDomain.setMsnMission("10");
						inVisitNoDomain.setMsnMisstat("To ECO");
						inVisitNoDomain.setMsnPrtstat("Not Print");
						insertContErrorByGateAdmin(eirDomain, NewVisitNo, regoNo);
					} else {
						inVisitNoDomain.setMsnMission("01");// yrd
						inVisitNoDomain.setMsnBooking(eirDomain.getBookingNo());
						inVisitNoDomain.setMsnDoNo(eirDomain.getDoNo());
						inVisitNoDomain.setMsnMisstat("To Yard");
						inVisitNoDomain.setMsnPrtstat("Print");
					}

					inVisitNoDomain.setMsnVisit(NewVisitNo);
					inVisitNoDomain.setMsnContNo(eirDomain.getContNo());
					inVisitNoDomain.setMsnMisType(misnType);
					inVisitNoDomain.setMsnGateNo(gateNo);
					inVisitNoDomain.setMsnCnario(eirDomain.getContClass());
					inVisitNoDomain.setPoint(this.selectCycContainerMaxPoint(visitNoDomain.getMsnContNo(), inOut));
					inVisitNoDomain.setVstSeq(this.getNewMissionSeq(NewVisitNo));
					gateAdminDao.insertMissionAdd(inVisitNoDomain);
				}
				// In this branch the missions are inserted before the visit row. If any mission
				// insert throws, the visit is not inserted and "ERROR" is returned. With a null or
				// empty eir list, only the visit row is inserted.
				inVisitNoDomain.setVstRego(regoNo);
				inVisitNoDomain.setVstVisit(NewVisitNo);
				// 1)Visit insert
				gateAdminDao.insertVisitAdd(inVisitNoDomain);
				returnValue = NewVisitNo;

			} catch (Exception e) {
				returnValue = "ERROR";
			}
		}
		return returnValue;
	}

	/********************************************************************
	 * @name : insertContErrorByGateAdmin
	 * @desc : 컨테이너의 에러 내역을 게이트 에러 로그에 삽입
	 *******************************************************************/
	private void insertContErrorByGateAdmin(EirDomain eirDomain, String visitNo, String regoNo) {
		GateValidationLogDomain gateValidationLogDomain = new GateValidationLogDomain();
		ErrorSaveDomain errorSaveDomain = new ErrorSaveDomain();
		String inDate = Integer.toString(DateTimeUtil.getDay());
		String inTime = String.format("%06d", DateTimeUtil.getTime());
		try {
			// The error count is used as the loop bound over contErrorSaveList, so it must not
			// exceed the list size. Otherwise the exception is printed and the rows already
			// inserted stay.
			int errorSize = eirDomain.getErrorTotalCnt();

			for (int i = 0; i < errorSize; i++) {
				errorSaveDomain = eirDomain.getContErrorSaveList().get(i);

				// The same log object is overwritten for each error row; only the error code and
				// description change between rows.
				gateValidationLogDomain.setVisitNo(visitNo);
				gateValidationLogDomain.setRegoNo(regoNo);
				gateValidationLogDomain.setContNo(eirDomain.getContNo());
				gateValidationLogDomain.setType("C");
				gateValidationLogDomain.setErrCode(errorSaveDomain.getErrorCode());
				gateValidationLogDomain.setErrDesc(errorSaveDomain.getErrorDesc());
				// Container errors are always logged with lane "GATE00", whatever gate the visit
				// came through.
				gateValidationLogDomain.setGateLane("GATE00");
				gateValidationLogDomain.setGateIO(eirDomain.getInout());
				gateValidationLogDomain.setInDate(inDate);
				gateValidationLogDomain.setInTime(inTime);

				gateAdminDao.insertGateErrorRealDbFromTempDb(gateValidationLogDomain);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getSlipDataPrintwithValidation(String visitNo) {

		SlipDomain slip = new SlipDomain();

		String resultVal = "NOVISIT";
		String sqlVal = "";
		sqlVal = NullChecker.fixNullString(gateAdminDao.selectSlipDbContNoByVisitNo(visitNo));

		// Returns "NOVISIT" when the slip query finds nothing. Otherwise it returns the value from
		// that query itself, not slip data.
		if ("".equals(sqlVal)) {// NO CONTAINER LIST
			return resultVal;
		} else {
			slip = this.selectFinalSlipData(visitNo);
			resultVal = sqlVal;// no error
		}
		return resultVal;
	}

	/********************************************************************
	 * <pre>
	 * 방문번호로 slip 데이터 목록을 조회하여 넘겨줌
	 * </pre>
	 *******************************************************************/
	@Override
	public ArrayList<EirDomain> selectGateAdminSlipDataList(String visitNo) {
		ArrayList<EirDomain> eirList = new ArrayList<EirDomain>();
		try {
			// If the DAO throws, the empty list created above is returned.
			eirList = gateAdminDao.selectGateAdminSlipDataList(visitNo);
			if (eirList.size() <= 0) {
				return eirList;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return eirList;
	}

	/**
	 * 방문번호와 컨테이너번호로 Damage 데이터 목록 조회
	 */
	@Override
	public ArrayList<VisitDamageDomain> selectGateAdminDamageDataList(String visitNo, String contNo) {
		ArrayList<VisitDamageDomain> damageList = new ArrayList<VisitDamageDomain>();

		HashMap<String, String> paramMap = new HashMap<>();

		paramMap.put("visitNo", visitNo);
		paramMap.put("contNo", contNo);

		try {

			damageList = gateAdminDao.getDamagePrintData(paramMap);

			if (damageList.size() <= 0) {
				return damageList;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return damageList;
	}

	/********************************************************************
	 * Gate Admin Slip Data Printer - repeat Print <pre>
	 * 1) 미션 출력 태그가 Y 이고 차량의 사전정보가 없으면 repeat print 용 slip data 를 생성하고
	 *    출력 상태를 update
	 * 2) 그 외에는 Truck In 을 수행하여 slip data 를 얻음
	 * </pre>
	 ********************************************************************/
	@Override
	public SlipDomain getSlipDataPrintwithValidation_temp(String visitNo, String regoNo, String userid) {

		AutoGateEirDomain autoGateEirDomain = new AutoGateEirDomain();

		SlipDomain slip = new SlipDomain();
		VisitNoDomain visitNoDomain = new VisitNoDomain();

		ArrayList<EirDomain> eirList = new ArrayList<EirDomain>();
		ArrayList<EirDomain> SlipDataList = new ArrayList<EirDomain>();

		HashMap<String, String> optionMap = new HashMap<String, String>();

		String dataDate = Integer.toString(DateTimeUtil.getDay());
		String dataTime = String.format("%06d", DateTimeUtil.getTime());

		boolean manualMsnAdd = false;

		try {

			// When only the visit number is given, the rego number is looked up from it, because
			// pre-advice is searched by rego.
			if ("".equals(regoNo) && !"".equals(visitNo)) {

				regoNo = gateAdminDao.selectRegoNoByVisitNo(visitNo);
			}

			HashMap<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("etgPreRegono", regoNo);

			ArrayList<PreAdviceDomain> preAdviceListByRego = gateAdminDao.getPreAdviceList(paramMap);

			// Repeat print applies only when the mission print tag is "Y" and the truck has no
			// pre-advice. Otherwise a fresh Truck In is run.
			if ("Y".equals(gateAdminDao.getMissionExptagForPrint(visitNo)) && preAdviceListByRego.size() == 0) {

				SlipDataList = gateAdminDao.getSlipDataForRepeatPrint(paramMap);

				int listCnt = SlipDataList.size();

				for (int i = 0; i < listCnt; i++) {
					EirDomain eir = new EirDomain();

					// Repeat-print entries are always marked inbound, whatever the stored mission
					// direction.
					eir.setInout("I");
					eir.setContNo(SlipDataList.get(i).getContNo());
					eir.setLocation(SlipDataList.get(i).getLocation());
					eir.setSize(SlipDataList.get(i).getContClass());
					eir.setFm(SlipDataList.get(i).getFm());

					eirList.add(eir);
				}

				slip.setDateTime(dataDate + dataTime);
				slip.setBoolError(false);
				slip.setEirList(eirList);

				// prt_status update

				gateAdminDao.updateMissionPrintStatus(visitNo);

				return slip;
			} else {

				// Truck In runs with an empty option map, lane "GATE00" and no manual mission add.
				slip = autoGatePNCService.doTruckIn(preAdviceListByRego, optionMap, userid, "GATE00", manualMsnAdd,
						autoGateEirDomain);

				String contErr = null;
				String checkVal = "OK";
				int slipCnt = 0;

				if (null != slip.getEirList()) {
					slipCnt = slip.getEirList().size();
					for (int i = 0; i < slipCnt; i++) {
						contErr = slip.getEirList().get(i).getErrorDesc();
						// The first container with an error description marks the slip EAG501 and
						// stops the scan. A mission is inserted only when no container has one.
						if (contErr != null) {
							checkVal = "FAIL";
							slip.setErrorCode("EAG501");
							break;
						}
					}
					if ("OK".equals(checkVal)) {
						gateAdminDao.insertMissionAdd(visitNoDomain);
					}
					return slip;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return slip;
	}

	@Override
	public SlipDomain getSlipDataPrintRepeate(String regoNo, String userid) {

		SlipDomain slip = new SlipDomain();
		HashMap<String, String> optionMap = new HashMap<String, String>();
		HashMap<String, String> paramMap = new HashMap<String, String>();
		AutoGateEirDomain autoGateEirDomain = new AutoGateEirDomain();

		paramMap.put("etgPreRegono", regoNo);

		boolean manualMsnAdd = false;

		try {

			ArrayList<PreAdviceDomain> preAdviceListByRego = gateAdminDao.getPreAdviceList(paramMap);

			// On any exception the empty SlipDomain created above is returned.
			slip = autoGatePNCService.doTruckIn(preAdviceListByRego, optionMap, userid, "GATE00", manualMsnAdd,
					autoGateEirDomain);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return slip;
	}

	@Override
	public VisitDamageDomain getDamagePrintData(String regoNo, String visitNo, String contNo) {

		VisitDamageDomain visitDamageDomain = new VisitDamageDomain();
		ArrayList<VisitDamageDomain> damamgeList = new ArrayList<VisitDamageDomain>();
		int listCnt = 0;

		try {

			HashMap<String, String> paramMap = new HashMap<String, String>();
			paramMap.put("regoNo", regoNo);
			paramMap.put("visitNo", visitNo);
			paramMap.put("contNo", contNo);

			damamgeList = gateAdminDao.getDamagePrintData(paramMap);

			listCnt = damamgeList.size();

			// Header fields come from the first damage row only.
			if (listCnt > 0) {
				visitDamageDomain.setRegoNo(regoNo);
				visitDamageDomain.setCycDmgContNo(contNo);
				visitDamageDomain.setCycContIso(damamgeList.get(0).getCycContIso());
				visitDamageDomain.setMsnMisType(damamgeList.get(0).getMsnMisType());
				visitDamageDomain.setCycContOpr(damamgeList.get(0).getCycContOpr());
				visitDamageDomain.setVessel(damamgeList.get(0).getVessel());
				visitDamageDomain.setDmgDate(damamgeList.get(0).getDmgDate());

				// Up to three rows fill descriptions 1 to 3, one per row. With four or more rows,
				// no description is copied.
				switch (listCnt) {
				case 1:
					visitDamageDomain.setCycDmgDesc1(damamgeList.get(0).getCycDmgDesc1());
					break;
				case 2:
					visitDamageDomain.setCycDmgDesc1(damamgeList.get(0).getCycDmgDesc1());
					visitDamageDomain.setCycDmgDesc2(damamgeList.get(1).getCycDmgDesc1());
					break;
				case 3:
					visitDamageDomain.setCycDmgDesc1(damamgeList.get(0).getCycDmgDesc1());
					visitDamageDomain.setCycDmgDesc2(damamgeList.get(1).getCycDmgDesc1());
					visitDamageDomain.setCycDmgDesc3(damamgeList.get(2).getCycDmgDesc1());
					break;
				default:
					break;
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return visitDamageDomain;
	}

}
