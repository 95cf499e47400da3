/*
 * Service for machine operation records built over MachineOperationDao: work stops, operation
 * rows, driver lookup and driver work times. A work-stop insert takes the stored maximum sequence
 * plus one. The short insertMchWorkstop form fills the start from the clock and an end by adding a
 * default delay. Work-time methods run under a transaction from txManager: a Tally start closes
 * any open work time and then inserts a new one, logout stamps an end time, and a driver change
 * does both. Both setters must be called before use.
 */
package com.evratia.domain.logic.onestop;

import com.evratia.dao.onestop.MachineOperationDao;
import com.evratia.domain.logic.TransactionHandlerImpl;
import com.evratia.domain.onestop.MachineOperationDomain;
import com.evratia.domain.onestop.MachineWorkstopDomain;
import com.evratia.domain.onestop.MachineWorktimeDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.apache.commons.lang.UnhandledException;
import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionStatus;

public class MachineOperationImpl implements MachineOperationService {
	
private static Logger log = Logger.getLogger(MachineOperationImpl.class);
	
	//transactionManager
	private DataSourceTransactionManager txManager;
	/**
	 * The transaction manager is used only by the three work-time methods, which take a status
	 * from TransactionHandlerImpl and commit or roll back through it.
	 */
	public void setTxManager(DataSourceTransactionManager txManager) {
		this.txManager = txManager;
	}

	private MachineOperationDao machineOperationDao;
	
	public void setMachineOperationDao(MachineOperationDao machineOperationDao) {
		this.machineOperationDao = machineOperationDao;
	}
	
	/**
	 * Work Stop
	 */
	public ArrayList getMachineWorkstop(String vessel, String voyage, String machine) throws DataAccessException {
		// The three keys are packed into a domain object, which is the argument form this DAO
		// query takes.
		MachineWorkstopDomain arg = new MachineWorkstopDomain();
		arg.setVessel(vessel);
		arg.setVoyage(voyage);
		arg.setMachine(machine);
		return this.machineOperationDao.getMachineWorkstop(arg);
	}
	
	private String getMaxMachineWorkstop(String vessel, String voyage, String machine) throws DataAccessException {
		// The same three keys go into a map; the DAO returns the highest existing sequence as a
		// string, which insertMchWorkstop parses.
		HashMap arg = new HashMap();
		arg.put("vessel", vessel);
		arg.put("voyage", voyage);
		arg.put("machine", machine);
		return this.machineOperationDao.getMaxMachineWorkstop(arg);
	}
	
	public void insertMchWorkstop(MachineWorkstopDomain arg) throws DataAccessException {

		String maxsequence = this.getMaxMachineWorkstop(arg.getVessel(), arg.getVoyage(), arg.getMachine());
		// The new sequence is the stored maximum plus one, e.g. "7" gives 8; a null or non-numeric
		// value from the DAO makes parseInt throw NumberFormatException.
		int sequence = Integer.parseInt(maxsequence) + 1;
		
		arg.setSequence(sequence);
		this.machineOperationDao.insertMchWorkstop(arg);
	}

