/*
 * Maps each certificate and usage property to its key string; ST_DT and START_DT share "START_DT",
 * so both read the same entry.
 */
package com.evratia.client.time_msg.cache;

public enum ProUtileType {

	START_DT("START_DT"),
	CERT_DT_VAR("CERT_DT_VAR"),
	HDD_SER_ID("HDD_SER_ID"),
	USR_SER_ID("USR_SER_ID"),	
	OPR_CERT_PWD("OPR_CERT_PWD"),
	OPR_CD("OPR_CD"),
	ST_DT("START_DT"),
	EN_DT("END_DT"),
	DAY("DAY");
	
	private String paramType;
	
	private ProUtileType(String type) {
		
		this.paramType = type;
	}
	
	public String getParamType() {
		return this.paramType;
	}
}
