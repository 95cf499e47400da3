/*
 * Declares four container situation operations, each returning a ResultDataDomain and throwing
 * Exception: situationChange in two overloads, taking either a SituationChangeDomain or its fields
 * directly, plus cancelOnChassise and insertJobOrder, both given a YardInContainerDomain.
 */
package com.evratia.domain.logic.container;

import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.container.SituationChangeDomain;
import com.evratia.domain.container.YardInContainerDomain;

public interface SituationChangeService {

	public ResultDataDomain situationChange(SituationChangeDomain domain) throws Exception;

	public ResultDataDomain situationChange(String contNo, int point, String allocateLocation, String allocateEqno, String preVVD, String lastSitu) throws Exception;

	public ResultDataDomain cancelOnChassise(YardInContainerDomain domain, String lastSituCode, String allocateLocation) throws Exception;

	public ResultDataDomain insertJobOrder(YardInContainerDomain domain, String allocateLocation, String contNo, int point, String jobType, String poinZY, String lable) throws Exception;
}