	public void updateMchWorkstop(MachineWorkstopDomain arg) throws DataAccessException {
		this.machineOperationDao.updateWorkstop(arg);
	}
	/**
	 * 등록 Time Default 값을 DB에서 조회하여 설정.	 */
	public void insertMchWorkstop(String vessel, String voyage, String machine, String stopcode, String userid,	String tallyid) {
		
		MachineWorkstopDomain arg = new MachineWorkstopDomain();
		// Ten minutes is used unless a non-empty default delay is found for the stop code; a
		// non-numeric delay makes parseInt throw.
		int interval = 10; //Delay Time(Unit:Minute)
		
		String dateStart = Integer.toString(DateTimeUtil.getDay());
		// The time is zero-padded to six digits so that date plus time lays out as getDateTimeAdd
		// expects: eight date characters, then hour and minute at positions 8 to 12, then seconds.
		String timeStart = String.format("%06d", DateTimeUtil.getTime());
		String defDelay = NullChecker.fixNullString(machineOperationDao.getDefaltDelay(stopcode));
		
		if(!"".equals(defDelay)) {
			interval = Integer.parseInt(defDelay);
		}
		
		arg.setVessel(vessel);
		arg.setVoyage(voyage);
		arg.setMachine(machine);
		arg.setStopcode(stopcode);
		arg.setStartdate(dateStart);
		arg.setStarttime(timeStart);

		// The result is split at position 8 back into date and time; e.g. start time 235500 with
		// interval 10 ends at 000500 on the next day, as traced in getDateTimeAdd.
		String EndDateTime = getDateTimeAdd(dateStart+timeStart, interval);
		arg.setEnddate(EndDateTime.substring(0, 8));
		arg.setEndtime(EndDateTime.substring(8));
		arg.setInterval(interval);
		arg.setUserid(userid);
		arg.setInputid(tallyid);
		
		// Goes through the domain-object overload so the sequence is still assigned from the
		// stored maximum.
		this.insertMchWorkstop(arg);
	}
	/**
	 * 일시(yyyyMMddHHmm...)에 분을 더한다. 오류시 빈 문자열을 반환한다.
	 */
	private String getDateTimeAdd(String fromDateTime, int minute) {
		try {
			String fromDate = fromDateTime.substring(0, 8);
	
			// Hour and minute become minutes since midnight before the interval is added, e.g.
			// 23:55 plus 10 gives 1445.
			long minute1 = (Integer.parseInt(fromDateTime.substring(8, 10)) * 60) + Integer.parseInt(fromDateTime.substring(10, 12)) + minute;
			
			// Minute, hour and day are split from the total with long integer division: 1445 gives
			// minute 5, hour 24 wrapped to 0, and one day. The date is moved through
			// DateTimeUtil.gapDay only when the day count is non-zero.
			long mm = (minute1 > 59) ? minute1%60 : minute1;
			double hh = Math.floor(minute1/60);
			hh = (hh > 23) ? hh%24 : hh;
			double dd = Math.floor(minute1/60/24);
			
			if(dd != 0){
				fromDate = Integer.toString(DateTimeUtil.gapDay(Integer.parseInt(fromDate), (int)dd));
			}
			
			String hour = String.format("%02d", (int)hh);
			String min = String.format("%02d", (int)mm);
			// Seconds and anything after them are copied unchanged from the input.
			String sec = fromDateTime.substring(12);
			
			return fromDate + hour + min + sec;
		} catch(Exception e) {
			return "";
		}
	}
	/**
	 * Operation
	 */
	public String getDriverIDOnEquip(String machine) throws DataAccessException {
		String status = NullChecker.fixNullString(machineOperationDao.getStatusFieldForMachine(machine));
		// The machine status is split on '^' and its second field is taken as the driver id, e.g.
		// "A^D01^B" yields "D01". A status with no '^', or a second field longer than 20
		// characters, gives an empty result.
		String[] statusAry = status.split("\\^");
		String result = "";
		
		if(statusAry.length > 1) {
			result = statusAry[1];
			
			if(result.length() > 20) {
				result = "";
			}
		}
		return result;
	}
	public void insertMchOperation(MachineOperationDomain arg) throws DataAccessException {
		machineOperationDao.insertMchOperation(arg);
	}
	
	public void updateMchOperation(MachineOperationDomain arg) {
	}
	
	public MachineOperationDomain getMchOperation(MachineOperationDomain arg) {
		return null;
	}
	
	public HashMap getUserGroup(String userid, String machine)  throws DataAccessException {
		return this.machineOperationDao.getUserGroup(userid, machine);
	}
	
	public MachineOperationDomain getMchOpertionForOrder(MachineOperationDomain arg) throws DataAccessException {
		// Only the first matching row is returned, and null when the query finds none, so callers
		// must check for null.
		ArrayList<MachineOperationDomain> ary = machineOperationDao.getMchOperationForOrder(arg);
		if(ary.size() > 0) {
			return ary.get(0);
		} else {
			return null;
		}
	}
	
	/**
	 * 장비 시간 정보 취득
	 * @param paramMap
	 * @return
	 */
	public HashMap<String, String> getJobStopTime(HashMap paramMap) {
		return machineOperationDao.getJobStopTime(paramMap);
	}
	
	/**
	 * 차량정지정보를 저장한다.
	 * 
	 * @param machineWorkstopDomain
	 */
	@SuppressWarnings("unchecked")
	public void saveMchWorkstop(MachineWorkstopDomain machineWorkstopDomain) {
		// Start and end are parsed as yyyyMMddHHmmss from each date plus time. The interval is
		// their difference in whole minutes, e.g. 100000 to 103000 on the same date gives 30. It
		// is 0 when no end date is set.
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyyMMddHHmmss");
		Date stDate;
		Date edDate;
		long diffTime = 0;
		try {				
			if(machineWorkstopDomain.getEnddate() != null && !"".equals(machineWorkstopDomain.getEnddate())) {
				stDate = formatter.parse(machineWorkstopDomain.getStartdate() + machineWorkstopDomain.getStarttime());
				edDate = formatter.parse(machineWorkstopDomain.getEnddate() + machineWorkstopDomain.getEndtime());
				diffTime = (edDate.getTime() - stDate.getTime())/(60*1000);
				machineWorkstopDomain.setInterval(Integer.parseInt(String.valueOf(diffTime)));
			} else {
				machineWorkstopDomain.setInterval(0);
			}

			// Flag "I" routes to insertMchWorkstop, which assigns a new sequence; any other value
			// updates the existing row.
			if(machineWorkstopDomain.getUpdateFlg().equals("I")) {
				this.insertMchWorkstop(machineWorkstopDomain);
			}	else {
				this.updateMchWorkstop(machineWorkstopDomain);
			}
		} catch(UnhandledException e) {
			System.out.println(e.getMessage().toString());
			throw e;
		} catch(Exception pe) {
			System.out.println(pe.getMessage().toString());
		}
	}
	
	
	
