/*
 * Implements allocateYtInPool with an empty body, so a call changes nothing.
 */
package com.evratia.rmi.domain.logic.tlc;

public class AlgorYtPoolingImpl implements AlgorYtPoolingService {

	@Override
	public void allocateYtInPool() {
	}
}
