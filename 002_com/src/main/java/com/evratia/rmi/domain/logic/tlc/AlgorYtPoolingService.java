package com.evratia.rmi.domain.logic.tlc;

/**
 * A single operation with no input and no result. Any effect lives in the implementation.
 */
public interface AlgorYtPoolingService {

	/**
	 * algor yt pooling 처리
	 */
	public void allocateYtInPool();
}