	/**
	 * 차량정지코드
	 * 
	 * @param paramMap
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<HashMap<String, String>> getMchStopCodeList(HashMap<String, String> paramMap) {
		try {
			return machineOperationDao.getMchStopCodeList(paramMap);
		} catch(DataAccessException e) {
			// The failure is printed and then rethrown unchanged, so callers still receive the
			// DataAccessException.
			e.printStackTrace();
			throw e;
		}
	}
	
	/**
	 * Tally에서 차량 운행시작 시간정보 입력
	 * 
	 * @param paramMap
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public HashMap<String, String> insertStartWorkTimeByTally(HashMap<String, String> paramMap) {
		// Closing the open work time and inserting the new one share one transaction, so a failure
		// in either step leaves neither applied.
		TransactionStatus tranStatus = TransactionHandlerImpl.getStatus(txManager);
		try {
			// 아직 종료가 되지 않은 차량운행 정보 조회
			HashMap<String, String> resultMap = new HashMap<String, String>();
			resultMap = machineOperationDao.selectUncompletedMchWorkTime(paramMap);
			
			// 아직 종료가 되지 않은 차량운행 정보가 있으면 종료 처리한다.
			if( (resultMap != null && resultMap.get("mchWorkSeaNo") != null && !"".equals(resultMap.get("mchWorkSeaNo")))) {
				try {
					machineOperationDao.updateMchEndWorkTimeByTally(resultMap);
				} catch(DataAccessException de) {
					de.printStackTrace();
					log.error("MachineOperationImpl.updateMchEndWorkTimeByTally Error :" + de.getMessage());
					txManager.rollback(tranStatus);
					// The rethrown exception reaches the outer DataAccessException handler, which
					// sets rtnResult to "-1".
					throw de;
				}
			}
			
			MachineWorktimeDomain machineWorktimeDomain = new MachineWorktimeDomain();
			
			// 일련번호는 현재 시간의 연월일시분초 값으로 한다.
			paramMap.put("mchWorkSeqNo", (DateTimeUtil.getDay()+DateTimeUtil.getTimeStr()));
			machineWorktimeDomain.setSequence(paramMap.get("mchWorkSeqNo"));
			machineWorktimeDomain.setStartdate(String.valueOf(DateTimeUtil.getDay()));
			machineWorktimeDomain.setStarttime(DateTimeUtil.getTimeStr());
			// Team, tally, machine, user, vessel and voyage are read from paramMap under teamCd,
			// tallyId, machNo, userId, vessel and voyage.
			machineWorktimeDomain.setTeamcode(paramMap.get("teamCd"));
			machineWorktimeDomain.setInputid(paramMap.get("tallyId"));
			machineWorktimeDomain.setMachine(paramMap.get("machNo"));
			machineWorktimeDomain.setUserid(paramMap.get("userId"));
			machineWorktimeDomain.setVessel(paramMap.get("vessel"));
			machineWorktimeDomain.setVoyage(paramMap.get("voyage"));
			machineWorktimeDomain.setWorkdate(String.valueOf(DateTimeUtil.getDay()));
			machineOperationDao.insertMchWorktime(machineWorktimeDomain);
	
			txManager.commit(tranStatus);
		
			// Returns the caller's own map with rtnResult "0"; every failure path returns the same
			// map with "-1" instead of throwing.
			paramMap.put("rtnResult", "0");
			return paramMap;
		}catch(DataAccessException de) {
			txManager.rollback(tranStatus);
			de.printStackTrace();
			log.error("MachineOperationImpl.insertStartWorkTimeByTally Error :" + de.getMessage());
			paramMap.put("rtnResult", "-1");
			return paramMap;
		}catch(Exception e) {
			txManager.rollback(tranStatus);
			e.printStackTrace();
			log.error("MachineOperationImpl.insertStartWorkTimeByTally Error :" + e.getMessage());
			paramMap.put("rtnResult", "-1");
			return paramMap;
		}
	}
	
	/**
	 * 장비에 로그인하고 있는 드라이버의 로그아웃 처리시 운행시간을 업데이트 한다.
	 * 1. 로그인 후 한번이라도 태그가 체결되지 않았으면 운행시간 정보는 없다. 이럴경우는 업데이트할 자료가 없다.
	 * 2. 로그인 후 태그가 체결된적이 있다면 운행시간 정보가 있을 것이다.
	 * 3. 운행시간 정보가 있으면 로그아웃시의 시간으로 종료시간을 업데이트한다.
	 * @param paramMap
	 * @return
	 * @throws DataAccessException 
	 */
	public int updateMchEndWorkTimeByLogOut(HashMap<String, String> paramMap) throws DataAccessException {
		TransactionStatus tranStatus = TransactionHandlerImpl.getStatus(txManager);
		try {
			// End date and time are stamped into paramMap before the update. The DAO's return
			// value is passed back after commit, and every failure returns -1.
			paramMap.put("mchWorkEndDate", String.valueOf(DateTimeUtil.getDay()));
			paramMap.put("mchWorkEndTime", DateTimeUtil.getTimeStr());
			int result = machineOperationDao.updateMchEndWorkTimeByLogOut(paramMap);
			txManager.commit(tranStatus);
			return result;
		} catch(DataAccessException de) {
			// 로그아웃에서 업데이트가 되지 않았다고 해서 로그아웃 처리를 하지 않는것은 아니므로 처리는 계속해야된다.
			txManager.rollback(tranStatus);
			de.printStackTrace();
			log.error("MachineOperationImpl.updateMchEndWorkTimeByLogOut DataAccessException :" + de.getMessage());
			return -1;
		} catch(Exception e) {
			txManager.rollback(tranStatus);
			e.printStackTrace();
			log.error("MachineOperationImpl.updateMchEndWorkTimeByLogOut Exception :" + e.getMessage());
			return -1;
		}
	}
	
