package com.evratia.domain.logic.container;

import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.container.ContainerHoldDomain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * Container hold operations. The batch save and delete methods report validation failures through
 * the returned ResultDataDomain's success flag and message rather than by throwing. getBilItemRate
 * returns null when the container has no yard-in row, and callers must then keep their own point
 * and amounts.
 */
public interface ContainerHoldService {
    /**
     * List Yard In Container With Hold
     * @param hm
     * @return ArrayList
     * @throws Exception
     */
    ArrayList getListYardInContWidthHold(HashMap hm) throws Exception;
    
    /**
     * List Cont Hold
     * @param containerHoldDomain
     * @return Collection
     * @throws Exception
     */
    Collection getListContHold(ContainerHoldDomain containerHoldDomain) throws Exception;
    
    /**
     * 	Insert Container Hold table
     * @param containerHoldDomain
     * @throws Exception
     */
	void insertCycHold(ContainerHoldDomain containerHoldDomain) throws Exception;
    
    /**
     * Update Container Hold table
     * @param containerHoldDomain
     * @throws Exception
     */
	void updateCycHold(ContainerHoldDomain containerHoldDomain) throws Exception;
    
    /**
     * Delete Container Hold table
     * @param containerHoldDomain
     * @throws Exception
     */
	void deleteCycHold(ContainerHoldDomain containerHoldDomain) throws Exception;
    
    /**
     * Save Container Hold
     * @param aryCont
     * @param containerHoldDomain
     * @param state
     * @return ResultDataDomain
     * @throws Exception
     */
    ResultDataDomain saveContHold(ArrayList aryCont, ContainerHoldDomain containerHoldDomain,
			String state) throws Exception;
    
    /**
     * Save holds, inserting or updating each one by its state
     * @param aryCont
     * @throws Exception
     */
    void saveDirectBondHold(ArrayList<ContainerHoldDomain> aryCont) throws Exception;
    
    /**
     * Delete Container Hold table
     * @param aryCont
     * @param containerHoldDomain
     * @return ResultDataDomain
     * @throws Exception
     */
    ResultDataDomain deleteContHold(ArrayList aryCont, ContainerHoldDomain containerHoldDomain)
			throws Exception;
    
    /**
     * Hold Data Insert
     * @param holdDomain
     * @return String
     */
    String funHoldDataInsert(ContainerHoldDomain holdDomain) throws Exception;
    
    /**
     * Get the bill item rate of the container hold
     * @param containerHoldDomain
     * @return ContainerHoldDomain
     * @throws Exception
     */
    ContainerHoldDomain getBilItemRate(ContainerHoldDomain containerHoldDomain) throws Exception;
}
