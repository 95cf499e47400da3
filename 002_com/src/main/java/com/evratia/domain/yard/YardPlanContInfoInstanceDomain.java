/*
 * Holds one process-wide instance that carries three shared collections: a map of
 * YardPlanContInfoDomain keyed by string, a list of YardMachineInfoDomain and a list of
 * JobOrderMonitoringDomain. Callers reach it through getInstance and then read or replace each
 * collection through its getter and setter, so every caller works on the same objects.
 */
package com.evratia.domain.yard;

import com.evratia.rmi.domain.yard.JobOrderMonitoringDomain;
import com.evratia.rmi.domain.yard.YardMachineInfoDomain;
import com.evratia.rmi.domain.yard.YardPlanContInfoDomain;

import java.util.ArrayList;
import java.util.HashMap;

public class YardPlanContInfoInstanceDomain {
	/**
	 * Created lazily by getInstance and stays null until the first call.
	 */
	private static YardPlanContInfoInstanceDomain gyiInstance  = null;

	private HashMap<String,YardPlanContInfoDomain> cyyHistMap = new HashMap<String,YardPlanContInfoDomain>();
	private ArrayList<YardMachineInfoDomain> mchnPositionList = new ArrayList<YardMachineInfoDomain>();
	private ArrayList<JobOrderMonitoringDomain> jobOrderMonitorList = new ArrayList<JobOrderMonitoringDomain>();

	/**
	 * Checks for null before and after taking the class lock, so concurrent first calls construct
	 * the object only once, inside the lock.
	 */
	public static YardPlanContInfoInstanceDomain getInstance() {
		if(gyiInstance == null) {
			synchronized(YardPlanContInfoInstanceDomain.class) {
				if(gyiInstance == null) {
					gyiInstance = new YardPlanContInfoInstanceDomain();
				}
			}
		}
		return gyiInstance;
	}

	/**
	 * Returns the live map, not a copy, so a change made through it is seen by every other user of
	 * the singleton.
	 */
	public HashMap<String,YardPlanContInfoDomain> getCyyHistMap() {
		return cyyHistMap;
	}

	public void setCyyHistMap(HashMap<String,YardPlanContInfoDomain> cyyHistMap) {
		this.cyyHistMap = cyyHistMap;
	}

	/**
	 * @return the mchnPositionList
	 */
	public ArrayList<YardMachineInfoDomain> getMchnPositionList() {
		return mchnPositionList;
	}


	/**
	 * @param mchnPositionList the mchnPositionList to set
	 */
	public void setMchnPositionList(ArrayList<YardMachineInfoDomain> mchnPositionList) {
		this.mchnPositionList = mchnPositionList;
	}

	/**
	 * @return the jobOrderMonitorList
	 */
	public ArrayList<JobOrderMonitoringDomain> getJobOrderMonitorList() {
		return jobOrderMonitorList;
	}

	/**
	 * @param jobOrderMonitorList the jobOrderMonitorList to set
	 */
	public void setJobOrderMonitorList(
			ArrayList<JobOrderMonitoringDomain> jobOrderMonitorList) {
		this.jobOrderMonitorList = jobOrderMonitorList;
	}
}
