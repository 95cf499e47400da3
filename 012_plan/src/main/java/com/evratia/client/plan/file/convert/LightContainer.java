/*
 * Carries one container info string as a BaseObject, read and set through its getter and setter.
 */
package com.evratia.client.plan.file.convert;

import com.evratia.server.common.model.BaseObject;

public class LightContainer extends BaseObject {

	private String cntrInfo;

    public LightContainer() {
    }

	public String getCntrInfo() {
		return cntrInfo;
	}

	public void setCntrInfo(String cntrInfo) {
		this.cntrInfo = cntrInfo;
	}
}
