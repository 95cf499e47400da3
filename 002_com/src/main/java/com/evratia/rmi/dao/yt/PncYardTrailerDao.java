package com.evratia.rmi.dao.yt;

import com.evratia.rmi.domain.yt.PncYardTrailerDomain;
import com.evratia.rmi.domain.yt.VspShipDomain;
import com.evratia.rmi.domain.yt.YardTrailerDomain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * <pre>
 * <b> PncYardTrailerDao </b>
 * description : 야드트레일러 이송작업지시
 * </pre>
 */
@SuppressWarnings("rawtypes")
public interface PncYardTrailerDao {

	/** 로그인시 사용자 체크 */
	public YardTrailerDomain selectYtUser(YardTrailerDomain pndYardTrailerDomain);
	
	/** 장비번호에 따른 야드 트럭/로드 타입 */
	public String getMachineType(String mchNo);
	
	/** 장비별 작업실적 데이터 */ 
	public HashMap<String, String> getMachineWorkTime(YardTrailerDomain pndYardTrailerDomain);
	
	/** 장비별 작업위치 유무 데이터 */ 
	public String getMachinePosition(YardTrailerDomain pndYardTrailerDomain);
	
	/** 덮개 재고현황조회 */
	public ArrayList<String> getHatchCoverMachine();
	
	/** 미끼지시 리스트 */
	public ArrayList<PncYardTrailerDomain> getYtOrderList(YardTrailerDomain pndYardTrailerDomain);
	
	/** VSP SHIP PLAN 정보 */
	public ArrayList<VspShipDomain> getVspShipPlanList(VspShipDomain pndYardTrailerDomain);
	
	/** VSB 항차정보 */
	public ArrayList<VspShipDomain> getVsbVoyageList();
	
	/** 야드 트럭의 초기값 INSERT (CDY_MACHINE, MCH_YTTRAILER_STATUS)*/
	public void updateInitCdyMachineOnOff(YardTrailerDomain pndYardTrailerDomain);
	
	/** ORIGIN 지시 수행시 작업지시 상태값을 수행중으로 UPDATE (JOB_ORDER, YT_Order)*/
	public void setYtOrderActiveStatus(YardTrailerDomain pndYardTrailerDomain);
	
	/** 야드장비의 로그인 상태를 로그인 상태로 변경 */
	public void setCdyMachineOnOff(YardTrailerDomain pndYardTrailerDomain);
	
	/** 해당장비의 지시작업의 상태를 갱신 */
	public void setYtOrderStatus(YardTrailerDomain pndYardTrailerDomain);
	
	/** 해당 장비로 할당된 컨테이너내용을 갱신 */
	public void updateCyyContainer(YardTrailerDomain pndYardTrailerDomain);
	
	/** 미끼로딩지시수행시 작업지시의 TOPOSITION을 갱신 */
	public void setYtLDOrderToposition(YardTrailerDomain pndYardTrailerDomain);
	
	/** 컨테이너의 현재 위치정보 */
	public YardTrailerDomain selectCyyPlocation(YardTrailerDomain pndYardTrailerDomain);
	
	/** MI 작업지시 중복갯수 */
	public int selectYtMiOrderCnt(YardTrailerDomain pndYardTrailerDomain);
	
	/** MI 작업지시 수행 */
	public void setYtMiJobOrder(YardTrailerDomain pndYardTrailerDomain);
	
	/**
	 * Inserts an equipment operation record for the trailer described by the domain.
	 */
	public void setMchOperation(YardTrailerDomain pndYardTrailerDomain);
	
	/**
	 * Logs a yard truck in through a database function and returns the function's result message.
	 */
	public String setYTLogIn(YardTrailerDomain pndYardTrailerDomain);
	
	/**
	 * Same login, with an extra reLogin value passed through to the function.
	 */
	public String setYTLogIn(YardTrailerDomain pndYardTrailerDomain, String reLogin);
	
	/** 야드트럭 로그아웃 */
	public String setYTLogOut(YardTrailerDomain pndYardTrailerDomain);
	
	/** 선점관리 작업 완료*/
	public String funJobcomplete(YardTrailerDomain pndYardTrailerDomain);
	
	/** 장비별 작업 done 상태 변경*/
	public void updateMachineCompleteTime(YardTrailerDomain pndYardTrailerDomain);
	
	/**
	 * The map methods below take raw HashMaps, which is why the interface suppresses rawtypes
	 * warnings.
	 */
	public void insertMchChassisHistory(HashMap map);
	
	public void updateMchChassisHistory(HashMap map);
	
	public void updateCdyMachineChassis(HashMap map);
	
	/**
	 * Frees the chassis with this number in the machine table.
	 */
	public void updateCdyMachineChassisFree(String chassisNo);
	
	public void updateMchChassisHistoryByYtNo(HashMap map);
	
	/**
	 * Counts the logins that use this chassis number.
	 */
	public int getLoginChassisCount(String chassisNo);
	
	/**
	 * Reads the list of work stop codes as column-to-value maps.
	 */
	public ArrayList<HashMap<String, String>> getWorkStopCode();
	
	/**
	 * Records a yard truck work stop from the given column values.
	 */
	public void insertMchYTWorkStop(HashMap<String, String> map);
	
	/**
	 * Reads the yard truck work stop rows matching the given map.
	 */
	public ArrayList<HashMap<String, String>> getMchYTWorkStop(HashMap<String, String> map);
	
	/** 장비별 최근위치 RFID 정보(Block Level)*/
	public HashMap<String, String> getRfidBlock(HashMap<String, String> map);
	
}
