/*
 * Contract for plan job reads and list writes. Only the three write methods declare Exception,
 * matching PlanJobListImpl, where they alone run inside a commit/rollback block.
 */
package com.evratia.rmi.domain.logic.shiputility;

import com.evratia.rmi.domain.general.CommonContainerMasterDomain;
import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.VspShipDomain;

import java.util.ArrayList;

public interface PlanJobListService {
	
    @SuppressWarnings("unchecked")
    public ArrayList<VspShipDomain> getListPlanJob(DataDomain dataDomain);

    @SuppressWarnings("unchecked")
    public ArrayList<CommonContainerMasterDomain> getListPlanJobSummary(DataDomain dataDomain);

    public void upldatePlanJob(ArrayList<DataDomain> dataList) throws Exception;

    public void deletePlanJob(ArrayList<DataDomain> dataList) throws Exception;

    public void updatePlanJob_EstGroup(ArrayList<DataDomain> dataList) throws Exception;
}
