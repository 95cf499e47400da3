package com.evratia.client.define.view.obj;

import com.evratia.opus.cvp.model.ProfileDTO;

/**
 * Adds bayNo, type and lcg to the profile fields. Both constructors only delegate to ProfileDTO,
 * so lcg starts at 0 and bayNo and type start at null.
 */
public class LcgModel extends ProfileDTO {

	private String bayNo;
	private String type;
	private float lcg;
	
	public LcgModel() {
		super();
	}
	/**
	 * @param vesselCode vesselCode
	 */
	public LcgModel(String vesselCode) {
		super(vesselCode);
	}
	/**
	 * @return bayNo
	 */
	public String getBayNo() {
		return bayNo;
	}
	/**
	 * @param bayNo bayNo
	 */
	public void setBayNo(String bayNo) {
		this.bayNo = bayNo;
	}
	/**
	 * @return type
	 */
	public String getType() {
		return type;
	}
	/**
	 * @param type type
	 */
	public void setType(String type) {
		this.type = type;
	}
	/**
	 * @return lcg
	 */
	public float getLcg() {
		return lcg;
	}
	/**
	 * @param lcg lcg
	 */
	public void setLcg(float lcg) {
		this.lcg = lcg;
	}
}
