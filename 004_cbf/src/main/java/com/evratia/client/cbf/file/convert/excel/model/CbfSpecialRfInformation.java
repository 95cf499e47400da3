/*
 * Adds a temperature stored as text; a merge needs an equal temperature and remark along with the
 * shared key.
 */
package com.evratia.client.cbf.file.convert.excel.model;

public class CbfSpecialRfInformation extends CbfSpecialInformation
{
	String temperature;

	public String getTemperature() {
		return temperature;
	}

	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}
}
