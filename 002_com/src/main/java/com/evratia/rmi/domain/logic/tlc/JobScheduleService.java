/*
 * Declares the job schedule operations: list, fetch, insert, update and delete of schedule rows.
 * It also covers crane assignment, completed-quantity tracking and vessel job-queue creation for
 * discharge and load.
 */
package com.evratia.rmi.domain.logic.tlc;

import com.evratia.rmi.domain.tlc.JobScheduleDomain;

import java.util.ArrayList;
import java.util.HashMap;

public interface JobScheduleService {
	public ArrayList getListJobSchedule(JobScheduleDomain jobScheduleDomain);
	public JobScheduleDomain getJobSchedule(JobScheduleDomain jobScheduleDomain);
	public void insertJobSchedule(JobScheduleDomain jobScheduleDomain);
	public void updateJobSchedule(JobScheduleDomain jobScheduleDomain);
	public void updateJobScheduleQty(JobScheduleDomain jobScheduleDomain);
	public void deleteJobSchedule(JobScheduleDomain jobScheduleDomain);

	public ArrayList getListCraneJobSchedule(JobScheduleDomain jobScheduleDomain);
	/**
	 * Takes the crane update as an untyped map, so its keys are set by whatever the implementation
	 * passes on.
	 */
	public void updateJobScheduleCrane(HashMap hm);
	public ArrayList<String> getMIYCrane();
	/**
	 * Declared to throw Exception, so callers must handle a checked failure.
	 */
	public void updateCompQty(String vessel, String voyage, String queuename, int compQty, String datetimeComplete) throws Exception;
	public void insertVesselJobQueueDischarge(JobScheduleDomain jobScheduleDomain);
	public void insertVesselJobQueueLoad(JobScheduleDomain jobScheduleDomain);
	public void deleteJobQueueVessel(JobScheduleDomain jobScheduleDomain);
}
