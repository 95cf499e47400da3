/*
 * Base class giving domain objects a public clone that returns a shallow field copy.
 */
package com.evratia.rmi.domain;

public class CloneableDomain implements Cloneable {

	@Override
	public CloneableDomain clone() {
		try {
			return (CloneableDomain) super.clone();
		} catch (CloneNotSupportedException e) {
			return new CloneableDomain();
		}
	}
}
