/*
 * Plain serializable holder that pairs a setting id with its value; ConfigManager returns it from
 * getConfig and changes values by id.
 */
package com.evratia.tos.config;

import java.io.Serializable;

/**
 * One TOS setting (table CDS_CONFIG): its id and value, as the define program reads it.
 */
public class Config implements Serializable {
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
