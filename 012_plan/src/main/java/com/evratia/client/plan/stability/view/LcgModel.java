/*
 * Data holder extending ProfileDTO with a bay number, a type string and a float lcg, each with a
 * plain getter and setter; both constructors simply delegate to ProfileDTO.
 */
package com.evratia.client.plan.stability.view;

import com.evratia.opus.cvp.model.ProfileDTO;

public class LcgModel extends ProfileDTO {
	
	private String bayNo;
	private String type;
	private float lcg;
	
	public LcgModel() {
		super();

	}
	
	public LcgModel(String vesselCode) {
		super(vesselCode);

	}

	public String getBayNo() {
		return bayNo;
	}

	public void setBayNo(String bayNo) {
		this.bayNo = bayNo;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public float getLcg() {
		return lcg;
	}

	public void setLcg(float lcg) {
		this.lcg = lcg;
	}
	
	
}
