/*
 * Declares the reads and writes on cycle container records, mostly using a ContainerMasterDomain
 * as both lookup key and data carrier. Reads return a single domain, a String or a HashMap row;
 * writes return nothing, so callers learn of failure only through thrown exceptions.
 */
package com.evratia.dao.container;

import com.evratia.domain.container.ContainerMasterDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

/**
 * ContainerMasterDao Class
 * 
 */
public interface ContainerMasterDao {

	public ArrayList<ContainerMasterDomain> getListCycContainer();
	public ContainerMasterDomain getCycContainer(ContainerMasterDomain containerMasterDomain);
	public ContainerMasterDomain getAllocationCycContainer(ContainerMasterDomain containerMasterDomain);
	
	/**
	 * The result is a raw HashMap row rather than a domain, so callers read its values by key.
	 */
	public HashMap getMaxCycContainerPoint(ContainerMasterDomain containerMasterDomain);
	/**
	 * Takes only the container number and returns a String, which callers parse if they need a
	 * number.
	 */
	public String getMaxPlusCycContainerPoint(String contNo);
	
	public String getBillPointCheck(HashMap hm);
	
	public ContainerMasterDomain getCycContainerMaxPoint(String contno);
	
	/**
	 * The three inserts share one domain parameter and differ only in the statement the
	 * implementation runs.
	 */
	public void insertCycContainer(ContainerMasterDomain containerMasterDomain);
	public void insertCycContainerByContNoChange(ContainerMasterDomain containerMasterDomain);
	public void insertCycContainerByTmlOutIn(ContainerMasterDomain containerMasterDomain);
	
	public void updateCycContainer(ContainerMasterDomain containerMasterDomain);
	public void updateCycContainerForOnChassis(ContainerMasterDomain containerMasterDomain);
	public void updateCycContainerForInStack(ContainerMasterDomain containerMasterDomain);
	public void updateCycContainerFor1TimeShiftOut(ContainerMasterDomain containerMasterDomain);
	public void updateCycContainerForLoadingOut(ContainerMasterDomain containerMasterDomain);
	public void updateCycContForTmlOut(ContainerMasterDomain contMasterDomain);
	
	public void deleteCycContainer(ContainerMasterDomain containerMasterDomain);
	
	public void updateCycContainerForCancelTmlOut(ContainerMasterDomain containerMasterDomain);
	
	public void updateCycContainerForCancelDeliveryTruckIn(ContainerMasterDomain containerMasterDomain);
	public void updateCycContainerForCancelXrayCompTruckIn(ContainerMasterDomain containerMasterDomain);	
	/**
	 * Only this declaration names DataAccessException; it is unchecked, so the other methods may
	 * throw it without declaring it.
	 */
	public void updateCycContainerForCancelCurSitu(ContainerMasterDomain containerMasterDomain) throws DataAccessException;
	
	/**
	 * Gate Process중, Terminal ID를 Update
	 * 
	 * @param containerMasterDomain
	 */
	public void updateCycContainerTerminalID(ContainerMasterDomain containerMasterDomain);

	/**
	 * Gate Process중, container정보 Update
	 * 
	 * @param cycCont
	 */
	public void updateCycContainerByField(ContainerMasterDomain cycCont);

	public String getCycContEditemp(ContainerMasterDomain cycCont); 
	
	/***
	 * CheckList, noLoadIn, noDelivery, On/Off, ImDg,  change Update
	 * @param cycCont
	 */
	public void updateCycContainerForCancel(ContainerMasterDomain cycCont);
	
}
