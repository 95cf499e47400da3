/*
 * Keeps process-wide static state for working cranes: the crane list, a table of productivity by
 * crane ID, an ETA and maxJob, the largest job count among listed cranes. The add, remove and
 * change methods keep the table and maxJob in step with the list. Editing the live list returned
 * by getCranes skips those updates.
 */
package com.evratia.client.plan.vessel.crane.view;

import com.evratia.server.plan.domain.Crane;

import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;

public class CraneJobModel 
{
	private static ArrayList cranes = new ArrayList();	// Working Crane Array List
	private static Hashtable productive = new Hashtable();
	private static Date eta = new Date();
	private static int  maxJob = 0;
	
	/**
	 * working crane add
	 * @param gc crane to add
	 */
	public static void addWorkignCrane(Crane gc)
	{
		cranes.add(gc);
		productive.put(gc.getID(), gc.getProductivity());
		
		if(maxJob < gc.getJobs().size())
			maxJob = gc.getJobs().size();
	}
	
	/**
	 * remove working crane
	 * @param gc crane to remove
	 */
	public static void removeWorkignCrane(Crane gc)
	{
		cranes.remove(gc);
		productive.remove(gc.getID());
		
		// The scan reruns only when the removed crane held the maximum or the list is now empty;
		// an empty list leaves maxJob at 0.
		if(gc.getJobs().size() == maxJob || cranes.size() == 0)
		{
			maxJob = 0;
			
			for(int i = 0; i < cranes.size(); i++)
			{
				gc = (Crane)cranes.get(i);
				
				if(maxJob < gc.getJobs().size())
					maxJob = gc.getJobs().size();
			}
		}
	}
	
	/**
	 * working crane change
	 * @param crane changed crane
	 */
	public static void changeWorkignCrane(Crane crane)
	{
		for(int i=0; i < cranes.size(); i ++){
			Crane gc = (Crane)cranes.get(i);

			if(gc.getID().equals(crane.getID())){
				cranes.set(i, crane);
				productive.put(crane.getID(), crane.getProductivity());				
				
				// A larger new count raises maxJob directly. Otherwise the count may have shrunk,
				// so maxJob is rebuilt over every crane: a crane dropping from 4 jobs to 2 beside
				// one with 3 gives 3.
				if(maxJob < crane.getJobs().size()){
					maxJob = crane.getJobs().size();
				}else{
					maxJob = 0;
					gc = new Crane();
					for(int j=0; j < cranes.size(); j++){
						gc = (Crane)cranes.get(j);

						if(maxJob < gc.getJobs().size())
							maxJob = gc.getJobs().size();
					}
				}
				break;
			}
		}
	}

	public static ArrayList getCranes() {
		return cranes;
	}
	public static Hashtable getGcProductive() {
		return productive;
	}

	public static void setGcProductive(Hashtable productive) {
		CraneJobModel.productive = productive;
	}
	public static Date getEta() {
		return eta;
	}
	public static void setEta(Date eta) {
		CraneJobModel.eta = eta;
	}

	public static int getMaxJob() {
		return maxJob;
	}
	public static void setMaxJob(int maxJob) {
		CraneJobModel.maxJob = maxJob;
	}

	
}
