package com.evratia.domain.logic.container;

import com.evratia.domain.container.ContainerHistoryDomain;

import java.util.ArrayList;

/**
 * No method declares an exception. DataAccessException from the implementation is unchecked and
 * still reaches callers.
 */
public interface ContainerHistoryService {
	
	/**
	 * container history list select
	 */
	public ArrayList getListCycHistory();
	
	/**
	 * container history select one
	 */
	public ContainerHistoryDomain getCycHistory(ContainerHistoryDomain containerHistoryDomain);
	
	/**
	 * max history sequence of a container at the given point
	 */
	public int getMaxCycHistorySequence(String containerNo, double containerPoint);
	
	/**
	 * container history insert
	 */
	public void insertCycHistory(ContainerHistoryDomain containerHistoryDomain);
	
	/**
	 * container history update
	 */
	public void updateCycHistory(ContainerHistoryDomain containerHistoryDomain);
	
	/**
	 * container history delete
	 */
	public void deleteCycHistory(ContainerHistoryDomain containerHistoryDomain); 

}
