/*
 * Bundles a vessel and voyage, an inquiry date and time, and five ArrayLists of ShipPlanDomain,
 * JobOrderListDomain, ShipJobQueueDomain, CraneScheduleDomain and YardPlanContInfoDomain records
 * into one serializable object. Each member is read and written only through its own accessor,
 * with nothing derived or checked. Every list therefore starts null rather than empty until its
 * setter runs.
 */
package com.evratia.rmi.domain.general;

import com.evratia.rmi.domain.ship.ShipJobQueueDomain;
import com.evratia.rmi.domain.ship.ShipPlanDomain;
import com.evratia.rmi.domain.tlc.CraneScheduleDomain;
import com.evratia.rmi.domain.tlc.JobOrderListDomain;
import com.evratia.rmi.domain.yard.YardPlanContInfoDomain;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Overall DataSynchronize Domain
 */
public class SyncDataDomain implements Serializable{
	private String vessel;
	private String voyage;
	private String inquiryDate;
	private String inquiryTime;
	/**
	 * Serializing this object writes each list with every element in it, so each element type must
	 * itself implement Serializable or writing fails with NotSerializableException.
	 */
	private ArrayList<ShipPlanDomain> shipPlanList;
	private ArrayList<JobOrderListDomain> jobOrderList;
	private ArrayList<ShipJobQueueDomain> jobQueueList;
	private ArrayList<CraneScheduleDomain> craneSchedulList;
	private ArrayList<YardPlanContInfoDomain> yardPlanContInfoList;
	
	/**
	 * Returns the held list itself, not a copy, so adding to or removing from it changes this
	 * object's contents. The setters likewise keep the caller's list rather than copying it.
	 */
	public ArrayList<ShipPlanDomain> getShipPlanList() {
		return shipPlanList;
	}
	public void setShipPlanList(ArrayList<ShipPlanDomain> shipPlanList) {
		this.shipPlanList = shipPlanList;
	}
	public ArrayList<JobOrderListDomain> getJobOrderList() {
		return jobOrderList;
	}
	public void setJobOrderList(ArrayList<JobOrderListDomain> jobOrderList) {
		this.jobOrderList = jobOrderList;
	}
	public ArrayList<ShipJobQueueDomain> getJobQueueList() {
		return jobQueueList;
	}
	public void setJobQueueList(ArrayList<ShipJobQueueDomain> jobQueueList) {
		this.jobQueueList = jobQueueList;
	}
	public ArrayList<CraneScheduleDomain> getCraneSchedulList() {
		return craneSchedulList;
	}
	public void setCraneSchedulList(ArrayList<CraneScheduleDomain> craneSchedulList) {
		this.craneSchedulList = craneSchedulList;
	}
	public ArrayList<YardPlanContInfoDomain> getYardPlanContInfoList() {
		return yardPlanContInfoList;
	}
	public void setYardPlanContInfoList(ArrayList<YardPlanContInfoDomain> yardPlanContInfoList) {
		this.yardPlanContInfoList = yardPlanContInfoList;
	}
	public String getVessel() {
		return vessel;
	}
	public void setVessel(String vessel) {
		this.vessel = vessel;
	}
	public String getVoyage() {
		return voyage;
	}
	public void setVoyage(String voyage) {
		this.voyage = voyage;
	}
	public String getInquiryDate() {
		return inquiryDate;
	}
	public void setInquiryDate(String inquiryDate) {
		this.inquiryDate = inquiryDate;
	}
	public String getInquiryTime() {
		return inquiryTime;
	}
	public void setInquiryTime(String inquiryTime) {
		this.inquiryTime = inquiryTime;
	}
	
}
