/*
 * A periodic job that keeps a workspace container in step with the file system. Each run checks
 * synchronization at infinite depth and calls refreshLocal only when something differs. The
 * 30-second constant passed to the superclass is replaced at construction by the
 * "workspaceRefreshInterval" preference.
 */
package com.evratia.client.core.job;

import com.evratia.client.core.CorePlugin;
import com.evratia.client.core.Messages;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.preference.IPreferenceStore;

public class WorkspaceRefreshJob extends IntervalJob {

  private static final Logger logger = CorePlugin.getDefault().getLogger(WorkspaceRefreshJob.class);

  private IContainer          workspace;

  private final static int    INTERVAL;



  static {
    INTERVAL = 1000 * 30; // 30 seconds
  }

  public WorkspaceRefreshJob(IContainer workspace) {
    super(Messages.getString("WorkspaceRefreshJob.jobName"), INTERVAL);

    this.workspace = workspace;
    // Overrides the interval just passed to super, so the preference rather than INTERVAL decides
    // the period.
    initInterval();
  }

  @Override
  protected void runInterval(IProgressMonitor monitor) {
    try {
      if (logger.isInfoEnabled()) {
        logger.info("Refreshing workspace");
      }
      monitor.beginTask("Refreshing workspace", IProgressMonitor.UNKNOWN);
      if (!workspace.isSynchronized(IResource.DEPTH_INFINITE)) {
        // No progress monitor is passed, so this refresh reports no progress and cannot be
        // cancelled through the job's monitor.
        workspace.refreshLocal(IResource.DEPTH_INFINITE, null);
      }
      if (logger.isInfoEnabled()) {
        logger.info("Refreshing of workspace finished.");
      }
    } catch (CoreException ex) {
      // The exception is only logged. runInterval returns normally, so the surrounding IntervalJob
      // run still reschedules the next refresh.
      logger.error(ex.getStatus(), ex);
    } finally {
      monitor.done();
    }
  }

  public void initInterval() {
    IPreferenceStore prefs = CorePlugin.getDefault().getPreferences();
    // The preference is read in seconds and converted to milliseconds; for example, a stored 60
    // becomes 60000 ms.
    setInterval(prefs.getInt("workspaceRefreshInterval") * 1000);

  }

}
