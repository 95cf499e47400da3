/*
 * Handles truck-out for containers whose truck-out is not complete. The list queries pass straight
 * through to NotCompleteTruckOutDao. The two truck-out methods work in two passes over the
 * caller's row maps: each row is first checked through the DAO in "READ" mode, and only when the
 * checks pass is each row sent again with "PROCESS". After a successful PROCESS,
 * GateAdminDao.updateVisitComplete closes the row's visit with out-gate "ECO" and the edit date
 * and time taken when the method starts. calDateTime derives the truck-out time by adding plusTime
 * minutes to the row's chassis time. Both DAOs are injected through setters and must be set before
 * any call.
 */
package com.evratia.domain.logic.gate;

import com.evratia.dao.gate.GateAdminDao;
import com.evratia.dao.gate.NotCompleteTruckOutDao;
import com.evratia.domain.gate.NotCompleteTruckOutDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * @see com.evratia.domain.logic.gate.NotCompleteTruckOutService
 *
 */
public class NotCompleteTruckOutImpl implements NotCompleteTruckOutService{

	private NotCompleteTruckOutDao notCompleteTruckOutDao;

	private GateAdminDao gateAdminDao;
	
	public void setGateAdminDao(GateAdminDao gateAdminDao) {
		this.gateAdminDao = gateAdminDao;
	}
	
	public void setNotCompleteTruckOutDao(NotCompleteTruckOutDao notCompleteTruckOutDao) {
		this.notCompleteTruckOutDao = notCompleteTruckOutDao;
	}

	@Override
	public ArrayList<NotCompleteTruckOutDomain> getListNotCompleteTruckOut() {
		return notCompleteTruckOutDao.getListNotCompleteTruckOut();
	}

	@Override
	public ArrayList<NotCompleteTruckOutDomain> getListNotCompleteTruckOutByArgs(String time, String regoNo) {
		return notCompleteTruckOutDao.getListNotCompleteTruckOutByArgs(time, regoNo);
	}

	@Override
	public ArrayList<NotCompleteTruckOutDomain> getListNotCompleteTruckOutByArgsPNC(String time, String regoNo) {
		return notCompleteTruckOutDao.getListNotCompleteTruckOutByArgsPNC(time, regoNo);
	}

