/*
 * Serves a truck kiosk at a container gate: it lists trucks whose pre-advice (PAD) passed or
 * failed kiosk validation, re-runs validation of a visit's PADs, and records the outcome. Each
 * revalidation path picks PADs from GateAdminDao queries and hands them to
 * AutoGatePNCService.doTruckIn. The SlipDomain it returns is judged by adding up its rego and
 * per-container error counts. A clean result leads to missions, slip lists and truck status
 * written through GateAdminService; errors lead to error-table rows. Calls share state only
 * through database tags (kiosk allow, validation OK, PAD kiosk, mission exception), which later
 * queries read. All lookups use a two-day window of yesterday and today.
 */
package com.evratia.domain.logic.gate;

import com.evratia.dao.gate.GateAdminDao;
import com.evratia.domain.gate.AutoGateEirDomain;
import com.evratia.domain.gate.CopinoLogDomain;
import com.evratia.domain.gate.EirDomain;
import com.evratia.domain.gate.ErrorSaveDomain;
import com.evratia.domain.gate.GateValidationLogDomain;
import com.evratia.domain.gate.GradeDomain;
import com.evratia.domain.gate.KioskDomain;
import com.evratia.domain.gate.KioskErrorDomain;
import com.evratia.domain.gate.PreAdviceDomain;
import com.evratia.domain.gate.SlipDomain;
import com.evratia.domain.gate.VisitNoDomain;
import com.evratia.domain.gate.WasherDomain;
import com.evratia.domain.logic.ConfigurationFileImpl;
import com.evratia.domain.property.MessageDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps no per-request state in fields, only the three injected collaborators, so every call works
 * from fresh locals and the database.
 */
public class TruckerKioskServiceImpl implements TruckerKioskService {

	/**
	 * Source of every query and of every tag, mission and error update made directly here. It is
	 * used without a null check, so setGateAdminDao must run before any public method.
	 */
	private GateAdminDao gateAdminDao;

	/**
	 * Provides doTruckIn, the validation step that every revalidation path here delegates to. Its
	 * SlipDomain carries a rego error count and one EIR per container, each with its own error
	 * total.
	 */
	private AutoGatePNCService autoGatePNCService;
	/**
	 * Writes missions, kiosk slip lists, error-table rows and truck status once a doTruckIn result
	 * has been judged, and supplies mission types and new mission sequence numbers.
	 */
	private GateAdminService gateAdminService;

	public void setGateAdminDao(GateAdminDao gateAdminDao) {
		this.gateAdminDao = gateAdminDao;
	}

	public void setAutoGatePNCService(AutoGatePNCService autoGatePNCService) {
		this.autoGatePNCService = autoGatePNCService;
	}

	public void setGateAdminService(GateAdminService gateAdminService) {
		this.gateAdminService = gateAdminService;
	}

	/**
	 * Picks the monitoring view by callType. "S" builds the success list and "E" builds the error
	 * list. Any other value runs setValidationByKioskList only for its database side effects and
	 * leaves the list empty.
	 */
	public ArrayList<KioskDomain> getMonitoringResult(String callType) {

		ArrayList<KioskDomain> kioskDomainList = new ArrayList<KioskDomain>();
		KioskDomain kioskDomain = new KioskDomain();
		
		try{
			if("S".equals(callType)){
				kioskDomainList = getKioskSuccessList();
			}else if("E".equals(callType)){
				kioskDomainList = getKioskErrorList();
			}else{
				setValidationByKioskList();
			}
			
			// An empty result becomes one KioskDomain with a blank rego, so the caller always
			// receives at least one row to render whenever no exception occurred.
			if(kioskDomainList.size() == 0){
				kioskDomain.setRegoNo("");
				kioskDomainList.add(kioskDomain);
			}
		}catch(Exception e){
			// Failures in the list builders are printed and swallowed. Because the assignment
			// above never completes, the caller gets an empty list without the placeholder row.
			e.printStackTrace();
		}
		
		return kioskDomainList;
	}

	/**
	 * Builds the success rows from kiosk records in the two-day window and fills each one from its
	 * PAD: io mode title, container, ISO size and full/empty status. A record without a container
	 * expands into one row per OUT PAD of its rego. A record with a container takes the first
	 * matching PAD. A record whose PAD lookup returns nothing adds no row.
	 */
	private ArrayList<KioskDomain> getKioskSuccessList() throws Exception {
		ArrayList<KioskDomain> kioskSuccessList = new ArrayList<KioskDomain>();
		ArrayList<KioskDomain> kioskTempList = new ArrayList<KioskDomain>();
		ArrayList<KioskDomain> kioskDspTempList = new ArrayList<KioskDomain>();
		KioskDomain kioskDomain = new KioskDomain();
		ArrayList<PreAdviceDomain> padList = new ArrayList<PreAdviceDomain>();
		PreAdviceDomain padDomain = new PreAdviceDomain();
		// Both date bounds come from DateTimeUtil.getDay as integers turned into strings. The
		// offset -1 gives the day before today, so the window spans two days.
		String toDayDate = Integer.toString(DateTimeUtil.getDay());
		String yestDate = Integer.toString(DateTimeUtil.getDay(-1));
		
		String tmpRego = "NONE";
		String regoNo = "NONE";
		String contNo = "NONE";

		try {
			
			// Rows are handled in the order the DAO returns them. Rego blanking compares each row
			// only with the one before it, so rows of one rego are merged visually only when they
			// are adjacent.
			kioskTempList = gateAdminDao.selectKioskListNormal(yestDate, toDayDate);
			
			if(kioskTempList.size() > 0){
				int kSize = kioskTempList.size();
				for(int i=0; i<kSize; i++){					
					// The buffer holds just the rows derived from the current kiosk record.
					// ArrayList.addAll copies element references into kioskSuccessList, so
					// clearing the buffer here does not remove rows that were already added.
					kioskDspTempList.clear();
					
					kioskDomain = new KioskDomain();
					// The fresh instance is discarded at once, so the blanking below changes the
					// DAO's own row object.
					kioskDomain = kioskTempList.get(i);
				
					regoNo = NullChecker.fixNullString(kioskDomain.getRegoNo());
					contNo = NullChecker.fixNullString(kioskDomain.getContNo());
					
					if( i != 0){
						// 이전 rego 와 비교하여 동일하면 rego 표시는 ""
						if(tmpRego.equals(regoNo)){
							kioskDomain.setRegoNo("");
						}
					}
										
					if("".equals(contNo)){
						// containerNo 가 없는 경우에는 I/O 중에서 OUT 만 가져옴
						padList = gateAdminDao.getSelectPreAdvice(regoNo, "", "O");
						if(padList.size() >0){
							for(int k=0; k<padList.size(); k++){
								padDomain = padList.get(k);
								
								// Each OUT PAD becomes a new row and the original kiosk row is
								// dropped, so any blanking done above does not carry over. For
								// example, rego ABC with two OUT PADs yields "ABC" and then a
								// blank rego.
								kioskDomain = new KioskDomain();
								kioskDomain.setIoMode(getInOutTitle("O"));
								kioskDomain.setContNo(NullChecker.fixNullString(padDomain.getEtgPreContno()));
								kioskDomain.setSize(NullChecker.fixNullString(padDomain.getEtgPreIso()));
								kioskDomain.setFmType(NullChecker.fixNullString(padDomain.getEtgPreStatus()));
								
								// The rego is shown on the first expanded row even when the
								// previous kiosk record had the same rego, because the new row
								// never passed through the blanking check.
								if(k == 0){
									kioskDomain.setRegoNo(regoNo);
								}
								
								kioskDspTempList.add(kioskDomain);
							}
						}
					}else{
						// An empty io-mode filter matches both directions. Only the first PAD is
						// used, and its container, size and status overwrite the kiosk row's
						// values.
						padList = gateAdminDao.getSelectPreAdvice(regoNo, contNo, "");
						if(padList.size() >0){
							padDomain = padList.get(0);
							
							kioskDomain.setIoMode(getInOutTitle(NullChecker.fixNullString(padDomain.getEtgPreIomode())));
							kioskDomain.setContNo(NullChecker.fixNullString(padDomain.getEtgPreContno()));
							kioskDomain.setSize(NullChecker.fixNullString(padDomain.getEtgPreIso()));
							kioskDomain.setFmType(NullChecker.fixNullString(padDomain.getEtgPreStatus()));
						
							kioskDspTempList.add(kioskDomain);
						}
					}
					
					// The tracker takes the rego read before blanking. With three adjacent rows
					// for one rego, the second and third are both blanked.
					tmpRego = regoNo;
					
					kioskSuccessList.addAll(kioskDspTempList);
				}
			}
			
			return kioskSuccessList;
		} catch (Exception e) {
			// The rethrow lets getMonitoringResult print the failure and fall back to an empty
			// list.
			throw e;
		}

	}