	/**
	 * 장비 운전자 변경시 누가 몇시에 차량을 운전하였는지 내역을 관리하기 위해
	 * 운전자 변경시 기존 운전자의 차량 운행 시간을 종료해주고 신규 운전자콣 대한 운행시간 시작 정보를 생성한다.
	 * paramMap.put("userIdOld", userIdOld);
	 * paramMap.put("mchNo", mchNo);
	 * paramMap.put("vessel", vessel);
	 * paramMap.put("voyage", voyage);
	 * paramMap.put("tallyId", tallyId);
	 * paramMap.put("userId", userId);	신규 근무자
	 * @param paramMap
	 * @return
	 * @throws DataAccessException
	 */
	@SuppressWarnings("unchecked")
	public HashMap<String, String> udpateChangeGCDriverWorkTime(HashMap<String, String> paramMap) throws DataAccessException {
		// Ending the old driver's work time and starting the new one share one transaction, so a
		// DataAccessException rolls both back.
		TransactionStatus tranStatus = TransactionHandlerImpl.getStatus(txManager);
		try {
			// 로그아웃 처리와 동일
			paramMap.put("mchWorkEndDate", String.valueOf(DateTimeUtil.getDay()));
			paramMap.put("mchWorkEndTime", DateTimeUtil.getTimeStr());
			machineOperationDao.updateMchEndWorkTimeByLogOut(paramMap);
			
			//Tally에서 차량 시작 운행 시간 정보 입력과 동일함. 단, 신규 운전원에 대한 정보로 생성
			MachineWorktimeDomain machineWorktimeDomain = new MachineWorktimeDomain();
			
			paramMap.put("mchWorkSeqNo", (DateTimeUtil.getDay()+DateTimeUtil.getTimeStr()));
			machineWorktimeDomain.setSequence(paramMap.get("mchWorkSeqNo"));
			machineWorktimeDomain.setStartdate(String.valueOf(DateTimeUtil.getDay()));
			machineWorktimeDomain.setStarttime(DateTimeUtil.getTimeStr());
			machineWorktimeDomain.setTeamcode(paramMap.get("teamCd"));
			machineWorktimeDomain.setInputid(paramMap.get("tallyId"));
			// The machine is read from mchNo here, while the Tally start path reads machNo.
			machineWorktimeDomain.setMachine(paramMap.get("mchNo"));
			machineWorktimeDomain.setUserid(paramMap.get("userId"));
			machineWorktimeDomain.setVessel(paramMap.get("vessel"));
			machineWorktimeDomain.setVoyage(paramMap.get("voyage"));
			machineWorktimeDomain.setWorkdate(String.valueOf(DateTimeUtil.getDay()));
			machineOperationDao.insertMchWorktime(machineWorktimeDomain);

			txManager.commit(tranStatus);
		
			paramMap.put("rtnResult", "0");
			return paramMap;
		}catch(DataAccessException de) {
			txManager.rollback(tranStatus);
			de.printStackTrace();
			log.error("MachineOperationImpl.udpateChangeGCDriverWorkTime DataAccessException :" + de.getMessage());
			paramMap.put("rtnResult", "-1");
			// Unlike the Tally start path, the exception is rethrown after rtnResult is set to
			// "-1", so the caller must handle it. The map still shows "-1" because it is the
			// caller's own object.
			throw de;
		}
		
	}
}