	@Override
	public String doTruckOut(ArrayList containerList, String laneId, String userId, String plusTime) {
		int validateSucceedContainerCount = 0;
		int processedSucceedContainerCount = 0;
		String validateMessage = "";
		String processedMessage = "";
		String resultMessage = "";
		// Date and time are read once, so every visit completed in one call gets the same stamp.
		// %06d left-pads the time, so 93015 becomes "093015".
		String editDate = Integer.toString(DateTimeUtil.getDay()); // yyyyMMdd
		String editTime = String.format("%06d", DateTimeUtil.getTime()); 

		HashMap map = new HashMap();
		
		String contNo = "";
		String chaDateTime = "";
		String dateTime = "";
		String errorMessage1 = "";
		String visitNo = "";
		String io = "";

		// Read Lock 작업 공통
		int size = containerList.size();
		// Each element must be a HashMap holding String values: "cyyContContno" and
		// "onChaDatetime" feed the DAO, and "visit" names the visit to close after PROCESS.
		for (int i = 0; i < size; i++) {	//Lock Step 1
			map = (HashMap) containerList.get(i);
			visitNo = (String)map.get("visit");
			contNo = (String) map.get("cyyContContno");
			chaDateTime = (String) map.get("onChaDatetime");
			io = (String) map.get("io");
			// A bad chassis time ends this pass early. The success count then falls short of the
			// list size, so nothing is processed and "On Chassis Time ERROR" is returned.
			dateTime = calDateTime(chaDateTime,plusTime);
			if(dateTime.equals("error")){
				validateMessage = "On Chassis Time ERROR";
				break;
			}
			// Any reply other than "OK" is kept, so the last failing row's message is the one
			// reported.
			errorMessage1 = notCompleteTruckOutDao.doTruckOut(contNo, dateTime, laneId, userId, "READ");
			if (errorMessage1.equals("OK")) {
				validateSucceedContainerCount++;
			} else {
				validateMessage = errorMessage1;
			}
			contNo = "";
			chaDateTime = "";

		}

		// PROCESS runs only when every row passed READ. An empty list passes with both counts at
		// zero and returns "0 items Success".
		if (containerList.size() == validateSucceedContainerCount) {
			String errorMessage2 = "";

			for (int j = 0; j < size; j++) {
				map = (HashMap) containerList.get(j);
				visitNo = (String)map.get("visit");
				contNo = (String) map.get("cyyContContno");
				chaDateTime = (String) map.get("onChaDatetime");
				dateTime = calDateTime(chaDateTime,plusTime);
				if(dateTime.equals("error")){
					processedMessage = "On Chassis Time ERROR";
					break;
				}
				// A PROCESS failure does not stop the loop, so later rows are still processed and
				// their visits closed. The result is then the last failure message.
				errorMessage2 = notCompleteTruckOutDao.doTruckOut(contNo, dateTime, laneId, userId, "PROCESS");
				if (errorMessage2.equals("OK")) {
					
					processedSucceedContainerCount++;
					HashMap<String, String> paramMap = new HashMap<String, String>();
					paramMap.put("visitNo", visitNo);
					paramMap.put("outGateNo", "ECO");
					paramMap.put("editDate", editDate);
					paramMap.put("editTime", editTime);
					
					// Visits are closed per row, so a visit shared by several rows is updated once
					// for each of them.
					gateAdminDao.updateVisitComplete(paramMap);
					
				} else {
					processedMessage = errorMessage2;
				}
				contNo = "";
				chaDateTime = "";
			}
			// For example, three rows that all return "OK" give "3 items Success".
			if (processedSucceedContainerCount == containerList.size()) {
				resultMessage = processedSucceedContainerCount + " items Success";
			} else {
				resultMessage = processedMessage;
			}
		}  else {
			resultMessage = validateMessage;
		}

		return resultMessage;
	}

