/*
 * Holds one row that pairs a hazaCode with a segregationGroupId, a boolean isSegregationGroup flag
 * and a symbol, plus creation and update audit fields. Like the other beans in this package, it
 * only stores values. No setter checks or copies its argument, and nothing links the flag to
 * whether segregationGroupId is set.
 */
package com.evratia.tos.unno.detail;

import java.io.Serializable;
import java.util.Date;

public class SegregationGroupMember implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String hazaCode;
	private String segregationGroupId;
	private boolean isSegregationGroup;
	private String symbol;
	private String creUser;
	private Date creTs;
	private String updUser;
	private Date updTs;
	
	public String getHazaCode() {
		return hazaCode;
	}
	public void setHazaCode(String hazaCode) {
		this.hazaCode = hazaCode;
	}
	public String getSegregationGroupId() {
		return segregationGroupId;
	}
	public void setSegregationGroupId(String segregationGroupId) {
		this.segregationGroupId = segregationGroupId;
	}
	/**
	 * With this getter and setSegregationGroup, JavaBeans introspection names the property
	 * segregationGroup, not isSegregationGroup. Any mapping that relies on bean property names
	 * must use segregationGroup.
	 */
	public boolean isSegregationGroup() {
		return isSegregationGroup;
	}
	public void setSegregationGroup(boolean isSegregationGroup) {
		this.isSegregationGroup = isSegregationGroup;
	}
	public String getSymbol() {
		return symbol;
	}
	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}
	public String getCreUser() {
		return creUser;
	}
	public void setCreUser(String creUser) {
		this.creUser = creUser;
	}
	public Date getCreTs() {
		return creTs;
	}
	public void setCreTs(Date creTs) {
		this.creTs = creTs;
	}
	public String getUpdUser() {
		return updUser;
	}
	public void setUpdUser(String updUser) {
		this.updUser = updUser;
	}
	public Date getUpdTs() {
		return updTs;
	}
	public void setUpdTs(Date updTs) {
		this.updTs = updTs;
	}
	@Override
	public String toString() {
		return "SegregationGroupMember [hazaCode=" + hazaCode
				+ ", segregationGroupId=" + segregationGroupId
				+ ", isSegregationGroup=" + isSegregationGroup + ", symbol="
				+ symbol + ", creUser=" + creUser + ", creTs=" + creTs
				+ ", updUser=" + updUser + ", updTs=" + updTs + "]";
	}
	
	
	
}
