package com.evratia.rmi.dao.tlc;

import com.evratia.rmi.domain.tlc.JobTimeDomain;
import com.evratia.rmi.domain.tlc.RfidInterfaceDomain;
import com.evratia.rmi.domain.yard.YardAllocationStrategyDomain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Data access for RFID reads. It looks up codes, carriers and positions, reads and updates job
 * orders and job times from RFID data, and records reader events. List lookups return empty lists
 * when nothing matches. Single-value lookups built on queryForObject return null instead, and
 * throw if more than one row matches.
 */
public interface RfidInterfaceDao {
	
	/**
	 * RFID 코드를 조회한다.
	 * 
	 * @param inparam
	 * @return
	 */
	public HashMap getRfidCode(HashMap inparam);
	
	/**
	 * RFID 정보로 Job Order List를 업데이트 한다.
	 * 
	 * @param rfidInterfaceDomain
	 */
	public void updateJobOrderListByRfid(RfidInterfaceDomain rfidInterfaceDomain);
	
	/**
	 * ARMGC 작업시간을 조회한다.
	 * 
	 * @return
	 */
	public ArrayList<JobTimeDomain> getArmgcJobTime();
	
	/**
	 * Allocation Plan 명을 조회한다.
	 * 
	 * @return
	 */
	public ArrayList<YardAllocationStrategyDomain> getAllocPlan();
	
	/**
	 * JobOrderList 조회 for bay RFID Reference
	 * @param rfidInterfaceDomain
	 * @return
	 */
	public ArrayList<RfidInterfaceDomain> getJobOrderListForReference(RfidInterfaceDomain rfidInterfaceDomain);
	
	/**
	 * JobOrderList 조회 for RFID
	 * @param rfidInterfaceDomain
	 * @return
	 */
	public ArrayList<RfidInterfaceDomain> getJobOrderListForRfid(RfidInterfaceDomain rfidInterfaceDomain);
	
	/**
	 * Truck No로 차량 운송사 조회
	 * @param inparam
	 * @return
	 */
	public String getTruckCarrier(HashMap inparam);
	
	/**
	 * RFID 조회를 위한 ARMGC 위치값 조회
	 * @param itvequipment
	 * @return
	 */
	public String getCurPosForArmgc(String itvequipment);
	
	/**
	 * ARMGC 작업 시간 업데이트 RFID 조회를 위한 데이타 셋업
	 */
	public void updateJobTimeByRfid(RfidInterfaceDomain rfidInterfaceDomain);	
	
	/**
	 * ARMGC Job Order 조회
	 * @return
	 */
	public ArrayList<RfidInterfaceDomain> getListJobOrderListForArmgc(RfidInterfaceDomain rfidInterfaceDomain);
	
	/**
	 * Job Order List를 Primary Key로 조회한다.
	 * @return
	 */
	public RfidInterfaceDomain getJobOrderListByPrimaryKey(RfidInterfaceDomain rfidInterfaceDomain);
	
	/**
	 * RFID Equipmnet를 Insert한다.
	 * @param inparam
	 */
	public void insertFromRFIDReader(HashMap inparam);
}
