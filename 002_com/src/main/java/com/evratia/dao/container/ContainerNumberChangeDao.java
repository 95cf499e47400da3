/*
 * Declares lookups of a container number across yard, CLL, BAPLIE and job order data, together
 * with insert, update and delete operations on related tables named for a container number change.
 * Most writes take a raw HashMap, so the key names they need are set by the implementation's
 * statements rather than by these signatures.
 */
package com.evratia.dao.container;

import com.evratia.rmi.domain.ship.CllMovinsDomain;
import com.evratia.rmi.domain.ship.ShipPlanDomain;
import com.evratia.rmi.domain.shiputility.EtvBaplieContDomain;
import com.evratia.rmi.domain.tlc.JobOrderListDomain;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Insert and delete methods that share a name, such as insertCycNestByContNoChange and
 * deleteCycNestByContNoChange, take the same HashMap type, so one map can be passed to both.
 */
public interface ContainerNumberChangeDao {
	/***
	 * container 번호를 검색한다. 
	 * @param contNo
	 * @return
	 */
	public HashMap getContNoExistWhere(String contNo);
	
	/***
	 * CanbeChange함수에서 사용... Yard에서 container번호를 검색하고, container의 상태를 반환한다.
	 * @param contNo
	 * @return
	 */	
	public ArrayList<HashMap> getListCyyContInfo(String contNo);
	
	
	/***
	 * CanbeChange함수에서 사용...
	 * @param contNo
	 * @return
	 */	
	public ArrayList<?> getListCllContInfo(String contNo);
	
	/***
	 * CanbeChange함수에서 사용...
	 * @param contNo
	 * @return
	 */	
	public ArrayList<?> getListBaplieContInfo(String contNo);
	
	/**
	 * Returns a boxed Integer, so a null result is possible and must be checked before unboxing to
	 * avoid a NullPointerException.
	 */
	public Integer getEtvBapleContCount(HashMap<?, ?> hashMap);
	
	public ArrayList<CllMovinsDomain> getListKeyCllContInfo(CllMovinsDomain cllMovins);
	
	public ArrayList<JobOrderListDomain> getListJobOrderList(JobOrderListDomain jobOrderList);
	public JobOrderListDomain getListMaxJobOrderList(JobOrderListDomain jobOrderList);
	
	public void insertCllNewCont(CllMovinsDomain cllMovins);
	
	public void updateCllChangeCancel(CllMovinsDomain cllMovins);
	
	public void insertVspShip(ShipPlanDomain shipPlan);
	
	public void updateShipClass(HashMap<?, ?> hashMap);
	
	public EtvBaplieContDomain getBaplieInfo(HashMap<?, ?> hashMap);
	
	public void insertEtvBaplieContByContNoChange(HashMap<?, ?> hashMap);
	
	public void updateBaplieClass(HashMap<?, ?> hashMap);
	
	public void insertCymOrderlistByContNoChange(HashMap<?, ?> hashMap);
	
	public void insertCycRehandleByContNoChange(HashMap<?, ?> hashMap);
	
	public void insertJobOrderListByContNoChange(JobOrderListDomain jobOrderList);
	
	/**
	 * Unlike getEtvBapleContCount this returns a primitive int, so it cannot signal an absent
	 * result with null.
	 */
	public int getCountShipCont(ShipPlanDomain shipPlan);
	
	public void deleteVspShip(ShipPlanDomain shipPlan);
	
	public void deleteEtvBaplieCont(HashMap<?, ?> hashMap);
	
	public void deleteCymOrderlistByContNoChange(HashMap<?, ?> hashMap);
	
	public void deleteCycRehandleByContNoChange(HashMap<?, ?> hashMap);
	
	public void deleteCysOtherBondByContNoChange(HashMap<?, ?> hashMap);
	
	public void deleteJobOrderListByContNoChange(JobOrderListDomain jobOrderList);
	
	public void insertCycNestByContNoChange(HashMap<?, ?> hashMap);
	
	public void deleteCycNestByContNoChange(HashMap<?, ?> hashMap);
	
	public void insertCycDamageByContNoChange(HashMap<?, ?> hashMap);
	
	public void deleteCycDamageByContNoChange(HashMap<?, ?> hashMap);
	
	public void insertVscContainerByContNoChange(HashMap<?, ?> hashMap);
	
	public void deleteVscContainerByContNoChange(HashMap<?, ?> hashMap);
	
	/**
	 * Takes and returns a raw HashMap, so key names and value types come from the implementation,
	 * not from this signature.
	 */
	public HashMap getAllCycContKeyData(HashMap hm);
	
	public void insertCycContByContNoChange(HashMap<?, ?> hashMap);
	
	/**
	 * Raw ArrayList with no element type; callers must cast each element themselves.
	 */
	public ArrayList getContExistCustoms(HashMap hm);
	
}
