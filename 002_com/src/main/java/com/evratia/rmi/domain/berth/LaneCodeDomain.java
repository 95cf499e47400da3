/*
 * Holds six String values as a serializable bean, with one getter and one setter per field and
 * nothing beyond storing and returning them. Unset fields read back as null.
 */
package com.evratia.rmi.domain.berth;

import java.io.Serializable;

public class LaneCodeDomain  implements Serializable {
	private String cdgLaneCode;
	private String cdgLaneName;
	/**
	 * Every field is a String, so the caller does any parsing into other types and handles null or
	 * badly formed text.
	 */
	private String cdgLaneTeu;
	private String cdgLaneRate;
	private String cdgLaneBcolor;
	private String cdgLaneFcolor;
	
	public String getCdgLaneCode() {
		return cdgLaneCode;
	}
	
	public String getCdgLaneName() {
		return cdgLaneName;
	}
	
	public String getCdgLaneTeu() {
		return cdgLaneTeu;
	}
	
	public String getCdgLaneRate() {
		return cdgLaneRate;
	}
	
	public String getCdgLaneBcolor() {
		return cdgLaneBcolor;
	}
	
	public String getCdgLaneFcolor() {
		return cdgLaneFcolor;
	}
	
	public void setCdgLaneCode(String cdgLaneCode) {
		this.cdgLaneCode = cdgLaneCode;
	}
	
	public void setCdgLaneName(String cdgLaneName) {
		this.cdgLaneName = cdgLaneName;
	}
	
	public void setCdgLaneTeu(String cdgLaneTeu) {
		this.cdgLaneTeu = cdgLaneTeu;
	}
	
	public void setCdgLaneRate(String cdgLaneRate) {
		this.cdgLaneRate = cdgLaneRate;
	}
	
	public void setCdgLaneBcolor(String cdgLaneBcolor) {
		this.cdgLaneBcolor = cdgLaneBcolor;
	}
	
	public void setCdgLaneFcolor(String cdgLaneFcolor) {
		this.cdgLaneFcolor = cdgLaneFcolor;
	}
}