	/*
	 * Visit No가 없으면 REGNO로 현재 Visit No를 찾아 해당 Visit No로 방문 처리를 완료시킨다
	 */
	@Override
	public String doTruckOutForPNC(ArrayList containerList, String laneId, String userId, String plusTime) {
		
		// Rows with io "I" are handled and their visit completed inside the first loop. Other rows
		// are READ-checked, and PROCESS runs over them only if their check count equals outSize.
		// Returns "NOVISIT", a success count or the last message.
		int validateSucceedContainerCount = 0;
		int outvalidateSucceedContainerCount = 0;
		int processedSucceedContainerCount = 0;
		String validateMessage = "";
		String processedMessage = "";
		// Overwritten by every outcome, an exception included.
		String resultMessage = "OK";

		String editDate = Integer.toString(DateTimeUtil.getDay()); // yyyyMMdd
		String editTime = String.format("%06d", DateTimeUtil.getTime()); // 142032

		HashMap map = new HashMap();
		
		String contNo = "";
		String regoNo = "";
		String chaDateTime = "";
		String dateTime = "";
		String errorMessage0 = "";
		String errorMessage1 = "";
		String visitNo = "";
		String io = "";
		String point = "";
		
		int inSize = 0;
		int outSize = 0;

		// Read Lock 작업 공통
		int size = 0;
		try{
		size = containerList.size();
		for (int i = 0; i < size; i++) {
			map = (HashMap) containerList.get(i);
			
		
			visitNo = NullChecker.fixNullString((String)map.get("visit"));
			contNo = (String) map.get("cyyContContno");
			chaDateTime = (String) map.get("onChaDatetime");
			io = (String) map.get("io"); // Dropoff은 온체시간으로, Reject Loading 은 시스템 시간으로 Lock을 가지고 간다
			point = (String) map.get("point");
			regoNo = NullChecker.fixNullString((String) map.get("cyyContRegono"));
			if("".equals(visitNo) && !"".equals(regoNo)){
				visitNo = NullChecker.fixNullString(gateAdminDao.getCurrentVisitNo(regoNo, ""));
				if("".equals(visitNo)){
					return  "NOVISIT";
				}
			}
			// The status check runs for every row. An "IOOK" answer triggers an extra truck-out
			// call that passes the visit number where other calls pass a mode.
			errorMessage0 = gateAdminDao.funMsnStatusCheck(visitNo, "");
			if("IOOK".equals(errorMessage0)){
				errorMessage0 = notCompleteTruckOutDao.doTruckOut(contNo, dateTime, laneId, userId, visitNo);
			}
			
			// Only "O" rows use chassis time plus plusTime. Any other io value, null included,
			// uses editDate followed by the six-digit editTime, so only "O" rows can reach the
			// "error" break.
			if("O".equals(io))
				dateTime = calDateTime(chaDateTime,plusTime);
			else
				dateTime = editDate + editTime;

			if(dateTime.equals("error")){
				validateMessage = "On Chassis Time ERROR";
				break;
			}
			if("I".equals(io)){
				inSize++;
				//Reject은 바로 처리한다.
				errorMessage0 = notCompleteTruckOutDao.doTruckOut(contNo, dateTime, laneId, userId, visitNo);
				if("OK".equals(errorMessage0)){
					HashMap<String, String> paramMap = new HashMap<String, String>();
					paramMap.put("visitNo", visitNo);
					paramMap.put("outGateNo", "ECO");
					paramMap.put("editDate", editDate);
					paramMap.put("editTime", editTime);
					
					gateAdminDao.updateVisitComplete(paramMap);
					// Set on success. On failure errorMessage1 takes the truck-out message.
					errorMessage1 = "OK";
				} else {
					errorMessage1 = errorMessage0;
				}
			}else{
				outSize++;
				errorMessage1 = notCompleteTruckOutDao.doTruckOut(contNo, dateTime, laneId, userId, "READ");
			}
			if (errorMessage1.equals("OK")) {
				// The first counter counts every successful row, the second only non-"I" rows.
				validateSucceedContainerCount++;
				if(!"I".equals(io)){
					outvalidateSucceedContainerCount++;
				}
			} else {
				validateMessage = errorMessage1;
			}
			contNo = "";
			chaDateTime = "";
	
			}
		// The reported message is the last failure, or the last row's outcome if none failed.
		if("".equals(validateMessage)){
			validateMessage = errorMessage1;
		}
		// With no non-"I" rows there is no PROCESS pass. An all-"I" list whose rows all succeed
		// returns "OK", and an empty list returns "".
		if(outSize > 0){
			// Only non-"I" successes are compared, so a failed "I" row does not block the PROCESS
			// pass.
			if(outSize == outvalidateSucceedContainerCount){
			String errorMessage2 = "";
	
				for (int j = 0; j < size; j++) {
					map = (HashMap) containerList.get(j);
					// "I" rows were handled in the first pass. The visit uses the same rego-number
					// fallback as the first pass.
					if("I".equals(map.get("io"))){
						continue;
					}
					visitNo = NullChecker.fixNullString((String)map.get("visit"));
					regoNo = NullChecker.fixNullString((String) map.get("cyyContRegono"));
					// Unlike the first pass, an empty lookup does not return "NOVISIT". The visit
					// number stays "" and is still passed to updateVisitComplete.
					if("".equals(visitNo) && !"".equals(regoNo)){
						visitNo = NullChecker.fixNullString(gateAdminDao.getCurrentVisitNo(regoNo, ""));
					}
					contNo = (String) map.get("cyyContContno");
					chaDateTime = (String) map.get("onChaDatetime");
					dateTime = calDateTime(chaDateTime,plusTime);
					
					if(dateTime.equals("error")){
						processedMessage = "On Chassis Time ERROR";
						break;
					}
					errorMessage2 = notCompleteTruckOutDao.doTruckOut(contNo, dateTime, laneId, userId, "PROCESS");
					if (errorMessage2.equals("OK")) {
						
						processedSucceedContainerCount++;
						HashMap<String, String> paramMap = new HashMap<String, String>();
						paramMap.put("visitNo", visitNo);
						paramMap.put("outGateNo", "ECO");
						paramMap.put("editDate", editDate);
						paramMap.put("editTime", editTime);

						gateAdminDao.updateVisitComplete(paramMap);
						
					} else {
						processedMessage = errorMessage2;
					}
					contNo = "";
					chaDateTime = "";
				}
				// For example, two "O" rows both returning "OK" plus one "I" row give "2 items
				// Success", because "I" rows are not counted here.
				if (processedSucceedContainerCount == outSize) {
					resultMessage = processedSucceedContainerCount + " items Success";
				} else {
					resultMessage = processedMessage;
				}
			}  else {
				resultMessage = validateMessage;
			}
		}else{
			resultMessage = validateMessage;
		}
		}catch(Exception e){
			e.getStackTrace();
			// Any exception, such as a null containerList or an element that is not a HashMap,
			// becomes the result through its toString. Rows already handled stay handled.
			resultMessage = e.toString();
		}
		return resultMessage;
	}
	
