/*
 * Wraps a single container-information string, the class's only state, as a BaseObject.
 */
package com.evratia.client.common.plan.xml;

import com.evratia.server.common.model.BaseObject;

public class LightContainer extends BaseObject {
	private String cntrInfo;


	public String getCntrInfo() {
		return cntrInfo;
	}

	public void setCntrInfo(String cntrInfo) {
		this.cntrInfo = cntrInfo;
	}
	
}
