/*
 * Declares the single operation that picks yard equipment for a block bay.
 */
package com.evratia.rmi.domain.logic.yard;

public interface AlgorEqAllocationService {
	public String allocateArmgc(String planBlockBay, String allocTypeMode);
}
