package com.evratia.client.code.utility;

import com.evratia.client.core.service.code.CodeManagerServer;
import com.evratia.client.widget.common.DataGatheringProgressBar;

import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.progress.IProgressConstants;

/**
 * The Class ProgressJob.
 */
public class ProgressJob extends Job
{
		
	private static Logger log = Logger.getLogger(ProgressJob.class);
	/** The map. */
	private HashMap<String,Object> map = null;
	
	/** The label. */
	private Label label;
	
	/** The bar. */
	private ProgressBar bar;
	
	/** The Total size. */
	private int TotalSize = 100 - 20;
	
	/** The bar dialog. */
	private DataGatheringProgressBar barDialog;
	
	/** The shell. */
	private Shell shell;
	
	/** The n flag. */
	private int nFlag = -1;
	
	/** The thread. */
	private Thread thread = null;
	
	/**
	 * Instantiates a new progress job.
	 * 
	 * @param name the name
	 * @param control_shell the control_shell
	 * @param control_label the control_label
	 * @param control_progress the control_progress
	 * @param barDailog the bar dailog
	 * @param map the map
	 */
	public ProgressJob(String name, Control control_shell, Control control_label, Control control_progress, DataGatheringProgressBar barDailog, HashMap<String,Object> map)	
	{
		super(name);
		this.map = map;
		// map must hold "isFlag" as text of an int. 0 means Weight Group and 1 means Average
		// Weight. A missing key throws on toString().
		this.nFlag = Integer.valueOf(map.get("isFlag").toString());
		this.barDialog = barDailog;
		// Each field is set only if the control has the expected type. run() dereferences shell,
		// label and bar.
		if(control_shell instanceof Shell)
		{
			this.shell = (Shell) control_shell;
		}
		if(control_label instanceof Label)
		{
			this.label = (Label) control_label;
		}
		if(control_progress instanceof ProgressBar)
		{
			this.bar = (ProgressBar) control_progress;
		}
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#finalize()
	 */
	protected void finalize() throws Throwable
	{
		super.finalize();
		barDialog.close();		
	}

	
	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor)
	 */
	protected IStatus run(IProgressMonitor monitor)
	{			
		// syncExec blocks this job thread until the UI thread has applied the change. Widgets are
		// only touched there.
		label.getDisplay().syncExec(new Runnable()
		{
			public void run()
			{									
				label.setText("");				
			}
		});
		
		bar.getDisplay().syncExec(new Runnable()
		{
			public void run()
			{									
				bar.setSelection(0);				
			}
		});
		
		this.shell.getDisplay().syncExec(new Runnable()
		{
			public void run()
			{									
				shell.setText( (nFlag == 0 ? "Weight Group" : "Average Weight") + " - Data Gathering...");
			}
		});
		
		if(nFlag == 0)
		{
			thread = new Thread (new Runnable ()
			{
				public void run ()
				{
					CodeManagerServer.getInstance().InsertWeightGroup(map);
				}
			});
		}
		else if(nFlag == 1)
		{
			thread = new Thread (new Runnable () 
			{
				public void run ()
				{
					CodeManagerServer.getInstance().InsertAverageWeight(map);					
				}
			});
		}
		
		// Daemon, so the server call does not by itself keep the JVM running.
		thread.setDaemon(true);
		thread.start ();
		
		try
		{
			// The loop below only acts on RUNNABLE or TERMINATED. This pause lets the worker get
			// going first.
			Thread.sleep(500);
		}
		catch(InterruptedException e)
		{
			log.error(e);
		}
		
		int x = 0;
		// While the worker runs, x rises by one every 1.3 s and stops at TotalSize (80 steps,
		// about 104 s). The bar then holds at 100% until the worker ends.
		while(x <= TotalSize) 
		{
			if (this.shell.isDisposed() ) 
			{
				System.out.println("\t Job was cancel...");
		        // Mark the job as canceled
		        done(new Status(Status.CANCEL, "com.evratia.client.code", 8, "Job was Cancle", null)); 
		        return Status.CANCEL_STATUS;
			}
									
			if (thread.getState () == Thread.State.RUNNABLE) 
			{
				if(x < TotalSize)
				{
					x = x + 1;				
					getMessage("Running Data Gathering.", x);
				}
											
				try
				{
					Thread.sleep (1300);					
				} 
				catch(InterruptedException e)
				{
					log.error(e);
				}								
			}
			else if (thread.getState () == Thread.State.TERMINATED)
			{
				x = x + 1;
				// On termination the bar is set to full regardless of x, and break leaves the
				// loop.
				getMessage("Data Gathering is completed.", TotalSize);
				showResults();
				done(Status.OK_STATUS);
				break;
			}
		}
		
		if (this.shell.isDisposed() ) 
		{
			System.out.println("\t Job was cancel...");
	        // Mark the job as canceled
	        done(new Status(Status.CANCEL, "com.evratia.client.code", 8, "Job was Cancle", null)); 
		}
		
		return endJob(monitor);
	}	

	
	/**
	 * Updates the progress label and bar.
	 * 
	 * @param Text the text
	 * @param currentOrdSeq the current ord seq
	 */
	private void getMessage(String Text, int currentOrdSeq)
	{		
	    // Scales a step count to a percent of TotalSize (80). For example, 40 gives 50 and 80
	    // gives 100.
	    final int index = Math.round(currentOrdSeq / (float) TotalSize* 100);	
	    
	    // The dialog can be closed while the job runs. The disposed checks avoid touching dead
	    // widgets.
	    if(!label.isDisposed())
	    {		    
		    label.getDisplay().syncExec(new Runnable()
			{
				public void run()
				{									
					label.setText("In Processing... ( "+ index + "% )   "+ (nFlag == 0 ? "Weight Group" : "Average Weight") +" - Data Gathering...");				
				}
			});
	    }
	    
	    if(!bar.isDisposed())
	    {	    
		    bar.getDisplay().syncExec(new Runnable()
			{
				public void run()
				{									
					bar.setSelection(index);				
				}
			});
	    }
	}	
	   
   
   	/**
	    * Checks if is modal.
	    * 
	    * @param job the job
	    * @return true, if is modal
	    */
	   public boolean isModal(Job job)
	   { 
	       // An absent property counts as not modal.
	       Boolean isModal = (Boolean)job.getProperty(IProgressConstants.PROPERTY_IN_DIALOG); 
	       if(isModal == null) 
	       {
	           return false; 
	       }
	       return isModal.booleanValue(); 
	   }
	   
   
	   /**
   	 * Gets the completed action.
   	 * 
   	 * @return the completed action
   	 */
   	protected Action getCompletedAction()
	   { 
		   return new Action() 
		   { 
			   public void run() 
			   { 
				   // openInformation blocks until dismissed, so the progress shell is closed only
				   // after the user acknowledges completion.
				   MessageDialog.openInformation(null, "Code - "+map.get("laneCd"),  (nFlag == 0 ? "Weight Group" : "Average Weight") +" - Data Gathering is completed.");	
				   
				   Display.getDefault().asyncExec(new Runnable()
				   {
					   public void run() 
					   {
						   if(!shell.isDisposed())
							   shell.close();  								   
					   }
				   });
			   } 
		   }; 
	   }
   
