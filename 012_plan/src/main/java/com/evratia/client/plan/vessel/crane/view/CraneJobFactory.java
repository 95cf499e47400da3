package com.evratia.client.plan.vessel.crane.view;

/**
 * Crane Job Factory
 */
public class CraneJobFactory {

	/**
	 * Private and with no members, so this class cannot be instantiated.
	 */
	private CraneJobFactory(){
		
	}
}
