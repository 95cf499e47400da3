/*
 * Turns yard-machine console actions into DAO calls. Queries pass their arguments in a HashMap or
 * a domain object, and park and move orders take their ETW date and time from the machine's latest
 * or earliest ETW string. Every int-returning request works through one per-equip message row: it
 * reads the row with getMessageManual and writes a new message with status "I" only when the
 * status is empty. Status "N" instead resets the row and returns 2, "S" returns 3, and anything
 * else returns 1. updateCraneMode also pushes the new mode to JobOrderListService. Both
 * collaborators arrive through setters and must be set before any call.
 */
package com.evratia.rmi.domain.logic.tlc;

import com.evratia.rmi.dao.tlc.YardWorkingDao;
import com.evratia.rmi.domain.tlc.MessageManualDomain;
import com.evratia.rmi.domain.tlc.ObstacleDomain;
import com.evratia.rmi.domain.tlc.YardWorkingDomain;
import com.evratia.util.DateTimeUtil;
import com.evratia.util.NullChecker;

import java.util.ArrayList;
import java.util.HashMap;

public class YardWorkingImpl implements YardWorkingService{
	
	/**
	 * Set through setYardWorkingDao; every read and write in this class goes through it.
	 */
	private YardWorkingDao yardWorkingDao;
	/**
	 * Used only by updateCraneMode, to record the new mode in the machine status.
	 */
	private JobOrderListService jobOrderListService;
	
	
	public void setJobOrderListService(JobOrderListService jobOrderListService) {
		this.jobOrderListService = jobOrderListService;
	}


	public void setYardWorkingDao(YardWorkingDao yardWorkingDao) {
		this.yardWorkingDao = yardWorkingDao;
	}


	
	public ArrayList<YardWorkingDomain> getListYardWorking(String eqtype,String blocklane) {
		HashMap arg = new HashMap();
		arg.put("eqtype", eqtype);
		return yardWorkingDao.getListYardWorking(arg);
	}
	public ArrayList<String> getListBlockLane(String blocklane){
		HashMap arg = new HashMap();
		arg.put("blocklane", blocklane);
		return yardWorkingDao.getListBlockLane(arg);
	}
	
	/**
	 * Returns the DAO's ETW string for the machine; the park-order methods use its first 8
	 * characters as etwdate and the rest as etwtime.
	 */
	public String getMaxEtwForArmgc(String equip){
		HashMap arg = new HashMap();
		arg.put("equip", equip);
		return yardWorkingDao.getMaxEtwForArmgc(arg);
	}
	public String getMinEtwForArmgc(String equip){
		HashMap arg = new HashMap();
		arg.put("equip", equip);
		return yardWorkingDao.getMinEtwForArmgc(arg);
	}
	/**
	 * Builds a park order that keeps the first "-"-separated segment of the machine's current
	 * position. For example, a current position of "A1-05" with parkpos "07" gives "A1-07". ETW
	 * comes from the latest ETW string, or from the current day and time.
	 */
	public void insertParkOrder(String equip,String parkpos){
		String temp = "";
		HashMap arg = new HashMap();
		temp =getMaxEtwForArmgc(equip);
		String[] location =yardWorkingDao.getCurPosForArmgc(equip).split("-");
		if(location.length>0){
		// The check length > 13 guarantees the 14 characters both substrings need; a shorter or
		// null value falls back to the clock.
		if(temp!= null && temp.length() >13){
			arg.put("etwdate", temp.substring(0,8));
			arg.put("etwtime", temp.substring(8, 14));
		}else{
			arg.put("etwdate", Integer.toString(DateTimeUtil.getDay()));
			arg.put("etwtime", DateTimeUtil.getTimeStr());
		}
		arg.put("contno", "PARK0000000");
		arg.put("equip", equip);
		arg.put("parkpos", location[0]+"-"+parkpos);
		yardWorkingDao.insertParkOrder(arg);
		}
	}
	
