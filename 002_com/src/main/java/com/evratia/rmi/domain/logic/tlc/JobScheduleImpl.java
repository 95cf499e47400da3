/*
 * Job schedule service that hands each call straight to an injected JobScheduleDao. updateCompQty
 * is the only method with logic of its own. It reads one schedule row by vessel, voyage and queue
 * name and records the completed quantity. It stamps start or completion times as the quantity
 * requires, then writes the row back through updateJobScheduleQty. setJobScheduleDao must run
 * before any other method, because every method dereferences the DAO field.
 */
package com.evratia.rmi.domain.logic.tlc;

import com.evratia.rmi.dao.tlc.JobScheduleDao;
import com.evratia.rmi.domain.tlc.JobScheduleDomain;

import java.util.ArrayList;
import java.util.HashMap;

public class JobScheduleImpl implements JobScheduleService{

	/**
	 * Set only through setJobScheduleDao; until then every service call fails with a
	 * NullPointerException.
	 */
	private JobScheduleDao jobScheduleDao;

	public void setJobScheduleDao(JobScheduleDao jobScheduleDao) {
		this.jobScheduleDao = jobScheduleDao;
	}

	@Override
	public ArrayList getListJobSchedule(JobScheduleDomain jobScheduleDomain) {
		return jobScheduleDao.getListJobSchedule(jobScheduleDomain);
	}

	@Override
	public JobScheduleDomain getJobSchedule(JobScheduleDomain jobScheduleDomain) {
		return jobScheduleDao.getJobSchedule(jobScheduleDomain);
	}


	@Override
	public void insertJobSchedule(JobScheduleDomain jobScheduleDomain) {
		jobScheduleDao.insertJobSchedule(jobScheduleDomain);
	}

	@Override
	public void updateJobSchedule(JobScheduleDomain jobScheduleDomain) {
		jobScheduleDao.updateJobSchedule(jobScheduleDomain);
	}
	@Override
	public void updateJobScheduleQty(JobScheduleDomain jobScheduleDomain) {
		jobScheduleDao.updateJobScheduleQty(jobScheduleDomain);
	}

	@Override
	public void deleteJobSchedule(JobScheduleDomain jobScheduleDomain) {
		jobScheduleDao.deleteJobSchedule(jobScheduleDomain);
	}

	@Override
	public ArrayList getListCraneJobSchedule(JobScheduleDomain jobScheduleDomain) {
		// Runs the same DAO query as getListJobSchedule, so both methods return the same rows for
		// the same filter.
		return jobScheduleDao.getListJobSchedule(jobScheduleDomain);
	}

	@Override
	public void updateJobScheduleCrane(HashMap hm) {
		jobScheduleDao.updateJobScheduleCrane(hm);
	}

	@Override
	public ArrayList<String> getMIYCrane() {
		return jobScheduleDao.getMIYCrane();
	}
	@Override
	public void updateCompQty(String vessel, String voyage, String queuename, int compQty, String datetimeComplete)
			throws Exception {

		JobScheduleDomain jobQueue = new JobScheduleDomain();
		jobQueue.setJobQueVessel(vessel);
		jobQueue.setJobQueVoyage(voyage);
		jobQueue.setJobQueQueuename(queuename);
		// The lookup object carries only the three key fields, and the DAO result replaces it, so
		// later setters act on the stored row.
		jobQueue = jobScheduleDao.getJobSchedule(jobQueue);
		
		// When no row matches, nothing is written and the method returns quietly.
		if (jobQueue != null) {
			jobQueue.setJobQueCompqty(compQty);
			if (jobQueue != null) {
				// datetimeComplete holds the date in its first 8 characters and the time in the next 6;
				// the first completed job sets the work start, reaching the plan quantity completes the queue
				if (compQty == 1) {
					jobQueue.setJobQueWkstDate(datetimeComplete.substring(0, 8));
					jobQueue.setJobQueWkstTime(datetimeComplete.substring(8, 14));
				}
				// The plan quantity is stored as text and parsed here, so a non-numeric value
				// throws NumberFormatException. With a plan of 1, a compQty of 1 sets both the
				// start and completion stamps from the same timestamp.
				if (compQty == Integer.parseInt(jobQueue.getJobQuePlanQty())) {
					jobQueue.setJobQueCompDate(datetimeComplete.substring(0, 8));
					jobQueue.setJobQueCompTime(datetimeComplete.substring(8, 14));
					jobQueue.setJobQueCompflag("C");
				}
				// Both substring calls need datetimeComplete to be at least 14 characters long; a
				// shorter value throws before this write.
				jobScheduleDao.updateJobScheduleQty(jobQueue);
			}
		}
	}
	
	@Override
	public void insertVesselJobQueueDischarge(JobScheduleDomain jobScheduleDomain){
		jobScheduleDao.insertVesselJobQueueDischarge(jobScheduleDomain);
	}
	
	@Override
	public void insertVesselJobQueueLoad(JobScheduleDomain jobScheduleDomain){
		jobScheduleDao.insertVesselJobQueueLoad(jobScheduleDomain);
	}

	@Override
	public void deleteJobQueueVessel(JobScheduleDomain jobScheduleDomain) {
		jobScheduleDao.deleteJobQueueVessel(jobScheduleDomain);
	}
}
