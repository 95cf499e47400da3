/*
 * Holds a crane's ID, integer productivity and an untyped job list; getJobs returns the live list
 * and setJobs swaps the reference, so callers share one list.
 */
package clt.oasis.server.plan.model;

import clt.oasis.server.common.model.BaseObject;

import java.util.ArrayList;

public class Crane extends BaseObject{
	private String ID;
	private int Productivity;
	private ArrayList jobs = new ArrayList();
	
	
	public String getID() {
		return ID;
	}
	public void setID(String id) {
		ID = id;
	}
	public int getProductivity() {
		return Productivity;
	}
	public void setProductivity(int productivity) {
		Productivity = productivity;
	}
	public ArrayList getJobs() {
		return jobs;
	}
	public void setJobs(ArrayList jobs) {
		this.jobs = jobs;
	}
	
	
}
