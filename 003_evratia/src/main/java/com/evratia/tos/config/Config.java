/*
 * Carries one setting as an id and a string value, and ConfigManager returns it from getConfig.
 */
package com.evratia.tos.config;

import java.io.Serializable;

/**
 * One TOS setting: its id and value.
 */
public class Config implements Serializable {

	/**
	 * A fixed serial version keeps the stream form stable while the fields change compatibly.
	 */
	private static final long serialVersionUID = 1L;

	private String configId;

	private String value;

	public String getConfigId() {
		return configId;
	}

	public void setConfigId(String configId) {
		this.configId = configId;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
