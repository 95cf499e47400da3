/*
 * Bean with a single string property, type, null until set.
 */
package com.evratia.mr.domain;

import java.io.Serializable;

/**
 * An equipment type, as its DAO statements read it.
 */
public class EquipmentTypeDomain implements Serializable {
	private String type;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
