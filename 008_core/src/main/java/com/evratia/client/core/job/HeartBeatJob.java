/*
 * A periodic job that, once started, runs every five minutes (1000 * 60 * 5 = 300000 ms) for the
 * given client. Each run opens an indeterminate progress task, logs any exception it raises, and
 * closes the monitor in the finally block.
 */
package com.evratia.client.core.job;

import com.evratia.client.core.CorePlugin;
import com.evratia.client.core.IClient;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;

public class HeartBeatJob extends IntervalJob {

  private static final Logger   log          = CorePlugin.getDefault().getLogger(HeartBeatJob.class);

  private static final int      JOB_INTERVAL = 1000 * 60 * 5;

  private IClient               client;

  public HeartBeatJob(IClient client) {
    super("Heart Beat Job", JOB_INTERVAL);
    this.client = client;
  }

  @Override
  protected void runInterval(IProgressMonitor monitor) {
    try {
      monitor.beginTask("Heart beat...", IProgressMonitor.UNKNOWN);

    } catch (Exception ex) {
      log.error(ex);
    } finally {
      monitor.done();
    }
  }

}