	/**
	 * Unlike the two-argument form, the caller gives the block. The ETW time keeps every character
	 * from index 8 onward, and the fallback time gets "000" appended. Any exception from the
	 * lookup or the insert is caught and reported as false.
	 */
	public boolean insertParkOrder(String equip,String block,String parkpos){
		String temp = "";
		HashMap arg = new HashMap();
		try{
			temp =getMaxEtwForArmgc(equip);
			if(temp!= null && temp.length() >13){
				arg.put("etwdate", temp.substring(0,8));
				arg.put("etwtime", temp.substring(8));
			}else{
				arg.put("etwdate", Integer.toString(DateTimeUtil.getDay()));
				arg.put("etwtime", DateTimeUtil.getTimeStr()+"000");
			}
			arg.put("contno", "PARK0000000");
			arg.put("equip", equip);
			arg.put("parkpos", block+"-"+parkpos);
			yardWorkingDao.insertParkOrder(arg);
			return true;
		}catch(Exception e){
			return false;
		}
	}
	/**
	 * Uses the earliest ETW instead of the latest.
	 */
	public void insertMoveOrder(String equip,String movepos){
		String temp = "";
		HashMap arg = new HashMap();
		temp =getMinEtwForArmgc(equip);
		// A null or empty ETW string sends both etwdate and etwtime as empty strings, not the
		// current time.
		if(!"".equals(NullChecker.fixNullString(temp))){
			arg.put("etwdate", temp.substring(0,8));
			arg.put("etwtime", temp.substring(8, 14));
		}
		else{
			arg.put("etwdate", "");
			arg.put("etwtime", "");
		}
		arg.put("contno", "MOVE0000000");
		arg.put("equip", equip);
		arg.put("movepos", movepos);
		yardWorkingDao.insertMoveOrder(arg);
	}
	
	/**
	 * Queries with a domain object that has only equip set; the status on the result drives every
	 * request method below.
	 */
	public MessageManualDomain getMessageManual(String equip){
		MessageManualDomain arg = new MessageManualDomain();
		arg.setEquip(equip);
		return yardWorkingDao.getMessageManual(arg);
	}
	
	/**
	 * Request methods call this when they find status "N", before returning 2.
	 */
	public void cleanMessageManual(String equip){
		yardWorkingDao.updateMessageManualForReset(equip);
	}
	
	// Returns 0 when the request was queued; otherwise 1, 2 (status "N", message reset) or 3 (status "S")
	public int insertLightOnRequest(String equip){
		int errorcode = 0;
		MessageManualDomain result = getMessageManual(equip);
		// The row is written only when the status is empty. A null or unrecognised status reaches
		// the last branch and returns 1 without writing anything.
		if("".equals(result.getStatus())){
			MessageManualDomain arg = new MessageManualDomain();
			arg.setEquip(equip);
			arg.setMsg("41023");
			arg.setParam("1");
			arg.setStatus("I");
			yardWorkingDao.updateMessageManual(arg);
		}else if("N".equals(result.getStatus())){
			errorcode = 2 ;
			cleanMessageManual(equip);
		}else if("S".equals(result.getStatus())){
			errorcode = 3;
		}else{
			errorcode = 1;
		}
		return errorcode;
	}
	
	/**
	 * Same flow as insertLightOnRequest, with the same message code but param "0" instead of "1".
	 */
	public int insertLightOffRequest(String equip){
		int errorcode = 0;
		MessageManualDomain result = getMessageManual(equip);
		if("".equals(result.getStatus())){
			MessageManualDomain arg = new MessageManualDomain();
			arg.setEquip(equip);
			arg.setMsg("41023");
			arg.setParam("0");
			arg.setStatus("I");
			yardWorkingDao.updateMessageManual(arg);
		}else if("N".equals(result.getStatus())){
			errorcode = 2 ;
			cleanMessageManual(equip);
		}else if("S".equals(result.getStatus())){
			errorcode = 3;
		}else{
			errorcode = 1;
		}
	
		return errorcode;
	}
	
	
	/**
	 * Same status handling as the light requests, writing message "41022" with param "1".
	 */
	public int insertCraneOnRequest(String equip){
		int errorcode = 0;
		MessageManualDomain result = getMessageManual(equip);
		if("".equals(result.getStatus())){
			MessageManualDomain arg = new MessageManualDomain();
			arg.setEquip(equip);
			arg.setMsg("41022");
			arg.setParam("1");
			arg.setStatus("I");
			yardWorkingDao.updateMessageManual(arg);
		}else if("N".equals(result.getStatus())){
			errorcode = 2 ;
			cleanMessageManual(equip);
		}else if("S".equals(result.getStatus())){
			errorcode = 3;
		}else{
			errorcode = 1;
		}	
		return errorcode;
	}
	
