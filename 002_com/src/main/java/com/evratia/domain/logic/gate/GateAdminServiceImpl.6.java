package com.evratia.domain.logic.gate;

import com.evratia.dao.gate.GateAdminDao;
import com.evratia.domain.gate.EirDomain;
import com.evratia.domain.gate.ErrorSaveDomain;
import com.evratia.domain.gate.GateValidationLogDomain;
import com.evratia.domain.gate.KioskDomain;
import com.evratia.domain.gate.SlipDomain;
import com.evratia.domain.gate.VisitNoDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Revalidation service that brings mission, kiosk slip and gate error rows in line with a slip's
 * EIR list. Every method catches and prints its exceptions, so callers never see a DAO failure.
 */
@SuppressWarnings("unchecked")
public class GateAdminServiceImpl implements GateAdminService {

	private GateAdminDao gateAdminDao;

	/**
	 * KIOSK 재검증 시 EIR 리스트 기준으로 Mission 이 미존재하면 바로 Insert 하는 값
	 *
	 * @param slipDomain
	 * @param visitNo
	 * @param userid
	 * @param missionList
	 * 
	 */
	public String insertMissionByRevalidation(SlipDomain slipDomain,String visitNo,String userid, ArrayList<VisitNoDomain> missionList) {
		// One VisitNoDomain is reused for every EIR. Each pass sets every field again before it is
		// written.
		VisitNoDomain	missionDomain		 = new VisitNoDomain();
		EirDomain		eirDomain			 = new EirDomain();

		String			inDate				= Integer.toString(DateTimeUtil.getDay());
		// The time is zero-padded to six digits, so 93005 is stored as "093005".
		String			inTime				= String.format("%06d",DateTimeUtil.getTime());
		String			gateNo				= "GATE00";
		// This value is never changed, so callers always get "OK", even when the loop stopped on
		// an exception.
		String 			resultVal	 	 	= "OK";
		String			tempLocation		= "";

		String 			contNo				= "";
		String 			inOut 				= "";
		String			contType 			= "";
		String 			iso					= "";

		int				eirSize				= 0;
		int				contPoint			= 0;
		try{

			// Only the KIOSK user triggers mission creation. For any other user, or an empty EIR
			// list, nothing is written.
			if("KIOSK".equals(userid) && slipDomain != null && slipDomain.getEirList().size() >0){

				eirSize = slipDomain.getEirList().size();
				for(int i=0; i<eirSize; i++){
					eirDomain = new EirDomain();
					eirDomain = (EirDomain)slipDomain.getEirList().get(i);

					tempLocation = NullChecker.fixNullString(eirDomain.getLocation());
					contNo		 = NullChecker.fixNullString(eirDomain.getContNo());
					inOut		 = NullChecker.fixNullString(eirDomain.getInout());
					contType	 = NullChecker.fixNullString(eirDomain.getFm());

					String misnType		 = getMissionType(inOut,contType,"");
					iso					 = NullChecker.fixNullString(eirDomain.getSize());
					// A missing or non-numeric point throws here. The outer catch then ends the
					// loop, so later EIRs are not processed.
					contPoint			 = Integer.parseInt(eirDomain.getPoint());

					missionDomain.setMsnVisit(visitNo);
					missionDomain.setVstSeq(getNewMissionSeq(visitNo));
					missionDomain.setMsnMission("01");
					missionDomain.setIoMode(inOut);
					missionDomain.setMsnContNo(contNo);
					missionDomain.setMsnContType(iso);
					missionDomain.setMsnMisType(misnType);
					missionDomain.setMsnMisstat("To Yard");
					missionDomain.setMsnLocation(tempLocation);
					missionDomain.setMsnOperator(NullChecker.fixNullString(eirDomain.getOpr()));
					missionDomain.setMsnBooking(NullChecker.fixNullString(eirDomain.getBookingNo()));
					missionDomain.setMsnDoNo(NullChecker.fixNullString(eirDomain.getDoNo()));
					missionDomain.setMsnFm(NullChecker.fixNullString(eirDomain.getFm()));
					missionDomain.setMsnPrtstat("Print");
					missionDomain.setMsnCnario(NullChecker.fixNullString(eirDomain.getContClass()));

					missionDomain.setMsnUserID(userid);
					missionDomain.setMsnInDate(inDate);
					missionDomain.setMsnInTime(inTime);
					missionDomain.setMsnEditDate(inDate);
					missionDomain.setMsnEditTime(inTime);
					missionDomain.setMsnEditId(userid);
					missionDomain.setPoint(contPoint);
					missionDomain.setMsnGateNo(gateNo);
					missionDomain.setMsnXray(NullChecker.fixNullString(eirDomain.getXray()));
					missionDomain.setMsnExpTag("Y");
					missionDomain.setMsnDmg(NullChecker.fixNullString(eirDomain.getDamageYN()));
					missionDomain.setPadEmptySeq(Integer.toString(eirDomain.getEmptySeq()));

					// The mission is inserted only when the lookup by visit and empty sequence
					// answers "0". Any other answer skips the insert, so a rerun of the kiosk
					// revalidation does not add the same mission twice.
					String msnYn = NullChecker.fixNullString(gateAdminDao.selectMissionByPadSeq(visitNo, Integer.toString(eirDomain.getEmptySeq()), ""));
					if("0".equals(msnYn)){
						gateAdminDao.insertMissionAdd(missionDomain);
					}

					// This runs whether or not the insert above happened, so an existing mission
					// at U-Turn is also closed as Complete.
					if("U-Turn".equals(tempLocation)){
						missionDomain.setMsnMisType("U-Turn");
						missionDomain.setMsnMisstat("Complete");
						gateAdminDao.updateMissionByReValidation(missionDomain);
					}
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return resultVal;
	}



	/**
	 * 재검증 단계에서 EIR 리스트를 기준으로 Mission데이터를 변경하는 부분
	 *
	 * @param paramMap
	 * @param slipDomain
	 *
	 */
	public void missionUpdateByEirList( HashMap<String, String> paramMap, SlipDomain slipDomain){
		VisitNoDomain	missionDomain		 = new VisitNoDomain();
		EirDomain		eirDomain			 = new EirDomain();

		int				eirSize				 = 0;
		int				contPoint			 = 0;
		String			eirContNo			 = "";

		String 			editDate			 = Integer.toString(DateTimeUtil.getDay());
		String 			editTime			 = String.format("%06d",DateTimeUtil.getTime());

		String 			visitNo				 = NullChecker.fixNullString(paramMap.get("visitNo"));
		String 			contNo				 = NullChecker.fixNullString(paramMap.get("contNo"));
		String 			msnSeq				 = NullChecker.fixNullString(paramMap.get("msnSeq"));
		String			userid				 = NullChecker.fixNullString(paramMap.get("userid"));

		try{
			if(slipDomain != null && slipDomain.getEirList().size()>0){
				eirSize = slipDomain.getEirList().size();
				for(int i=0; i<eirSize; i++){
					eirDomain = new EirDomain();
					eirDomain = (EirDomain)slipDomain.getEirList().get(i);

					eirContNo = NullChecker.fixNullString(eirDomain.getContNo());
					String padSeq = Integer.toString(eirDomain.getEmptySeq());

					// A mission is matched by container number when one is given. When the number
					// is "EMPTY1", it is matched by the EIR's empty sequence equal to msnSeq. Only
					// the first matching EIR is applied, because of the break.
					if( (!"".equals(contNo) && eirContNo.equals(contNo)) || ("EMPTY1".equals(contNo) && padSeq.equals(msnSeq)) ){
						String location 	 = NullChecker.fixNullString(eirDomain.getLocation());
						String inOut 		 = NullChecker.fixNullString(eirDomain.getInout());
						String contType		 = NullChecker.fixNullString(eirDomain.getFm());
						String misnType		 = getMissionType(inOut,contType,"");
						String iso			 = NullChecker.fixNullString(eirDomain.getSize());
						contPoint			 = Integer.parseInt(eirDomain.getPoint());
						missionDomain.setMsnVisit(visitNo);
						missionDomain.setMsnVstSeq(msnSeq);
						missionDomain.setMsnContNo(eirContNo);
						if("EMPTY1".equals(contNo)){
							missionDomain.setEmptyTag("Y");
							missionDomain.setEmptyContNo(eirContNo);
							missionDomain.setMsnContNo("EMPTY1");
						}
						missionDomain.setIoMode(inOut);
						missionDomain.setMsnContType(iso);
						missionDomain.setMsnOperator(NullChecker.fixNullString(eirDomain.getOpr()));
						missionDomain.setMsnMission("01");
						missionDomain.setMsnMisType(misnType);
						missionDomain.setMsnLocation(location);
						missionDomain.setMsnBooking(NullChecker.fixNullString(eirDomain.getBookingNo()));
						missionDomain.setMsnDoNo(NullChecker.fixNullString(eirDomain.getDoNo()));
						missionDomain.setMsnFm(NullChecker.fixNullString(eirDomain.getFm()));
						missionDomain.setMsnMisstat("To Yard");
						missionDomain.setMsnPrtstat("Print");
						missionDomain.setMsnCnario(NullChecker.fixNullString(eirDomain.getContClass()));
						missionDomain.setMsnEditDate(editDate);
						missionDomain.setMsnEditTime(editTime);
						missionDomain.setMsnEditId(userid);
						missionDomain.setPoint(contPoint);
						missionDomain.setMsnXray(NullChecker.fixNullString(eirDomain.getXray()));
						missionDomain.setMsnExpTag("Y");
						missionDomain.setMsnDmg(NullChecker.fixNullString(eirDomain.getDamageYN()));
						missionDomain.setPadEmptySeq(Integer.toString(eirDomain.getEmptySeq()));
						gateAdminDao.updateMissionByReValidation(missionDomain);
						break;
					}
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * 재검증 단계에서 EIR 리스트를 기준으로 Mission데이터 변경 및 Kiosk Slip Data 생성
	 *
	 * @param visitNo
	 * @param eirDomain
	 * @param padContNo
	 * @param inLoc K 이면 출력 카운트 0
	 *
	 */
	public void missionAndSlipDataByRevalid(String visitNo,EirDomain eirDomain,String padContNo,String inLoc){
		VisitNoDomain	missionDomain		 = new VisitNoDomain();
		KioskDomain		kioskDomain			 = new KioskDomain();

		String 			editDate			 = Integer.toString(DateTimeUtil.getDay());
		String 			editTime			 = String.format("%06d",DateTimeUtil.getTime());

		String			pncLoc				 = "";

		try {
			/**
			 * Mission 데이터 Update
			 */
			String inOut 		 = NullChecker.fixNullString(eirDomain.getInout());
			String eirContNo	 = NullChecker.fixNullString(eirDomain.getContNo());
			String location		 = NullChecker.fixNullString(eirDomain.getLocation());
			String contType		 = NullChecker.fixNullString(eirDomain.getFm());
			String misnType		 = getMissionType(inOut,contType,"");
			String iso			 = NullChecker.fixNullString(eirDomain.getSize());
			String opr			 = NullChecker.fixNullString(eirDomain.getOpr());
			String contFm		 = NullChecker.fixNullString(eirDomain.getFm());
			String booking		 = NullChecker.fixNullString(eirDomain.getBookingNo());
			int contPoint		 = Integer.parseInt(eirDomain.getPoint());

			// Only locations of 9 or more characters, other than the literal X-Ray label, are
			// normalised into pncLoc. Any shorter location, including "IN", leaves pncLoc empty,
			// so the mission and kiosk rows get an empty location.
			if(!"".equals(location) && location.length()>=9 && !"X-Ray \ufffd\u02fb\ufffd\ufffd\ufffd".equals(location) ){
				if("X".equals(location.substring(0, 1))){
					// For an "X"-prefixed location the first six characters are dropped and the
					// result is prefixed with "X-Ray:". A 15-character value therefore leaves 9
					// characters, which are used as is. Other lengths go through locationChange.
					location = location.substring(6,location.length());
					if(location.length() == 9){
						pncLoc=location;
					}else{
						pncLoc = locationChange(location);
					}
					pncLoc="X-Ray:"+pncLoc;
				}else{
					if(location.length() == 9){
						pncLoc=location;
					}else{
						pncLoc = locationChange(location);
					}
				}
			}else if("IN".equals(location)){
				// This rewrites the caller's EirDomain in place. The rewritten location is not
				// used below.
				eirDomain.setLocation("INSP");
			}

			missionDomain.setMsnVisit(visitNo);
			missionDomain.setMsnContNo(eirContNo);
			// For a pad EMPTY1 slot the mission stays keyed as EMPTY1 and the real number goes to
			// EmptyContNo. The kiosk row below still uses the real number.
			if("EMPTY1".equals(padContNo)){
				missionDomain.setEmptyTag("Y");
				missionDomain.setEmptyContNo(eirContNo);
				missionDomain.setMsnContNo("EMPTY1");
			}
			missionDomain.setIoMode(inOut);
			missionDomain.setMsnContType(iso);
			missionDomain.setMsnOperator(opr);
			missionDomain.setMsnMission("01");
			missionDomain.setMsnMisType(misnType);
			missionDomain.setMsnLocation(pncLoc);
			missionDomain.setMsnBooking(NullChecker.fixNullString(eirDomain.getBookingNo()));
			missionDomain.setMsnDoNo(NullChecker.fixNullString(eirDomain.getDoNo()));
			missionDomain.setMsnFm(contFm);
			missionDomain.setMsnMisstat("To Yard");
			missionDomain.setMsnPrtstat("Print");
			missionDomain.setMsnCnario(NullChecker.fixNullString(eirDomain.getContClass()));
			missionDomain.setMsnEditDate(editDate);
			missionDomain.setMsnEditTime(editTime);
			missionDomain.setMsnEditId("ECO");
			missionDomain.setPoint(contPoint);
			missionDomain.setMsnXray(NullChecker.fixNullString(eirDomain.getXray()));
			missionDomain.setMsnExpTag("Y");
			missionDomain.setMsnDmg(NullChecker.fixNullString(eirDomain.getDamageYN()));
			missionDomain.setPadEmptySeq(Integer.toString(eirDomain.getEmptySeq()));
			gateAdminDao.updateMissionByReValidation(missionDomain);

			/**
			 * Kiosk Table Data Insert
			 */

			kioskDomain.setVisitNo(visitNo);
			kioskDomain.setContNo(eirContNo);
			kioskDomain.setIoMode(inOut);
			kioskDomain.setOpr(opr);
			kioskDomain.setSize(iso);
			kioskDomain.setFmType(contFm);
			kioskDomain.setLocation(pncLoc);
			kioskDomain.setGubun(inLoc);
			kioskDomain.setSealNo(NullChecker.fixNullString(eirDomain.getSealNo()));
			kioskDomain.setBooking(booking);
			//전표 출력 카운트 변경
			if("K".equals(inLoc)){
				kioskDomain.setPrintCount(0);
			}else{
				kioskDomain.setPrintCount(1);
				kioskDomain.setBarPrintTag("Y");
				kioskDomain.setPrintDate(editDate);
				kioskDomain.setPrintTime(editTime);
			}
			kioskDomain.setInDate(editDate);
			kioskDomain.setInTime(editTime);
			kioskDomain.setPoint(contPoint);

			// The slip row is inserted only when none exists for this visit and container number,
			// so reruns do not duplicate it. The mission update above runs every time.
			String slipYn = gateAdminDao.selectSlipDataCount(visitNo, eirContNo);
			if("0".equals(slipYn)){
				gateAdminDao.insertSlipDataByValidation(kioskDomain);
			}

		}catch (Exception e) {
			e.printStackTrace();
		}


	}


	public void updateErrorTableWithReValidation(SlipDomain slipDomain,String visitNo,String contNo,String kind){

		EirDomain		eirDomain					= new EirDomain();
		EirDomain		detectDomain				= new EirDomain();
		ErrorSaveDomain	errorDomain					= new ErrorSaveDomain();
		// One log domain is reused for every insert. All of its fields are set again each time.
		GateValidationLogDomain	newLogDomain		= new GateValidationLogDomain();

		int				errSize						= 0;

		String			newErrMsg					= "";
		String			newErrCode					= "";
		String			savedErrCode				= "";

		String 			inDate						= Integer.toString(DateTimeUtil.getDay());
		String 			inTime						= String.format("%06d",DateTimeUtil.getTime());

		// This call sits outside the try, so a null slipDomain throws from this method instead of
		// being caught.
		String			regoNo						= slipDomain.getRegoNo();

		try {
			//Error Clear
			if(!"OK".equals(kind)){
				//차량 레벨 Error Clear
				if(slipDomain != null && slipDomain.getRegoErrorCnt() >0){

					for(int j=0; j<slipDomain.getRegoErrorCnt(); j++){
						errorDomain = (ErrorSaveDomain)slipDomain.getRegoErrorSaveList().get(j);
						newErrCode = NullChecker.fixNullString(errorDomain.getErrorCode());
						newErrMsg = NullChecker.fixNullString(errorDomain.getErrorDesc());

						savedErrCode = getAlreadySavedErrorCode(visitNo,"NONE", newErrCode);
						// A code that is already saved has its mission error cleared. A non-empty
						// code with no saved row is logged as a new error, with type "T" at
						// vehicle level and "C" at container level.
						if( savedErrCode.equals(newErrCode)){
							gateAdminDao.updateMissionErrNull(visitNo, "NONE", newErrCode);
						}else if(!"".equals(newErrCode) && "".equals(savedErrCode)){
							// 신규 에러 생성
							newLogDomain.setVisitNo(visitNo);
							newLogDomain.setRegoNo(regoNo);
							newLogDomain.setContNo("NONE");
							newLogDomain.setErrCode(newErrCode);
							newLogDomain.setErrDesc(newErrMsg);
							newLogDomain.setType("T");
							newLogDomain.setGateLane("ECO");
							newLogDomain.setInDate(inDate);
							newLogDomain.setInTime(inTime);
							gateAdminDao.insertGateErrorRealDbFromTempDb(newLogDomain);
						}

					}
				}
				//컨테이너 번호에 해당하는 EIR 검색
				int				eirSize						= 0;

				eirSize = slipDomain.getEirList().size();
				for(int k=0; k<eirSize; k++){
					eirDomain = new EirDomain();
					eirDomain = (EirDomain)slipDomain.getEirList().get(k);

					if(contNo.equals(NullChecker.fixNullString(eirDomain.getContNo()))){
						detectDomain = eirDomain;
						break;
					}
				}

				// If no EIR matches contNo, detectDomain is still the empty EirDomain created
				// above.
				if(detectDomain != null && detectDomain.getContErrorSaveList() != null && detectDomain.getContErrorSaveList().size() > 0){
					errSize = detectDomain.getContErrorSaveList().size();
					//해당 컨테이너의 에러 조사 후 업데이트
					for(int i=0; i<errSize; i++){
						errorDomain = (ErrorSaveDomain)detectDomain.getContErrorSaveList().get(i);
						newErrCode = NullChecker.fixNullString(errorDomain.getErrorCode());
						newErrMsg = NullChecker.fixNullString(errorDomain.getErrorDesc());

						savedErrCode = getAlreadySavedErrorCode(visitNo,contNo,newErrCode);
						if( savedErrCode.equals(newErrCode)){
							gateAdminDao.updateMissionErrNull(visitNo, contNo, newErrCode);
						}else if(!"".equals(newErrCode) && "".equals(savedErrCode)){
							// 신규 에러 생성
							newLogDomain.setVisitNo(visitNo);
							newLogDomain.setRegoNo(regoNo);
							newLogDomain.setContNo(contNo);
							newLogDomain.setErrCode(newErrCode);
							newLogDomain.setErrDesc(newErrMsg);
							newLogDomain.setType("C");
							newLogDomain.setGateLane("ECO");
							newLogDomain.setInDate(inDate);
							newLogDomain.setInTime(inTime);
							gateAdminDao.insertGateErrorRealDbFromTempDb(newLogDomain);
						}

					}
				}
			}else{
				gateAdminDao.updateGateErrorListClear(visitNo, "");
			}

		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 기존에 동일한 에러 코드가 저장이 되어있는지 확인하기 위한 메소드
	 * @param visitNo
	 * @param contNo
	 * @param newErrCode
	 * @return
	 */
	private String getAlreadySavedErrorCode(String visitNo,String contNo,String newErrCode){

		GateValidationLogDomain	savedLogDomain		= new GateValidationLogDomain();

		ArrayList<GateValidationLogDomain>	savedLogList	= new ArrayList<GateValidationLogDomain>();

		int				savedErrSize					= 0;
		String			resultCode						= "";
		try {
			savedLogList = gateAdminDao.selectSavedError(visitNo,contNo,"","","");
			if(savedLogList.size()>0){
				savedErrSize = savedLogList.size();
				for(int i=0; i<savedErrSize; i++){
					savedLogDomain = savedLogList.get(i);
					// The result is the matching saved code, or "" when it is not saved or the
					// lookup failed. Callers read "" as not saved.
					if(newErrCode.equals(savedLogDomain.getErrCode())){
						resultCode = savedLogDomain.getErrCode();
						break;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultCode;
	}


	/**
	 * Slip 출력을 위해 Kiosk Slip 데이터를 조회하는 로직
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public SlipDomain selectFinalSlipData(String visitNo){
		SlipDomain			slipDomain				= new SlipDomain();
		ArrayList<EirDomain> eirDomainList			= new ArrayList<EirDomain>();

		try{
			eirDomainList 						= gateAdminDao.selectkioskSlipData(visitNo);
			// An empty result marks the slip as an error and leaves its EIR list unset.
			if(eirDomainList.size()>0){
				slipDomain.setBoolError(false);
				slipDomain.setEirList(eirDomainList);
			}else{
				slipDomain.setBoolError(true);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}

		return slipDomain;
	}

	/**
	 * 에러테이블의 컨테이너 번호로 지정되어 있는 다음 컨테이너 번호를 리턴하는 함수
	 *
	 * @param slipDomain
	 * @return
	 */
	private String getContainerNoByErrorDB(SlipDomain slipDomain,String preCont){
		EirDomain		eirDomain		= new EirDomain();
		String 			contNo			= "NONE";

		try{

			if(slipDomain.getEirList() != null){
				int eirCnt = slipDomain.getEirList().size();
				for(int i=0; i<eirCnt; i++){
					eirDomain = (EirDomain)slipDomain.getEirList().get(i);
					contNo = eirDomain.getContNo();

					if("NONE".equals(preCont) && "NONE".equals(preCont) && !"NONE".equals(contNo)){
						break;
					}else if(!"NONE".equals(preCont) && !preCont.equals(contNo)){
						break;
					}
				}
				//에러데이터가 없는 경우
				if(preCont.equals(contNo)){
					contNo = "NONE";
				}

			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return contNo;
	}

	/**
	 * 입력받은 컨테이너 번호로 조회하여 해당 컨테이너 번호의 타입을 리턴하는 함수
	 *
	 * @param slipDomain
	 * @param contNo
	 * @return
	 */
	private String getContainerClassByErrorDB(SlipDomain slipDomain,String contNo){
		EirDomain		eirDomain		= new EirDomain();
		String 			contClass		= "NONE";
		String			dbCont			= "NONE";

		try{

			if(slipDomain.getEirList() != null){
				int eirCnt = slipDomain.getEirList().size();
				for(int i=0; i<eirCnt; i++){
					eirDomain = (EirDomain)slipDomain.getEirList().get(i);
					contClass = eirDomain.getContClass();
					dbCont = eirDomain.getContNo();
					// If no EIR matches, the loop ends on the last EIR, so that EIR's class is
					// returned. "NONE" comes back only for a null or empty list.
					if(contNo.equals(dbCont) ){
						break;
					}
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return contClass;
	}


	/**
	 * 에러버튼 클릭 시 슬립에러 우선으로 에러 메세지가 나타나도록 하기 위한 함수
	 * (slip Error Code : EAG5)
	 */
	private String getErrorCodeInSlipDomin(SlipDomain slipDomain){
		EirDomain		eirDomain		= new EirDomain();
		String 			errCode			= "NONE";
		int				eirCnt			= 0;
		int				contCnt			= 0;
		try{
			// The first vehicle-level error wins over any container error.
			if(slipDomain.getRegoErrorCnt() > 0){
				errCode = ((ErrorSaveDomain)slipDomain.getRegoErrorSaveList().get(0)).getErrorCode();
			}else if(slipDomain.getEirList() != null){
				eirCnt = slipDomain.getEirList().size();
				for(int i=0; i<eirCnt; i++){
					eirDomain = (EirDomain)slipDomain.getEirList().get(i);
					contCnt = eirDomain.getErrorTotalCnt();
					for(int j=0; j<contCnt; j++){
						// Only the first four characters are compared, and the prefix itself is
						// returned. A code shorter than four characters throws, and the method
						// returns whatever errCode held.
						errCode = ((ErrorSaveDomain)eirDomain.getContErrorSaveList().get(j)).getErrorCode().substring(0,4);
						if("EAG5".equals(errCode)){
							return errCode;
						}else{
							// When no EAG5 code is found, the full code of the last error scanned
							// is returned.
							errCode = ((ErrorSaveDomain)eirDomain.getContErrorSaveList().get(j)).getErrorCode();
						}
					}
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}

		return errCode;
	}

}
