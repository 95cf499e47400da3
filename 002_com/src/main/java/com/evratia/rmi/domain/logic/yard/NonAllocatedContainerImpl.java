/*
 * Thin service over NonAllocatedContainerDao. It lists ETG pre-advice rows for a set of filter
 * options and updates a container's location, passing each call straight through with no
 * transaction or validation of its own.
 */
package com.evratia.rmi.domain.logic.yard;

import com.evratia.rmi.dao.yard.NonAllocatedContainerDao;
import com.evratia.rmi.domain.yard.NonAllocatedContainerDomain;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.dao.DataAccessException;

public class NonAllocatedContainerImpl implements NonAllocatedContainerService {
	
	private NonAllocatedContainerDao nonAllocatedContainerDao;

	/**
	 * @param nonAllocatedContainerDao
	 */
	public void setNonAllocatedContainerDao(
			NonAllocatedContainerDao nonAllocatedContainerDao) {
		this.nonAllocatedContainerDao = nonAllocatedContainerDao;
	}
	
	/**
	 * The option map reaches the DAO as given, and any DataAccessException from it goes to the
	 * caller.
	 */
	public ArrayList getListEtgPreadvice(HashMap<String, String> option) throws DataAccessException {
    	return nonAllocatedContainerDao.getListEtgPreadvice(option); 
    }

	/**
	 * Container Location Update 
	 * 
	 * @param NonAllocatedContainerDomain
	 * @throws DataAccessException
	 */
	public void updateLocation(NonAllocatedContainerDomain e) throws DataAccessException {
		nonAllocatedContainerDao.updateLocation(e);
	}
}
