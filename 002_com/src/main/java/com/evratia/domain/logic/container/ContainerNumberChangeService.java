package com.evratia.domain.logic.container;

import com.evratia.domain.ResultDataDomain;

import java.util.HashMap;

/**
 * ClassName 	: ContainerNumberChangeService 
 * FileName 	: ContainerNumberChangeService.java
 * Description	: [Container Number Change Service] 
 */
public interface ContainerNumberChangeService {
	
	public ResultDataDomain getListContainer(String contNo) throws Exception;
	/**
	 * The yard, CLL and BAPLIE variants share one signature: a data map, the new container number
	 * and the user id.
	 */
	public ResultDataDomain changeContNoYard(HashMap data, String newContNo, String userId) throws Exception;
	public ResultDataDomain changeContNoCll(HashMap data, String newContNo, String userId) throws Exception;
	public ResultDataDomain changeContNoBaplie(HashMap data, String newContNo, String userId) throws Exception;
}
