/*
 * Builds XML for the container hold list by running the hold query with the caller's request map
 * and converting the result rows.
 */
package com.evratia.domain.logic.container;

import com.evratia.dao.container.ContainerHoldDao;
import com.evratia.util.XmlUtility;

import java.util.HashMap;
import java.util.List;

import org.springframework.dao.DataAccessException;

public class HoldRpxImpl implements HoldRpxService{
	
	private ContainerHoldDao containerHoldDao;	
	
	public void setContainerHoldDao(ContainerHoldDao containerHoldDao) {
		this.containerHoldDao = containerHoldDao;
	}

	/**
	 * Searches the hold list and returns it as XML.
	 */
	public String searchHoldList(HashMap requestMap) throws DataAccessException {
		XmlUtility xUtil = new XmlUtility();

		String return_value = "";
		List list = containerHoldDao.searchHoldList(requestMap);

		HashMap listMap = new HashMap();
		// The rows go under the key "NameSpace"; XmlMaker receives both the request map and this
		// map, so that key is the one it reads.
		listMap.put("NameSpace", list);

		return_value = xUtil.XmlMaker(requestMap, listMap);

		return return_value;
	}


}