	/**
	 * Same message as insertCraneOnRequest but with param "2", not "0".
	 */
	public int insertCraneOffRequest(String equip){
		int errorcode = 0;
		MessageManualDomain result = getMessageManual(equip);
		if("".equals(result.getStatus())){
			MessageManualDomain arg = new MessageManualDomain();
			arg.setEquip(equip);
			arg.setMsg("41022");
			arg.setParam("2");
			arg.setStatus("I");
			yardWorkingDao.updateMessageManual(arg);
		}else if("N".equals(result.getStatus())){
			errorcode = 2 ;
			cleanMessageManual(equip);
		}else if("S".equals(result.getStatus())){
			errorcode = 3;
		}else{
			errorcode = 1;
		}
	
		return errorcode;
	}
	
	
	
	/**
	 * Maps mode to a fixed caret-separated param: 1 gives "1^1^1", 2 gives "2^2^2" and 3 gives
	 * "1^2^2".
	 */
	public int insertOpLimitRequest(String equip,int mode){
		int errorcode = 0;
		MessageManualDomain result = getMessageManual(equip);
		if("".equals(result.getStatus())){
			MessageManualDomain arg = new MessageManualDomain();
			arg.setEquip(equip);
			arg.setMsg("41027");
			// A mode outside 1 to 3 matches no case, so no setParam call is made before the row is
			// written.
			switch (mode){
			case 1:
				arg.setParam("1^1^1");
				break;
			case 2:
				arg.setParam("2^2^2");
				break;
			case 3:
				arg.setParam("1^2^2");
				break;
			}
			arg.setStatus("I");
			yardWorkingDao.updateMessageManual(arg);
		}else if("N".equals(result.getStatus())){
			errorcode = 2 ;
			cleanMessageManual(equip);
		}else if("S".equals(result.getStatus())){
			errorcode = 3;
		}else{
			errorcode = 1;
		}
		
		return errorcode;
	}
	
	/**
	 * Same status handling as the int form, but the caller's param is sent as is.
	 */
	public int insertOpLimitRequest(String equip,String param){
		int errorcode = 0;
		MessageManualDomain result = getMessageManual(equip);
		if("".equals(result.getStatus())){
			MessageManualDomain arg = new MessageManualDomain();
			arg.setEquip(equip);
			arg.setMsg("41027");
			arg.setParam(param);
			arg.setStatus("I");
			yardWorkingDao.updateMessageManual(arg);
		}else if("N".equals(result.getStatus())){
			errorcode = 2 ;
			cleanMessageManual(equip);
		}else if("S".equals(result.getStatus())){
			errorcode = 3;
		}else{
			errorcode = 1;
		}
		
		return errorcode;
	}
	
	/**
	 * Goes straight to the DAO with no status check, unlike the single-machine requests.
	 */
	public void massInsertOpLimitRequest(String param){
		yardWorkingDao.massInsertOpLimitRequest(param);
	}
	
	
	/**
	 * Only on an empty status does this write message "41021" with mode as its param and then
	 * update the machine status. That update fills machine and tcmode and sends every other key as
	 * an empty string. In the "N", "S" and other cases the machine status is left alone.
	 */
	public int updateCraneMode(String equip,String mode){
		int errorcode = 0;
		MessageManualDomain result = getMessageManual(equip);
		MessageManualDomain arg = new MessageManualDomain();
		if("".equals(result.getStatus())){
			
			arg.setEquip(equip);
			arg.setMsg("41021");
			arg.setParam(mode);
			arg.setStatus("I");
			yardWorkingDao.updateMessageManual(arg);
			HashMap hs = new HashMap();
			hs.put("machine", equip);
			hs.put("tcmode", mode);
			hs.put("jobtype", "");
			hs.put("userid", "");
			hs.put("location", "");
			hs.put("vessel", "");
			hs.put("voyage", "");
			hs.put("jobbay", "");
			hs.put("holddeck", "");
			hs.put("situ", "");
			hs.put("group", "");
			jobOrderListService.updateMachineStatus(hs);
		}else if("N".equals(result.getStatus())){
			errorcode = 2 ;
			cleanMessageManual(equip);
		}else if("S".equals(result.getStatus())){
			errorcode = 3;
		}else{
			errorcode = 1;
		}
	
		return errorcode;
	}



