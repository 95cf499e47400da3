/*
 * Runs at workbench startup and, unless the client is in stand-alone mode, schedules a background
 * job. The job makes up to three client calls through CorePlugin and reports progress in five
 * steps of 2 out of 10. The active window is captured once, at construction. The job returns a
 * cancel status if that window was null or its shell is disposed. On the normal path the job ends
 * in endJob: it either runs a no-op result action on the UI thread, or stays listed as finished
 * with that action attached.
 */
package com.evratia.client.plan;

import com.evratia.client.core.CorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.IProgressConstants;

public class UpdateChecker implements IStartup
{

	private static Logger log = Logger.getLogger(UpdateChecker.class);
	private IWorkbenchWindow window;
	
	public UpdateChecker() {
		// Read only once, here. The job checks this field, not whichever window is active when it
		// runs, and the field is null if no window is active yet.
		window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	}
	
	@Override
	public void earlyStartup() {
		 //启动自己的job
        Job updateJob = new Job("Is of version Upgrades...")
        {
            protected IStatus run(IProgressMonitor monitor)
            {
                try
                {
                    // Ten units are split into five worked(2) calls, so progress reaches 10 only
                    // when every stage completes.
                    monitor.beginTask("Is of version Upgrades...", 10);
                    monitor.worked(2);
                    CorePlugin.getClient().checkOutJob();
                    monitor.worked(2);
                    CorePlugin.getClient().appUpdateJob();
                    monitor.worked(2);
                    // A null window ends the job with CANCEL before execShutdown is called, and
                    // endJob is skipped.
                    if (null == window)
                        return new Status(IStatus.CANCEL,
                                "com.evratia.client.code", 8, "Job was Cancle", null);
                    
                    //放到这里序列化(登出私服代码块)
                    CorePlugin.getClient().execShutdown();
                    
                    monitor.worked(2);
                    if (window.getShell().isDisposed())
                        return new Status(IStatus.CANCEL,
                                "com.evratia.client.code", 8, "Job was Cancle", null);
                    monitor.worked(2);

                } catch (Exception e)
                {
                	// Exceptions from the client calls are only logged. Control then falls through
                	// to endJob, which returns OK.
                	log.error(e);
                } finally
                {
                    monitor.done();
                }
                return endJob(monitor);
            }

            public boolean isModal(Job job)
            {
                // A missing PROPERTY_IN_DIALOG value counts as not modal.
                Boolean isModal = (Boolean) job
                        .getProperty(IProgressConstants.PROPERTY_IN_DIALOG);
                if (isModal == null){
                    return false;
                }
                    
                return isModal.booleanValue();
            }

            protected Action getCompletedAction()
            {
                return new Action()
                {
                    @Override
                    public void run()
                    {
                    	//close nothing
                    }
                };
            }

            protected void showResults()
            {
                Display.getDefault().asyncExec(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        getCompletedAction().run();
                    }
                });
            }

            protected IStatus endJob(IProgressMonitor monitor)
            {
                if (isModal(this))
                {
                    showResults();
                } else
                {
                    // Leave the Job in the Finished state to indicate
                    // it is done but provide an action to deal with
                    // the results.
                    setProperty(IProgressConstants.KEEP_PROPERTY,
                            Boolean.TRUE);
                    setProperty(IProgressConstants.ACTION_PROPERTY,
                            getCompletedAction());
                }
                monitor.done();
                return Status.OK_STATUS;
            }
        };
		// In stand-alone mode the job is never scheduled. DECORATE gives it low priority, and
		// setThread assigns the calling thread to the job.
		if(!CorePlugin.getClient().isbStandAlone())
		{
			updateJob.setPriority(Job.DECORATE);
			updateJob.setThread(Thread.currentThread());
			updateJob.schedule();
		}
	}

}
