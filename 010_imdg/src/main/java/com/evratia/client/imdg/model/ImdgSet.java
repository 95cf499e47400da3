/*
 * Abstract base for a collection of dangerous-goods entries: it holds a last date and a version
 * string, and declares for subclasses the lookups by UN number, class, compatibility group,
 * shipping name and packing group, plus save, create, hasItem and getClassItem. ImdgItem keeps a
 * reference to the set it was built with.
 */
package com.evratia.client.imdg.model;

import java.util.ArrayList;
import java.util.Date;

public abstract class ImdgSet {
	
	private Date lastDate;

	public Date getLastDate() {
		return lastDate;
	}

	public void setLastDate(Date lastDate) {
		this.lastDate = lastDate;
	}

	private String version;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * Returns a raw ArrayList, so callers cast its elements themselves.
	 */
	public abstract ArrayList getUnnoList();

	public abstract ImdgItem getImdgCode(String unno, String psn, String psn_detail, String pack_group);

	public abstract ImdgItem getImdgCode(String class_no, String pack_group);

	public abstract ImdgItem getImdgItem(String unno, String cmpt_g);

	public abstract ImdgItem getImdgItem(String unno, String cmpt_g, String psn);

	public abstract ImdgItem getImdgItem(String unno, String cmpt_g, String psn, String see_sp);

	public abstract ImdgItem getImdgItem(String unno, String cmpt_g, String psn, String see_sp, String detail);

	public abstract void save(ImdgItem imdg);

	public abstract ImdgItem create(String id);

	public abstract int hasItem(String code);

	public abstract boolean getClassItem(String unno, String classNo);

}