	public ArrayList<String> getListAutoMachine() {
		return yardWorkingDao.getListAutoMachine();
	}
	
	public YardWorkingDomain getKeyYardWorking(String armgc){
		return yardWorkingDao.getKeyYardWorking(armgc);
	}
	public ArrayList<String> getListMachineForConsole(int console){
		return yardWorkingDao.getListMachineForConsole(console);
	}
	/**
	 * The boolean is stored as "Y" or "N" under the key hold.
	 */
	public void updateCdyMachineForHold(String machine, boolean holdFlag){
		HashMap arg = new HashMap();
		arg.put("machine", machine);
		arg.put("hold", holdFlag ? "Y":"N");
		yardWorkingDao.updateCdyMachineForHold(arg);
	}
	/**
	 * The mass light and hold operations call the DAO directly, without reading or checking any
	 * message row.
	 */
	public void massLightOn(){
		yardWorkingDao.massLightOn();
	}
	public void massLightOff(){
		yardWorkingDao.massLightOff();
	}
	public void massHoldOn(){
		yardWorkingDao.massHoldOn();
	}
	public void massHoldOff(){
		yardWorkingDao.massHoldOff();
	}


	/**
	 * Same status handling as the other requests; message "41028" carries the caller's param
	 * unchanged.
	 */
	public int transferObstacle(String equip, String param) {
		int errorcode = 0;
		MessageManualDomain result = getMessageManual(equip);
		if("".equals(result.getStatus())){
			MessageManualDomain arg = new MessageManualDomain();
			arg.setEquip(equip);
			arg.setMsg("41028");
			arg.setParam(param);
			arg.setStatus("I");
			yardWorkingDao.updateMessageManual(arg);
		}else if("N".equals(result.getStatus())){
			errorcode = 2 ;
			cleanMessageManual(equip);
		}else if("S".equals(result.getStatus())){
			errorcode = 3;
		}else{
			errorcode = 1;
		}
		
		return errorcode;
	}


	public ArrayList<ObstacleDomain> getListObstacle(String equip) {
		return yardWorkingDao.getListObstacle(equip);
	}


	/**
	 * Writes message "41029" with an empty param.
	 */
	public int requestObstacle(String equip) {
		int errorcode = 0;
		MessageManualDomain result = getMessageManual(equip);
		// Calls equals on the status itself, so the status returned by getMessageManual must be
		// non-null here.
		if(result.getStatus().equals("")){
			MessageManualDomain arg = new MessageManualDomain();
			arg.setEquip(equip);
			arg.setMsg("41029");
			arg.setParam("");
			arg.setStatus("I");
			yardWorkingDao.updateMessageManual(arg);
		}else if("N".equals(result.getStatus())){
			errorcode = 2 ;
			cleanMessageManual(equip);
		}else if("S".equals(result.getStatus())){
			errorcode = 3;
		}else{
			errorcode = 1;
		}
		return errorcode;
	}


	/**
	 * Same flow as requestObstacle, writing message "51048" with the caller's param.
	 */
	public int requestWriteStack(String equip, String param) {
		int errorcode = 0;
		MessageManualDomain result = getMessageManual(equip);
		if(result.getStatus().equals("")){
			MessageManualDomain arg = new MessageManualDomain();
			arg.setEquip(equip);
			arg.setMsg("51048");
			arg.setParam(param);
			arg.setStatus("I");
			yardWorkingDao.updateMessageManual(arg);
		}else if("N".equals(result.getStatus())){
			errorcode = 2 ;
			cleanMessageManual(equip);
		}else if("S".equals(result.getStatus())){
			errorcode = 3;
		}else{
			errorcode = 1;
		}
		return errorcode;
	}
}
