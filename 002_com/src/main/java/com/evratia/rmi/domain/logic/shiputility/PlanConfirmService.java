/*
 * Contract for reading baplie and coldlt data and confirming a plan. Only updatePlanConfirm
 * declares Exception, because its implementation rethrows whatever the DAO threw.
 */
package com.evratia.rmi.domain.logic.shiputility;

import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.EtvBaplieDomain;
import com.evratia.rmi.domain.shiputility.EtvColdltDomain;

import java.util.ArrayList;

public interface PlanConfirmService {

    public EtvBaplieDomain getEtvBaplie(DataDomain dataDomain);

	@SuppressWarnings("unchecked")
    public ArrayList<EtvColdltDomain> getListEtvColdlt(DataDomain dataDomain);

	@SuppressWarnings("unchecked")
    public void updatePlanConfirm(DataDomain baplieDomain, ArrayList<DataDomain> coldltList) throws Exception;

}
