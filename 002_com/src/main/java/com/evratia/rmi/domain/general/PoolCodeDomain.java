package com.evratia.rmi.domain.general;

import java.io.Serializable;

/**
 * Serializable pair of pool code and description, both null until set. equals is not overridden,
 * so instances are compared by identity.
 */
public class PoolCodeDomain implements Serializable
{
	private String poolCode;
	private String poolDesc;

	/**
	 * @return Returns the poolCode.
	 */
	public String getPoolCode() {
		return poolCode;
	}
	/**
	 * @return Returns the poolDesc.
	 */
	public String getPoolDesc() {
		return poolDesc;
	}
	/**
	 * @param poolCode The poolCode to set.
	 */
	public void setPoolCode(String poolCode) {
		this.poolCode = poolCode;
	}
	/**
	 * @param poolDesc The poolDesc to set.
	 */
	public void setPoolDesc(String poolDesc) {
		this.poolDesc = poolDesc;
	}
}