	/**
	 * Builds the error rows. Each eco truck group (visit, rego) in the window has its kiosk error
	 * records fetched. Rows without a container are completed by getErrorContNo, and rows with one
	 * get a description from getValidationError. Consecutive rows for the same container are
	 * collapsed, and any row whose PAD already carries kiosk tag "Y" is dropped.
	 */
	private ArrayList<KioskDomain> getKioskErrorList() throws Exception {

		ArrayList<KioskDomain> findedKioskDomainList = new ArrayList<KioskDomain>();
		ArrayList<KioskDomain> KioskDomainList = new ArrayList<KioskDomain>();
		ArrayList<KioskDomain> KioskTempList = new ArrayList<KioskDomain>();

		ArrayList<KioskDomain> ecoTruckList = new ArrayList<KioskDomain>();
		KioskDomain kioskDomain = new KioskDomain();
		KioskDomain ecoDomain = new KioskDomain();
		String toDayDate = Integer.toString(DateTimeUtil.getDay());
		String yestDate = Integer.toString(DateTimeUtil.getDay(-1));
		String regoNo = "";
		// tmpRego is declared outside the truck loop. The first error row of a truck group is
		// therefore compared with the last rego of the previous group and can be blanked by it.
		String tmpRego = "";
		String visitNo = "";
		String errCode = "";

		try {
			
			// 에러가 되기전에 해당 Rego로 적재해 놓은 ECO visitNo 를 가져 와야 함
			ecoTruckList = gateAdminDao.selectEcoTruckGroupList(yestDate, toDayDate);
			
			int ecoTruckSize = ecoTruckList.size();
			
			for(int i=0; i< ecoTruckSize; i++){
				ecoDomain = new KioskDomain();
				ecoDomain = ecoTruckList.get(i);
				regoNo = ecoDomain.getRegoNo();
				visitNo = ecoDomain.getVisitNo();
				// Errors are fetched per visit and rego, with an empty container filter, over the
				// same two-day window.
				findedKioskDomainList = gateAdminDao.selectKioskErrorList(visitNo, regoNo, "", yestDate, toDayDate);
				
				if (findedKioskDomainList.size() > 0) {
		
					int findSize = findedKioskDomainList.size();
					// The container tracker restarts for each truck group, so duplicate collapsing
					// never spans two visits.
					String tmpCont = "";
					String contNo = "";
					String logMsg = "";
					KioskTempList = new ArrayList<KioskDomain>();
		
					for (int k = 0; k < findSize; k++) {
		
						kioskDomain = new KioskDomain();
						kioskDomain = findedKioskDomainList.get(k);
		
						regoNo = NullChecker.fixNullString(kioskDomain.getRegoNo());
						contNo = NullChecker.fixNullString(kioskDomain.getContNo());
						errCode = NullChecker.fixNullString(kioskDomain.getGubun());
		
						if (k != 0) { // 반복문의 첫번째가 아닌 경우(두번째 이상인 경우)
							if (tmpRego.equals(regoNo)) {
								kioskDomain.setRegoNo(""); // 이전과 동일한 Rego NO 일 경우에는
															// 빈 Rego number 로 처리됨
							}
						}
		
						if ("".equals(contNo)) { // Container 가 없는 error 이므로
													// errCode 에 따라서 추가처리 필요함
							kioskDomain = getErrorContNo(kioskDomain, visitNo, regoNo, errCode);
						} else {
							// A row that names a container gets its description from the saved
							// validation log, or from the copino log when no saved error exists.
							logMsg = getValidationError(visitNo, regoNo, contNo, errCode);
							kioskDomain.setErrDesc(logMsg);
						}
		
						// getInOutTitle maps only the raw codes I, O, DL and DD. Any other
						// non-empty value, including a title produced earlier by getErrorContNo,
						// becomes an empty string.
						if(!"".equals(kioskDomain.getIoMode())){
							kioskDomain.setIoMode(getInOutTitle(kioskDomain.getIoMode()));
						}
						
						// Container 가 있는 경우 container 가 동일 하다면 추가하지 않음
						// container N/A 는 모두 추가함
						if (!tmpCont.equals(contNo) || "".equals(contNo)) {
							KioskTempList.add(kioskDomain);
						}
		
						// Both trackers take the values read at the top of the iteration, not the
						// blanked rego or a container filled in by getErrorContNo.
						tmpRego = regoNo;
						tmpCont = contNo;
		
						// Tag "Y" is written by preValidationByPAD when a PAD validated cleanly.
						// The row just added is removed, and tmpRego is cleared so the next row
						// shows its rego again.
						String kskTag = NullChecker.fixNullString(gateAdminDao.selectPADKioskTag(regoNo, contNo, ""));
		
						if ("Y".equals(kskTag)) {
							KioskTempList.remove(kioskDomain);
							tmpRego = "";
						}
					}
					// Each truck group's surviving rows are appended in visit order, so the final
					// list keeps the DAO's truck order.
					KioskDomainList.addAll(KioskTempList);
				}
			}
			return KioskDomainList;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Runs background pre-validation for every eco truck group in the two-day window. The method
	 * only writes tags, kiosk errors and error-table rows, and returns nothing.
	 */
	private void setValidationByKioskList() throws Exception {
		ArrayList<KioskDomain> truckList = new ArrayList<KioskDomain>();
		KioskDomain kioskDomain = new KioskDomain();
		String yestDate = Integer.toString(DateTimeUtil.getDay(-1));
		String toDate = Integer.toString(DateTimeUtil.getDay());
		String visitNo = "";
		String regoNo = "";
		int listSize = 0;

		try {

			truckList = gateAdminDao.selectEcoTruckGroupList(yestDate, toDate);

			if (truckList.size() > 0) {
				listSize = truckList.size();

				for (int i = 0; i < listSize; i++) {
					kioskDomain = new KioskDomain();
					kioskDomain = truckList.get(i);

					visitNo = NullChecker.fixNullString(kioskDomain.getVisitNo());
					regoNo = NullChecker.fixNullString(kioskDomain.getRegoNo());

					// The whole truck list is passed on each time. preValidationByPAD filters it
					// down to the current visit through makeMissionList.
					preValidationByPAD(truckList, visitNo, regoNo);
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Kiosk entry point for a visit. The barOpen value on the returned domain tells the screen
	 * what to do: "ERR" means an error slip, "ONE" a single 20-foot OUT to confirm, "TWO" several
	 * OUT PADs to choose from, and "" a printed slip. An incoming barOpen of "ONE" or "TWO" marks
	 * the second pass after the driver's choice, which skips the PAD checks.
	 */
	public AutoGateEirDomain getValidationResultByVisitNo(AutoGateEirDomain autoGateEirDomain) {

		ArrayList<KioskDomain> KioskDomainList = new ArrayList<KioskDomain>();
		ArrayList<PreAdviceDomain> padList = new ArrayList<PreAdviceDomain>();
		ArrayList<EirDomain> eirDomainList = new ArrayList<EirDomain>();
		MessageDomain messageDomain = new MessageDomain();
		PreAdviceDomain pad = new PreAdviceDomain();
		SlipDomain slipDomain = new SlipDomain();
		EirDomain eirDomain = new EirDomain();
		String visitNo = NullChecker.fixNullString(autoGateEirDomain.getVisitNo());
		// An empty barOpen marks the first kiosk pass. Any value other than "", "ONE" or "TWO"
		// leaves moveYn false and ends in the EAG954 error.
		String logicGubun = NullChecker.fixNullString(autoGateEirDomain.getBarOpen());

		String inDate = Integer.toString(DateTimeUtil.getDay());
		// The time is zero-padded to six digits, so 93005 becomes "093005".
		String inTime = String.format("%06d",DateTimeUtil.getTime());
		String yestDate = Integer.toString(DateTimeUtil.getDay(-1));
		String inDateTime = inDate + inTime;
		String autoResultContNo = "NONE";
		String validationResult = "OK";
		String contNo = "NONE";
		String gateNo = "ECO";
		String userId = "PNC";
		String regoNo = "";
		int printCnt = 0;
		boolean msnYn = true;
		boolean moveYn = false;

		try {
			
			// VisitNo로 rego를 가져옴.
			regoNo = NullChecker.fixNullString(gateAdminDao.selectRegoNoByVisitNo(visitNo));

			// An unknown visit yields EAG952, with the visit number placed in the slip's rego
			// field for display.
			if("".equals(regoNo)){
				slipDomain.setBoolError(true);
				slipDomain.setRegoNo(visitNo);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG952");
				slipDomain.setErrorDesc(messageDomain.getMsgContent());

				autoGateEirDomain.setSlipDomain(slipDomain);
				autoGateEirDomain.setBarOpen("ERR");

				return autoGateEirDomain;
			}
			
			autoGateEirDomain.setRegoNo(regoNo);
			
			//MissionDB 있는지만 체크
			if("".equals(logicGubun)){
				
				// When missions still remain for the visit, the PAD count checks are skipped and
				// revalidation goes ahead directly.
				msnYn = gateAdminDao.selectMissionRemainCheck(visitNo, "");
				
				padList = new ArrayList<PreAdviceDomain>();
				padList = gateAdminDao.selectPreAdviceOnly(regoNo);
				
				if(!msnYn){
					// With no missions, the PAD count chooses the path. Zero PADs is an error, one
					// PAD may need confirmation, and several PADs need the OUT containers checked.
					if(padList.size() == 0){
						slipDomain.setBoolError(true);
						slipDomain.setRegoNo(regoNo);
						messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG501");	// PAD list 없음
						slipDomain.setErrorDesc(messageDomain.getMsgContent());
						
						autoGateEirDomain.setSlipDomain(slipDomain);
						autoGateEirDomain.setBarOpen("ERR");
						
						return autoGateEirDomain;
					}else if(padList.size() == 1){
						pad = new PreAdviceDomain();
						pad = padList.get(0);
						
						String iso = NullChecker.fixNullString(pad.getEtgPreIso());
						
						// Short-circuit evaluation means substring is reached only for OUT PADs.
						// An OUT PAD with an empty ISO throws, which the catch below turns into
						// "Logic Error".
						if("O".equals(NullChecker.fixNullString(pad.getEtgPreIomode())) && "2".equals(iso.substring(0, 1))){
							slipDomain.setBoolError(true);
							slipDomain.setRegoNo(visitNo);
							messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG956");	// 20GP 만 있는 경우
							slipDomain.setErrorDesc(messageDomain.getMsgContent());
							
							autoGateEirDomain.setSlipDomain(slipDomain);
							autoGateEirDomain.setBarOpen("ONE");	// 20GP 만 있을시 화면처리를 위해 값 넣어줌 (ONE)
							autoGateEirDomain.setOutCont1(NullChecker.fixNullString(pad.getEtgPreContno()));	// 출력 화면에 컨테이너 정보를 넣기 위해 처리함.
							
							return autoGateEirDomain;
						}else{
							// A single IN PAD, or an OUT PAD whose ISO does not start with "2",
							// goes straight on with its container preset as the first OUT
							// container.
							moveYn = true;
							autoGateEirDomain.setOutCont1(NullChecker.fixNullString(pad.getEtgPreContno()));
						}
					}else{
						// getEtgPreIomode is compared without null-fixing here, so a PAD with no
						// io mode is simply not counted as OUT.
						ArrayList<PreAdviceDomain> outPadList = new ArrayList<PreAdviceDomain>();
						int padSize = padList.size();
						for(int m=0; m<padSize; m++){
							pad = new PreAdviceDomain();
							pad = padList.get(m);
							
							if("O".equals(pad.getEtgPreIomode())){
								outPadList.add(pad);
							}
						}
						
						// out pad 가  2개 이상인 경우에 화면 처리를 위함.	
						if(outPadList.size() > 1){
							// Two or more OUT PADs return for selection without boolError set.
							// With at most one OUT PAD the code falls through with moveYn false
							// and reports EAG954.
							slipDomain.setRegoNo(regoNo);
							autoGateEirDomain.setUserId(userId);
							autoGateEirDomain.setLandId(gateNo);
							autoGateEirDomain.setSlipDomain(slipDomain);
							autoGateEirDomain.setPreAdviceList(outPadList);
							autoGateEirDomain.setBarOpen("TWO");	// out container 2개 이상인 경우에 화면 처리를 위해
							return autoGateEirDomain;
						}
					}
				}else{
					moveYn = true;
				}
				
			}else if("ONE".equals(logicGubun)){	// 20GP 처리를 위해
				moveYn = true;
			}else if("TWO".equals(logicGubun)){
				// OUT이 20GP 1개 혹은 40GP 2개가 동일한 경우에 in신고를 채택하기 위해 
				moveYn = true;
			}
			
			// This error leaves barOpen as it came in, which is "" on this path, so the screen
			// tells the error apart by boolError alone.
			if(!moveYn){
				slipDomain.setBoolError(true);
				slipDomain.setRegoNo(regoNo);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG954");
				slipDomain.setErrorDesc(messageDomain.getMsgContent());

				autoGateEirDomain.setSlipDomain(slipDomain);
				
				return autoGateEirDomain;
			}
			
			// The allow tag is cleared before revalidation and set back to "Y" only on failure, so
			// a successful run leaves it empty.
			gateAdminDao.updateKioskAllowTag(visitNo, "");
			KioskDomainList = gateAdminDao.selectEcoTruckList(yestDate, inDate, visitNo);
			// KioskDomainList의 visitNo로 data가 없는 경우에 대한 예외처리
			if(KioskDomainList.size() > 0){
				// kioskReValidation returns "OK", an error text, or its initial "ERROR". Every
				// value except "OK" is shown as the error description.
				validationResult = kioskReValidation(KioskDomainList, autoGateEirDomain, "PROCESS");
			}else{
				slipDomain.setBoolError(true);
				slipDomain.setRegoNo(regoNo);
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG957");
				slipDomain.setErrorDesc(messageDomain.getMsgContent());

				autoGateEirDomain.setSlipDomain(slipDomain);
				autoGateEirDomain.setBarOpen("ERR");			
				return autoGateEirDomain;
			}
			
			// ON ERROR COMPLETE
			if (!"OK".equals(validationResult)) {
				// The tag is set only after an error has been recorded, so repeated attempts start
				// from "" again at the clear above.
				gateAdminDao.updateKioskAllowTag(visitNo, "Y");

				// 에러 메세지를 화면에 출력해야 함.
				slipDomain.setBoolError(true);
				slipDomain.setRegoNo(regoNo);
				slipDomain.setErrorDesc(validationResult);
				autoGateEirDomain.setSlipDomain(slipDomain);
				autoGateEirDomain.setBarOpen("ERR");
				return autoGateEirDomain;
			} // slip 은 kioskReValidation내에서 이미 만들었음
			
			// Slip rows written by kioskReValidation are read back by visit. When none come back,
			// control falls through to the generic "Logic Error" result.
			eirDomainList = gateAdminDao.selectkioskSlipData(visitNo);
			
			if (eirDomainList != null && eirDomainList.size() > 0) {
				
				int kSize = eirDomainList.size();
				
				for(int k=0; k<kSize; k++){
					eirDomain = eirDomainList.get(k);
					// The slip's date-time ends up as that of the last row read, replacing the
					// current time computed at the start.
					inDateTime = eirDomain.getDateTime();
					contNo = eirDomain.getContNo();

					if ("Y".equals(eirDomain.getBarPrint())) {
						printCnt++;
					}

					if (!"NONE".equals(autoResultContNo)) {
						if (contNo.equals(autoResultContNo)) {
							eirDomainList.clear();
							eirDomainList.add(eirDomain);

							break;
						}
					}
				}
				
				slipDomain.setBoolError(false);
				slipDomain.setDateTime(inDateTime);
				slipDomain.setEirList(eirDomainList);
				slipDomain.setRegoNo(regoNo);

				autoGateEirDomain.setBarOpen("");
				autoGateEirDomain.setSlipDomain(slipDomain);
				// The print tag is stamped with today's date and the six-digit time computed at
				// entry.
				gateAdminDao.updateSlipDbPrintTag(visitNo, inDate, inTime);
				
				return autoGateEirDomain;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reached after any swallowed exception and whenever no slip rows exist. Both cases
		// produce the same "Logic Error" slip.
		slipDomain.setBoolError(true);
		slipDomain.setRegoNo(regoNo);
		slipDomain.setErrorDesc("Logic Error");
		autoGateEirDomain.setSlipDomain(slipDomain);
		autoGateEirDomain.setBarOpen("ERR");

		return autoGateEirDomain;
	}

	/**
	 * Completes a kiosk error row that has no container, trying sources in order. The first OUT
	 * PAD of the rego wins and returns at once, optionally overridden by a saved kiosk error.
	 * Otherwise the first unchecked saved validation error is used. Code EAG506 then consults the
	 * copino log. A saved kiosk error fills any description still empty. DAO failures are rethrown
	 * to getKioskErrorList.
	 */
	public KioskDomain getErrorContNo(KioskDomain kioskDomain, String visitNo, String regoNo, String errCode)
			throws Exception {

		// 각 table(ValidationLog)에서 가져온 에러 중에서 처음 에러를 보여줌(한번 메시지를 처리한 것들은 chk_tag가 Y로 되었으므로
		// 제외)

		ArrayList<GateValidationLogDomain> errList = new ArrayList<GateValidationLogDomain>();
		ArrayList<CopinoLogDomain> copinoLogList = new ArrayList<CopinoLogDomain>();
		ArrayList<KioskErrorDomain> kioskErrorList = new ArrayList<KioskErrorDomain>();
		KioskErrorDomain kioskErrorDomain = new KioskErrorDomain();
		GateValidationLogDomain errDomain = new GateValidationLogDomain();
		CopinoLogDomain copinoLogDomain = new CopinoLogDomain();
		ArrayList<PreAdviceDomain> padList = new ArrayList<PreAdviceDomain>();
		PreAdviceDomain padDomain = new PreAdviceDomain();
		HashMap<String, String> paramMapPre = new HashMap<String, String>();
		HashMap<String, String> paramMap = new HashMap<String, String>();
		String toDate = Integer.toString(DateTimeUtil.getDay());
		String checkTag = "";
		String contNo = "";
		String errMsg = "";
		int tmpSize = 0;
		boolean padYesTag = false;

		try {
			paramMapPre.put("etgPreRegono", regoNo);
			// The lookup uses only the rego key, so OUT PADs of any date the DAO returns are
			// candidates.
			padList = gateAdminDao.getPreAdviceList(paramMapPre);

			// pad가 있는 경우에는 rego로 찾은 PAD에서 OUT물량을 보여줌
			if (padList.size() > 0) {
				for (int k = 0; k < padList.size(); k++) {
					padDomain = padList.get(k);
					if ("O".equals(NullChecker.fixNullString(padDomain.getEtgPreIomode()))) {
						kioskDomain.setContNo(NullChecker.fixNullString(padDomain.getEtgPreContno()));
						kioskDomain.setIoMode("O");
						kioskDomain.setSize(NullChecker.fixNullString(padDomain.getEtgPreIso()));
						kioskDomain.setFmType(NullChecker.fixNullString(padDomain.getEtgPreStatus()));
						kioskDomain.setErrDesc("");
						// Only the first OUT PAD in list order is used, thanks to the break below.
						// The description is cleared so an older error text cannot survive.
						padYesTag = true;

						// visitNo로 audit_tag를 업데이트 한다.
						paramMap.put("visitNo", visitNo);
						// The exception tag update targets the whole visit, with "NONE" as the
						// container key.
						paramMap.put("contNo", "NONE");
						gateAdminDao.updateMissionExceptionTag(paramMap);

						kioskErrorList = gateAdminDao.selectSavedKioskError(visitNo, regoNo);

						// A saved kiosk error overrides the PAD's container and description. The
						// size and status fields fall back to the error's values only when the PAD
						// left them empty. Io mode is already "O" here, so it is not replaced.
						if (kioskErrorList.size() > 0) {
							kioskErrorDomain = kioskErrorList.get(0);
							kioskDomain.setContNo(NullChecker.fixNullString(kioskErrorDomain.getContNo()));
							kioskDomain.setErrDesc(NullChecker.fixNullString(kioskErrorDomain.getError()));

							if("".equals(NullChecker.fixNullString(kioskDomain.getIoMode()))){
								kioskDomain.setIoMode(getInOutTitle(NullChecker.fixNullString(kioskErrorDomain.getInOut())));
							}
							if ("".equals(NullChecker.fixNullString(kioskDomain.getSize()))) {
								kioskDomain.setSize(NullChecker.fixNullString(kioskErrorDomain.getIsoType()));
							}
							if ("".equals(NullChecker.fixNullString(kioskDomain.getFmType()))) {
								kioskDomain.setFmType(NullChecker.fixNullString(kioskErrorDomain.getContFm()));
							}
						}
						break;
					}
				}
			}

			// Once an OUT PAD was found, none of the log-based lookups below run.
			if (padYesTag) {
				return kioskDomain;
			}

			// Saved validation errors are read for today only, keyed by visit and rego.
			errList = gateAdminDao.selectSavedError(visitNo, "", regoNo, "", toDate);

			if (errList.size() > 0) {
				
				int logSize = errList.size();
				
				for (int i = 0; i < logSize; i++) {
					
					errDomain = errList.get(i);
					
					contNo = NullChecker.fixNullString(errDomain.getContNo());
					errMsg = NullChecker.fixNullString(errDomain.getErrDesc());
					checkTag = NullChecker.fixNullString(errDomain.getChkTag());
				
					if ("".equals(checkTag)) {
						// 화면에 처리될 수 있는 에러코드가 발견될때만 아래 코드 가 실행됨.
						kioskDomain.setContNo(contNo);
						// The loop sets errMsg on every iteration, so when no row is unchecked,
						// errMsg still holds the description of the last row even though the kiosk
						// row was not updated.
						kioskDomain.setErrDesc(errMsg);
						break;
					}
				}
			}
			// The copino log is consulted only for error code EAG506, over today's date alone.
			if ("EAG506".equals(errCode)) {
				copinoLogList = gateAdminDao.selectCopinoLog(regoNo, "", toDate, toDate);
				if (copinoLogList.size() > 0) {
					copinoLogDomain = copinoLogList.get(0);
					contNo = NullChecker.fixNullString(copinoLogDomain.getErCsName());
					// The error info is split on commas and only the second field is used. For
					// info "A,B" the message becomes the fixed prefix followed by " (B)".
					String[] tmpErr = copinoLogDomain.getErErInfo().split(",");
					tmpSize = tmpErr.length;
					if (tmpSize > 1) {
						errMsg = "COPINO \ufffd\ufffd\ufffd\ufffd" + " (" + tmpErr[1] + ")";
					}
					kioskDomain.setContNo(contNo);
					kioskDomain.setErrDesc(errMsg);
				}else{
					// Without a copino entry, the container is cleared and the description takes
					// whatever errMsg the saved-error loop left, possibly an empty string.
					kioskDomain.setContNo("");
					kioskDomain.setErrDesc(errMsg);
				}
			}

			// A saved kiosk error is the last fallback, used only when no earlier step produced a
			// description.
			if ("".equals(NullChecker.fixNullString(kioskDomain.getErrDesc()))) {
				kioskErrorList = gateAdminDao.selectSavedKioskError(visitNo, regoNo);

				if (kioskErrorList.size() > 0) {
					kioskErrorDomain = kioskErrorList.get(0);
					kioskDomain.setContNo(NullChecker.fixNullString(kioskErrorDomain.getContNo()));
					kioskDomain.setErrDesc(NullChecker.fixNullString(kioskErrorDomain.getError()));

					if("".equals(NullChecker.fixNullString(kioskDomain.getIoMode()))){
						kioskDomain.setIoMode(getInOutTitle(NullChecker.fixNullString(kioskErrorDomain.getInOut())));
					}
					if ("".equals(NullChecker.fixNullString(kioskDomain.getSize()))) {
						kioskDomain.setSize(NullChecker.fixNullString(kioskErrorDomain.getIsoType()));
					}
					if ("".equals(NullChecker.fixNullString(kioskDomain.getFmType()))) {
						kioskDomain.setFmType(NullChecker.fixNullString(kioskErrorDomain.getContFm()));
					}
				}
			}

			return kioskDomain;

		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * Finds the description of a container's validation error. Saved errors for visit and rego
	 * from today are scanned, and only unchecked rows for this container or for "NONE" set the
	 * message. When two consecutive rows share a container and their messages differ, both are
	 * joined and returned at once. With no saved errors at all, the second comma field of the
	 * first copino log entry from the two-day window is used.
	 */
	public String getValidationError(String visitNo, String regoNo, String contNo, String errCode) throws Exception {
		ArrayList<GateValidationLogDomain> gateLogList = new ArrayList<GateValidationLogDomain>();
		GateValidationLogDomain logDomain = new GateValidationLogDomain();
		ArrayList<CopinoLogDomain> copinoLogList = new ArrayList<CopinoLogDomain>();
		CopinoLogDomain copinoLogDomain = new CopinoLogDomain();
		String toDate = Integer.toString(DateTimeUtil.getDay());
		String yestDate = Integer.toString(DateTimeUtil.getDay(-1));
		String errMsg = "";
		String tmpMsg ="";
		String checkTag = "";
		String logCont = "";
		String tmpCont = "";
		int logSize = 0;
		int tmpSize = 0;
		
		try{
			
			gateLogList = gateAdminDao.selectSavedError(visitNo, "", regoNo, "", toDate);
			
			if(gateLogList.size() > 0){
				
				logSize = gateLogList.size();
				
				for(int i=0; i<logSize; i++){
					logDomain = gateLogList.get(i);
					checkTag = NullChecker.fixNullString(logDomain.getChkTag());
					logCont = NullChecker.fixNullString(logDomain.getContNo());
					
					// errMsg is not reset when a row does not match, so it keeps the message of
					// the last matching row.
					if("".equals(checkTag) && (logCont.equals(contNo) || "NONE".equals(logCont))){
						errMsg = NullChecker.fixNullString(logDomain.getErrDesc());
					}
					
					// Container 가 같아야 error 2개로 표시 할 수 있도록
					if(tmpCont.equals(logCont) && i >= 1){
						if(!tmpMsg.equals(errMsg)){
							errMsg = errMsg+", "+tmpMsg;
							return errMsg;
						}
					}
					tmpCont = logCont;
					tmpMsg = errMsg;
				}
			}else{
				
				// This fallback runs only when the saved-error query returns nothing. A non-empty
				// result that has no matching row yields "".
				copinoLogList = gateAdminDao.selectCopinoLog(regoNo, contNo, yestDate, toDate);
				
				if(copinoLogList.size()> 0){
					copinoLogDomain = copinoLogList.get(0);
					// Info "X,Y" gives "Y". Info with no comma leaves the message empty.
					String[] tmpErr = copinoLogDomain.getErErInfo().split(",");
					tmpSize = tmpErr.length;
					if(tmpSize >1 ){
						errMsg = tmpErr[1];
					}	
				}
			}
			
		}catch(Exception e){
			throw e;
		}
		
		return errMsg;
	}

	/**
	 * Validates a visit's PADs one at a time, in the background. When missions exist, each mission
	 * container's PAD with kiosk tag "Y" is revalidated alone. Otherwise every PAD of the rego is
	 * revalidated alone and container errors go to the kiosk error table. A clean result tags the
	 * PAD by sequence and marks the visit as validated. Any exception is printed and stops the
	 * remaining PADs.
	 */
	public void preValidationByPAD(ArrayList<KioskDomain> truckList, String visitNo, String regoNo) {

		ArrayList<VisitNoDomain> missionList = new ArrayList<VisitNoDomain>();
		ArrayList<PreAdviceDomain> newPadList = new ArrayList<PreAdviceDomain>();
		ArrayList<PreAdviceDomain> padList = new ArrayList<PreAdviceDomain>();
		PreAdviceDomain padDomain = new PreAdviceDomain();
		HashMap<String, String> paramMapPre = new HashMap<String, String>();
		HashMap<String, String> optionMap = new HashMap<String, String>();
		AutoGateEirDomain autoGateEirDomain = new AutoGateEirDomain();
		KioskErrorDomain kioskErrorDomain = new KioskErrorDomain();
		VisitNoDomain msnDomain = new VisitNoDomain();
		SlipDomain slipDomain = new SlipDomain();
		String inDate = Integer.toString(DateTimeUtil.getDay());
		String inTime = String.format("%06d", DateTimeUtil.getTime());
		String contNo = "";
		String isoType = "";
		String inOut = "";
		String fm = "";
		int regoErrCnt = 0;
		int contErrCnt = 0;
		int padSeq = 1;

		boolean manualMsnAdd = false;

		try {
			
			if (truckList.size() > 0) {
				
				// makeMissionList keeps only non-cancelled missions of this visit. An empty result
				// selects the branch for trucks whose missions have not been inserted yet.
				missionList = makeMissionList(truckList, visitNo);
				
				if (missionList.size() > 0) {		// mission insert 된 상태
					
					for (int i = 0; i < missionList.size(); i++) {
						
						msnDomain = missionList.get(i);
						contNo = NullChecker.fixNullString(msnDomain.getMsnContNo());

						// The map is reused across missions, and its three keys are overwritten on
						// each iteration.
						padList.clear();

						paramMapPre.put("etgPreRegono", regoNo);
						paramMapPre.put("etgPreContno", contNo);
						paramMapPre.put("kioskTag", "Y");

						// Only the first PAD returned for the container is validated.
						padList = gateAdminDao.getPreAdviceList(paramMapPre);
						if (padList.size() > 0) {

							optionMap = new HashMap<String, String>();
							newPadList.clear();
							// The first PAD's sequence identifies exactly which PAD receives the
							// kiosk tag when validation succeeds.
							padSeq = padList.get(0).getEtgPreSeq();
							autoGateEirDomain.setVisitNo(visitNo);
							newPadList.add(padList.get(0));

							optionMap.put("inCont1", "REVAILD");

							// All doTruckIn calls here pass the same inCont1 option value, with
							// "KIOSK" as both user and gate.
							slipDomain = autoGatePNCService.doTruckIn(newPadList, optionMap, "KIOSK", "KIOSK", manualMsnAdd, autoGateEirDomain);

							if (slipDomain != null) {
								
								regoErrCnt = slipDomain.getRegoErrorCnt();
								
								// Container errors are read from the first EIR only, since a
								// single PAD was submitted.
								if (regoErrCnt == 0 && slipDomain.getEirList() != null) {
									contErrCnt = slipDomain.getEirList().get(0).getErrorTotalCnt();
								}

								if (regoErrCnt == 0 && contErrCnt == 0) {
									// success when No rego and no container error
									// 1.PAD에 kiosk tag check 를 위해서 미리 업데이트 함. ("Y")
									gateAdminDao.updatePreadviceKioskTag(regoNo, contNo, padSeq);

									// 2.해당 visit 에 대해서 valiation 체크가 다 끝났으므로 Y 표시
									// 프로그램의 종료시점을 확인하기 위한 구분자(tag)역활
									gateAdminDao.updateKioskValidationOkTag(visitNo, "Y");
								} else {
									// visit로 audit_tag를 업데이트하고 에러 테이블에 반영
									HashMap<String, String> paramMap = new HashMap<String, String>();
									// On failure the whole visit gets the mission exception tag.
									// The container is then taken from the first EIR before the
									// error-table update.
									paramMap.put("visitNo", visitNo);
									gateAdminDao.updateMissionExceptionTag(paramMap);
									contNo = NullChecker.fixNullString(slipDomain.getEirList().get(0).getContNo());
									gateAdminService.updateErrorTableWithReValidation(slipDomain, visitNo, contNo, "ERR");
								}
							}
						}
					}
				} else {
					// mission Insert 되기 전 상태 또는 실제 차량 적재 시작 시점

					paramMapPre.put("etgPreRegono", regoNo);
					// In this branch the map holds only the rego key, so every PAD of the rego is
					// validated.
					padList = gateAdminDao.getPreAdviceList(paramMapPre);

					if (padList.size() > 0) {

						int padSize = padList.size();

						for (int k = 0; k < padSize; k++) {
							padDomain = new PreAdviceDomain();
							padDomain = padList.get(k);

							padSeq = padDomain.getEtgPreSeq();
							isoType = NullChecker.fixNullString(padDomain.getEtgPreIso());
							inOut = NullChecker.fixNullString(padDomain.getEtgPreIomode());
							contNo = NullChecker.fixNullString(padDomain.getEtgPreContno());
							fm = NullChecker.fixNullString(padDomain.getEtgPreStatus());

							newPadList.clear();
							newPadList.add(padList.get(k)); // PAD 한건씩 validation 수행
							autoGateEirDomain.setVisitNo(visitNo);
							optionMap.put("inCont1", "REVAILD");

							slipDomain = autoGatePNCService.doTruckIn(newPadList, optionMap, "KIOSK", "KIOSK", manualMsnAdd, autoGateEirDomain);
							// Container-less rego errors for the visit are deleted after each PAD,
							// so only results from the latest run remain.
							gateAdminDao.deleteKioskErrorList(visitNo, regoNo, ""); // cont no 값을 가지지 않는 rego error 를 모두 삭제함.

							if (slipDomain != null) {
								regoErrCnt = slipDomain.getRegoErrorCnt();

								if (regoErrCnt == 0 && slipDomain.getEirList() != null) {
									contErrCnt = slipDomain.getEirList().get(0).getErrorTotalCnt();

									// Only the first container error's description is stored,
									// together with the PAD's sequence, ISO, direction and status,
									// and today's date and time.
									if (contErrCnt != 0) {

										String errorMsg = "";

										errorMsg = slipDomain.getEirList().get(0).getContErrorSaveList().get(0).getErrorDesc();

										kioskErrorDomain.setVisitNo(visitNo);
										kioskErrorDomain.setRegoNo(regoNo);
										kioskErrorDomain.setContNo(contNo);
										kioskErrorDomain.setPadSeq(padSeq);
										kioskErrorDomain.setError(errorMsg);
										kioskErrorDomain.setIsoType(isoType);
										kioskErrorDomain.setInOut(inOut);
										kioskErrorDomain.setContFm(fm);
										kioskErrorDomain.setInDate(inDate);
										kioskErrorDomain.setInTime(inTime);

										gateAdminDao.insertKioskError(kioskErrorDomain);
									}
								}

								// A clean PAD is tagged and the visit is marked validated even if
								// another PAD of the same rego fails later in the loop.
								if (regoErrCnt == 0 && contErrCnt == 0) {
									// success when No rego and no container error
									// 1.PAD에 kiosk tag check 를 위해서 미리 업데이트 함. ("Y")
									gateAdminDao.updatePreadviceKioskTag(regoNo, contNo, padSeq);

									// 2.해당 visit 에 대해서 valiation 체크가 다 끝났으므로 Y 표시
									// 프로그램의 종료시점을 확인하기 위한 구분자(tag)역활
									gateAdminDao.updateKioskValidationOkTag(visitNo, "Y");
								}
							}
						} // end PAD for KIOSK

					}
				}
			}
		} catch (Exception e) {
			// Exceptions are printed, not rethrown, so setValidationByKioskList carries on with
			// the next truck.
			e.printStackTrace();
		}
	}

	/**
	 * Compares the number of PADs for a rego with the number of missions and reports the outcome.
	 * "OK" means equal counts with every mission container found among the PADs. "PAD" means more
	 * PADs, "MSN" more missions, and "PADZERO" missions without PADs. Equal counts with a
	 * mismatch, or neither PADs nor missions, give "". For example, 2 PADs and 1 mission give
	 * "PAD".
	 */
	public String missinPadMapping(ArrayList<VisitNoDomain> missionList, String regoNo) {

		ArrayList<PreAdviceDomain> padList = new ArrayList<PreAdviceDomain>();
		PreAdviceDomain padDomain = new PreAdviceDomain();
		VisitNoDomain msnDomain = new VisitNoDomain();
		HashMap<String, String> paramMapPre = new HashMap<String, String>();
		int msnCnt = 0;
		int padCnt = 0;
		int checkOkCnt = 0;
		String padCont = "";
		String msnCont = "";
		String checkResult = "";

		try {
			paramMapPre.put("etgPreRegono", regoNo);
			padList = gateAdminDao.getPreAdviceList(paramMapPre);

			// 물량을 체크 하고 물량이 다를 경우에 그 결과를 돌려줌.
			padCnt = padList.size();
			msnCnt = missionList.size();

			// Both counts must match and be positive before containers are compared.
			if (padCnt == msnCnt && padCnt > 0) {
				if (msnCnt > 0 && padCnt > 0) {
					// Each mission counts one match at most, but two missions with the same
					// container both match one PAD. Missions [C1, C1] against PADs [C1, C2]
					// therefore give "OK".
					for (int i = 0; i < msnCnt; i++) {
						msnDomain = new VisitNoDomain();
						msnDomain = missionList.get(i);
						msnCont = NullChecker.fixNullString(msnDomain.getMsnContNo());

						for (int j = 0; j < padCnt; j++) {
							padDomain = new PreAdviceDomain();
							padDomain = padList.get(j);
							padCont = NullChecker.fixNullString(padDomain.getEtgPreContno());
							if (msnCont.equals(padCont)) {
								checkOkCnt++;
								break;
							}
						}
					}
					if (padCnt == msnCnt && msnCnt == checkOkCnt) {
						checkResult = "OK";
					}
				}
			} else if (padCnt > msnCnt && padCnt > 0) {
				checkResult = "PAD"; // Error
			} else if (padCnt < msnCnt && padCnt > 0) {
				checkResult = "MSN";
			} else if (padCnt == 0 && msnCnt > 0) {
				checkResult = "PADZERO";
			} else if (msnCnt == 0 && padCnt > 0) {
				checkResult = "MSNZERO";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return checkResult;
	}

	/**
	 * Revalidates a visit's PADs and, under jobType "PROCESS", commits a clean result by writing
	 * missions, the kiosk slip list, truck status "To ECO" and the exception tag. With missions
	 * present, PADs are matched to mission containers, or to the OUT containers chosen on screen.
	 * Without missions, only the chosen OUT PADs are used. The result is "OK", the first error
	 * description, EAG501's text when no PAD qualifies, or the initial "ERROR".
	 */
	public String kioskReValidation(ArrayList<KioskDomain> KioskDomainList, AutoGateEirDomain autoGateEirDomain, String jobType) {

		HashMap<String, String> paramMapPre = new HashMap<String, String>();
		HashMap<String, String> optionMap = new HashMap<String, String>();
		ArrayList<VisitNoDomain> missionList = new ArrayList<VisitNoDomain>();
		ArrayList<PreAdviceDomain> padList = new ArrayList<PreAdviceDomain>();
		ArrayList<PreAdviceDomain> tempPadList = new ArrayList<PreAdviceDomain>();
		PreAdviceDomain preAdviceDomain = new PreAdviceDomain();
		MessageDomain messageDomain = new MessageDomain();
		SlipDomain slipDomain = new SlipDomain();
		EirDomain eirDomain = new EirDomain();

		String errMsg = "";
		String contNo = "NONE";
		String userId = "KIOSK";
		String gateNo = "GATE00";
		String resultVal = "ERROR";
		String regoNo = NullChecker.fixNullString(autoGateEirDomain.getRegoNo());
		String visitNo = NullChecker.fixNullString(autoGateEirDomain.getVisitNo());
		String outCont1 = NullChecker.fixNullString(autoGateEirDomain.getOutCont1());
		if("".equals(outCont1)){ outCont1 = "NONE"; }
		String outCont2 = NullChecker.fixNullString(autoGateEirDomain.getOutCont2());
		if("".equals(outCont2)){ outCont2 = "NONE"; }
		int outContSeq1 = autoGateEirDomain.getOutContSeq1();
		// Blank OUT containers become "NONE" and zero sequences become 1, so the matching below
		// compares against defined values.
		if(outContSeq1 == 0){ outContSeq1 = 1; }
		int outContSeq2 = autoGateEirDomain.getOutContSeq2();
		if(outContSeq2 == 0){ outContSeq2 = 1; }

		boolean manualMsnAdd = false;

		try {

			if (KioskDomainList.size() > 0) {
				
				// The mission list supplies the rego when the caller gave none, and also the gate,
				// container and user that are passed to doTruckIn.
				missionList = makeMissionList(KioskDomainList, visitNo);

				if (missionList.size() > 0) {		// MSN 생성 되어 있는 상태
					
					if ("".equals(regoNo)) {
						regoNo = NullChecker.fixNullString(missionList.get(0).getVstRego());
					}

					gateNo = NullChecker.fixNullString(missionList.get(0).getVstGateNo());
					contNo = NullChecker.fixNullString(missionList.get(0).getMsnContNo());
					userId = NullChecker.fixNullString(missionList.get(0).getMsnUserID());
					paramMapPre.put("etgPreRegono", regoNo);

					tempPadList = gateAdminDao.getPreAdviceList(paramMapPre);
					
					// With no OUT choice made, only PADs matching mission containers are used.
					// Otherwise the mission PADs and the chosen OUT PADs are combined.
					if("NONE".equals(outCont1) && "NONE".equals(outCont2)){
						padList = getpreAdviceListForRevalid(tempPadList, missionList, "MSN");
					}else{	// 20GP 때문에 신고로 선택된 OUT 컨테이너 2개 중에 하나만 선택 되는 경우 들어오는 경우.
						padList = getpreAdviceListWithSelectedPAD(tempPadList, missionList, outCont1, outCont2, outContSeq1, outContSeq2);
					}

					if (padList.size() > 0) {
						autoGateEirDomain.setVisitNo(visitNo);
						optionMap.put("inCont1", "REVAILD");
						slipDomain = autoGatePNCService.doTruckIn(padList, optionMap, userId, gateNo, manualMsnAdd, autoGateEirDomain);
						int eirCnt = 0;
						int regoTotCnt = 0;
						int contTotCnt = 0;

						if (slipDomain != null) {
							// The first rego error description takes priority. Container
							// descriptions are used only while errMsg is still empty.
							if (slipDomain.getRegoErrorCnt() > 0) {
								regoTotCnt = slipDomain.getRegoErrorCnt();
								if (slipDomain.getRegoErrorSaveList().size() > 0) {
									errMsg = NullChecker.fixNullString(slipDomain.getRegoErrorSaveList().get(0).getErrorDesc());
								}
							}
						}

						if (slipDomain != null && slipDomain.getEirList() != null) {
							eirCnt = slipDomain.getEirList().size();

							// Error totals are added up across all EIRs, and the message is taken
							// from the first EIR that has saved container errors.
							for (int k = 0; k < eirCnt; k++) {
								if (slipDomain.getEirList().get(k).getErrorTotalCnt() > 0) {
									contTotCnt += slipDomain.getEirList().get(k).getErrorTotalCnt();
									if ("".equals(errMsg) && slipDomain.getEirList().get(k).getContErrorSaveList().size() > 0) {
										errMsg = NullChecker.fixNullString(slipDomain.getEirList().get(k).getContErrorSaveList().get(0).getErrorDesc());
									}
								}
							}
						}

						if (slipDomain != null && regoTotCnt == 0 && contTotCnt == 0) {
							// 해당 visit 에 대해서 valiation 체크가 다 끝났으므로 Y 표시
							if ("VALID".equals(jobType)) {
								gateAdminDao.updateKioskValidationOkTag(visitNo, "Y");
								return resultVal;
							} else if ("PROCESS".equals(jobType)) {
								// Missions go in before the slip list and the truck status, and
								// the exception tag is written last.
								gateAdminService.insertMissionByRevalidation(slipDomain, visitNo, "KIOSK", missionList);
								gateAdminService.insertSlipListByKiosk(slipDomain, visitNo, "E");
								gateAdminService.truckStatusCheck(visitNo, "To ECO");
								HashMap<String, String> paramMap = new HashMap<String, String>();
								paramMap.put("visitNo", visitNo);
								gateAdminDao.updateMissionExceptionTag(paramMap);
								resultVal = "OK";
							}
							return resultVal;
						} else {
							// visit로 audit_tag를 업데이트
							// 에러 테이블에도 컨테이너별로 반영.
							HashMap<String, String> paramMap = new HashMap<String, String>();
							// On failure every EIR's container gets an error-table row, whether or
							// not it had errors itself.
							paramMap.put("visitNo", visitNo);
							gateAdminDao.updateMissionExceptionTag(paramMap);

							for(int k=0; k<eirCnt; k++){
								eirDomain = new EirDomain();
								eirDomain = slipDomain.getEirList().get(k);
								contNo = eirDomain.getContNo();
								gateAdminService.updateErrorTableWithReValidation(slipDomain, visitNo, contNo, "ERR");
								
							}
							
							// The returned message is empty when doTruckIn reported errors without
							// any saved description.
							resultVal = errMsg;
							return resultVal;
						}

					} else {
						// 유효한 신고 자료가 선택되지 않은 경우 에러처리
						messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG501");
						resultVal = NullChecker.fixNullString(messageDomain.getMsgContent());
						return resultVal;
					}
				} else {
					// mission 은 없는 상태
					if ("".equals(regoNo)) {
						regoNo = NullChecker.fixNullString(gateAdminDao.selectRegoNoByVisitNo(visitNo));
					}
					
					ArrayList<PreAdviceDomain> selPadList = new ArrayList<PreAdviceDomain>();
					String tmpCont = "";
					String io = "";
					int padSeq = 1;
					tempPadList = new ArrayList<PreAdviceDomain>();
					// Only OUT PADs matching a chosen container and its sequence are kept. With
					// both choices still "NONE", only a PAD whose container is literally "NONE"
					// could match.
					tempPadList = gateAdminDao.selectPreAdviceOnly(regoNo);
					
					// 신고해서 선택된 pad만 가져 오도록
					if(tempPadList.size() > 0){
						for(int k=0; k<tempPadList.size(); k++){
							preAdviceDomain = new PreAdviceDomain();
							preAdviceDomain = tempPadList.get(k);
							io = NullChecker.fixNullString(preAdviceDomain.getEtgPreIomode());
							tmpCont = NullChecker.fixNullString(preAdviceDomain.getEtgPreContno());
							padSeq = preAdviceDomain.getEtgPreSeq();
							if(outCont1.equals(tmpCont) && "O".equals(io) && padSeq == outContSeq1){
								selPadList.add(preAdviceDomain);
							}else if(outCont2.equals(tmpCont) && "O".equals(io) && padSeq == outContSeq2){
								selPadList.add(preAdviceDomain);
							}
						}
					}
					
					if(selPadList.size() == 0){
						messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG501");
						resultVal = NullChecker.fixNullString(messageDomain.getMsgContent());
						return resultVal;
					}
					
					autoGateEirDomain.setVisitNo(visitNo);
					optionMap.put("inCont1", "REVAILD");
					// The user and gate keep their defaults "KIOSK" and "GATE00", because no
					// mission supplied them.
					slipDomain = autoGatePNCService.doTruckIn(selPadList, optionMap, userId, gateNo, manualMsnAdd, autoGateEirDomain);
					int eirCnt = 0;
					int regoTotCnt = 0;
					int contTotCnt = 0;

					if (slipDomain != null) {
						if (slipDomain.getRegoErrorCnt() > 0) {
							regoTotCnt = slipDomain.getRegoErrorCnt();
							if (slipDomain.getRegoErrorSaveList().size() > 0) {
								errMsg = NullChecker.fixNullString(slipDomain.getRegoErrorSaveList().get(0).getErrorDesc());
								// In this branch the first error description is returned at once,
								// with no exception tag and no error-table update.
								return errMsg;
							}
						}
					}

					if (slipDomain != null && slipDomain.getEirList() != null) {
						eirCnt = slipDomain.getEirList().size();

						for (int k = 0; k < eirCnt; k++) {
							if (slipDomain.getEirList().get(k).getErrorTotalCnt() > 0) {
								contTotCnt += slipDomain.getEirList().get(k).getErrorTotalCnt();
								if ("".equals(errMsg) && slipDomain.getEirList().get(k).getContErrorSaveList().size() > 0) {
									errMsg = NullChecker.fixNullString(slipDomain.getEirList().get(k).getContErrorSaveList().get(0).getErrorDesc());
									return errMsg;
								}
							}
						}
					}

					// The missionList passed here is the empty list from makeMissionList.
					if (slipDomain != null && regoTotCnt == 0 && contTotCnt == 0) {
						gateAdminService.insertMissionByRevalidation(slipDomain, visitNo, "KIOSK", missionList);
						gateAdminService.insertSlipListByKiosk(slipDomain, visitNo, "E");
						gateAdminService.truckStatusCheck(visitNo, "To ECO");

						HashMap<String, String> paramMap = new HashMap<String, String>();
						paramMap.put("visitNo", visitNo);
						gateAdminDao.updateMissionExceptionTag(paramMap);
						resultVal = "OK";
					}
				}
			}
		} catch (Exception e) {
			// A swallowed exception returns resultVal as last set, normally "ERROR".
			e.printStackTrace();
		}

		return resultVal;
	}

	/**
	 * Picks up to two IN and two OUT PADs. IN PADs are kept regardless of date, and OUT PADs only
	 * when accepted on or after yesterday. When the input has more than four PADs and this did not
	 * produce exactly four, a second pass appends IN and OUT PADs from the start without the date
	 * check, until two of each have been counted.
	 */
	public ArrayList<PreAdviceDomain> selectLatestOutPadList(ArrayList<PreAdviceDomain> padList){
		ArrayList<PreAdviceDomain> totalPadList = new ArrayList<PreAdviceDomain>();
		PreAdviceDomain padDomain = new PreAdviceDomain();
		String yestDate = Integer.toString(DateTimeUtil.getDay(-1));
		String toDate = Integer.toString(DateTimeUtil.getDay());
		String accDate = "";
		String ioMode = "";
		int padSize = 0;
		int inPadCnt = 0;
		int outPadCnt = 0;
		
		try{
			if(padList.size() > 0){
				padSize = padList.size();
				for(int i=0; i<padSize; i++){
					padDomain = padList.get(i);
					accDate = NullChecker.fixNullString(padDomain.getEtgPreAccdate()); 
					ioMode = NullChecker.fixNullString(padDomain.getEtgPreIomode());
					
					// 전날 신고까지 인정한다.
					if("I".equals(ioMode)){
						totalPadList.add(padDomain);
						inPadCnt ++;
					}else if("O".equals(ioMode)){
						// Dates are compared as integers. An empty or non-numeric accept date
						// throws NumberFormatException, and the PADs collected so far are
						// returned.
						if(Integer.parseInt(yestDate) <= Integer.parseInt(accDate) || Integer.parseInt(toDate) == Integer.parseInt(accDate)){
							totalPadList.add(padDomain);
							outPadCnt ++;
						}
					}
					
					// For example, PADs I(today), O(two days ago), O(today), I, O(today) give I,
					// O, I, O. The old OUT PAD is skipped, and the second pass does not run
					// because exactly four were kept.
					if(inPadCnt == 2 && outPadCnt == 2){
						break;
					}
				}
				
				// The counters are reset and the second pass appends to the list already built.
				if(padSize > 4 && totalPadList.size() != 4){
					padDomain = new PreAdviceDomain();
					inPadCnt = 0;
					outPadCnt = 0;
					for(int k=0; k<padSize; k++){
						padDomain = padList.get(k);
						accDate = NullChecker.fixNullString(padDomain.getEtgPreAccdate());	
						ioMode = NullChecker.fixNullString(padDomain.getEtgPreIomode());
						
						if("I".equals(ioMode)){
							totalPadList.add(padDomain);
							inPadCnt ++;
						}else if("O".equals(ioMode)){
							totalPadList.add(padDomain);
							outPadCnt ++;
						}
						
						if(inPadCnt == 2 && outPadCnt == 2){
							break;
						}
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return totalPadList;
	}
	
	/**
	 * Returns the first PAD whose container and sequence both match. When nothing matches, the
	 * result is the last element scanned, or a new empty PreAdviceDomain for an empty list, so the
	 * result is not null in these cases. A null list throws before the try block.
	 */
	public PreAdviceDomain getPadFromPadListByContNo(ArrayList<PreAdviceDomain> padList, String contNo, int inPadSeq){
		
		PreAdviceDomain pad = new PreAdviceDomain();
		int padSize = padList.size();
		int padSeq = 1;
		String padCont = "";
		
		try{
			if(padSize > 0){
				for(int k=0; k<padSize; k++){
					pad = new PreAdviceDomain();
					pad = padList.get(k);
					padCont = NullChecker.fixNullString(pad.getEtgPreContno());	
					padSeq = pad.getEtgPreSeq();
					
					if(contNo.equals(padCont) && padSeq == inPadSeq){
						return pad;
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return pad;
	}
	
	// kiosk 에서 신고해서 out padList가 2개 이상 선택된 경우
	// 20GP만 있을때 2개 조회 해서 넘어오는 경우가 있다.
	public ArrayList<PreAdviceDomain> getpreAdviceListWithSelectedPAD(ArrayList<PreAdviceDomain> padList, ArrayList<VisitNoDomain> missionList, String outCont1, String outCont2, int outContSeq1, int outContSeq2){
		
		// mission 컨테이너와 선택된 out 컨테이너를 seq별로 하나씩 조회해서 처리
		ArrayList<PreAdviceDomain> newPadList = new ArrayList<PreAdviceDomain>();
		// Builds the PAD list for revalidation after the driver chose OUT containers. Each mission
		// container is resolved by its PAD empty sequence, then the chosen OUT containers are
		// appended by their own sequences. Choices equal to "NONE" are skipped.
		PreAdviceDomain pad = new PreAdviceDomain();
		VisitNoDomain msnDomain = new VisitNoDomain();
		int msnSize = 0;
		int intmsnPadSeq = 1;
		String msnPadSeq = "";
		String contNo = "";
		try{
			if(missionList.size() > 0){
				msnSize = missionList.size();
				for(int i=0; i<msnSize; i++){
					msnDomain = missionList.get(i);
					contNo = NullChecker.fixNullString(msnDomain.getMsnContNo());
					msnPadSeq = NullChecker.fixNullString(msnDomain.getPadEmptySeq());
					
					// A blank sequence keeps the value from the previous mission, starting at 1. A
					// non-numeric value throws, and the list built so far is returned.
					if(!"".equals(msnPadSeq)){
						intmsnPadSeq = Integer.parseInt(msnPadSeq);
					}
					
					pad = new PreAdviceDomain();
					pad = getPadFromPadListByContNo(padList, contNo, intmsnPadSeq);
					
					if(pad != null){
						newPadList.add(pad);
					}
				}
			}
			
			// The null checks below pass whenever getPadFromPadListByContNo returns its no-match
			// result, so that result is appended as well.
			if(!"NONE".equals(outCont1)){
				pad = new PreAdviceDomain();
				pad = getPadFromPadListByContNo(padList, outCont1, outContSeq1);
				
				if(pad != null){
					newPadList.add(pad);
				}
			}
			
			if(!"NONE".equals(outCont2)){
				pad = new PreAdviceDomain();
				pad = getPadFromPadListByContNo(padList, outCont2, outContSeq2);
				
				if(pad != null){
					newPadList.add(pad);
				}
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return newPadList;
	}
	
	/**
	 * Chooses the PADs to revalidate. "K" returns the whole candidate list, the same list object,
	 * when missions exist. "MSN" keeps each PAD whose container equals some mission container. Any
	 * other location or an empty mission list gives an empty list.
	 */
	public ArrayList<PreAdviceDomain> getpreAdviceListForRevalid(ArrayList<PreAdviceDomain> tempPadList, ArrayList<VisitNoDomain> missionList, String validationLoc){
		
		ArrayList<PreAdviceDomain> padList = new ArrayList<PreAdviceDomain>();
		VisitNoDomain missionDomain = new VisitNoDomain();
		PreAdviceDomain pad = new PreAdviceDomain();
		String msnContNo = "";
		int msnSize = 0;
		
		try{
			// kiosk 에서 신고를 보낸 경우(출차 예약하는 경우) 해당 신고데이터로만 validation 수행함
			if(missionList.size() > 0 && "K".equals(validationLoc)){
				msnSize = missionList.size();
				missionDomain = missionList.get(0);
				if(tempPadList.size() > 0){
					padList = tempPadList;
				}
			}else if(missionList.size() > 0 && "MSN".equals(validationLoc)){	// 일반 validation 인 경우 Mission 컨테이너에 맞는 신고데이터만 가져옴
				msnSize = missionList.size();
				int successCnt = 0;
				// A PAD is added once per matching mission, so two missions for the same container
				// add that PAD twice.
				for(int i=0; i<msnSize; i++){
					missionDomain = missionList.get(i);
					msnContNo = NullChecker.fixNullString(missionDomain.getMsnContNo());
					if(tempPadList.size() > 0){
						for(int k=0; k<tempPadList.size(); k++){
							pad = new PreAdviceDomain();
							pad = tempPadList.get(k);
							String padCont = NullChecker.fixNullString(pad.getEtgPreContno());
							if(msnContNo.equals(padCont)){
								padList.add(pad);
								successCnt ++;
							}
						}
					}
				}
				
				// The list is cleared only when the match count differs and missions outnumber
				// candidate PADs. For example, 3 missions against 2 PADs with 2 matches give an
				// empty list, which kioskReValidation reports as EAG501.
				if(msnSize != successCnt){
					if(msnSize > tempPadList.size()){
						padList.clear();
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return padList;
	}
	
	/**
	 * Revalidates the PADs chosen on screen through reValidWithselectedFinalPad. A clean result
	 * inserts a mission stamped with the visit's port-in date and time. Errors write an
	 * error-table row per EIR. Truck status "To ECO" is set in both cases, and the slip is
	 * returned on a new domain together with the visit number.
	 */
	public AutoGateEirDomain getSelectedReValidation(AutoGateEirDomain autoGateEirDomain){
		AutoGateEirDomain resultAutoGateEirDomain = new AutoGateEirDomain();
		EirDomain eirDomain = new EirDomain();
		SlipDomain slipDomain = new SlipDomain();
		ArrayList<VisitNoDomain> missionList = new ArrayList<VisitNoDomain>();
		VisitNoDomain visitNoDomain = new VisitNoDomain();
		String inDate = "";
		String inTime = "";
		String editDate = Integer.toString(DateTimeUtil.getDay());
		String editTime = String.format("%06d", DateTimeUtil.getTime());
		String visitNo = NullChecker.fixNullString(autoGateEirDomain.getVisitNo());
		String contNo = "";
		
		try{
			// visit no로 port in 날짜 check		
			String vstInDateTime = gateAdminDao.selectVisitInDateTime(visitNo);
			
			// The stored value is split as its first 8 characters for the date and the next 6 for
			// the time. An empty value falls back to the current date and time.
			if(!"".equals(vstInDateTime)){
				inDate = vstInDateTime.substring(0,8);
				inTime = vstInDateTime.substring(8,14);
			}else{
				inDate = editDate;
				inTime = editTime;
			}
		
			slipDomain = reValidWithselectedFinalPad(autoGateEirDomain);
			
			int regoTotCnt = 0;
			int eirCnt = 0;
			int contTotCnt = 0;

			if (slipDomain != null) {
				if (slipDomain.getRegoErrorCnt() > 0) {
					regoTotCnt = slipDomain.getRegoErrorCnt();
				}
			}

			if (slipDomain != null && slipDomain.getEirList() != null) {
				eirCnt = slipDomain.getEirList().size();

				for (int k = 0; k < eirCnt; k++) {
					if (slipDomain.getEirList().get(k).getErrorTotalCnt() > 0) {
						contTotCnt += slipDomain.getEirList().get(k).getErrorTotalCnt();
					}
				}
			}
			
			// The single mission domain carries only the in date and time, an empty sequence and
			// the gate taken from landId. The service receives it together with the slip.
			if (slipDomain != null && regoTotCnt == 0 && contTotCnt == 0) {
				visitNoDomain.setMsnInDate(inDate);
				visitNoDomain.setMsnInTime(inTime);
				visitNoDomain.setVstSeq("");
				visitNoDomain.setMsnGateNo(NullChecker.fixNullString(autoGateEirDomain.getLandId()));
				missionList.add(visitNoDomain);
				gateAdminService.insertMissionByRevalidation(slipDomain, visitNo, "KIOSK", missionList);
			}else{
				// With a null slip eirCnt stays 0, so no error rows are written.
				for(int k=0; k<eirCnt; k++){
					eirDomain = new EirDomain();
					eirDomain = slipDomain.getEirList().get(k);
					contNo = eirDomain.getContNo();
					gateAdminService.updateErrorTableWithReValidation(slipDomain, visitNo, contNo, "ERR");
				}
			}
			
			gateAdminService.truckStatusCheck(visitNo, "To ECO");
			
			resultAutoGateEirDomain.setVisitNo(visitNo);
			resultAutoGateEirDomain.setSlipDomain(slipDomain);
			
		}catch(Exception e){
			// getStackTrace only returns the trace, so failures are not logged. The caller
			// receives a domain with whatever had been set before the exception.
			e.getStackTrace();
		}
		
		return resultAutoGateEirDomain;
	}

	/**
	 * Gathers up to four PADs by rego, container and sequence: the IN choices with direction "I"
	 * first, then the OUT choices with "O". Only the first row of each lookup is used, and "NONE"
	 * choices are skipped. The gathered PADs go to doTruckIn with the caller's user and landId as
	 * gate. On failure an empty SlipDomain is returned.
	 */
	public SlipDomain reValidWithselectedFinalPad(AutoGateEirDomain autoGateEirDomain) {

		ArrayList<PreAdviceDomain> finalPadList = new ArrayList<PreAdviceDomain>();
		ArrayList<PreAdviceDomain> PreAdviceList = new ArrayList<PreAdviceDomain>();
		SlipDomain slipDomain = new SlipDomain();
		HashMap<String, String> optionMap = new HashMap<String, String>();
		int seq = 1;

		boolean manualMsnAdd = false;

		try {
			String regoNo = autoGateEirDomain.getRegoNo();

			// Each choice is looked up independently, so a missing PAD simply shrinks the list
			// rather than aborting.
			if (!"NONE".equals(autoGateEirDomain.getInCont1())) {
				seq = autoGateEirDomain.getInContSeq1();
				PreAdviceList = gateAdminDao.getPreAdviceByRegoAndContNo(regoNo, autoGateEirDomain.getInCont1(), "I", seq);
				if (PreAdviceList.size() > 0) {
					finalPadList.add(PreAdviceList.get(0));
				}
			}

			if (!"NONE".equals(autoGateEirDomain.getInCont2())) {
				seq = autoGateEirDomain.getInContSeq2();
				PreAdviceList = gateAdminDao.getPreAdviceByRegoAndContNo(regoNo, autoGateEirDomain.getInCont2(), "I", seq);
				if (PreAdviceList.size() > 0) {
					finalPadList.add(PreAdviceList.get(0));
				}
			}

			if (!"NONE".equals(autoGateEirDomain.getOutCont1())) {
				seq = autoGateEirDomain.getOutContSeq1();
				PreAdviceList = gateAdminDao.getPreAdviceByRegoAndContNo(regoNo, autoGateEirDomain.getOutCont1(), "O", seq);
				if (PreAdviceList.size() > 0) {
					finalPadList.add(PreAdviceList.get(0));
				}
			}

			if (!"NONE".equals(autoGateEirDomain.getOutCont2())) {
				seq = autoGateEirDomain.getOutContSeq2();
				PreAdviceList = gateAdminDao.getPreAdviceByRegoAndContNo(regoNo, autoGateEirDomain.getOutCont2(), "O", seq);
				if (PreAdviceList.size() > 0) {
					finalPadList.add(PreAdviceList.get(0));
				}
			}

			optionMap.put("inCont1", "REVAILD");

			slipDomain = autoGatePNCService.doTruckIn(finalPadList, optionMap, autoGateEirDomain.getUserId(), autoGateEirDomain.getLandId(), manualMsnAdd, autoGateEirDomain);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return slipDomain;
	}

	/**
	 * Builds mission rows for one visit from the truck list. For a row whose visit matches, the
	 * missions returned by selectOnlyMsnListByVisitNo are copied, using that row's rego, gate and
	 * user, and cancelled missions are skipped. Exceptions are printed and the list built so far
	 * is returned.
	 */
	public ArrayList<VisitNoDomain> makeMissionList(ArrayList<KioskDomain> truckList, String visitNo) {
		ArrayList<VisitNoDomain> missionList = new ArrayList<VisitNoDomain>();
		ArrayList<VisitNoDomain> msnList = new ArrayList<VisitNoDomain>();
		VisitNoDomain visitNoDomain = new VisitNoDomain();
		VisitNoDomain msnDomain = new VisitNoDomain();
		KioskDomain kioskDomain = new KioskDomain();
		String msnStatus = "";
		
		try {
			
			String tmpVisitNo = "NONE";
			String forTempVisit = "";
			String regoNo = "";
			String gateNo = "";
			String userId = "";
			int listSize = truckList.size();
			
			if (listSize > 0) {
				for (int i = 0; i < listSize; i++) {
					
					kioskDomain = new KioskDomain();
					kioskDomain = truckList.get(i);
					tmpVisitNo = NullChecker.fixNullString(kioskDomain.getVisitNo());
					
					// A visit equal to the carried value is replaced by "NONE", and the carried
					// value becomes "NONE" after such a skip. Of three consecutive rows for one
					// visit, the first and third are therefore processed and their missions are
					// added twice.
					if (tmpVisitNo.equals(forTempVisit)) {
						tmpVisitNo = "NONE";
					}
		
					if (tmpVisitNo.equals(visitNo)) {
						regoNo = NullChecker.fixNullString(kioskDomain.getRegoNo());
						gateNo = NullChecker.fixNullString(kioskDomain.getGateNo());
						userId = NullChecker.fixNullString(kioskDomain.getUserId());
		
						// ECO 로 복귀된 미션만 가져옴
						msnList = gateAdminDao.selectOnlyMsnListByVisitNo(visitNo, "");
						
						if (msnList.size() > 0) {
							for(int j=0; j<msnList.size(); j++){
								msnDomain = msnList.get(j);
								visitNoDomain = new VisitNoDomain();
								visitNoDomain.setVstVisit(visitNo);
								// The visit fields come from the truck row. The mission fields,
								// such as container, io mode, in date and time, and PAD empty
								// sequence, come from the mission row.
								visitNoDomain.setVstRego(regoNo);
								visitNoDomain.setVstGateNo(gateNo);
								visitNoDomain.setMsnUserID(userId);
								visitNoDomain.setMsnContNo(NullChecker.fixNullString(msnDomain.getMsnContNo()));
								visitNoDomain.setIoMode(NullChecker.fixNullString(msnDomain.getIoMode()));
								visitNoDomain.setMsnMission(NullChecker.fixNullString(msnDomain.getMsnMission()));
								visitNoDomain.setMsnInDate(NullChecker.fixNullString(msnDomain.getMsnInDate()));
								visitNoDomain.setMsnInTime(NullChecker.fixNullString(msnDomain.getMsnInTime()));
								visitNoDomain.setMsnVstSeq(NullChecker.fixNullString(msnDomain.getMsnVstSeq()));
								visitNoDomain.setPadEmptySeq(NullChecker.fixNullString(msnDomain.getPadEmptySeq()));
								
								// ECO 복귀된 미션이 'Cancel' 된 경우 제외 되기 위함
								msnStatus = NullChecker.fixNullString(msnDomain.getMsnMisstat());
								
								if(!"Cancelled".equals(msnStatus)){
									missionList.add(visitNoDomain);
								}
							}
						}
					}
					
					forTempVisit = tmpVisitNo;
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		return missionList;
	}

	/** Washer Container Information from Pre-Gate 반입예약 **/
	public WasherDomain getWasherContainerInfoByVisit(String visitNo) {

		// Reads container grades registered for a visit and returns up to two IN containers with
		// their grades, plus rego, gate and user from the first row. ErrTag "Y" with EAG952's text
		// is returned when there are no rows, when the first row's rego is blank, or when no IN
		// row exists.
		ArrayList<WasherDomain> WasherDomainList = new ArrayList<WasherDomain>();
		WasherDomain washerDomain = new WasherDomain();
		WasherDomain washerReturnDomain = new WasherDomain();
		MessageDomain messageDomain = new MessageDomain();

		try {
			
			int listSize = 0;
			String tmpCont = "NONE";
			String contNo1 = "NONE";
			String contNo2 = "NONE";
			String grade1 = "NONE";
			String grade2 = "NONE";
			String tmpGrade = "NONE";
			String gateNo = "GATE00";
			String userId = "PNC";
			String regoNo = "NONE";
			WasherDomainList = gateAdminDao.selectContGradeByPreGate(visitNo);
			
			// Only the first row's rego is checked, and gate and user are also taken from that
			// row.
			if(WasherDomainList.size() > 0 && !"".equals(NullChecker.fixNullString(WasherDomainList.get(0).getRegoNo()))){
				
				listSize = WasherDomainList.size();
				regoNo = WasherDomainList.get(0).getRegoNo();
				gateNo = WasherDomainList.get(0).getGateNo();
				userId = WasherDomainList.get(0).getUserId();
				
				for (int i = 0; i < listSize; i++) {
					
					washerDomain = WasherDomainList.get(i);
				
					// 반입내역
					if ("I".equals(washerDomain.getIoMode())) {
						tmpCont = washerDomain.getContNo1();
						tmpGrade = washerDomain.getGrade1();
						if ("NONE".equals(contNo1)) {
							contNo1 = tmpCont;
							grade1 = tmpGrade;
						} else {
							// contNo2 is filled by a later IN row with a container other than contNo1.
							if (!contNo1.equals(tmpCont) && !"NONE".equals(contNo1)) {
								// Each later IN container that differs from the first overwrites
								// the second slot. IN rows C1, C1, C2, C3 end with C1 and C3.
								contNo2 = tmpCont;
								grade2 = tmpGrade;
							}
						}
					}
				}
			}else{
				washerReturnDomain.setErrTag("Y");
				washerReturnDomain.setVisitNo(visitNo);

				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG952");
				washerReturnDomain.setErrMsg(messageDomain.getMsgContent());
			
				return washerReturnDomain;
			}
			
			// Rows that are all OUT leave both slots at "NONE", which is reported the same way as
			// an unknown visit.
			if ("NONE".equals(contNo1) && "NONE".equals(contNo2)) {
				
				washerReturnDomain.setErrTag("Y");
				washerReturnDomain.setVisitNo(visitNo);

				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG952");
				washerReturnDomain.setErrMsg(messageDomain.getMsgContent());
				
			} else {

				washerReturnDomain.setErrTag("N");
				washerReturnDomain.setVisitNo(visitNo);
				washerReturnDomain.setRegoNo(regoNo);
				washerReturnDomain.setContNo1(contNo1);
				washerReturnDomain.setContNo2(contNo2);
				washerReturnDomain.setGrade1(grade1);
				washerReturnDomain.setGrade2(grade2);
				washerReturnDomain.setGateNo(gateNo);
				washerReturnDomain.setUserId(userId);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		return washerReturnDomain;
	}

	/** Washer Container Information from Pre-Gate 반입예약 **/
	public AutoGateEirDomain getWasherSlipData(WasherDomain washerDomain) {

		// Continues the washer flow. Received grades are written to the PADs and stale pre-gate
		// error codes are cleared. The truck's PADs are then collected: all OUT PADs, plus IN PADs
		// for the two containers. When the OUT PADs need a choice, the domain returns with those
		// PADs and an empty slip. Otherwise the collected PADs go through processDoTruckIn, or an
		// EAG501 slip is built when none exist.
		ArrayList<PreAdviceDomain> preAdviceDomainList = new ArrayList<PreAdviceDomain>();
		ArrayList<PreAdviceDomain> preAdviceInputList = new ArrayList<PreAdviceDomain>();
		ArrayList<PreAdviceDomain> outPreAdviceList = new ArrayList<PreAdviceDomain>();
		PreAdviceDomain preAdviceDomain = new PreAdviceDomain();
		ArrayList<EirDomain> eirList = new ArrayList<EirDomain>();
		EirDomain eirDomain = new EirDomain();
		ArrayList<ErrorSaveDomain> contErrorSaveList = new ArrayList<ErrorSaveDomain>();
		ErrorSaveDomain errorSaveDomain = new ErrorSaveDomain();
		AutoGateEirDomain autoGateEirDomain = new AutoGateEirDomain();
		MessageDomain messageDomain = new MessageDomain();
		SlipDomain slipDomain = new SlipDomain();
		
		int padSize = 0;
		boolean returnCase = false;

		try {			
			
			String inDate = Integer.toString(DateTimeUtil.getDay());
			String inTime = String.format("%06d", DateTimeUtil.getTime());
			String visitNo = washerDomain.getVisitNo();
			String regoNo = washerDomain.getRegoNo();
			String contNo1 = washerDomain.getContNo1();
			String contNo2 = washerDomain.getContNo2();
			String gateNo = washerDomain.getGateNo();
			String userId = washerDomain.getUserId();
			
			// 받은 Grade를 PreAdvice table에 Update -> Validation 시 preadvice에서 가져오도록
			if(!"NONE".equals(contNo1) && "NONE".equals(contNo2)){
				// Grades are updated only for containers that are not "NONE", so validation later
				// reads them from the PAD table.
				gateAdminDao.updatePreContainerGrade(contNo1, washerDomain.getGrade1());
			}else if("NONE".equals(contNo1) && !"NONE".equals(contNo2)){
				gateAdminDao.updatePreContainerGrade(contNo2, washerDomain.getGrade2());
			}else if(!"NONE".equals(contNo1) && !"NONE".equals(contNo2)){
				gateAdminDao.updatePreContainerGrade(contNo1, washerDomain.getGrade1());
				gateAdminDao.updatePreContainerGrade(contNo2, washerDomain.getGrade2());
			}
			
			// 이전 에러 code 제거 처리
			gateAdminDao.updateEtgPreGateErrCode(contNo1);
			// Both containers are cleared unconditionally, including a "NONE" value.
			gateAdminDao.updateEtgPreGateErrCode(contNo2);

			// OUT PADs are included whatever container the washer reported, while IN PADs must
			// match one of the two containers.
			preAdviceDomainList = gateAdminDao.selectPreAdviceAndXrayOutCont(regoNo);

			if (preAdviceDomainList.size() > 0) {
				
				padSize = preAdviceDomainList.size();
				for (int i = 0; i < padSize; i++) {
					preAdviceDomain = preAdviceDomainList.get(i);
				
					// OUT CASE RETURNED BILL CHECK
					if("O".equals(preAdviceDomain.getEtgPreIomode())){
						outPreAdviceList.add(preAdviceDomain);
						preAdviceInputList.add(preAdviceDomain);
					}
					
					// OUT는 전부 포함, IN도 입력된 Container 만 포함(정상 case)
					if("I".equals(preAdviceDomain.getEtgPreIomode())){
						if(contNo1.equals(preAdviceDomain.getEtgPreContno()) || contNo2.equals(preAdviceDomain.getEtgPreContno())){
							preAdviceInputList.add(preAdviceDomain);
						}
					}
				}
				
			}
			
			// out container 만 넘겨 받아서 반출 부킹번호 BILL 반환 CASE 인지를 CHECK함.
			if(outPreAdviceList.size() > 0){
				// Only OUT PADs are checked. Without any OUT PAD, returnCase stays false and the
				// flow goes straight to validation.
				returnCase = gateAdminService.outboundContReturnCheck(outPreAdviceList);
			}

			if(returnCase){
				
				slipDomain.setRegoNo(regoNo);
				autoGateEirDomain.setRegoNo(regoNo);
				autoGateEirDomain.setVisitNo(visitNo);
				autoGateEirDomain.setUserId(userId);
				autoGateEirDomain.setLandId(gateNo);
				autoGateEirDomain.setSlipDomain(slipDomain);
				autoGateEirDomain.setInCont1(contNo1);
				autoGateEirDomain.setInCont2(contNo2);
				autoGateEirDomain.setPreAdviceList(outPreAdviceList);
				
				return autoGateEirDomain;
			}
			
			if(preAdviceInputList.size() > 0){
				// 1. PAD Seq 를 구해서 Mission을 만들고, 2. PAD를 Revalidation 처리한다.
				slipDomain = processDoTruckIn(preAdviceInputList, userId, gateNo, visitNo);
				autoGateEirDomain.setRegoNo(regoNo);
				autoGateEirDomain.setVisitNo(visitNo);
				autoGateEirDomain.setSlipDomain(slipDomain);
				autoGateEirDomain.setUserId(userId);
				autoGateEirDomain.setLandId(gateNo);
				
			}else{
				// The synthetic slip holds one EIR with a single EAG501 error and an error count
				// of 1, so callers reading error totals see a failure.
				messageDomain = ConfigurationFileImpl.getInstance().getMessageDomain("EAG501");	// PAD list 없음
				
				errorSaveDomain.setErrorCode("EAG501");
				errorSaveDomain.setErrorDesc(messageDomain.getMsgContent());
				contErrorSaveList.add(errorSaveDomain);
				eirDomain.setContErrorSaveList(contErrorSaveList); 
				eirDomain.setErrorTotalCnt(1);
				eirList.add(eirDomain);
						
				slipDomain.setEirList(eirList);
				slipDomain.setRegoNo(regoNo);
				slipDomain.setDateTime(inDate+inTime);
						
				autoGateEirDomain.setRegoNo(regoNo);
				autoGateEirDomain.setVisitNo(visitNo);
				autoGateEirDomain.setSlipDomain(slipDomain);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		return autoGateEirDomain;
	}

	/**
	 * Second washer pass after the driver's OUT selection. The service builds the final PAD list
	 * from the chosen containers, and processDoTruckIn validates it and commits the result.
	 * Exceptions are printed and the domain is returned with whatever was set.
	 */
	public AutoGateEirDomain getSelectedContSlipDataAtWasher(AutoGateEirDomain autoGateEirDomain) {
		
		ArrayList<PreAdviceDomain> preAdviceDomainList = new ArrayList<PreAdviceDomain>();
		SlipDomain slipDomain = new SlipDomain();
		
		try {			
			String visitNo = autoGateEirDomain.getVisitNo();
			String userId = autoGateEirDomain.getUserId();
			String gateNo = autoGateEirDomain.getLandId();
			
			preAdviceDomainList = gateAdminService.finalPreAdviceList(autoGateEirDomain);
			
			slipDomain = processDoTruckIn(preAdviceDomainList, userId, gateNo, visitNo);
			
			autoGateEirDomain.setVisitNo(visitNo);
			autoGateEirDomain.setSlipDomain(slipDomain);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return autoGateEirDomain;
	}

	/**
	 * Validates the given PADs for a visit and commits the outcome. If every EIR is clean and
	 * there are no rego errors, "To Yard" missions and the kiosk slip list are written and the
	 * gate error list is cleared. Any error instead makes the whole visit fail: existing missions
	 * are deleted, "To ECO" missions are written for every EIR, and validation and gate logs are
	 * saved. Truck status "To ECO" is set at the end unless an exception intervenes.
	 */
	private SlipDomain processDoTruckIn(ArrayList<PreAdviceDomain> preAdviceList, String userId, String gateNo, String visitNo) {

		AutoGateEirDomain autoGateEirDomain = new AutoGateEirDomain();
		VisitNoDomain inVisitNoDomain = new VisitNoDomain();
		SlipDomain slipDomain = new SlipDomain();
		EirDomain eirDomain = new EirDomain();
		HashMap<String, String> optionMap = new HashMap<String, String>();
		// The rego is resolved before the try block, so a DAO failure here reaches the caller
		// instead of being swallowed.
		String regoNo = NullChecker.fixNullString(gateAdminDao.selectRegoNoByVisitNo(visitNo));
		String editDate = Integer.toString(DateTimeUtil.getDay());
		String editTime = String.format("%06d", DateTimeUtil.getTime());
		String inDate = "";
		String inTime = "";
		String misnType = "";
		int eirSize = 0;
		int successCnt = 0;

		boolean manualMsnAdd = false;

		try {
			
			// visit로 audit_tag를 업데이트			
			gateAdminDao.updateKioskAllowTag(visitNo, "");
			
			// The allow tag was cleared just before this, and it is set back to "Y" only on
			// failure.
			autoGateEirDomain.setVisitNo(visitNo);

			optionMap.put("inCont1", "REVAILD");

			slipDomain = autoGatePNCService.doTruckIn(preAdviceList, optionMap, userId, gateNo, manualMsnAdd, autoGateEirDomain);

			// A null slip or an empty EIR list writes nothing but the truck status. A null EIR
			// list throws, is caught, and the status update is skipped.
			if (slipDomain != null && slipDomain.getEirList().size() > 0) {
				
				int regoErrorCount = slipDomain.getRegoErrorCnt();
				eirSize = slipDomain.getEirList().size();
				
				for(int i=0; i<eirSize; i++){
					eirDomain = slipDomain.getEirList().get(i);
					
					// Any rego error makes every EIR count as failed. For example, 2 EIRs with one
					// container error give 1 success, which differs from 2, so the visit fails as
					// a whole.
					if(eirDomain.getErrorTotalCnt() == 0 && regoErrorCount == 0){
						successCnt++;
					}
				}
				
				// visit no로 port in 날짜을 체크		
				String vstInDateTime = gateAdminDao.selectVisitInDateTime(visitNo);
				
				// The port-in date and time are taken from the visit record when present, with the
				// current time as fallback.
				if(!"".equals(vstInDateTime)){
					inDate = vstInDateTime.substring(0,8);
					inTime = vstInDateTime.substring(8,14);
				}else{
					inDate = editDate;
					inTime = editTime;
				}
				
				// 성공인 경우 -> 성공으로 처리된 내역에 대한 mission 만들어 주고 slip list 에 남김
				if(successCnt == eirSize){
					
					// One mission domain is reused for every EIR, and each iteration resets every
					// field before inserting.
					for(int j=0; j<eirSize; j++){
						
						eirDomain = slipDomain.getEirList().get(j);
						String contNo = NullChecker.fixNullString(eirDomain.getContNo());
						
						// The mission type comes from the EIR's direction and full/empty status,
						// with an empty third argument.
						misnType = gateAdminService.getMissionType(NullChecker.fixNullString(eirDomain.getInout()), NullChecker.fixNullString(eirDomain.getFm()), "");
						
						inVisitNoDomain.setMsnVisit(visitNo);
						// Each EIR gets a fresh sequence number from the service.
						inVisitNoDomain.setVstSeq(gateAdminService.getNewMissionSeq(visitNo));
						inVisitNoDomain.setMsnMission("01");
						inVisitNoDomain.setIoMode(NullChecker.fixNullString(eirDomain.getInout()));
						inVisitNoDomain.setMsnContNo(contNo);
						inVisitNoDomain.setMsnContType(NullChecker.fixNullString(eirDomain.getSize()));
						inVisitNoDomain.setMsnMisType(misnType);
						inVisitNoDomain.setMsnMisstat("To Yard");
						inVisitNoDomain.setMsnLocation(NullChecker.fixNullString(eirDomain.getLocation()));
						inVisitNoDomain.setMsnOperator(NullChecker.fixNullString(eirDomain.getOpr()));
						inVisitNoDomain.setMsnBooking(NullChecker.fixNullString(eirDomain.getBookingNo()));
						inVisitNoDomain.setMsnPrtstat("Print");
						inVisitNoDomain.setMsnGateNo(gateNo);
						inVisitNoDomain.setMsnCnario(NullChecker.fixNullString(eirDomain.getContClass()));
						inVisitNoDomain.setMsnInDate(inDate);
						inVisitNoDomain.setMsnInTime(inTime);
						inVisitNoDomain.setMsnUserID(userId);
						inVisitNoDomain.setMsnEditDate(editDate);
						inVisitNoDomain.setMsnEditTime(editTime);
						inVisitNoDomain.setMsnEditId(userId);
						inVisitNoDomain.setPoint(Integer.parseInt(eirDomain.getPoint()));
						inVisitNoDomain.setMsnXray(NullChecker.fixNullString(eirDomain.getXray()));
						inVisitNoDomain.setMsnDoNo(NullChecker.fixNullString(eirDomain.getDoNo()));
						inVisitNoDomain.setMsnFm(NullChecker.fixNullString(eirDomain.getFm()));
						inVisitNoDomain.setMsnDmg(NullChecker.fixNullString(eirDomain.getDamageYN()));
						inVisitNoDomain.setMsnExpTag("Y");
						inVisitNoDomain.setPadEmptySeq(Integer.toString(eirDomain.getEmptySeq()));
						
						// pad seq와 container 로 확인
						String msnYn = NullChecker.fixNullString(gateAdminDao.selectMissionByPadSeq(visitNo, Integer.toString(eirDomain.getEmptySeq()), contNo));
						
						// A mission is inserted only when the lookup by PAD sequence and container
						// returns "0", which keeps a revalidation from adding the same mission
						// again. A non-numeric point value throws, and the remaining EIRs are
						// skipped.
						if("0".equals(msnYn)){
							gateAdminDao.insertMissionAdd(inVisitNoDomain);
						}
					}

					// The slip list is written only after all missions, and the gate error list
					// for the visit is cleared last.
					gateAdminService.insertSlipListByKiosk(slipDomain, visitNo, "E");
					gateAdminDao.updateGateErrorListClear(visitNo, "");
				} else {
					
					// visit로 audit_tag를 업데이트
					gateAdminDao.updateKioskAllowTag(visitNo, "Y");
					
					// visitNo로 등록된 미션이 있어도 삭제
					gateAdminDao.deleteMissionByVisitNo(visitNo);
					
					// error있는 Container에 관한 정보만 ErrorSaveTable에서 삭제
					gateAdminDao.deleteGateErrorList(visitNo, NullChecker.fixNullString(eirDomain.getContNo()));
				
					// The gate error delete above used the container of the last EIR from the
					// counting loop. Here a "To ECO" mission with point 0 is written for every
					// EIR, failed or not.
					for(int k=0; k<eirSize; k++){
						eirDomain = slipDomain.getEirList().get(k);
						misnType = gateAdminService.getMissionType(eirDomain.getInout(), eirDomain.getFm(), "");
						inVisitNoDomain.setMsnVisit(visitNo);
						inVisitNoDomain.setIoMode(NullChecker.fixNullString(eirDomain.getInout()));
						inVisitNoDomain.setMsnMission("10");
						inVisitNoDomain.setMsnContNo(NullChecker.fixNullString(eirDomain.getContNo()));
						inVisitNoDomain.setMsnContType(NullChecker.fixNullString(eirDomain.getSize()));
						inVisitNoDomain.setMsnOperator(NullChecker.fixNullString(eirDomain.getOpr()));
						inVisitNoDomain.setMsnMisType(misnType);
						inVisitNoDomain.setMsnBooking(NullChecker.fixNullString(eirDomain.getBookingNo()));
						inVisitNoDomain.setMsnDoNo(eirDomain.getDoNo());
						inVisitNoDomain.setMsnMisstat("To ECO");
						inVisitNoDomain.setMsnPrtstat("Not Print");
						inVisitNoDomain.setMsnGateNo(gateNo);
						inVisitNoDomain.setMsnCnario(NullChecker.fixNullString(eirDomain.getContClass()));
						inVisitNoDomain.setMsnInDate(inDate);
						inVisitNoDomain.setMsnInTime(inTime);
						inVisitNoDomain.setMsnUserID(userId);
						inVisitNoDomain.setPoint(0);
						inVisitNoDomain.setVstSeq(gateAdminService.getNewMissionSeq(visitNo));
						
						// A zero PAD empty sequence is stored as "1", the same default used
						// elsewhere for sequences.
						if(eirDomain.getEmptySeq() == 0){
							inVisitNoDomain.setPadEmptySeq("1");
						}else{
							inVisitNoDomain.setPadEmptySeq(Integer.toString(eirDomain.getEmptySeq()));
						}
			
						gateAdminDao.insertMissionAdd(inVisitNoDomain);
					}
					
					// cont no error list database insert
					gateAdminService.insertGateValidationLog(visitNo, slipDomain, "NONE", "NONE");
					// The validation log is written first, then the gate log is copied from the
					// temporary store for this visit and rego.
					gateAdminService.insertGateLogDbFromTempDb(visitNo, regoNo, true);
				}
			}

			// The status is set after both branches, including the success branch that wrote "To
			// Yard" missions.
			gateAdminService.truckStatusCheck(visitNo, "To ECO");
		} catch (Exception e) {
			e.printStackTrace();
		}

		return slipDomain;
	}

	/**
	 * Returns the grade list from the DAO. On failure an empty list is returned, and nothing is
	 * logged because getStackTrace only returns the trace.
	 */
	public ArrayList<GradeDomain> selectGradeList() {
		
		ArrayList<GradeDomain> gradeDomainList = new ArrayList<GradeDomain>();
		
		try {
		
			gradeDomainList = gateAdminDao.selectGradeList();
			
		} catch (Exception e) {
			e.getStackTrace();
		}
		
		return gradeDomainList;
	}
	
	/**
	 * Decides from ISO sizes whether an OUT PAD set needs a selection: ISO starting with "2"
	 * counts as 20-foot, anything else as other. It returns true for more than two 20-foot and no
	 * others, for at least one of each, or for no 20-foot and more than one other. For example,
	 * sizes [2,2] and [4] give false, while [2,4], [4,4] and [2,2,2] give true.
	 */
	public boolean padCountReturnCheck(ArrayList<PreAdviceDomain> outPreAdviceList){
		boolean resultVal = false;
		
		PreAdviceDomain preAdviceDomain = new PreAdviceDomain();
		int outSize = outPreAdviceList.size();
		int count20 = 0;
		int count40 = 0;
		
		try{
			for(int p=0; p<outSize; p++){
				preAdviceDomain = outPreAdviceList.get(p);
				
				// A null or empty ISO throws, which the catch turns into a false result.
				if("2".equals(preAdviceDomain.getEtgPreIso().substring(0, 1))){
					count20 ++;
				}else{
					count40 ++;
				}
			}
			
			// 3x20full case는 집계방법 때문에 pad 3건이 돌아옴. so 20 > 2건 이상이고 4G가 하나도 없는 경우에 대한 예외 처리.
			if(count20 > 2 && count40 == 0){
				resultVal = true;
			}else if(count20 >= 1 && count40 >= 1){
				resultVal = true;
			}else if(count20 == 0 && count40 > 1){
				resultVal = true;
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return resultVal;
	}
	
	/**
	 * Maps the io-mode codes I, O, DL and DD to fixed display titles. Null and any other value
	 * give an empty string.
	 */
	public String getInOutTitle(String ioMode){
		String title = "";
		
		try{
			if("I".equals(ioMode)){
				title = "\ufffd\ufffd\ufffd\ufffd";
			}else if ("O".equals(ioMode)){
				title = "\ufffd\ufffd\ufffd\ufffd";
			}else if ("DL".equals(ioMode)){
				title = "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd";
			}else if ("DD".equals(ioMode)){
				title = "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd";
			}
			
		}catch(Exception e){
			e.getStackTrace();
		}
		
		return title;
	}


}