	   /**
   	 * Show results.
   	 */
   	protected void showResults() 
	   { 
	       // Called from the job thread. asyncExec moves the dialog onto the UI thread without
	       // waiting for it.
	       Display.getDefault().asyncExec(new Runnable() 
	       {
	           public void run() 
	           {
	               getCompletedAction().run();
	           }
	       });
	   }	   
	   
   
	   /**
   	 * End job.
   	 * 
   	 * @param monitor the monitor
   	 * @return the i status
   	 */
   	protected IStatus endJob(IProgressMonitor monitor) 
	   {
	       if(isModal(this)) 
	       {
	           // author has specified as modal job in the dialog
	           // show the completed action
	           showResults();
	       } 
	       else 
	       {
	           // make sure that the results will be displayed if the job
	           // is in a progress dialog and the dialog is closed
	           // and reopened
	           setProperty(IProgressConstants.KEEP_PROPERTY,Boolean.TRUE);
	           // Provide an action to run to show the results in the case the job
	           // was not in the progress dialog or if was iconified
	           setProperty(IProgressConstants.ACTION_PROPERTY,getCompletedAction());
	       }
	       
	       monitor.done(); 
	       // Ensure that the monitor is done
	       // Since the work is complete, return ok
	       return Status.OK_STATUS;
	   }
	   

	public Shell getShell() 
	{
		return this.shell;
	}
	   
	
}
