/*
 * Holds one signed byte tier type, 0 until setTierType is called.
 */
package com.evratia.client.define.convert.newmodel;

public class NEW_JOBTIER_TYPE {
	private byte  TierType;

	public byte getTierType() {
		return TierType;
	}

	public void setTierType(byte tierType) {
		TierType = tierType;
	}

		
}
