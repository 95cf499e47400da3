/*
 * Shows crane jobs in a view. createPartControl fills CraneJobModel's static state with three
 * sample cranes and an ETA of the current time, then attaches the selection listener to the
 * parent.
 */
package com.evratia.client.plan.vessel.crane.view;

import com.evratia.client.plan.vessel.AbstractParentView;
import com.evratia.server.plan.domain.Crane;

import java.util.ArrayList;
import java.util.Date;

import org.eclipse.swt.widgets.Composite;

public class CraneJobsView extends AbstractParentView
{
	
	public static final String ID = "clt.oasis.client.plan.vessel.crane.view.CraneJobsView";
	public static final String HEAD 	= "Crane Jobs";
	
	/**
	 * The constructor.
	 */
	public CraneJobsView() 
	{
	}

	/**
	 * This is a callback that will allow us
	 * to create the viewer and initialize it.
	 */
	public void createPartControl(Composite parent) 
	{
		getTestData();
		setSelectionListner( parent );
		
	}//end method
	
	public void setFocus() 
	{
	}
	
	/**
	 * Starting from an empty model, job counts of 3, 2 and 4 leave maxJob at 4, and the
	 * productivity table maps GC 1, GC 2 and GC 3 to 30, 40 and 35.
	 */
	private void getTestData()
	{
		ArrayList job;
		Crane crane = new Crane();
		Date dt = new Date();
		
		crane.setID("GC 1");
		crane.setProductivity(30);
		job = new ArrayList();
		job.add(10);
		job.add(200);
		job.add(150);
		crane.setJobs(job);
		
		CraneJobModel.addWorkignCrane(crane);
		
		crane = new Crane();
		job = new ArrayList();
		crane.setID("GC 2");
		crane.setProductivity(40);
		job.add(200);
		job.add(200);
		crane.setJobs(job);
		
		CraneJobModel.addWorkignCrane(crane);
		
		crane = new Crane();
		job = new ArrayList();
		crane.setID("GC 3");
		crane.setProductivity(35);
		job.add(200);
		job.add(100);
		job.add(400);
		job.add(100);
		crane.setJobs(job);
		
		CraneJobModel.addWorkignCrane(crane);
		CraneJobModel.setEta(dt);
	}
}
