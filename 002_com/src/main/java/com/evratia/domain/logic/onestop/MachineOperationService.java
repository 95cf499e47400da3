/*
 * Contract for machine operation services: work-stop lookup and save, operation records, driver
 * lookup, stop codes and driver work-time tracking, implemented by MachineOperationImpl.
 * insertMchWorkstop comes in two forms: one takes a filled domain object, the other builds it from
 * keys, the current time and a default delay. Only the logout and driver-change work-time methods
 * declare DataAccessException.
 */
package com.evratia.domain.logic.onestop;

import com.evratia.domain.onestop.MachineOperationDomain;
import com.evratia.domain.onestop.MachineWorkstopDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

public interface MachineOperationService {
	/* Work Stop */
	public ArrayList getMachineWorkstop(String vessel, String voyage, String machine);
	/**
	 * The domain form needs vessel, voyage and machine set, because they select the current
	 * maximum sequence.
	 */
	public void insertMchWorkstop(MachineWorkstopDomain machineWorkstopDomain);	
	public void updateMchWorkstop(MachineWorkstopDomain machineWorkstopDomain);
	/**
	 * This form sets the start to now and the end to now plus the stop code's default delay, or
	 * ten minutes when none is stored.
	 */
	public void insertMchWorkstop(String vessel, String voyage, String machine, String stopcode, String userid,	String tallyid);

	/* Operation */
	public void insertMchOperation(MachineOperationDomain machineOperationDomain);
	public void updateMchOperation(MachineOperationDomain machineOperationDomain);
	public MachineOperationDomain getMchOperation(MachineOperationDomain machineOperationDomain);
	
	public String getDriverIDOnEquip(String machine);
	
	@SuppressWarnings("unchecked")
	public HashMap getUserGroup(String userid, String machine);
	@SuppressWarnings("unchecked")
	public MachineOperationDomain getMchOpertionForOrder(MachineOperationDomain machineOperationDomain);
	
	@SuppressWarnings("unchecked")
	public HashMap<String, String> getJobStopTime(HashMap paramMap);
		
	public void saveMchWorkstop(MachineWorkstopDomain machineWorkstopDomain); //차량정지 정보 관련 등록 및 업데이트 처리
	public ArrayList<HashMap<String, String>> getMchStopCodeList(HashMap<String, String> paramMap); //차량 정지 코드 조회
	
	@SuppressWarnings("unchecked")
	public HashMap<String, String> insertStartWorkTimeByTally(HashMap<String, String> paramMap);
	public int updateMchEndWorkTimeByLogOut(HashMap<String, String> paramMap) throws DataAccessException;
	public HashMap<String, String> udpateChangeGCDriverWorkTime(HashMap<String, String> paramMap) throws DataAccessException;
}