	/**
	 * chassis 시간에 plusTime 분을 더한 시간(yyyyMMddHHmmss)을 구한다.
	 * @param dateTime	chassis 시간
	 * @param plusTime	1~10 
	 * @return 계산된 시간, 입력이 유효하지 않으면 "error"
	 */
	public String calDateTime(String dateTime, String plusTime){
		
		// The chassis time needs at least 16 characters, as in the "yyyy-MM-dd HH:mm" layout.
		if(dateTime == null || dateTime.equals("")){
			return "error";
		}
		else if(dateTime.length() < 16){
			return "error";
		}
		
		// plusTime must be one or two characters, and the parse below further limits it to the
		// values 1 to 10.
		if(plusTime == null || plusTime.equals("")){
			return "error";
		}
		else if(plusTime.length() < 1 || plusTime.length() > 2){
			return "error";
		}
		
		String result = "";
			try{
				int plus =0;
				
					plus = Integer.parseInt(plusTime);
				if((plus < 1 ||  plus > 10)){
					return "error";
				}
				
		        // Stripping '-', ' ' and ':' from "yyyy-MM-dd HH:mm" leaves 12 digits, and "00"
		        // adds the seconds to match the 14-digit pattern. SimpleDateFormat is lenient by
		        // default, so a field such as minute 61 rolls over instead of failing.
		        dateTime = dateTime.trim().replaceAll("-", "").replaceAll(" ", "").replaceAll(":", "") + "00";  //Chassis Time
						      
		        Date frDate = new SimpleDateFormat ("yyyyMMddHHmmss").parse (dateTime) ;
		        
		        Calendar cal = Calendar.getInstance();	
		        
		        cal.setTime(frDate);
		        
		        // Calendar carries into hour and date, so 23:58 plus 5 becomes 00:03 of the next
		        // day.
		        cal.add(Calendar.MINUTE, plus);
		        
		        // Yields 14 digits, yyyyMMddHHmmss, with seconds "00", the same layout as editDate
		        // plus editTime.
		        result = String.format("%1$tY%1$tm%1$td%1$tH%1$tM%1$tS", cal.getTime());		        
			}catch(Exception e){
				return "error";
			}
			// A non-numeric plusTime or unparseable chassis time lands in the catch and returns
			// "error".
			return result;
	}
}
