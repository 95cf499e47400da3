package com.evratia.client.core.job;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.core.runtime.jobs.MultiRule;

/**
 * The RemoteWorkspaceSchedulingRule is a singleton which conflicts with the
 * {@link RemoteSchedulingRule} and the workspace root.<br>
 * The methods begin and end of this rule have to be called in pairs.
 * 
 */
public class RemoteWorkspaceSchedulingRule extends MultiRule {

	private static ISchedulingRule instance = new RemoteWorkspaceSchedulingRule();

	private RemoteWorkspaceSchedulingRule() {
		// Includes the workspace root, which contains every resource rule, so this conflicts with
		// remote jobs and with any workspace change.
		super(new ISchedulingRule[] { RemoteSchedulingRule.get(),
				ResourcesPlugin.getWorkspace().getRoot() });
	}

	/**
	 * @return instance of this Singleton
	 */
	public static ISchedulingRule get() {
		return instance;
	}

	/**
	 * Beginning of this rule.
	 */
	public static void begin() {
		// Blocks until both contained rules are free. end() must follow on the same thread.
		Job.getJobManager().beginRule(instance, null);
	}

	/**
	 * Ends of this rule.
	 */
	public static void end() {
		Job.getJobManager().endRule(instance);
	}

}
