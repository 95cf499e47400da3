package com.evratia.client.core.job;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.ISchedulingRule;

/**
 * The RemoteSchedulingRule is a singleton which conflicts only with
 * other RemoteSchedulingRules.<br>
 * The methods begin and end of this rule have to be called in pairs.
 * 
 */
public class RemoteSchedulingRule implements ISchedulingRule {

	private static ISchedulingRule instance = new RemoteSchedulingRule();

	private RemoteSchedulingRule() {
	}

	/**
	 * Every instance conflicts with every other, so jobs holding this rule run strictly one at a
	 * time.
	 */
	@Override
	public boolean isConflicting(ISchedulingRule rule) {
		return rule instanceof RemoteSchedulingRule;
	}

	@Override
	public boolean contains(ISchedulingRule rule) {
		return rule instanceof RemoteSchedulingRule;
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
		// Blocks until no conflicting rule is held. Every begin() must be matched by end() on the
		// same thread.
		Job.getJobManager().beginRule(instance, null);
	}

	/**
	 * Ends of this rule.
	 */
	public static void end() {
		Job.getJobManager().endRule(instance);
	}

}
