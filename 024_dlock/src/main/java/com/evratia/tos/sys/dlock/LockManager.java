/*
 * Declares operations to acquire and release a lock keyed by an instance name.
 */
package com.evratia.tos.sys.dlock;

public interface LockManager {
	/**
	 * 获取锁
	 *
	 */
	void aquire(String instanceName);

	void release(String instanceName);


}
