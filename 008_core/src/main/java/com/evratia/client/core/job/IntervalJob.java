package com.evratia.client.core.job;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

/**
 * Job which is running every some milliseconds. <br>
 * Should be stopped by calling {@link #stop()}; can be started again by calling {@link #start()}. <br>
 * If started, the job will be scheduled again every n milliseconds.
 */
public abstract class IntervalJob extends Job {

  private int     interval;
  /**
   * Starts true, so a new job neither runs nor can be scheduled until start() is called.
   */
  private boolean stopRequested;

  /**
   * @param name The job name.
   * @param interval The interval in milliseconds between job runs.
   */
  public IntervalJob(String name, int interval) {
    super(name);
    this.interval = interval;
    stopRequested = true;
  }

  /**
   * Each run reschedules itself. A cancelled monitor becomes a stop request, so cancelling ends
   * the cycle. If runInterval throws, schedule(interval) is not reached and the cycle also ends.
   */
  @Override
  public IStatus run(IProgressMonitor monitor) {
    if (monitor.isCanceled()) {
      stopRequested = true;
    }
    if (!stopRequested) {
      runInterval(monitor);
      monitor.done();

      schedule(interval);
    }
    return Status.OK_STATUS;
  }

  /**
   * This method is called at the begin of the job run.
   * 
   * @param monitor The Progressmonitor.
   */
  protected abstract void runInterval(IProgressMonitor monitor);

  /**
   * While a stop is requested the job manager refuses to schedule, so start() must clear the flag
   * before calling schedule().
   */
  @Override
  public boolean shouldSchedule() {
    return !stopRequested;
  }

  /**
   * This method starts the job.<br>
   * If there is a stopRequest it will be set to false.
   */
  public void start() {
    stopRequested = false;
    this.schedule();
  }

  /**
   * This method will not stop the job immediate but it will signalize the job that no more runs should be
   * scheduled.
   */
  public void stop() {
    stopRequested = true;
  }

  public boolean isStopRequested() {
    return stopRequested;
  }

  /**
   * Takes effect at the next reschedule, not for a run already pending.
   */
  public void setInterval(int interval) {
    this.interval = interval;
  }

  public int getInterval() {
    return interval;
  }

}
