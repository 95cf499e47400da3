/*
 * Single entry point for registering a container ISO code, returning a ResultDataDomain that
 * carries success and message.
 */
package com.evratia.domain.logic.code;

import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.code.CdsContainerDomain;

/**
* @Class Name : ParticularISOContainerService.java
* @Description : ParticularISOContainerService Interface
*/
public interface ParticularISOContainerService {

	public ResultDataDomain insertCdsContainerISO(CdsContainerDomain cdsContainerDomain)throws Exception;

}
