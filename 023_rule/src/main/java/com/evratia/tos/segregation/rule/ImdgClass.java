package com.evratia.tos.segregation.rule;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable value object for one IMDG class record with audit fields. No equals or hashCode is
 * defined, so two instances with the same imdg stay distinct in sets and as map keys.
 */
public class ImdgClass implements Serializable {

	
	/**
	 * serialVersion UID
	 */
	private static final long serialVersionUID = 1L;
	
	
	/**
	 * The imdg.
	 */
	private String imdg;
	
	/**
	 * The description
	 */
	private String description;
	
	/**
	 * The creUser.
	 */
	private String creUser;
	
	/**
	 * The creTs
	 */
	private Date creTs;
	
	/**
	 * The updUser
	 */
	private String updUser;
	
	/**
	 * the updTs
	 */
	private Date updTs;

	/**
	 * @return the imdg
	 */
	public String getImdg() {
		return imdg;
	}

	/**
	 * @param imdg the imdg to set
	 */
	public void setImdg(String imdg) {
		this.imdg = imdg;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}


	/**
	 * @return the creUser
	 */
	public String getCreUser() {
		return creUser;
	}

	/**
	 * @param creUser the creUser to set
	 */
	public void setCreUser(String creUser) {
		this.creUser = creUser;
	}

	/**
	 * @return the creTs
	 */
	public Date getCreTs() {
		// Returns the stored Date itself, not a copy, so changing it changes this object. The
		// updTs getter behaves the same way.
		return creTs;
	}

	/**
	 * @param creTs the creTs to set
	 */
	public void setCreTs(Date creTs) {
		this.creTs = creTs;
	}

	/**
	 * @return the updUser
	 */
	public String getUpdUser() {
		return updUser;
	}

	/**
	 * @param updUser the updUser to set
	 */
	public void setUpdUser(String updUser) {
		this.updUser = updUser;
	}

	/**
	 * @return the updTs
	 */
	public Date getUpdTs() {
		return updTs;
	}

	/**
	 * @param updTs the updTs to set
	 */
	public void setUpdTs(Date updTs) {
		this.updTs = updTs;
	}

	@Override
	public String toString() {
		return "ImdgClass [imdg=" + imdg + ", description=" + description + ", creUser="
				+ creUser + ", creTs=" + creTs + ", updUser=" + updUser + ", updTs=" + updTs + "]";
	}
	
}
