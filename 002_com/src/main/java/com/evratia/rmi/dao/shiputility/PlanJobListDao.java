/*
 * Declares the plan job list data access: it reads plan-job rows and their summary for a
 * condition, updates or deletes plan jobs from a list, and reads and updates JOB_SCHEDULE entries.
 */
package com.evratia.rmi.dao.shiputility;

import com.evratia.rmi.domain.general.CommonContainerMasterDomain;
import com.evratia.rmi.domain.shiputility.DataDomain;
import com.evratia.rmi.domain.shiputility.VspShipDomain;
import com.evratia.rmi.domain.tlc.JobScheduleDomain;

import java.util.ArrayList;

public interface PlanJobListDao {

	ArrayList<VspShipDomain> getListPlanJob(DataDomain dataDomain);

	/**
	 * Summary counterpart of getListPlanJob, taking the same DataDomain condition.
	 */
	ArrayList<CommonContainerMasterDomain> getListPlanJobSummary(DataDomain dataDomain);

    // Plan.Job. List 업데이트
    void upldatePlanJob(ArrayList<DataDomain> logicDataList);

    // Plan.Job. List 삭제
    void deletePlanJob(ArrayList<DataDomain> logicDataList);

    // JOB_SCHEDULE 조회
    ArrayList<JobScheduleDomain> selectListJobSchedule(DataDomain dataDomain);

    // JOB_SCHEDULE 업데이트
    void updateJobSchedule(ArrayList<JobScheduleDomain> logicDataList);

    // Plan.Job. List 업데이트
    void updatePlanJob_EstGroup(ArrayList<DataDomain> logicDataList);

}
