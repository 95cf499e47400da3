package com.evratia.domain.logic.gate;

import com.evratia.dao.gate.AutomaticGateDao;
import com.evratia.dao.gate.GateAdminDao;
import com.evratia.domain.SocketServerInfo;
import com.evratia.domain.gate.AutoGateEirDomain;
import com.evratia.domain.gate.CyrDomain;
import com.evratia.domain.gate.EirDomain;
import com.evratia.domain.gate.ErrorSaveDomain;
import com.evratia.domain.gate.PreAdviceDomain;
import com.evratia.domain.gate.SlipDomain;
import com.evratia.domain.gate.TruckHistoryDomain;
import com.evratia.domain.gate.VisitNoDomain;
import com.evratia.domain.logic.SocketServerInfoService;
import com.evratia.rmi.domain.logic.tlc.QuayOrderService;
import com.evratia.socket.onestop.TransGateSocket;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class GateAdminServiceImpl implements GateAdminService {

	/** DAO - GATE */
	private GateAdminDao gateAdminDao;
	
	/** DAO - AutoGate */
	private AutomaticGateDao automaticGateDao;
	
	/** Socket Info */
	private SocketServerInfoService socketServerInfoService;
	
	/** QuayOrder */
	private QuayOrderService quayOrderService;
	
	@Override
	public String printSlipDataByArisWebCall(String visitNo, String Ip){
		ArrayList<EirDomain> eirDomainList = new ArrayList<EirDomain>();
		String resultVal = "YES";
		
		try{
			eirDomainList = gateAdminDao.selectGateAdminSlipDataList(visitNo);
			
			// With no slip data, nothing is sent and "NO" is returned.
			if(eirDomainList.size() > 0){
				String serverAddress = getSocketServerAddress();
				String message = "";

				String sendTime = DateTimeUtil.getDay() + DateTimeUtil.getTimeStr();
				// Message layout: [SLP001,<day><time>;0001;<ip>;<visitNo>].
				message = "[SLP001," + sendTime + ";0001;" + Ip + ";" + visitNo + "]";
				
				TransGateSocket transGateSocket = new TransGateSocket(serverAddress, Ip, message);
	
				if ( !transGateSocket.transMessage() ){
					throw new Exception("Slip Print Error");
				}
				
				resultVal = "YES";
			}else{
				resultVal = "NO";
			}
			
		}catch(Exception e){
		}
		
		return resultVal;
	}
	
	/**
	 * Get Socket Address Information
	 * @return
	 * @throws IOException
	 */
	private String getSocketServerAddress() throws IOException {
		SocketServerInfo socketServerInfo = socketServerInfoService.selectSocketServerInfo("GATE");
		// Returns the address as "ip:port" for the "GATE" socket entry.
		return socketServerInfo.getSocketIp() + ":" + socketServerInfo.getSocketPort();
	}
	
	@Override
	public AutoGateEirDomain printSlipDataByArisWeb(String visitNo){
		AutoGateEirDomain autoGateEirDomain = new AutoGateEirDomain();
		SlipDomain slipDomain = new SlipDomain();
		ArrayList<EirDomain> eirDomainList = new ArrayList<EirDomain>();
		ArrayList<EirDomain> newEirDomainList = new ArrayList<EirDomain>();
		EirDomain eirDomain = new EirDomain();
		
		VisitNoDomain msnDomain = new VisitNoDomain();
		ArrayList<VisitNoDomain> msnList = new ArrayList<VisitNoDomain>();
		
		/** 진입 정보 **/
		String inDate = Integer.toString(DateTimeUtil.getDay());
		// The time is zero-padded to six digits so the date and time concatenate to a fixed width.
		// For example, 93005 becomes "093005".
		String inTime = String.format("%06d", DateTimeUtil.getTime());
		String regoNo = null;
		String dateTime = "";
		String msnStatus = "";
		String contNo = "";
		
		eirDomainList = gateAdminDao.selectGateAdminSlipDataList(visitNo);
		
		if(eirDomainList.size() > 0){
			regoNo = eirDomainList.get(0).getArmgc();	// 운반회사코드
			// Only an empty carrier code is replaced. A null code is passed through unchanged.
			if("".equals(regoNo)){
				regoNo = "PNC0000";
			}
			
			dateTime = eirDomainList.get(0).getDateTime();
			
			int eirSize = eirDomainList.size();
			
			msnList = gateAdminDao.selectOnlyMsnListByVisitNo(visitNo, "");
			
			if(msnList.size() > 0){
				// Mission 개수만큼 확인
				int msnSize = msnList.size();
				for(int i=0; i<msnSize; i++){
					msnDomain = msnList.get(i);
					
					msnStatus = msnDomain.getMsnMisstat();
					contNo = msnDomain.getMsnContNo();
					
					// 적치 미션만 확인하여 추가
					if("To Yard".equals(msnStatus)){
						// 같은 컨테이너 번호의 EIR 추가
						for(int j=0; j<eirSize; j++){
							eirDomain = eirDomainList.get(j);
							
							
							if(contNo.equals(eirDomain.getContNo())){
								newEirDomainList.add(eirDomain);
							}
						}
					}
					
				}
			}
			
			slipDomain.setRegoNo(regoNo);
			slipDomain.setDateTime(dateTime);
			slipDomain.setEirList(eirDomainList);
			
			
		}else{
			// With no EIR rows, the slip carries only the current date and time, and regoNo stays
			// unset.
			slipDomain.setDateTime(inDate + inTime);
		}
		
		autoGateEirDomain.setVisitNo(visitNo);
		autoGateEirDomain.setSlipDomain(slipDomain);

		return autoGateEirDomain;
	}
	
	public AutoGateEirDomain printSlipDataBySwapping(String visitNo){
		AutoGateEirDomain autoGateEirDomain = new AutoGateEirDomain();
		SlipDomain slipDomain = new SlipDomain();
		ArrayList<EirDomain> eirDomainList = new ArrayList<EirDomain>();
		
		/** 진입/퇴출 정보 **/
		String inDate = Integer.toString(DateTimeUtil.getDay());
		String inTime = String.format("%06d", DateTimeUtil.getTime());
		String regoNo = null;
		String dateTime = "";
		
		eirDomainList = gateAdminDao.selectSwappingSlipDataList(visitNo);
		
		if(eirDomainList.size() > 0){
		
			// Unlike the ARIS slip, an empty carrier code is kept as it is here.
			regoNo = eirDomainList.get(0).getArmgc();	// 운반회사코드
			dateTime = eirDomainList.get(0).getDateTime();
			
			slipDomain.setRegoNo(regoNo);
			slipDomain.setDateTime(dateTime);
			slipDomain.setEirList(eirDomainList);
		}else{
			slipDomain.setDateTime(inDate + inTime);
		}
		
		autoGateEirDomain.setVisitNo(visitNo);
		autoGateEirDomain.setSlipDomain(slipDomain);

		return autoGateEirDomain;
	}
	
	
	@Override
	public ArrayList<PreAdviceDomain> finalPreAdviceList(AutoGateEirDomain autoGateEirDomain){
		ArrayList<PreAdviceDomain> resultPreAdviceList = new ArrayList<PreAdviceDomain>();
		ArrayList<PreAdviceDomain> selectPreAdviceList = new ArrayList<PreAdviceDomain>();		// 임시저장 리스트
		PreAdviceDomain preAdviceDomain = new PreAdviceDomain();
		String regoNo = autoGateEirDomain.getRegoNo();
		String inCont1 = autoGateEirDomain.getInCont1();
		String inCont2 = autoGateEirDomain.getInCont2();
		String outCont1 = autoGateEirDomain.getOutCont1();
		String outCont2 = autoGateEirDomain.getOutCont2();
		String preContNo = "NONE";
		int listSize = 0;
		
		selectPreAdviceList = automaticGateDao.selectPreAdviceAndXrayOutCont(regoNo);
		

		if(selectPreAdviceList.size()>0){
			listSize = selectPreAdviceList.size();
			for(int i=0; i< listSize; i++){
				preAdviceDomain = selectPreAdviceList.get(i);
				preContNo = preAdviceDomain.getEtgPreContno();
				//반입/반출 컨테이너에 해당하는 프리어드바이스 데이터만 추가
				if(preContNo.equals(inCont1) || preContNo.equals(inCont2) || preContNo.equals(outCont1) || preContNo.equals(outCont2)){
					resultPreAdviceList.add(preAdviceDomain);
				}
			}
		}

		return resultPreAdviceList;
	}
	
	/**
	 * Preadvise 인바운드 공컨테이너 반납 여부 확인
	 * 반납여부 리턴 true:반납, false:미반납  
	 */
	public boolean outboundContReturnCheck(ArrayList<PreAdviceDomain> outPreAdviceList){
		boolean resultVal = false;
		PreAdviceDomain preAdviceDomain = new PreAdviceDomain();
		
		int outSize = outPreAdviceList.size();
		int count20 = 0;
		int count40 = 0;
		
		try{
			for(int p=0;  p<outSize; p++){
				preAdviceDomain = outPreAdviceList.get(p);
				// 20 Type
				if("2".equals(preAdviceDomain.getEtgPreIso().substring(0,1))){
					count20++;
				}else{
					count40++;
				}
			}
			
			// The first ISO character "2" counts as a 20 type and anything else as a 40 type. The
			// method returns true for three or more 20s with no 40, for at least one of each, or
			// for two or more 40s with no 20. An empty list, or an ISO that is null or empty
			// (which throws), leaves false.
			if(count20 > 2 && count40 == 0){
				// 20 3개 이상 공컨 반납
				resultVal = true;
			}else if((count20 >= 1) && (count40 >= 1)){
				// 20 1개 이상, 40 1개 이상 공컨 반납
				resultVal = true;
			}else if((count20 == 0) && ( count40 > 1)){
				// 40 2개 이상 공컨 반납
				resultVal = true;
			}

		}catch(Exception e){
			e.printStackTrace();
		}
		return resultVal;
	}
	
	
	/**
	 * 미션 타입 리턴
	 */
	public String getMissionType(String inOut, String contType, String etc){

		// Returns "NONE" for any direction or container type other than I/O and M (empty)/F
		// (laden).
		String misnType = "NONE";
		
		// In Gate Process

		if("I".equals(inOut) && "M".equals(contType)){
			//Arrival(반입)
			misnType = "Arrival Empty";
		}else if("I".equals(inOut) && "F".equals(contType)){
			misnType = "Arrival Laden";
		// Out Gate Process
		} else if("O".equals(inOut) && "M".equals(contType)){
			misnType = "Pickup Empty";
		} else if("O".equals(inOut) && "F".equals(contType)){
			misnType = "Pickup Laden";
		}
		
		return misnType;
	}
	
	/**
	 * CYCLE 컨테이너의 포인트 값을 가져온다. 
	 * @param contNo
	 * @param ioMode
	 * @return Integer
	 */
	private Integer selectCycContainerMaxPoint(String contNo, String ioMode) {
		int returnVal = 0;
		int point = 0;
		
		try{
			
			// "NONE" marks an absent container and returns 0 without a lookup. A DAO failure also
			// leaves 0.
			if("NONE".equals(contNo)){
				return point;
			}
			
			returnVal = gateAdminDao.selectCycContainerMaxPoint(contNo);
			
			// Entering ("I") opens the next cycle point and leaving ("O") reuses the current one.
			// For example, with a max point of 3, "I" gives 4 and "O" gives 3. With no point yet,
			// either mode gives 1.
			if("I".equals(ioMode)){
				if (returnVal == 0) {
					point = 1;
				} else {
					point = returnVal + 1;
				}
			}else if("O".equals(ioMode)){
				if (returnVal == 0) {
					point = 1;
				} else {
					point = returnVal;
				}
			}else{
				point = 1;
			}
			
		}catch(Exception e){
			e.getStackTrace();
		}
		
		return point;
	}

	/**
	 * ErrorSaveDomain객체 반환
	 * @param errorCode 에러코드
	 * @param desc 비고내용
	 * @param eqpNo 에러가난 EQP_NO
	 * @param contClass 에러가난 구분
	 * @return ErrorSaveDomain
	 */
	private ErrorSaveDomain inputErrorSaveDomain(String errorCode, String desc, String eqpNo, String contClass) {
		
		ErrorSaveDomain errorSaveDomain = new ErrorSaveDomain();
		errorSaveDomain.setErrorCode(errorCode);
		errorSaveDomain.setErrorDesc(desc);
		errorSaveDomain.setEqpNo(eqpNo);
		errorSaveDomain.setContClass(contClass);
		
		return errorSaveDomain;
	}
	
	
	/**
	 * 패널티 리스트 조회
	 */	
	@Override
	public ArrayList<TruckHistoryDomain> selectPenaltyList(String regoNo) {
		ArrayList<TruckHistoryDomain> penaltyList = new ArrayList<TruckHistoryDomain>();
		ArrayList<TruckHistoryDomain> newPenaltyList = new ArrayList<TruckHistoryDomain>();
		TruckHistoryDomain truckHistoryDomain = new TruckHistoryDomain();
		
		String unlockDesc = "";
		String tempDesc = "";
		
		try{ 
			String holdYN = NullChecker.fixNullString(gateAdminDao.selectTruckHoldCheck(regoNo));
			
			penaltyList = gateAdminDao.selectPenaltyList(regoNo);
			
			if(penaltyList.size() > 0){	//기록이 있을경우
				String count = NullChecker.fixNullString(gateAdminDao.selectPenaltyCount(regoNo));
				
				for(int i=0; i<penaltyList.size(); i++){
					truckHistoryDomain = new TruckHistoryDomain();
					// The rows returned by the DAO are changed in place. The object created on the
					// line above is discarded.
					truckHistoryDomain = penaltyList.get(i);
					// If count is not a number, parseInt throws. The catch then returns only the
					// rows added so far, which is none if it fails on the first row.
					truckHistoryDomain.setPtCount(Integer.parseInt(count));
					truckHistoryDomain.setHoldYN(holdYN);
					
					unlockDesc = NullChecker.fixNullString(truckHistoryDomain.getUnlockDesc());

					//UnlockDesc 컬럼이 이전과 같은 내용일 경우(반복된 히스토리의 경우)
					//해제내용, 입장시간, 해제 ID 삭제
					if(tempDesc.equals(unlockDesc)){
						truckHistoryDomain.setUnlockDesc("");
						truckHistoryDomain.setInTime("");
						truckHistoryDomain.setUnlockId("");
					}

					tempDesc = unlockDesc;
					newPenaltyList.add(truckHistoryDomain);
				}
				
			}else{	//기록이 없을경우
				truckHistoryDomain = new TruckHistoryDomain();
				truckHistoryDomain.setCode(regoNo);
				truckHistoryDomain.setHoldYN(holdYN);
				newPenaltyList.add(truckHistoryDomain);
			}
			
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return newPenaltyList;
	}
	
	
	/**
	 * 트럭 홀드/언홀드 처리
	 */
	@Override
	public String updatePenaltyHold(String regoNo, String userId, String unDesc, int compSeq, int ptCount) {
		TruckHistoryDomain truckHistoryDomain = new TruckHistoryDomain();
		HashMap<String, Object> paramMap = new HashMap<String, Object>();
		String resultVal = "ERROR";
		
		/** 진입 정보 **/
		String inDate = Integer.toString(DateTimeUtil.getDay());
		String inTime = String.format("%06d", DateTimeUtil.getTime());
		
		try{
			paramMap.put("regoNo", regoNo);
			// The hold flag is cleared before the history is written. A failure in the history
			// step leaves the truck unheld and returns "ERROR".
			paramMap.put("hold", "");
			//=====트럭 홀드여부 업데이트===================
			gateAdminDao.updatePenaltyHold(paramMap);
			//=====홀드히스토리 저장/업데이트====================
			if(ptCount == 0){	//히스토리 저장 데이터가 없을 경우.
				truckHistoryDomain.setCode(regoNo);
				truckHistoryDomain.setDesc("\ufffd\ufffd\ufffd\ufffd\u0226\ufffd\ufffd");
				truckHistoryDomain.setInDate(inDate);
				truckHistoryDomain.setInTime(inTime);
				truckHistoryDomain.setInId(userId);
				truckHistoryDomain.setUnlockDate(inDate);
				truckHistoryDomain.setUnlockTime(inTime);
				truckHistoryDomain.setUnlockId(userId);
				truckHistoryDomain.setUnlockDesc(unDesc);
				truckHistoryDomain.setLockTag("Y");
				truckHistoryDomain.setCompSeq(1);
				
				gateAdminDao.insertPenaltyContents(truckHistoryDomain);
			}else{
				paramMap.put("inDate", inDate);
				paramMap.put("inTime", inTime);
				paramMap.put("userId", userId);
				paramMap.put("unDesc", unDesc);
				paramMap.put("compSeq", compSeq);
				
				gateAdminDao.updatePenaltyHoldHistory(paramMap);
			}
			
			resultVal = "OK";
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return resultVal;
	}
	
	/**
	 * 트럭 히스토리 내용 저장
	 */
	@Override
	public String insertPenaltyContents(TruckHistoryDomain truckHistoryDomain) {
		HashMap<String, Object> paramMap = new HashMap<String, Object>();
		String resultVal = "ERROR";
		
		/** 진입 정보 **/
		String inDate = Integer.toString(DateTimeUtil.getDay());
		String inTime = String.format("%06d", DateTimeUtil.getTime());
		
		try {
			
			String regoNo = NullChecker.fixNullString(truckHistoryDomain.getCode());
			int ptCount = truckHistoryDomain.getPtCount();
			int maxSeq = truckHistoryDomain.getCompSeq();
			
			// A ptCount of 0 means no history exists yet, so a new sequence is opened at compSeq +
			// 1. Otherwise the insert joins the caller's current sequence.
			if(ptCount == 0){
				maxSeq = maxSeq + 1;
				truckHistoryDomain.setCompSeq(maxSeq);
			}
			
			truckHistoryDomain.setInDate(inDate);
			truckHistoryDomain.setInTime(inTime);
			
			gateAdminDao.insertPenaltyContents(truckHistoryDomain);
			
			resultVal = "OK";
			
			if("OK".equals(resultVal)){
				ptCount = ptCount + 1;
				
				// The hold is set only when this insert brings the count to exactly 3. For
				// example, a stored ptCount of 2 plus this insert makes 3, which sets hold "Y".
				// Counts past 3 do not set it again.
				if(ptCount == 3){
					paramMap.put("regoNo", regoNo);
					paramMap.put("hold", "Y");
					
					gateAdminDao.updatePenaltyHold(paramMap);
					resultVal = "OK";
				}
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return resultVal;
	}

	
	@Override
	public String selectWasherTime() {
		String rtnTime = "";
		
		try{
			rtnTime = gateAdminDao.selectWasherTime();
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return rtnTime;
	}

	
	@Override
	public String updateWasherTime(String sTime, String eTime) {
		String sHour = "";
		String sMin = "";
		String eHour = "";
		String eMin = "";

		String resultVal = "ERROR";
		
		try{
			// The input is expected in "HH:MM" form, for example "08:30", which gives "08" and
			// "30". Shorter input throws, and the method returns "ERROR".
			sHour = sTime.substring(0,2);
			sMin = sTime.substring(3,5);
			eHour = eTime.substring(0,2);
			eMin = eTime.substring(3,5);
			
			gateAdminDao.updateWasherTime(sHour,sMin,eHour,eMin);
			
			resultVal = "OK";
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return resultVal;
	}
	
	/**
	 * 작업코드가 POW인 컨테이너의 작업코드를 POC로 변경한다.
	 */
	public void rfInforUpdateAsPOW(String contNo, String point, String onDate, String onTime){
		CyrDomain cyrDomain = new CyrDomain();
		HashMap<String, String> paramMap = new HashMap<String, String>();
		String rfJobCode = "";
		int result = 0;
		
		try{
			
			//CYR 마스터 정보 검색
			cyrDomain = gateAdminDao.selectCyrMaster(contNo, point);
			
			//해당 point의 cyr_master 정보가 있을 경우에만 로직 처리
			if(cyrDomain != null){
				//기존 작업코드 조회
				rfJobCode = NullChecker.fixNullString(cyrDomain.getJobCode());
				
				//POW가 있을경우에만 입력
				if("POW".equals(rfJobCode)){
					paramMap.put("xContno", contNo);
					paramMap.put("xPoint", point);
					paramMap.put("xSetJobcode", "POC");
					paramMap.put("xJobcode", "POW");
					paramMap.put("xPioDate", onDate);
					paramMap.put("xPioTime", onTime);
					paramMap.put("xWorktemp", NullChecker.fixNullString(cyrDomain.getWorkTemp()));
					paramMap.put("xApp", "JOB MANAGER:PDA");
					paramMap.put("xField", "CYR_MASTER:CYR_MAST_JOBCODE");
					paramMap.put("xOldVal", "POW");
					paramMap.put("xNewVal", "POC");
					paramMap.put("xUserid", "CLT");
					paramMap.put("xRemark", "");
					paramMap.put("xCheckType", "P");
					
					result = quayOrderService.updateReeferJobCode(paramMap);

					if(result == 1){
						result = 1;
					}
				}
				
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
