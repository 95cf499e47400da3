/*
 * Holds one row that pairs a hazaCode with an imdg value, with a flag for whether that imdg is the
 * main one, plus the creating and updating users and their timestamps. It is a plain mutable
 * Serializable bean: fields start null or false, and each setter stores its argument exactly as
 * given.
 */
package com.evratia.tos.unno.detail;

import java.io.Serializable;
import java.util.Date;

public class AddLabel implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String hazaCode;
	private String imdg;
	private boolean isMainImdg;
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
	public String getImdg() {
		return imdg;
	}
	public void setImdg(String imdg) {
		this.imdg = imdg;
	}
	/**
	 * Because the getter is isMainImdg and the setter is setMainImdg, JavaBeans introspection
	 * exposes this boolean as the property mainImdg.
	 */
	public boolean isMainImdg() {
		return isMainImdg;
	}
	public void setMainImdg(boolean isMainImdg) {
		this.isMainImdg = isMainImdg;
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
		return "AddLabel [hazaCode=" + hazaCode + ", imdg=" + imdg
				+ ", isMainImdg=" + isMainImdg + ", creUser=" + creUser
				+ ", creTs=" + creTs + ", updUser=" + updUser + ", updTs="
				+ updTs + "]";
	}
	
	
	
}
