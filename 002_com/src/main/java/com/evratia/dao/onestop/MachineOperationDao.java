package com.evratia.dao.onestop;

import com.evratia.domain.onestop.MachineOperationDomain;
import com.evratia.domain.onestop.MachineWorkstopDomain;
import com.evratia.domain.onestop.MachineWorktimeDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

/**
 * Access to machine status, operation logs, work time and work stops. Most methods declare no
 * exception, but DataAccessException is unchecked and still propagates.
 */
public interface MachineOperationDao {

	// 장비별 상태 등록
	public void updateMachineStatus(HashMap hm);

	// 장비 Operation 로그 저장
	public void insertMchOperation(MachineOperationDomain mchOperation);

	// 차량번호로 오퍼레이터 그룹코드 검색
	public HashMap getUserGroup(String userid, String machine);

	// 장비별 상태 가져오기
	public HashMap getMachineStatus(HashMap param);

	// 장비 Worktime 로그 리스트 가져오기
	public ArrayList getMachineWorktime(MachineWorktimeDomain machine);

	// 장비 Worktime 로그 리스트 가져오기 (Return Domain)
	public MachineWorktimeDomain getOneMachineWorktime(MachineWorktimeDomain machine);

	// 장비 Worktime 로그 저장
	public void insertMchWorktime(MachineWorktimeDomain machine);

	// 장비 Worktime (장비 로그아웃 했을때 로그아웃 시간 저장)
	public void updateWorktimeForLogout(MachineWorktimeDomain machine);

	// 장비 Worktime 리스트 맥스값
	public String getMaxMachineWorktime(HashMap machine);

	// 장비 Operation 로그 맥스값 가져오기 (MachineOperationDomain)
	public HashMap getMaxMachineOperation(HashMap machine);

	// 장비 Worktime 리스트 삭제 (작업오더 삭제시)
	public void deleteMchWorktime(MachineWorktimeDomain machine);

	// 장비 Worktime Stop 리스트 가져오기
	public ArrayList getMachineWorkstop(MachineWorkstopDomain machine);

	// 장비 Worktime Stop 로그 저장
	public void insertMchWorkstop(MachineWorkstopDomain machine);

	// 장비 Worktime Stop (로그인했을때 로그인 시간 저장)
	public void updateWorkstop(MachineWorkstopDomain machine);

	// 장비 Worktime Stop 리스트 맥스값
	public String getMaxMachineWorkstop(HashMap machine);

	// 장비별 기본값 가져오기
	public String getDefaltDelay(String stopcode);

	// 화물 회전 여부 가져오기 (ARMGC만 해당)
	public String getRotateFlagForArmgc(String armgc);

	// 장비 상태(Yard Mode, Tally Mode) 가져오기
	public String getStatusFieldForMachine(String machine);

	// 직전 작업에 대한 장비 Operation 정보 가져오기
	// (하역/적하, 선내/반출에 따라 이전 작업이 있으면 가져옴)
	public ArrayList<MachineOperationDomain> getMchOperationForOrder(MachineOperationDomain machine);
	
	//멀티작업오더 대응 - 작업완료 시 스탑카운트 저장
	public int updateWorkstopTime(HashMap<String, String> hm);
	
	//멀티작업오더 대응 - 작업완료 시 스탑카운트 값 선택 
	public HashMap<String, String> getJobStopTime(HashMap hm);
	
	/**
	 * Rows are String-to-String maps whose keys come from the statement's result mapping.
	 */
	public ArrayList<HashMap<String, String>> getMchStopCodeList(HashMap<String, String> hm);
	
	/**
	 * Returns a single row as a map, not a domain object.
	 */
	public HashMap<String, String> selectUncompletedMchWorkTime(HashMap<String, String> hm);

	/**
	 * Work time is closed through two separate entry points, one for tally and one for logout.
	 * Only these two declare DataAccessException, but every method here can raise it.
	 */
	public int updateMchEndWorkTimeByTally(HashMap<String, String> param) 
		throws DataAccessException;
	
	public int updateMchEndWorkTimeByLogOut(HashMap<String, String> param) 
		throws DataAccessException;
}
