package com.evratia.domain.logic.container;

import com.evratia.domain.ResultDataDomain;
import com.evratia.domain.container.SituationChangeDomain;
import com.evratia.domain.container.YardInContainerDomain;

/**
 * Situation change and job order operations. Every method returns its outcome in a
 * ResultDataDomain or throws.
 */
public interface SituationChangeService {

	public ResultDataDomain situationChange(SituationChangeDomain domain) throws Exception;

	public ResultDataDomain situationChange(String contNo, int seq, String pos, String userId, String preVVD, String xyz) throws Exception;

	public ResultDataDomain cancelOnChassise(YardInContainerDomain domain, String poin, String remark) throws Exception;

	public ResultDataDomain insertJobOrder(YardInContainerDomain domain, String userId, String pol, int loop_ID, String cntrClass, String poinZY, String lable) throws Exception;
}
